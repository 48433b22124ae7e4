/*
 * Inserts one activity for partner 1 and one for partner 2 in a single statement, then checks that
 * the list response names only the first.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.hamcrest.CoreMatchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.Test;

public class SpActivityControllerTest extends ControllerTestSupport {

	@Test
	public void listShowsOnlyThePartnersActivities() throws Exception {
		String mine = unique("mine"), theirs = unique("theirs");
		jdbc.update("INSERT INTO sp_activity (title, partner) VALUES (?, 1), (?, 2)", mine, theirs);
		mvc.perform(post("/spactivity/list").session(session))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
	}
}
