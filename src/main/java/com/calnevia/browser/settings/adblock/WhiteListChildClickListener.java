/*
 * Relays BaseQuickAdapter child-view clicks, wired in setupRecyclerView for each row's delete
 * icon, to AdblockWhiteListActivity.removeWhiteListItem through dispatchItemChildClick, passing
 * the adapter, clicked view and position unchanged.
 */
package com.calnevia.browser.settings.adblock;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WhiteListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

  public final AdblockWhiteListActivity activity;

  public WhiteListChildClickListener(AdblockWhiteListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    AdblockWhiteListActivity.dispatchItemChildClick(this.activity, adapter, view, position);
  }
}
