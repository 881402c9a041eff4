/*
 * List adapter that shows each achievement as a row with a cup image, a title and a description;
 * the image is the full cup when the achievement is unlocked and the empty cup otherwise. Both
 * bitmaps are decoded once in the constructor and shared by every row, and recycleBitmaps frees
 * them.
 */
package com.solbelor.newslash.achievement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.newslash.R;

import java.util.ArrayList;

public final class AchievementAdapter extends BaseAdapter
{
	private Context					context;
	private Bitmap					cupBitmap;
	private Bitmap					emptyCupBitmap;

	private LayoutInflater			inflater;

	private ArrayList<Achievement>	achievements	= new ArrayList<Achievement>();

	public AchievementAdapter(final Context context,
			final ArrayList<Achievement> achievements)
	{
		// The cast throws ClassCastException unless the context is an Activity, so callers must
		// pass one.
		this.context = (Activity) context;
		this.achievements = achievements;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Decoded once here rather than per row, so scrolling never decodes images; the memory
		// stays held until recycleBitmaps runs.
		this.cupBitmap = BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.cup);
		this.emptyCupBitmap = BitmapFactory.decodeResource(
				this.context.getResources(), R.drawable.empty_cup);
	}

	/**
	 * Call only once the list is no longer drawn, since rows still reference these bitmaps; the
	 * null and isRecycled checks make repeated calls harmless.
	 */
	public final void recycleBitmaps()
	{
		if ((this.cupBitmap != null) && !this.cupBitmap.isRecycled())
		{
			this.cupBitmap.recycle();
		}
		if ((this.emptyCupBitmap != null) && !this.emptyCupBitmap.isRecycled())
		{
			this.emptyCupBitmap.recycle();
		}
	}

	@Override
	public final int getCount()
	{
		return this.achievements.size();
	}

	@Override
	public final Object getItem(final int position)
	{
		return this.achievements.get(position);
	}

	@Override
	public final long getItemId(final int position)
	{
		// Achievements carry no id of their own, so the position serves as the id.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent)
	{
		final Achievement achievement = this.achievements.get(position);
		ViewHolder holder;
		View view;

		if (convertView == null)
		{
			// Inflated without a parent; the holder caches the three child views so that recycled
			// rows skip findViewById.
			view = this.inflater.inflate(R.layout.achievement_list_row, null);

			holder = new ViewHolder();
			holder.flag = (ImageView) view.findViewById(R.id.flag);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.desc = (TextView) view.findViewById(R.id.desc);

			view.setTag(holder);
		}
		else
		{
			// Get the ViewHolder back to access the TextView seen in this view
			// called convertView. the convertView was already created, using
			// an Inflater
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		// Both branches set the image, so a recycled row never keeps the previous achievement's
		// cup.
		if (achievement.unlocked)
		{
			holder.flag.setImageBitmap(this.cupBitmap);
		}
		else
		{
			holder.flag.setImageBitmap(this.emptyCupBitmap);
		}
		holder.title.setText(achievement.title);
		holder.desc.setText(achievement.description);
		return view;
	}

}
