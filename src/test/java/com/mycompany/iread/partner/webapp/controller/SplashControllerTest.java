/*
 * Tests the partner's splash images. Adding one moves the temp image into /image/splash/<yyyyMM>/
 * and gives it the next order index, and deleting removes it. Deleting another partner's splash
 * does nothing.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.mycompany.iread.entity.SpSplash;

import java.util.List;

import org.junit.Test;

public class SplashControllerTest extends ControllerTestSupport {

	@SuppressWarnings("unchecked")
	private List<SpSplash> splashList() throws Exception {
		return (List<SpSplash>) mvc.perform(get("/splash").session(session)).andExpect(view().name("admin/spsplash/spsplash_edit_admin"))
				.andReturn().getModelAndView().getModel().get("splashList");
	}

	@Test
	public void addImageTakesTheNextOrderIndexAndDeleteRemovesIt() throws Exception {
		List<SpSplash> before = splashList();
		// The next index is one past the last listed entry, or 1 for an empty list; a last index
		// of 3 gives 4.
		int next = before.isEmpty() ? 1 : before.get(before.size() - 1).getOrderIndex() + 1;
		mvc.perform(post("/splash/addImage").session(session).param("imageUrl", tempFile("splash.png")))
				.andExpect(content().string("{\"error\":0,\"data\":null}"));
		List<SpSplash> after = splashList();
		SpSplash added = after.get(after.size() - 1);
		assertEquals(before.size() + 1, after.size());
		assertEquals(next, (int) added.getOrderIndex());
		assertTrue(added.getImage().startsWith("/image/splash/" + MONTH + "/") && uploaded(added.getImage()));
		mvc.perform(post("/splash/del").session(session).param("splashId", String.valueOf(added.getId())));
		assertEquals(before.size(), splashList().size());
		jdbc.update("INSERT INTO sp_splash (image, partner) VALUES ('theirs', 2)");
		String theirs = jdbc.queryForObject("SELECT MAX(id) FROM sp_splash", String.class);
		mvc.perform(post("/splash/del").session(session).param("splashId", theirs));
		// Partner 2's row is still the highest id, so the delete did not remove it.
		assertEquals(theirs, jdbc.queryForObject("SELECT MAX(id) FROM sp_splash", String.class));
	}
}
