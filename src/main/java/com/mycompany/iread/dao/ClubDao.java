/*
 * Mapper interface with one method that loads PayType records without taking any argument.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.PayType;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ClubDao {
	List<PayType> findPayTypes();
}
