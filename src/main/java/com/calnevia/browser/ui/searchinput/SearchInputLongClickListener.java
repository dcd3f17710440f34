/*
 * Forwards long presses on adapter items to SearchInputView.onSuggestionLongClickFor, together
 * with the captured search view.
 */
package com.calnevia.browser.ui.searchinput;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Listener used by SearchInputView.
public final class SearchInputLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final SearchInputView searchView;

    public SearchInputLongClickListener(SearchInputView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The boolean from the static handler is returned to the adapter unchanged, and i is the
        // adapter position of the pressed item.
        return com.calnevia.browser.ui.searchinput.SearchInputView.onSuggestionLongClickFor(searchView, baseQuickAdapter, view, i);
    }
}
