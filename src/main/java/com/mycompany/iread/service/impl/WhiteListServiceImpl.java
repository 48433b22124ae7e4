/*
 * Spring service that hands each white-list call for a circle straight to the injected
 * WhiteListDao. It adds no checks, caching or transaction handling of its own, so results and
 * failures are whatever the DAO gives.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.WhiteListDao;
import com.mycompany.iread.entity.WhiteList;
import com.mycompany.iread.service.WhiteListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("whiteListService")
public class WhiteListServiceImpl implements WhiteListService {

	@Autowired
	WhiteListDao whiteListDao;

	@Override
	public List<WhiteList> getWhiteList(Long circleId) {
		return whiteListDao.getWhiteList(circleId);
	}

	@Override
	public void delWhiteList(Long circleId) {
		whiteListDao.delWhiteList(circleId);
	}

	@Override
	public void addWhiteList(List<WhiteList> list) {
		whiteListDao.addWhiteList(list);
	}
}
