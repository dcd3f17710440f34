/*
 * Binds UserAgent records to list rows, showing each record's title and a selection mark. The view
 * holder finds those two views once per row, and convert fills them whenever a row is bound.
 */
package com.calnevia.browser.settings.useragent;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import pure.video.downloader.videodownloader.R;
import com.calnevia.browser.core.db.UserAgent;

public class CustomUserAgentAdapter extends BaseQuickAdapter<UserAgent, CustomUserAgentAdapter.CustomUserAgentViewHolder>
{

	public CustomUserAgentAdapter(Context context, int layout)
	{
		super(layout);
	}

	@Override
	public void convert(CustomUserAgentViewHolder holder, final UserAgent value)
	{
		holder.titleText.setText(value.getTitle());
		// INVISIBLE keeps the mark's space, so selected and unselected rows line up the same way.
		holder.selectedIcon.setVisibility(value.getSelected() ? View.VISIBLE: View.INVISIBLE);
	}

	public static class CustomUserAgentViewHolder extends BaseViewHolder
	{
		public AppCompatTextView titleText;
		public AppCompatImageView selectedIcon;
		public CustomUserAgentViewHolder(View itemView)
		{
			super(itemView);
			titleText = itemView.findViewById(R.id.title);
			selectedIcon = itemView.findViewById(R.id.selected);
		}
	}
}
