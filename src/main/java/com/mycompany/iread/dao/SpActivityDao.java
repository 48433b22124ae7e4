/*
 * Mapper interface for site activities offering a list and a count, both taking the same
 * SpActivityRequest, and no write methods.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.bean.SpActivityRequest;
import com.mycompany.iread.entity.SpActivity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SpActivityDao {
	List<SpActivity> findSpActivitys(SpActivityRequest request);

	long findSpActivityCount(SpActivityRequest request);
}
