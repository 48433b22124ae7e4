/*
 * Service contract for partner back-office users: lookup by username, password change, role list
 * and owning partner; SysUserServiceImpl implements each call.
 */
package com.mycompany.iread.partner.service;

import com.mycompany.iread.entity.Partner;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.entity.SysUserRole;

import java.util.List;

public interface SysUserService {
    SysUser queryUser(String username);

    int changePassword(String username, String password);

    List<SysUserRole> getRoleList(long userId);

    Partner getPartnerByUserId(long userId);

}
