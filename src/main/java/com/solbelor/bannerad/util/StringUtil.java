/*
 * Null-safe emptiness test: both null and a zero-length string count as empty.
 */
package com.solbelor.bannerad.util;

public final class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
