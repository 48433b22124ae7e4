/*
 * Mapper interface with a single lookup of a User by its Long id.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.User;


import org.springframework.stereotype.Repository;

@Repository
public interface UserDao {
	User queryUser(Long id);
}
