package com.solbelor.imagelazyload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** A loaded image (null when loading failed) and the views that show it. */
public final class ImageReadyMessage
{
	final ImageView		imageView;
	final Drawable		drawable;
	final ProgressBar	progressBar;

	public ImageReadyMessage(final ImageView imageView, final Drawable drawable,
			final ProgressBar progressBar)
	{
		this.imageView = imageView;
		this.drawable = drawable;
		this.progressBar = progressBar;
	}
}
