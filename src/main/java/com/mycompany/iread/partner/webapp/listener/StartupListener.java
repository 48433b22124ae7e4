/*
 * On web application startup, passes the ServletContext first to the CircleCache singleton and
 * then to the static PayTypeCache initializer; nothing is done when the context is destroyed.
 */
package com.mycompany.iread.partner.webapp.listener;

import com.mycompany.iread.partner.cache.CircleCache;
import com.mycompany.iread.partner.cache.PayTypeCache;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 启动时载入缓存, 在web.xml中注册于Spring上下文之后
 */
public class StartupListener implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent event) {
		ServletContext context = event.getServletContext();
		CircleCache.getInstance().initializeContext(context);
		PayTypeCache.initializeContext(context);
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
	}
}
