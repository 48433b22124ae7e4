/*
 * Tests the media admin endpoints. Saving moves the ${...} media file from temp into
 * /media/<yyyyMM>/, rewrites the body and builds the brief from the text outside the placeholder.
 * It also stores the author's nickname as from_author when none is given, and list, title lookup
 * and delete stay within partner 1.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.Map;

import org.junit.Test;

public class MediaControllerTest extends ControllerTestSupport {

	/**
	 * Each call inserts a user with nickname reader and passes its id as author; MAX(id) assumes
	 * no other user insert happens in between.
	 */
	private long saveNew(String title, String body, String fromAuthor) throws Exception {
		jdbc.update("INSERT INTO user (nickname) VALUES ('reader')");
		String author = jdbc.queryForObject("SELECT MAX(id) FROM user", String.class);
		mvc.perform(post("/mediaform").session(session).param("title", title).param("body", body)
				.param("author", author).param("fromAuthor", fromAuthor)).andExpect(redirectedUrl("/admin/medias"));
		return id("media", title);
	}

	@Test
	public void saveNewMovesMediaAndTakesTheAuthorsNickname() throws Exception {
		mvc.perform(get("/mediaform").session(session)).andExpect(view().name("admin/media/media_add_admin"));
		String temp = tempFile("song.mp3");
		long id = saveNew(unique("media"), "listen ${" + temp + "}", "");
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM media WHERE id = ?", id);
		String url = (String) row.get("media_url");
		assertTrue(url, url.startsWith("/media/" + MONTH + "/") && uploaded(url) && !uploaded(temp));
		assertEquals("listen ${" + url + "}", row.get("body"));
		// The brief keeps "listen " and drops the placeholder.
		assertEquals("listen ", row.get("brief"));
		// fromAuthor was blank, so the author user's nickname is stored.
		assertEquals("reader", row.get("from_author"));
		assertEquals(1L, row.get("partner"));
	}

	@Test
	public void listTitleLookupAndDelete() throws Exception {
		String mine = unique("mine"), theirs = unique("theirs");
		long id = saveNew(mine, "text", "someone");
		jdbc.update("INSERT INTO media (title, partner) VALUES (?, 2)", theirs);
		mvc.perform(post("/medias").session(session))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
		mvc.perform(get("/media/title").session(session).param("title", mine.substring(0, 6)))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
		String other = String.valueOf(id("media", theirs));
		// One delete request names both ids; partner 2's row remains.
		mvc.perform(post("/medias/del").session(session).param("ids", String.valueOf(id), other));
		assertKept("media", other);
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM media WHERE id = ?", Integer.class, id));
	}
}
