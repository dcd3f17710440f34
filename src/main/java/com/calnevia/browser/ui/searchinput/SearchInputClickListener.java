/*
 * Routes each click to SearchInputView.insertTextFromView, passing the clicked view along with the
 * search view captured at construction.
 */
package com.calnevia.browser.ui.searchinput;

import android.view.View;

// Listener used by SearchInputView.
public final class SearchInputClickListener implements View.OnClickListener {
    public final SearchInputView searchView;

    public SearchInputClickListener(SearchInputView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        com.calnevia.browser.ui.searchinput.SearchInputView.insertTextFromView(searchView, view);
    }
}
