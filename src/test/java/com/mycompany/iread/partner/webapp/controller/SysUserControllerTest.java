/*
 * Tests sign-in and password change. A successful login gives the session a new id and stores the
 * user with its partner, and each failing login returns to /login.jsp with its own message.
 * Changing the password checks the old one and the confirmation before storing the MD5 of the new
 * one, and the admin password is restored afterwards so the login in signIn keeps working.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.mycompany.iread.partner.dao.SysUserDao;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.util.MD5;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

public class SysUserControllerTest extends ControllerTestSupport {

	@Autowired
	private SysUserDao sysUserDao;

	@Test
	public void signInRenewsTheSessionIdAndKeepsUserAndPartnerInIt() throws Exception {
		MockHttpSession old = new MockHttpSession();
		String id = old.getId();
		// Logging in with this fresh session must change its id; the user details are then read
		// from the session built in signIn.
		mvc.perform(post("/login").session(old).param("username", "admin").param("password", "admin@example.com"));
		assertNotEquals(id, old.getId());
		SysUser user = (SysUser) session.getAttribute("currentUser");
		assertEquals("admin", user.getUsername());
		assertEquals(Long.valueOf(1), user.getPartnerId());
		assertEquals("示例合作方", user.getPartnerName());
	}

	@Test
	public void signInFailuresComeBackToLoginWithTheirMessage() throws Exception {
		// Two users with the MD5 of "pw": one with no role and one given only role 2, to reach the
		// two role-based failures.
		SysUser noRole = new SysUser();
		noRole.setUsername(unique("norole"));
		noRole.setPassword(MD5.toMD5("pw"));
		sysUserDao.insert(noRole);
		SysUser otherRole = new SysUser();
		otherRole.setUsername(unique("other"));
		otherRole.setPassword(MD5.toMD5("pw"));
		sysUserDao.insert(otherRole);
		jdbc.update("INSERT INTO sys_user_role (user_id, role_id) VALUES (?, 2)", otherRole.getId());

		// Blank-field and unknown-user failures set a request attribute, while wrong-password and
		// role failures set a session attribute; none of them stores currentUser.
		login("", "pw", "用户名和密码不能为空", false);
		login("nobody-" + System.nanoTime(), "pw", "用户名不存在", false);
		login("admin", "wrong", "登录失败, 该用户没有任何权限或密码错误", true);
		login(noRole.getUsername(), "pw", "登录失败, 该用户没有任何权限或密码错误", true);
		login(otherRole.getUsername(), "pw", "该用户没有合作方管理员权限", true);
	}

	private void login(String username, String password, String message, boolean inSession) throws Exception {
		MockHttpSession fresh = new MockHttpSession();
		mvc.perform(post("/login").session(fresh).param("username", username).param("password", password))
				.andExpect(forwardedUrl("/login.jsp"))
				.andExpect(inSession ? request().sessionAttribute("message", message) : request().attribute("message", message));
		assertEquals(null, fresh.getAttribute("currentUser"));
	}

	@Test
	public void changePasswordChecksThenStoresTheNewOne() throws Exception {
		changePassword("", "n", "n", "请输入原密码");
		changePassword("admin@example.com", "n1", "n2", "新密码和确认密码不一致");
		changePassword("wrong", "n", "n", "原密码不正确");
		// The finally block puts the original password hash back even if an assertion here fails,
		// so later tests can still sign in.
		try {
			changePassword("admin@example.com", "new-secret", "new-secret", "修改密码成功");
			assertEquals(MD5.toMD5("new-secret"), sysUserDao.queryUser("admin").getPassword());
			mvc.perform(post("/login").param("username", "admin").param("password", "new-secret"))
					.andExpect(redirectedUrl("/admin/circle/list"));
		} finally {
			sysUserDao.changePassword("admin", MD5.toMD5("admin@example.com"));
		}
	}

	/**
	 * Every outcome, success included, redirects to the change page with its message in the
	 * session.
	 */
	private void changePassword(String password, String newPassword, String confirm, String message) throws Exception {
		mvc.perform(post("/sysUserChangePassword").session(session).param("password", password)
				.param("newPassword", newPassword).param("confirmPassword", confirm))
				.andExpect(redirectedUrl("/mng/changePassword")).andExpect(request().sessionAttribute("message", message));
	}

	@Test
	public void usersPageAndChangePasswordPageOpen() throws Exception {
		mvc.perform(get("/users").session(session)).andExpect(view().name("userList"));
		mvc.perform(get("/changePassword").session(session)).andExpect(view().name("changePassword"));
	}
}
