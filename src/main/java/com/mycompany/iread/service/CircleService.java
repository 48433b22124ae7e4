/*
 * Service contract for circles implemented by CircleServiceImpl; activeCircles and inactiveCircles
 * are two entry points onto one DAO update, and updateCircle throws IllegalArgumentException when
 * no row is updated.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.Circle;

import java.util.List;

/**
 * 圈子服务
 */
public interface CircleService {
	List<Circle> queryCirclesByExample(Circle.Example example);

	long queryCirclesCountByExample(Circle.Example example);

	/**
	 * In CircleServiceImpl this runs the same query as queryCirclesByExample.
	 */
	List<Circle> queryCirclesFullInfoByExample(Circle.Example example);

	List<Circle> queryCirclesByArticle(Long articleId);

	List<Circle> findCirclesByPartner(Long partnerId);

	void insertCircle(Circle circle);

	Circle queryCircle(Long id);

	void updateCircle(Circle circle);

	void deleteCircles(String[] ids, Long partnerId);

	void activeCircles(String[] ids, Long partnerId);

	void inactiveCircles(String[] ids, Long partnerId);
}
