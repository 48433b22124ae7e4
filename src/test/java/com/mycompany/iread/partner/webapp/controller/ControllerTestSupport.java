/*
 * Base for controller tests. Before each test it builds MockMvc over the web context, a
 * JdbcTemplate on the context's DataSource and a session from posting the admin login, so
 * subclasses send requests with session and check rows with jdbc. Helpers make titles unique with
 * System.nanoTime, write temp upload files, test whether an upload exists and find ids by title.
 * They also create partner-2 rows titled "theirs…", which assertKept later checks.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.mycompany.iread.partner.SystemConfig;
import com.mycompany.iread.util.DateUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The root and MVC contexts of the console on the MariaDB of README, and a session signed in as the seeded admin
 * (partner 1). Rows of partner 2 stand for another partner's.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:spring/applicationContext.xml"),
		@ContextConfiguration("classpath:spring/mvc.xml") })
public abstract class ControllerTestSupport {
	// Upload and move paths are expected under this month folder; it is computed once when the
	// class loads.
	protected static final String MONTH = DateUtil.getDateTime("yyyyMM", new Date());

	@Autowired
	protected WebApplicationContext context;
	protected MockMvc mvc;
	protected JdbcTemplate jdbc;
	protected MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
		// The login must redirect to the circle list; the resulting session is reused by every
		// test request.
		session = (MockHttpSession) mvc.perform(post("/login").param("username", "admin").param("password", "admin@example.com"))
				.andExpect(redirectedUrl("/admin/circle/list")).andReturn().getRequest().getSession();
	}

	/** a file as an upload leaves it in the temp folder; answers its path below upload.file.path */
	protected String tempFile(String name) throws Exception {
		// The nanoTime prefix keeps names apart within a run, giving paths such as
		// /temp/<month>/<nanos>cover.png.
		String path = "/temp/" + MONTH + "/" + System.nanoTime() + name;
		File file = new File(SystemConfig.getProperty("upload.file.path") + path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), name.getBytes());
		return path;
	}

	protected boolean uploaded(String path) {
		return new File(SystemConfig.getProperty("upload.file.path") + path).isFile();
	}

	protected String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	protected long id(String table, String title) {
		// MAX(id) picks the newest row if a title repeats; the table name is concatenated into the
		// SQL, so only the fixed table names of these tests go here.
		return jdbc.queryForObject("SELECT MAX(id) FROM " + table + " WHERE title = ?", Long.class, title);
	}

	/** the id of a new row of partner 2 */
	protected String theirs(String table) {
		String title = unique("theirs");
		jdbc.update("INSERT INTO " + table + " (title, partner) VALUES (?, 2)", title);
		return String.valueOf(id(table, title));
	}

	protected void assertKept(String table, String id) {
		// Rows from theirs have titles starting with "theirs"; a changed title fails the check and
		// a deleted row makes queryForObject throw.
		assertTrue(jdbc.queryForObject("SELECT title FROM " + table + " WHERE id = ?", String.class, id).startsWith("theirs"));
	}
}
