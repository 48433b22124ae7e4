/*
 * Service contract with one lookup of a User by Long id.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.User;


/**
 * 用户服务
 */
public interface UserService {
	User queryUser(Long id);
}
