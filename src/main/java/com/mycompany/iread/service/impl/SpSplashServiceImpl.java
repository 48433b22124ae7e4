/*
 * Bean named spSplashService that forwards list, delete and add calls unchanged to SpSplashDao;
 * deletion passes both the splash id and the partner id, and none of the methods report how many
 * rows changed.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.SpSplashDao;
import com.mycompany.iread.entity.SpSplash;
import com.mycompany.iread.service.SpSplashService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("spSplashService")
public class SpSplashServiceImpl implements SpSplashService {

	@Autowired
	SpSplashDao spSplashDao;

	@Override
	public List<SpSplash> findSpSplashList(Long partnerId) {
		return spSplashDao.findSpSplashList(partnerId);
	}

	@Override
	public void delSpSplash(Long id, Long partnerId) {
		spSplashDao.delSpSplash(id, partnerId);
	}

	@Override
	public void addSplashImage(SpSplash spSplash) {
		spSplashDao.addSplashImage(spSplash);
	}
}
