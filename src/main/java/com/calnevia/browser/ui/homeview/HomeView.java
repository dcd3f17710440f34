/*
 * A scrolling home page that inflates its own layout in the constructor. It binds the search bar,
 * the website grid, a lazily inflated most-visited section and an ad container, then posts an ad
 * load 300 ms later. The browser delegate arrives afterwards through setBrowserDelegate and is
 * pushed down to each child that exists. loadAd requests a "home" placement loader whose
 * HomeViewAdCallback places the loaded ad in adContainer. destroy detaches delegates, stops ads
 * and sets destroyed, which makes any still-pending load return early.
 */
package com.calnevia.browser.ui.homeview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.calnevia.browser.ui.homeview.mostvisit.MostVisitView;
import com.calnevia.browser.ui.homeview.searchbar.SearchBar;
import com.calnevia.browser.ui.homeview.website.WebsiteView;

import app.editbar.HomeViewApi;
import app.editbar.BrowserDelegate;
import app.editbar.HomeViewRunnable;

import app.di.ServiceLocator;

import app.ads2.AdEligibility;

import app.res2.ConsentModeType;
import app.res2.ConsentStatusType;

import app.util2.HandlerUtils;

public class HomeView extends NestedScrollView implements HomeViewApi {

    public final Context context;

    public SearchBar searchBar;
    public WebsiteView websiteView;
    public MostVisitView mostVisitView;
    public ViewStub mostVisitStub;

    public AdLoader2 adManager;
    public RelativeLayout adContainer;

    public BrowserDelegate delegate;
    /**
     * Checked by loadAd, because the delayed load task can run after destroy.
     */
    public boolean destroyed;

    public HomeView(Context context) {
        this(context, null);
    }

    public HomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater.from(context).inflate(ConsentModeType.view_home, this);

        // bindViews must run first because refreshMostVisit reads mostVisitStub. The delegate is
        // still null here, so a section inflated now gets its delegate only later, from
        // setBrowserDelegate.
        bindViews();
        refreshMostVisit();
        scheduleAdLoad();
        setupAdLayout();
    }

    // Accessors used by the delayed load task and the ad callback.
    public static void startAdLoad(HomeView view) {
        view.loadAd();
    }

    public static RelativeLayout getAdContainer(HomeView view) {
        return view.adContainer;
    }

    public static AdLoader2 getAdManager(HomeView view) {
        return view.adManager;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        websiteView.refresh();
    }

    @Override
    public void setProgress(int newProgress) {
        // Only the exact value 262 refreshes the most-visited section; every other progress value
        // is ignored.
        if (newProgress == 262) {
            refreshMostVisit();
        }
    }

    public void setNightMode(boolean enabled) {

    }

    @Override
    public boolean isEditing() {
        return websiteView.isEditMode();
    }

    public final void scheduleAdLoad() {
        HandlerUtils.postDelayedRunnableFirst(new HomeViewRunnable(this), 300L);
    }

    public final void setupAdLayout() {
    }

    public final void refreshMostVisit() {
        // The stub is inflated at most once: a ViewStub replaces itself on inflate, so the
        // mostVisitView null check keeps a second inflate from happening. Later calls only toggle
        // visibility.
        if (ServiceLocator.getInstance().getPrefsStore().isCardMostVisit()) {
            if (mostVisitView == null) {
                mostVisitView = (MostVisitView) mostVisitStub.inflate();
                mostVisitView.setDelegate(delegate);
            } else {
                mostVisitView.setVisibility(VISIBLE);
            }
        } else {
            if (mostVisitView != null) {
                // Hidden with GONE rather than removed, so turning the preference back on shows
                // the same view without inflating again.
                mostVisitView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void destroy() {
        websiteView.clearDelegate();
        if (mostVisitView != null) {
            mostVisitView.clearDelegate();
        }
        // adManager stays non-null after stopping; the destroyed flag is what blocks further
        // loads.
        if (adManager != null) {
            adManager.stopAllAds();
        }
        delegate = null;
        destroyed = true;
    }

    @Override
    public void setEditMode(boolean editMode) {
        websiteView.setEditMode(editMode);
    }

    @Override
    public void setBrowserDelegate(BrowserDelegate delegate) {
        this.delegate = delegate;
        searchBar.setDelegate(delegate);
        websiteView.setDelegate(delegate);
        // A section not yet inflated picks up this delegate when refreshMostVisit inflates it.
        if (mostVisitView != null) {
            mostVisitView.setDelegate(delegate);
        }
    }

    public final void bindViews() {
        searchBar = findViewById(ConsentStatusType.search_bar);
        websiteView = findViewById(ConsentStatusType.website_view);
        mostVisitStub = findViewById(ConsentStatusType.mostvisit_view_stub);
        adContainer = findViewById(ConsentStatusType.ad_container);
    }

    public final void loadAd() {
        try {
            // Returns before touching the ad code if destroy already ran or home ads are turned
            // off in preferences.
            if (destroyed || !ServiceLocator.getInstance().getPrefsStore().isHomeAdEnabled()) {
                return;
            }
            Pair adInfoAdLoader2Pair = AdEligibility.loadEligibleAd((Activity) context, "home", false, new HomeViewAdCallback(this));
            // A null pair means no eligible ad; adManager is stored before loadNextAd so the
            // callback can read it.
            if (adInfoAdLoader2Pair != null) {
                adManager = (AdLoader2) adInfoAdLoader2Pair.second;
                adManager.loadNextAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
