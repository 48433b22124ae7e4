/*
 * Keeps the ApplicationContext that Spring hands to setApplicationContext in a static field, so
 * the static getBean can fetch beans by name; it works only after that callback has run.
 */
package com.mycompany.iread.partner;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 保存Spring根上下文, 供非Spring管理的类取得Bean
 */
public class SpringContextHolder implements ApplicationContextAware {
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		applicationContext = context;
	}

	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
