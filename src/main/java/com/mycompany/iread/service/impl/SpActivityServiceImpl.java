/*
 * Bean named spActivityService that passes the same SpActivityRequest unchanged to SpActivityDao
 * for both the list and the count, so a list and its count can come from one request object.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.SpActivityDao;
import com.mycompany.iread.bean.SpActivityRequest;
import com.mycompany.iread.entity.SpActivity;
import com.mycompany.iread.service.SpActivityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("spActivityService")
public class SpActivityServiceImpl implements SpActivityService {

	@Autowired
	SpActivityDao spActivityDao;

	@Override
	public List<SpActivity> findSpActivitys(SpActivityRequest request) {
		return spActivityDao.findSpActivitys(request);
	}

	@Override
	public long findSpActivityCount(SpActivityRequest request) {
		return spActivityDao.findSpActivityCount(request);
	}
}
