/*
 * Forwards every item child click from the bookmark list adapter to the owning BookmarkFragment's
 * handleChildClick, so checkbox and edit taps share the fragment's selection state.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.bookmark;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BookmarkChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BookmarkFragment fragment;

    public BookmarkChildClickListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.handleChildClick(adapter, view, position);
    }
}
