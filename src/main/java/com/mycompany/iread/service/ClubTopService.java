/*
 * Service contract for circle top entries; top, cancelTop and logicDel each take a list of ids and
 * a partner given as a String, unlike the Long partner ids of the other services.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.bean.ClubTopRequest;
import com.mycompany.iread.entity.CircleTop;

import java.util.List;

/**
 * 圈子置顶服务
 */
public interface ClubTopService {
	List<CircleTop> findTops(ClubTopRequest request);

	long findTopsCount(ClubTopRequest request);

	CircleTop getTop(Long id);

	void addTop(CircleTop circleTop);

	void updateTop(CircleTop circleTop);

	void top(List<Long> ids, String partner);

	void cancelTop(List<Long> ids, String partner);

	void logicDel(List<Long> ids, String partner);
}
