/*
 * Mapper interface for media, called by MediaServiceImpl; list and count take the same Search, and
 * the void delete and add calls report no affected row count.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.Media;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MediaDao {
	List<Media> findMedias(Media.Search search);

	long findMediasCount(Media.Search search);

	void delMedias(@Param("ids") String[] ids, @Param("partnerId") Long partnerId);

	void addMedia(Media media);

	List<Media> queryMediaByTitle(@Param("title") String title, @Param("partnerId") Long partnerId);
}
