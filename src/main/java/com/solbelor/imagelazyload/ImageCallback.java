package com.solbelor.imagelazyload;

import android.widget.ImageView;

/**
 * Hears from an ImageDownloadThread, on the constructing thread or on the worker.
 */
public interface ImageCallback
{
	void onLoading(ImageView imageView);

	void onImageReady(ImageReadyMessage message);
}
