/*
 * Forwards grid long clicks to MostVisitView.handleItemLongClick. The returned boolean tells the
 * adapter whether the click was consumed, and it is false for an out-of-range position.
 */
package com.calnevia.browser.ui.homeview.mostvisit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MostVisitLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final MostVisitView mostVisitView;

    public MostVisitLongClickListener(MostVisitView mostVisitView) {
        this.mostVisitView = mostVisitView;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return MostVisitView.handleItemLongClick(mostVisitView, adapter, view, position);
    }
}
