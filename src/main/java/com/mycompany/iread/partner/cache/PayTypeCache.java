/*
 * Maps pay type ids to their descriptions for lookup. initializeContext loads the list from the
 * clubService bean into a static map, and getDescription reads it, returning null for an unknown
 * id or before loading.
 */
package com.mycompany.iread.partner.cache;

import com.mycompany.iread.entity.PayType;
import com.mycompany.iread.partner.SpringContextHolder;
import com.mycompany.iread.service.ClubService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

public class PayTypeCache {
	private static Map<Long, String> cache = new HashMap<Long, String>();

	/**
	 * Adds to the existing map without clearing it, so a second call overwrites matching ids but
	 * keeps entries that are no longer returned.
	 */
	public static void initializeContext(ServletContext context) {
		ClubService service = (ClubService) SpringContextHolder.getBean("clubService");
		List<PayType> payTypeList = service.findPayTypes();
		for (PayType pt : payTypeList) {
			cache.put(pt.getId(), pt.getDescription());
		}
	}
	
	public static String getDescription(Long id) {
		return cache.get(id);
	}
}
