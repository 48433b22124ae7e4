/*
 * Bean named userService that forwards queryUser to UserDao with the id unchanged and returns
 * whatever User it yields, which MyBatis gives as null when no row matches.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.UserDao;
import com.mycompany.iread.entity.User;
import com.mycompany.iread.service.UserService;


import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {

	@Autowired
	UserDao userDao;

	@Override
	public User queryUser(Long id) {
		return userDao.queryUser(id);
	}
}
