/*
 * Cached child views of one achievement list row, stored as that row's tag.
 */
package com.solbelor.newslash.achievement;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
	ImageView	flag;
	TextView	title;
	TextView	desc;
}
