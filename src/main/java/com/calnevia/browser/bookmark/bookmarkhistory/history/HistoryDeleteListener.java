/*
 * Forwards the positive button of the clear-all confirmation dialog to
 * HistoryFragment.deleteAllHistory, passing the dialog and button through unchanged.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.history;

import android.content.DialogInterface;

public final class HistoryDeleteListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryDeleteListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.deleteAllHistory(dialog, which);
    }
}
