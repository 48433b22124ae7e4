/*
 * Handles partner administrator login and password change for the session user. Login looks the
 * user up by name, compares the MD5 digest of the given password with the stored one, requires a
 * role with ID 3, attaches the user's partner ID and name, and stores the user under currentUser
 * in a session with a new ID. changePassword reads that currentUser attribute, so it needs a prior
 * successful login, and it updates both the stored password and the session copy.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.entity.Partner;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.entity.SysUserRole;
import com.mycompany.iread.partner.service.SysUserService;
import com.mycompany.iread.util.MD5;
import com.mycompany.iread.util.StringHelper;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 系统管理员Controller
 */
@Controller
public class SysUserController extends BaseFormController {
	
	@Resource //由spring注入
	SysUserService sysUserService;
	
	@RequestMapping(value={"/users*" })
	public String execute(ModelMap model) {
		return "userList";
	}
	
	/**
	 * 管理员登录
	 * 
	 * @param username 用户名
	 * @param password 密码
	 * @return 页面URL
	 */
	@RequestMapping(value = {"/login*"}, method = { RequestMethod.GET, RequestMethod.POST })
	public String login(@RequestParam(value="username", required=false, defaultValue="") String username,
                        @RequestParam(value="password", required=false, defaultValue="") String password,
                        HttpServletRequest request) {
		// Every failure path keeps this forward back to the login page; only a full successful
		// match replaces it with the redirect.
		String result = "forward:/login.jsp";

		if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
			//用户名或密码不能空
			saveMessage(request, getText("login.errors.password.required"));
		}  else {
			SysUser user = sysUserService.queryUser(username);

			if (user != null) {
				// Passwords are kept as MD5 digests, so the plain input is hashed before
				// comparing; a wrong password gets the same generic failure message as a user with
				// no roles.
				if (MD5.toMD5(password).equals(user.getPassword())) {
					List<SysUserRole> userRoleList = sysUserService.getRoleList(user.getId());
					if (userRoleList == null || userRoleList.size() == 0) {
						//该用户没有任何分组的权限
						saveSessionMessage(request, getText("login.errors.fail"));
					} else {
						boolean isPartnerAdmin = false;
						// Any single role with ID 3 is enough, and the loop stops at the first
						// match.
						for (SysUserRole sur : userRoleList) {
							if (sur.getRoleId() == 3) {
								isPartnerAdmin = true;
								break;
							}
						}
						if (!isPartnerAdmin) {
							//该用户没有合作方管理员权限
							saveSessionMessage(request, getText("login.errors.auth.fail"));
						} else {
							Partner partner = sysUserService.getPartnerByUserId(user.getId());
							//User对象中设置所属合作方
							user.setPartnerId(partner.getId());
							user.setPartnerName(partner.getName());
							//换新的Session ID后放入Session中
							request.getSession(true);
							request.changeSessionId();
							request.getSession(true).setAttribute("currentUser", user);
							// 管理导航页面
							result = "redirect:/admin/circle/list";
						}
					}
				} else {
					saveSessionMessage(request, getText("login.errors.fail"));
				}
			} else {
				//用户名不存在
				saveMessage(request, getText("login.errors.user.notexists"));
			}
		}

		return result;
	}

	public static void main(String arg[]){
		System.err.println(MD5.toMD5("admin@example.com"));
	}
	
	/**
	 * 修改登录用户密码
	 * 
	 * @param password 登录用密码
	 * @param newPassword 新密码
	 * @param confirmPassword 确认密码
	 * @return 页面Redirect URL
	 */
	@RequestMapping(value = {"/sysUserChangePassword" }, method = RequestMethod.POST)
	public String changePassword(@RequestParam(value="password", required=false, defaultValue="") String password,
			@RequestParam(value="newPassword", required=false, defaultValue="") String newPassword,
			@RequestParam(value="confirmPassword", required=false, defaultValue="") String confirmPassword,
			HttpServletRequest request) {
		String result = "redirect:/mng/changePassword";
		
		// The checks run in order and each is skipped once one fails, so only the first problem's
		// message is saved.
		boolean valid = true;
		
		//登录用密码验证
		if (!StringHelper.isNotBlank(password)) {
			valid = false;
			saveSessionMessage(request, getText("required.password"));
		}
		
		// 新密码
		if (valid && !StringHelper.isNotBlank(newPassword)) {
			valid = false;
			saveSessionMessage(request, getText("required.newPassword"));
		}
		
		// 确认密码
		if (valid && !StringHelper.isNotBlank(confirmPassword)) {
			valid = false;
			saveSessionMessage(request, getText("required.confirmPassword"));
		}
		
		// 验证新密码和确认密码是否一致
		if (valid && !newPassword.equals(confirmPassword)) {
			valid = false;
			saveSessionMessage(request, getText("dismatch.confirmPassword"));
		}
		
		// Session中获得管理员
		SysUser currentUser = (SysUser)request.getSession().getAttribute("currentUser");
		
		// The current password is checked last, against the digest held in the session user.
		if (valid && !MD5.toMD5(password).equals(currentUser.getPassword())) {
			valid = false;
			saveSessionMessage(request, getText("dismatch.password"));
		}
		
		if (valid) {
			// 修改用户密码
			sysUserService.changePassword(currentUser.getUsername(), MD5.toMD5(newPassword));
			// The session copy is updated too; otherwise a second change in the same session would
			// be validated against the old digest.
			currentUser.setPassword(MD5.toMD5(newPassword));
			saveSessionMessage(request, "修改密码成功");
		}
		
		return result;
	}
}
