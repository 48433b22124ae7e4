/*
 * Tests the circle admin endpoints with the signed-in partner-1 session. Adding moves the icon out
 * of temp and stores partner, creator and an inactive state. Modify renames the circle and
 * replaces its white list, and list, activation, deactivation, deletion and modify leave partner
 * 2's circles alone.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.mycompany.iread.entity.Circle;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CircleControllerTest extends ControllerTestSupport {

	/**
	 * Posts the add form and returns the new id looked up by title; success is the redirect to the
	 * circle list.
	 */
	private long addCircle(String title, String icon) throws Exception {
		mvc.perform(post("/circle/add").session(session).param("title", title).param("icon", icon))
				.andExpect(redirectedUrl("/admin/circle/list"));
		return id("circle", title);
	}

	@Test
	public void listShowsOnlyThePartnersCircles() throws Exception {
		String mine = unique("mine"), theirs = unique("theirs");
		addCircle(mine, "");
		jdbc.update("INSERT INTO circle (title, partner) VALUES (?, 2)", theirs);
		mvc.perform(post("/circle/list").session(session))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
	}

	@Test
	public void addMovesTheUploadedIcon() throws Exception {
		String temp = tempFile("icon.png");
		long id = addCircle(unique("circle"), temp);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM circle WHERE id = ?", id);
		String icon = (String) row.get("icon");
		// The icon moves below /image/circle/ in the current yyyyMM folder, and the temp file no
		// longer exists.
		assertTrue(icon, icon.startsWith("/image/circle/" + MONTH + "/"));
		assertTrue(uploaded(icon) && !uploaded(temp));
		assertEquals(1L, row.get("partner"));
		// New circles record the signed-in user as creator and start inactive.
		assertEquals("admin", row.get("create_by"));
		assertEquals(false, row.get("active"));
	}

	@Test
	public void showAndModifyReplaceTheWhiteList() throws Exception {
		long id = addCircle(unique("circle"), "/old.png");
		// This entry for user 99 shows the list is replaced, not appended: afterwards the show
		// page lists 2 entries, those of users 7 and 8, rather than 3.
		jdbc.update("INSERT INTO white_list (circle, user, partner) VALUES (?, 99, 1)", id);
		String title = unique("renamed");
		mvc.perform(post("/circle/modify").session(session).param("id", String.valueOf(id)).param("title", title)
				.param("icon", "/old.png").param("formerIcon", "/old.png")
				.param("whiteListJson", "[{\"circle\":" + id + ",\"user\":7},{\"circle\":" + id + ",\"user\":8}]"))
				.andExpect(redirectedUrl("/admin/circle/list"));
		Map<String, Object> model = mvc.perform(get("/circle/show").session(session).param("circleId", String.valueOf(id)))
				.andExpect(view().name("admin/circle/circle_edit_admin")).andReturn().getModelAndView().getModel();
		assertEquals(title, ((Circle) model.get("circle")).getTitle());
		assertEquals(2, ((List<?>) model.get("whiteList")).size());
		assertEquals(2, (int) jdbc.queryForObject("SELECT COUNT(*) FROM white_list WHERE circle = ? AND partner = 1 AND user IN (7, 8)",
				Integer.class, id));
		String theirs = theirs("circle");
		// Modifying another partner's circle returns to the edit view instead of redirecting, and
		// its title stays.
		mvc.perform(post("/circle/modify").session(session).param("id", theirs).param("icon", ""))
				.andExpect(view().name("admin/circle/circle_edit_admin"));
		assertKept("circle", theirs);
	}

	@Test
	public void activateDeactivateAndDeleteOnlyThePartnersCircles() throws Exception {
		long id = addCircle(unique("circle"), "");
		String theirs = theirs("circle");
		// Each request carries both ids; only the partner-1 circle may change.
		String[] ids = { String.valueOf(id), theirs };
		mvc.perform(post("/circle/activation").session(session).param("ids", ids)).andExpect(content().string(containsString("\"error\":0")));
		assertEquals(true, jdbc.queryForObject("SELECT active FROM circle WHERE id = ?", Boolean.class, id));
		mvc.perform(post("/circle/inactivation").session(session).param("ids", ids));
		assertEquals(false, jdbc.queryForObject("SELECT active FROM circle WHERE id = ?", Boolean.class, id));
		mvc.perform(post("/circle/del").session(session).param("ids", ids));
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM circle WHERE id = ?", Integer.class, id));
		// Partner 2's circle survives deletion and was never activated.
		assertEquals(false, jdbc.queryForObject("SELECT active FROM circle WHERE id = ?", Boolean.class, theirs));
	}
}
