/*
 * Mapper interface for circle top entries, used by ClubTopServiceImpl; list and count share one
 * ClubTopRequest, and updateFlags is the single bulk write behind top, cancel-top and logical
 * delete.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.bean.ClubTopRequest;
import com.mycompany.iread.entity.CircleTop;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ClubTopDao {
	List<CircleTop> findTops(ClubTopRequest request);

	long findTopsCount(ClubTopRequest request);

	CircleTop getTop(Long id);

	int addTop(CircleTop circleTop);

	int updateTop(CircleTop circleTop);

	int updateFlags(@Param("ids") List<Long> ids, @Param("partner") String partner, @Param("top") Boolean top, @Param("deleted") Boolean deleted);
}
