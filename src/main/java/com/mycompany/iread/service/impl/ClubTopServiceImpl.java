/*
 * Implements ClubTopService over ClubTopDao; reads and single-entry writes forward directly, while
 * top, cancelTop and logicDel all call updateFlags with one flag set and the other passed as null.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.ClubTopDao;
import com.mycompany.iread.bean.ClubTopRequest;
import com.mycompany.iread.entity.CircleTop;
import com.mycompany.iread.service.ClubTopService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("clubTopService")
public class ClubTopServiceImpl implements ClubTopService {

	@Autowired
	ClubTopDao clubTopDao;

	@Override
	public List<CircleTop> findTops(ClubTopRequest request) {
		return clubTopDao.findTops(request);
	}

	@Override
	public long findTopsCount(ClubTopRequest request) {
		return clubTopDao.findTopsCount(request);
	}

	@Override
	public CircleTop getTop(Long id) {
		return clubTopDao.getTop(id);
	}

	@Override
	public void addTop(CircleTop circleTop) {
		clubTopDao.addTop(circleTop);
	}

	@Override
	public void updateTop(CircleTop circleTop) {
		clubTopDao.updateTop(circleTop);
	}

	@Override
	public void top(List<Long> ids, String partner) {
		// For example, top([1, 2], p) sends top=true and deleted=null; how null is treated is left
		// to the updateFlags mapping.
		clubTopDao.updateFlags(ids, partner, true, null);
	}

	@Override
	public void cancelTop(List<Long> ids, String partner) {
		clubTopDao.updateFlags(ids, partner, false, null);
	}

	@Override
	public void logicDel(List<Long> ids, String partner) {
		// The only call that sets deleted; nothing here passes deleted=false.
		clubTopDao.updateFlags(ids, partner, null, true);
	}
}
