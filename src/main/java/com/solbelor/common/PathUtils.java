package com.solbelor.common;

import java.io.File;

public final class PathUtils
{
	/** Creates the folders a file is to be written in; the file itself is not created. */
	public static void prepare(final File file)
	{
		final File parent = file.getParentFile();
		if (parent != null)
			parent.mkdirs();
	}
}
