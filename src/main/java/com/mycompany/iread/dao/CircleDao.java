/*
 * Mapper interface for circles, used by CircleServiceImpl: list and count by the same Example,
 * lookup by article or partner, and writes whose int results are affected row counts.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.Circle;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CircleDao {
	List<Circle> queryCirclesByExample(Circle.Example example);

	long queryCirclesCountByExample(Circle.Example example);

	List<Circle> queryCirclesByArticle(Long articleId);

	List<Circle> findCirclesByPartner(Long partnerId);

	int insertCircle(Circle circle);

	Circle queryCircle(Long id);

	int updateCircle(Circle circle);

	int deleteCircles(@Param("ids") String[] ids, @Param("partnerId") Long partnerId);

	/**
	 * One statement serves both directions; CircleServiceImpl passes active as true or false.
	 */
	int updateActive(@Param("ids") String[] ids, @Param("partnerId") Long partnerId, @Param("active") boolean active);
}
