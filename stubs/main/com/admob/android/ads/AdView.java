// Stand-in for the AdMob SDK's ad view: an ad service, not rebuilt here. It shows nothing.
package com.admob.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(final Context context)
	{
		super(context);
	}
}
