/*
 * Forwards list long presses to CustomUserAgentActivity.onItemLongClick and returns its answer, so
 * the adapter knows whether the press was handled.
 */
package com.calnevia.browser.settings.useragent;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class UserAgentItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener
{

	public final CustomUserAgentActivity activity;

	public UserAgentItemLongClickListener(CustomUserAgentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
	{
		return CustomUserAgentActivity.dispatchItemLongClick(activity,baseQuickAdapter, view, position);
	}
}
