/*
 * Bean named mediaService that forwards each call, arguments unchanged, to the MediaDao method of
 * the same name and returns its result; the void delete and add calls give the caller no row
 * count.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.MediaDao;
import com.mycompany.iread.entity.Media;
import com.mycompany.iread.service.MediaService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("mediaService")
public class MediaServiceImpl implements MediaService {

	@Autowired
	MediaDao mediaDao;

	@Override
	public List<Media> findMedias(Media.Search search) {
		return mediaDao.findMedias(search);
	}

	@Override
	public long findMediasCount(Media.Search search) {
		return mediaDao.findMediasCount(search);
	}

	@Override
	public void delMedias(String[] ids, Long partnerId) {
		// The ids stay Strings, with partnerId passed alongside for the mapped statement.
		mediaDao.delMedias(ids, partnerId);
	}

	@Override
	public void addMedia(Media media) {
		mediaDao.addMedia(media);
	}

	@Override
	public List<Media> queryMediaByTitle(String title, Long partnerId) {
		return mediaDao.queryMediaByTitle(title, partnerId);
	}
}
