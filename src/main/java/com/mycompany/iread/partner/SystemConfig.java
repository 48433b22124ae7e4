/*
 * Loads config.properties from the classpath root once, when the class is first initialized, and
 * serves every lookup from that one shared Properties object; an IOException while reading is
 * rethrown as IllegalStateException, which makes class initialization fail.
 */
package com.mycompany.iread.partner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 系统配置, 读取classpath下的config.properties
 */
public class SystemConfig {
	private static final Properties properties = new Properties();

	static {
		try (InputStream in = SystemConfig.class.getResourceAsStream("/config.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read config.properties", e);
		}
	}

	/**
	 * Returns null when the key is absent.
	 */
	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

	public static String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
}
