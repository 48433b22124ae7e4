package com.mycompany.iread.dao;

import com.mycompany.iread.entity.SpSplash;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SpSplashDao {
	List<SpSplash> findSpSplashList(Long partnerId);

	void delSpSplash(Long id);

	void addSplashImage(SpSplash spSplash);
}
