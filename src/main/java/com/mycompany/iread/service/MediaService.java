/*
 * Service contract for media implemented by MediaServiceImpl, where each method forwards to the
 * MediaDao method of the same name.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.Media;

import java.util.List;

/**
 * 媒体服务
 */
public interface MediaService {
	List<Media> findMedias(Media.Search search);

	long findMediasCount(Media.Search search);

	void delMedias(String[] ids, Long partnerId);

	void addMedia(Media media);

	List<Media> queryMediaByTitle(String title, Long partnerId);
}
