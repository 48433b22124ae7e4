/*
 * Service contract for splash images: list by partner, delete by id and partner, add one image.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.SpSplash;

import java.util.List;

/**
 * 闪屏页面服务
 */
public interface SpSplashService {
	List<SpSplash> findSpSplashList(Long partnerId);

	void delSpSplash(Long id, Long partnerId);

	void addSplashImage(SpSplash spSplash);
}
