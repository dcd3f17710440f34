/*
 * Swaps the loader's current ad view into the host's ad container when the loader reports a loaded
 * ad. The container therefore holds one ad at a time and is made visible only once an ad view
 * exists.
 */
package com.calnevia.browser.ui.fromapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads2.AdCallbackAdapter;

public class AdRefreshCallback extends AdCallbackAdapter {

    public final HomeFromAppView homeFromAppView;

    public AdRefreshCallback(HomeFromAppView homeFromAppView) {
        this.homeFromAppView = homeFromAppView;
    }

    @Override
    public void onAdLoaded() {
        View nextView = HomeFromAppView.getAdManager(homeFromAppView).currentAdView();
        // A null ad view leaves the container untouched, so it keeps any earlier ad and its
        // current visibility.
        if (nextView != null) {
            HomeFromAppView.getAdContainer(homeFromAppView).removeAllViews();
            HomeFromAppView.getAdContainer(homeFromAppView).addView(nextView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            HomeFromAppView.getAdContainer(homeFromAppView).setVisibility(View.VISIBLE);
        }
    }
}
