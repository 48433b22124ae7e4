/*
 * Tells whether a string has anything left after trimming; null, "" and "   " all give false.
 */
package com.mycompany.iread.util;

public class StringHelper {

	public static boolean isNotBlank(String s) {
		return s != null && s.trim().length() > 0;
	}
}
