/*
 * Service contract for circle whitelists: read or clear by circle id, and add entries as a list.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.WhiteList;

import java.util.List;

/**
 * 圈子白名单服务
 */
public interface WhiteListService {
	List<WhiteList> getWhiteList(Long circleId);

	void delWhiteList(Long circleId);

	void addWhiteList(List<WhiteList> list);
}
