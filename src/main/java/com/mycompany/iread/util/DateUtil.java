/*
 * Formats a Date as text with a given SimpleDateFormat pattern, making a fresh formatter on each
 * call.
 */
package com.mycompany.iread.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 按格式输出日期, 如 yyyyMM
	 */
	public static String getDateTime(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
