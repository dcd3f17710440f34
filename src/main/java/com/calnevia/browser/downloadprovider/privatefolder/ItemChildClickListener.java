/*
 * Relays child-view clicks in a list row to the activity's own onItemChildClick, passing the
 * adapter, clicked view and position unchanged.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PrivateDownloadActivity activity;

    public ItemChildClickListener(PrivateDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        activity.onItemChildClick(baseQuickAdapter, view, i);
    }
}
