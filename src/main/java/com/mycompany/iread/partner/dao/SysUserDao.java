/*
 * Declares data access for SysUser records: id-based insert, select, update and delete, lookup by
 * username, a password change by username, and the user's roles and owning Partner by user id. The
 * @Param annotations give the names the mapped statements use for their arguments.
 */
package com.mycompany.iread.partner.dao;

import com.mycompany.iread.entity.Partner;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.entity.SysUserRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SysUserDao {
    int deleteByPrimaryKey(Long id);

    int insert(SysUser record);

    int insertSelective(SysUser record);

    SysUser selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SysUser record);

    int updateByPrimaryKey(SysUser record);

    /**
     * The bound parameter is named "username"; the mapped query refers to it by that name.
     */
    SysUser queryUser(@Param("username") String username);

    int changePassword(@Param("username") String username, @Param("password") String password);

    List<SysUserRole> getRoleList(long userId);

    Partner getPartnerByUserId(long userId);
}
