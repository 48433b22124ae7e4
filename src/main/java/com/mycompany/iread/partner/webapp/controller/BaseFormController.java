/*
 * Base class whose subclasses share one attribute name, MESSAGE_KEY, for both request-scope and
 * session-scope messages, and resolve text through the injected MessageSource using the locale
 * bound to the current thread.
 */
package com.mycompany.iread.partner.webapp.controller;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Controller基类: 页面提示信息与资源文本
 */
public class BaseFormController {
	public static final String MESSAGE_KEY = "message";

	@Autowired
	private MessageSource messageSource;

	/**
	 * 提示信息显示在本次请求的页面
	 */
	protected void saveMessage(HttpServletRequest request, String text) {
		request.setAttribute(MESSAGE_KEY, text);
	}

	/**
	 * 提示信息保存在Session中, 显示在重定向后的页面
	 */
	protected void saveSessionMessage(HttpServletRequest request, String text) {
		request.getSession().setAttribute(MESSAGE_KEY, text);
	}

	protected String getText(String key) {
		// Passes no message arguments, and because no default is given, MessageSource throws
		// NoSuchMessageException for an unknown key.
		return messageSource.getMessage(key, null, LocaleContextHolder.getLocale());
	}
}
