/*
 * Keeps a reference to one choose view and passes every adapter item click, with its adapter, view
 * and position, to forwardItemClick, which applies the bounds check and the listener call.
 */
package com.calnevia.browser.ui.homeview.searchbar;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards item clicks to the owning {@link SearchEngineSimpleChooseView}.
 */
public final class SearchEngineSimpleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchEngineSimpleChooseView chooseView;

    public SearchEngineSimpleClickListener(SearchEngineSimpleChooseView chooseView) {
        this.chooseView = chooseView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchEngineSimpleChooseView.forwardItemClick(chooseView, adapter, view, position);
    }
}
