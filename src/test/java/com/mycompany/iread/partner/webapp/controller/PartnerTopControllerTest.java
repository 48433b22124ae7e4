/*
 * Tests a partner's circle top entries. Add and edit move images out of temp into
 * /image/top/<yyyyMM>/, and pin, unpin and delete act only on partner 1's entries. Delete only
 * sets the deleted flag, and deleted entries drop out of the list.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.mycompany.iread.entity.CircleTop;

import java.util.Map;

import org.junit.Test;

public class PartnerTopControllerTest extends ControllerTestSupport {

	/**
	 * Adds an entry for circle 5 and returns its id by title; the redirect to /admin/top marks
	 * success.
	 */
	private long addTop(String title, String image) throws Exception {
		mvc.perform(post("/top/add").session(session).param("circle", "5").param("title", title).param("image", image))
				.andExpect(redirectedUrl("/admin/top"));
		return id("circle_top", title);
	}

	@Test
	public void addAndEditMoveTheImage() throws Exception {
		mvc.perform(get("/top/add").session(session))
				.andExpect(view().name("admin/top/top_add")).andExpect(model().attributeExists("partnerCircleList"));
		long id = addTop(unique("top"), tempFile("top.png"));
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM circle_top WHERE id = ?", id);
		assertTrue(((String) row.get("image")).startsWith("/image/top/" + MONTH + "/"));
		assertEquals(1L, row.get("partner"));
		String image = tempFile("new.png"), title = unique("edited");
		// Edit switches to circle 6 with a new temp image, so the stored image must again be a
		// moved file and not the temp path.
		mvc.perform(post("/top/edit").session(session).param("id", String.valueOf(id)).param("circle", "6")
				.param("title", title).param("image", image).param("formerImage", (String) row.get("image")))
				.andExpect(redirectedUrl("/admin/top"));
		CircleTop top = (CircleTop) mvc.perform(get("/top/topform").session(session).param("id", String.valueOf(id)))
				.andExpect(view().name("admin/top/top_edit")).andReturn().getModelAndView().getModel().get("circleTop");
		assertEquals(title, top.getTitle());
		assertEquals(Long.valueOf(6), top.getCircle());
		assertTrue(top.getImage().startsWith("/image/top/" + MONTH + "/") && uploaded(top.getImage()));
		String theirs = theirs("circle_top");
		// Editing partner 2's entry must leave its title unchanged.
		mvc.perform(post("/top/edit").session(session).param("id", theirs).param("image", ""));
		assertKept("circle_top", theirs);
	}

	@Test
	public void pinUnpinAndDeleteTouchOnlyThePartnersTops() throws Exception {
		String mine = unique("mine"), theirs = unique("theirs");
		long id = addTop(mine, "");
		jdbc.update("INSERT INTO circle_top (title, partner) VALUES (?, 2)", theirs);
		long other = id("circle_top", theirs);
		mvc.perform(post("/top/list").session(session))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
		String[] ids = { String.valueOf(id), String.valueOf(other) };
		mvc.perform(post("/top/top").session(session).param("ids", ids));
		// flags gives top then deleted as two digits, so "10 00" means only the own entry was
		// pinned.
		assertEquals("10 00", flags(id) + " " + flags(other));
		// Partner 2's entry is pinned by hand so unpinning can be shown not to reach it.
		jdbc.update("UPDATE circle_top SET top = 1 WHERE id = ?", other);
		mvc.perform(post("/top/cancelTop").session(session).param("ids", ids));
		assertEquals("00 10", flags(id) + " " + flags(other));
		mvc.perform(post("/top/del").session(session).param("ids", ids));
		// Delete sets deleted to 1 and leaves top as it was; partner 2's entry stays pinned and
		// undeleted.
		assertEquals("01 10", flags(id) + " " + flags(other));
		mvc.perform(post("/top/list").session(session)).andExpect(content().string(not(containsString(mine))));
	}

	/**
	 * Reads CONCAT(top, deleted) for one row, for example "01" for an unpinned deleted entry.
	 */
	private String flags(long id) {
		return jdbc.queryForObject("SELECT CONCAT(top, deleted) FROM circle_top WHERE id = ?", String.class, id);
	}
}
