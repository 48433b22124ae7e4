/*
 * Spring service bean named "sysUserService" that implements SysUserService by forwarding each
 * call unchanged to the injected SysUserDao. It adds no checks or caching, so nulls, counts and
 * lists come straight from the DAO.
 */
package com.mycompany.iread.partner.service.impl;

import com.mycompany.iread.entity.Partner;
import com.mycompany.iread.partner.dao.SysUserDao;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.entity.SysUserRole;
import com.mycompany.iread.partner.service.SysUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sysUserService")
public class SysUserServiceImpl implements SysUserService {

    /**
     * Injected by type; every method depends on it being set.
     */
    @Autowired
    SysUserDao sysUserDao;

    @Override
    public SysUser queryUser(String username) {
        return sysUserDao.queryUser(username);
    }

    @Override
    public int changePassword(String username, String password) {
        // Returns the DAO's int result as is.
        return sysUserDao.changePassword(username, password);
    }

	@Override
	public List<SysUserRole> getRoleList(long userId) {
		return sysUserDao.getRoleList(userId);
	}

	@Override
	public Partner getPartnerByUserId(long userId) {
		return sysUserDao.getPartnerByUserId(userId);
	}
}
