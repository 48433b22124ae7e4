/*
 * Turns text into its MD5 digest as hex; the tests use it to build and compare stored sys user
 * password hashes.
 */
package com.mycompany.iread.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/**
	 * 文本(UTF-8)的MD5, 32位小写十六进制
	 */
	public static String toMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x pads each byte to two digits, so the 16 digest bytes always give 32
				// characters; 0x0a prints as "0a" and a negative byte such as -1 as "ff".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this branch is not expected to run; it only
			// turns the checked exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
