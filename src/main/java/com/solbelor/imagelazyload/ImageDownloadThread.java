package com.solbelor.imagelazyload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.common.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one image off the calling thread. Results are kept in a static cache keyed by url and
 * shared by all instances, so each url is fetched once per process. The cache is synchronized,
 * because workers write it while the constructing thread reads it.
 */
public final class ImageDownloadThread extends Thread
{
	protected static Map				cache			= Collections.synchronizedMap(new HashMap());
	protected static Drawable			placeholder;

	protected ProgressBar				progressBar;
	protected String					url;
	protected String					filePrefix		= null;
	protected ImageCallback				callback;
	protected ImageView					imageView;

	/**
	 * @param filePrefix
	 *            if it is not null, the image is also saved to filePrefix
	 *            followed by the file name taken from the url
	 */
	public ImageDownloadThread(final String url, final ImageCallback callback,
			final ImageView imageView, final Drawable placeholder,
			final ProgressBar progressBar, final String filePrefix)
	{
		this.url = url;
		this.callback = callback;
		this.imageView = imageView;
		this.progressBar = progressBar;
		ImageDownloadThread.placeholder = placeholder;
		this.filePrefix = filePrefix;

		// On a cache hit onImageReady runs here, on the constructing thread. Otherwise it runs
		// later on this worker thread, so the callback must handle both.
		if (cache.containsKey(this.url))
		{
			final Drawable d = (Drawable) cache.get(this.url);
			this.callback.onImageReady(new ImageReadyMessage(this.imageView, d,
					this.progressBar));
		}
		else
		{
			this.callback.onLoading(this.imageView);
			start();
		}
	}

	@Override
	public final void run()
	{
		Drawable d = null;
		try
		{
			final InputStream in = (InputStream) new URL(this.url).getContent();
			try
			{
				d = Drawable.createFromStream(in, "src");
			}
			finally
			{
				in.close();
			}

			if (this.filePrefix != null)
			{
				// The file name is everything after the last '/'. For example, a url ending in
				// "/img/a.png" with prefix "/sdcard/x/" is saved as "/sdcard/x/a.png".
				final int index = this.url.lastIndexOf('/');
				final String name = this.url.substring(index + 1,
						this.url.length());
				final String path = this.filePrefix + name;
				FileUtils.download(this.url, path);
			}
		}
		catch (final MalformedURLException e)
		{
			Logger.error(getClass(), e);
		}
		catch (final IOException e)
		{
			Logger.error(getClass(), e);
		}
		catch (final NullPointerException e)
		{
			Logger.error(getClass(), e);
		}
		finally
		{
			// This runs even when loading failed, so the callback always fires. In that case d is
			// null, and null is what gets cached and delivered.
			cache.put(this.url, d);
			this.callback.onImageReady(new ImageReadyMessage(this.imageView, d,
					this.progressBar));
		}
	}
}
