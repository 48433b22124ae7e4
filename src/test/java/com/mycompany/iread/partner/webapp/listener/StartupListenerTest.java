/*
 * Runs StartupListener.contextInitialized by hand against the test servlet context and checks what
 * it loads: a circleList attribute, names in CircleCache for enabled circles only, and
 * descriptions in PayTypeCache.
 */
package com.mycompany.iread.partner.webapp.listener;

import static org.junit.Assert.*;

import com.mycompany.iread.partner.cache.CircleCache;
import com.mycompany.iread.partner.cache.PayTypeCache;
import com.mycompany.iread.partner.webapp.controller.ControllerTestSupport;

import javax.servlet.ServletContextEvent;

import org.junit.Test;

public class StartupListenerTest extends ControllerTestSupport {

	@Test
	public void startLoadsTheEnabledCirclesAndPayTypes() {
		String enabled = unique("enabled"), disabled = unique("disabled"), payType = unique("pay");
		jdbc.update("INSERT INTO circle (title, partner, enabled) VALUES (?, 1, 1), (?, 1, 0)", enabled, disabled);
		jdbc.update("INSERT INTO pay_type (description) VALUES (?)", payType);
		// The rows are inserted before the listener runs so that the caches it builds include
		// them.
		new StartupListener().contextInitialized(new ServletContextEvent(context.getServletContext()));
		assertNotNull(context.getServletContext().getAttribute("circleList"));
		assertEquals(enabled, CircleCache.getCircleName(id("circle", enabled)));
		assertNull(CircleCache.getCircleName(id("circle", disabled)));
		long payTypeId = jdbc.queryForObject("SELECT MAX(id) FROM pay_type WHERE description = ?", Long.class, payType);
		assertEquals(payType, PayTypeCache.getDescription(payTypeId));
	}
}
