/*
 * Sends a tap on any visit row to HistoryAdapter.notifyItemClicked, which reads the row's tagged
 * HistoryItem.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.history;

import android.view.View;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public HistoryItemClickListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.notifyItemClicked(view);
    }
}
