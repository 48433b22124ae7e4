/*
 * Declares data-access operations on SysRole records addressed by a Long id, with insert, select
 * and update variants; it is marked as a Spring repository.
 */
package com.mycompany.iread.partner.dao;

import com.mycompany.iread.partner.entity.SysRole;

import org.springframework.stereotype.Repository;

@Repository
public interface SysRoleDao {
    int deleteByPrimaryKey(Long id);

    int insert(SysRole record);

    int insertSelective(SysRole record);

    SysRole selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SysRole record);

    int updateByPrimaryKey(SysRole record);
}
