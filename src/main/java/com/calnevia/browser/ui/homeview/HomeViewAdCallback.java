/*
 * Handles the loader's loaded-ad event for HomeView. It replaces the ad container's contents with
 * the loader's current ad view at full width and wrapped height, then shows the container.
 */
package com.calnevia.browser.ui.homeview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads2.AdCallbackAdapter;

public class HomeViewAdCallback extends AdCallbackAdapter {

    public final HomeView homeView;

    public HomeViewAdCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onAdLoaded() {
        // Reads the loader that loadAd stored before calling loadNextAd; a null ad view changes
        // nothing.
        View nextView = HomeView.getAdManager(homeView).currentAdView();
        if (nextView != null) {
            HomeView.getAdContainer(homeView).removeAllViews();
            HomeView.getAdContainer(homeView).addView(nextView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            HomeView.getAdContainer(homeView).setVisibility(View.VISIBLE);
        }
    }
}
