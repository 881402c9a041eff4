package com.solbelor.common;

import com.solbelor.bannerad.util.StringUtil;

public final class StringUtils
{
	public static boolean isNotEmpty(final String str)
	{
		return !StringUtil.isEmpty(str);
	}
}
