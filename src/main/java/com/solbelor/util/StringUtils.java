package com.solbelor.util;

import java.util.Locale;

public final class StringUtils
{
	/** Fills the one number placeholder (%d) of template. */
	public static String format(final String template, final int value)
	{
		return String.format(Locale.US, template, value);
	}
}
