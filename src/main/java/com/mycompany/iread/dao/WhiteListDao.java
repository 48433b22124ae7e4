/*
 * Mapper interface for circle whitelist rows: read and delete address a circle id, while insertion
 * takes a whole list at once.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.WhiteList;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface WhiteListDao {
	List<WhiteList> getWhiteList(Long circleId);

	void delWhiteList(Long circleId);

	void addWhiteList(List<WhiteList> list);
}
