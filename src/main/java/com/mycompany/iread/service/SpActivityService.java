/*
 * Service contract offering only a list and a matching count of site activities for one
 * SpActivityRequest.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.bean.SpActivityRequest;
import com.mycompany.iread.entity.SpActivity;

import java.util.List;

/**
 * 网站活动服务
 */
public interface SpActivityService {
	List<SpActivity> findSpActivitys(SpActivityRequest request);

	long findSpActivityCount(SpActivityRequest request);
}
