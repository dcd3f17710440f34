package com.calnevia.browser.settings.useragent;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards each item tap unchanged to UserAgentView.handleItemClick with the same adapter, view
 * and position.
 */
public final class UserAgentItemClickListener implements BaseQuickAdapter.OnItemClickListener
{

	public final UserAgentView userAgentView;

	public UserAgentItemClickListener(UserAgentView userAgentView)
	{
		this.userAgentView = userAgentView;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
	{
		userAgentView.handleItemClick(baseQuickAdapter, view, position);
	}
}
