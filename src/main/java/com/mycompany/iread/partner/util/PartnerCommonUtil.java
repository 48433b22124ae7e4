/*
 * Reads the logged-in SysUser from the session under CURRENT_USER and returns its partner id,
 * which ArticleController uses to scope its article and circle calls.
 */
package com.mycompany.iread.partner.util;

import com.mycompany.iread.partner.Constants;
import com.mycompany.iread.partner.entity.SysUser;

import javax.servlet.http.HttpSession;

public class PartnerCommonUtil {

	/**
	 * 获取当前登录的商家
	 */
	public static Long getCurrPartner(HttpSession session) {
		// Requires a logged-in user in the session; without that attribute the next line throws
		// NullPointerException.
		SysUser currentUser = (SysUser) session
				.getAttribute(Constants.CURRENT_USER);
		return currentUser.getPartnerId();
		
	}
}
