package com.solbelor.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils
{
	/** Unpacks every file of the zip into destDir, keeping the folders it names. */
	public static void unzip(final String zipPath, final String destDir) throws IOException
	{
		final String root = new File(destDir).getCanonicalPath() + File.separator;
		final ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
		try
		{
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null)
			{
				final File file = new File(root, entry.getName());
				if (!file.getCanonicalPath().startsWith(root))
					throw new IOException("Invalid zip entry: " + entry.getName());
				if (entry.isDirectory())
					continue;
				PathUtils.prepare(file);
				copy(in, new FileOutputStream(file));
			}
		}
		finally
		{
			in.close();
		}
	}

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
			try
			{
				copy(in, new FileOutputStream(destPath));
			}
			finally
			{
				in.close();
			}
		}
		finally
		{
			connection.disconnect();
		}
	}

	/** Copies what is left of in to out, then closes out. */
	private static void copy(final InputStream in, final OutputStream out) throws IOException
	{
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
		}
	}
}
