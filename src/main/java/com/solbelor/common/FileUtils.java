package com.solbelor.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileUtils
{
	/** Fetches url with an HTTP GET and writes the body to destPath, creating its folders. */
	public static void download(final String url, final String destPath) throws IOException
	{
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			PathUtils.prepare(new File(destPath));
			final InputStream in = connection.getInputStream();
			final OutputStream out = new FileOutputStream(destPath);
			try
			{
				final byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0)
					out.write(buffer, 0, n);
			}
			finally
			{
				out.close();
				in.close();
			}
		}
		finally
		{
			connection.disconnect();
		}
	}
}
