/*
 * Registers as the bean named clubService and forwards findPayTypes straight to ClubDao, returning
 * its list unchanged.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.ClubDao;
import com.mycompany.iread.entity.PayType;
import com.mycompany.iread.service.ClubService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("clubService")
public class ClubServiceImpl implements ClubService {

	@Autowired
	ClubDao clubDao;

	@Override
	public List<PayType> findPayTypes() {
		return clubDao.findPayTypes();
	}
}
