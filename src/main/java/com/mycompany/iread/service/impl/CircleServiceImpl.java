/*
 * Implements CircleService over CircleDao; most methods forward their arguments unchanged,
 * updateCircle adds a row-count check, and the two activation methods map onto one DAO call with a
 * fixed flag.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.CircleDao;
import com.mycompany.iread.entity.Circle;
import com.mycompany.iread.service.CircleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("circleService")
public class CircleServiceImpl implements CircleService {

	@Autowired
	CircleDao circleDao;

	@Override
	public List<Circle> queryCirclesByExample(Circle.Example example) {
		return circleDao.queryCirclesByExample(example);
	}

	@Override
	public long queryCirclesCountByExample(Circle.Example example) {
		return circleDao.queryCirclesCountByExample(example);
	}

	@Override
	public List<Circle> queryCirclesFullInfoByExample(Circle.Example example) {
		// Uses the same DAO query as queryCirclesByExample, so the two return the same lists for
		// the same Example.
		return circleDao.queryCirclesByExample(example);
	}

	@Override
	public List<Circle> queryCirclesByArticle(Long articleId) {
		return circleDao.queryCirclesByArticle(articleId);
	}

	@Override
	public List<Circle> findCirclesByPartner(Long partnerId) {
		return circleDao.findCirclesByPartner(partnerId);
	}

	@Override
	public void insertCircle(Circle circle) {
		circleDao.insertCircle(circle);
	}

	@Override
	public Circle queryCircle(Long id) {
		return circleDao.queryCircle(id);
	}

	@Override
	public void updateCircle(Circle circle) {
		// A zero row count becomes an IllegalArgumentException that names the circle id and
		// partner.
		if (circleDao.updateCircle(circle) == 0) {
			throw new IllegalArgumentException("no circle " + circle.getId() + " of partner " + circle.getPartner());
		}
	}

	@Override
	public void deleteCircles(String[] ids, Long partnerId) {
		circleDao.deleteCircles(ids, partnerId);
	}

	@Override
	public void activeCircles(String[] ids, Long partnerId) {
		// active is true here and false in inactiveCircles; the ids stay Strings as received.
		circleDao.updateActive(ids, partnerId, true);
	}

	@Override
	public void inactiveCircles(String[] ids, Long partnerId) {
		circleDao.updateActive(ids, partnerId, false);
	}
}
