/*
 * Mapper interface for splash images: listing takes only a partner id, deletion takes an id
 * together with a partner id, and insertion takes a whole SpSplash.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.SpSplash;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SpSplashDao {
	List<SpSplash> findSpSplashList(Long partnerId);

	void delSpSplash(@Param("id") Long id, @Param("partnerId") Long partnerId);

	void addSplashImage(SpSplash spSplash);
}
