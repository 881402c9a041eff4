package com.solbelor.imagelazyload;

import android.app.ListActivity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * A list screen whose rows load their images with ImageDownloadThread. Results reach the UI
 * thread, where the image (or the placeholder when loading failed) is set and the progress bar
 * hidden.
 */
public class ListImageActivity extends ListActivity implements ImageCallback
{
	private final Handler	uiHandler	= new Handler(Looper.getMainLooper());

	@Override
	public void onLoading(final ImageView imageView)
	{
		this.uiHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				imageView.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public void onImageReady(final ImageReadyMessage message)
	{
		this.uiHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				message.imageView.setImageDrawable(message.drawable != null ? message.drawable
						: ImageDownloadThread.placeholder);
				message.imageView.setVisibility(View.VISIBLE);
				if (message.progressBar != null)
					message.progressBar.setVisibility(View.GONE);
			}
		});
	}
}
