/*
 * Keeps an in-memory map from circle id to enabled Circle, behind a lazily created single
 * instance. initializeContext fetches the circleService bean, queries circles with enabled set to
 * 1, builds a fresh map and swaps it in, then publishes the same list to the servlet context as
 * "circleList". refreshCircleCache simply repeats that load. getCircleName is static and reads the
 * map directly, so it returns null for unknown ids and before the first load.
 */
package com.mycompany.iread.partner.cache;

import com.mycompany.iread.entity.Circle;
import com.mycompany.iread.partner.SpringContextHolder;
import com.mycompany.iread.service.CircleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton class that caches the enabled circles.
 * 
 */
public class CircleCache {
	private Logger log = LoggerFactory.getLogger(CircleCache.class);
	private static CircleCache circleCache = null;
	/**
	 * Static and volatile because the whole map is replaced by reference at 127 rather than edited
	 * in place, so readers of getCircleName see either the old map or the new one.
	 */
	private static volatile Map<Long, Circle> cache = new HashMap<Long, Circle>();

	/**
	 * Returns the instance of the CircleCache.
	 * 
	 * @return the instance of the CircleCache
	 */
	public static CircleCache getInstance() {
		// Created on the first call and reused by every later call.
		if (circleCache == null) {
			circleCache = new CircleCache();
		}
		return circleCache;
	}

	/**
	 * Initialize Circle cache data in contexts level
	 * 
	 * @param context
	 */
	public void initializeContext(ServletContext context) {
		CircleService service = (CircleService) SpringContextHolder.getBean("circleService");
		Circle.Example example = new Circle.Example();
		example.setEnabled(1);
		List<Circle> circleList = service.queryCirclesFullInfoByExample(example);
		// Filled completely before being assigned to cache, so a lookup never sees a half-built
		// map.
		Map<Long, Circle> circleMap = new HashMap<Long, Circle>();
		for (Circle circle : circleList) {
			circleMap.put(circle.getId(), circle);
		}
		cache = circleMap;
		context.setAttribute("circleList", circleList);

		// Logs 0 when the list is empty.
		log.info("load circle cache count"
				+ (circleList != null && !circleList.isEmpty() ? circleList
						.size() : 0));
	}
	
	public void refreshCircleCache(ServletContext context) {
		initializeContext(context);
	}
	
	/**
	 * Looks up the title by id; returns null when the id is absent or the cache has not been
	 * loaded.
	 */
	public static String getCircleName(Long circleId) {
		Circle circle = cache.get(circleId);
		if (circle != null) {
			return circle.getTitle();
		}
		return null;
	}
}
