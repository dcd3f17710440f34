/*
 * Home page inside a nested scroll view. It holds a website grid, a most-visited section inflated
 * on demand from a ViewStub, and an optional ad slot. The constructor inflates the layout, finds
 * views, applies the most-visited setting and starts loading an ad. setBrowserDelegate forwards
 * the delegate to the child views. destroy releases the children and the ad loader and drops the
 * delegate.
 */
package com.vs.browser.ui.homeview;

import core.browser.base.ui.home.BrowserDelegate;
import core.browser.base.ui.home.HomeItem;
import core.ads.sdk.loader.view.AdView;
import core.ads.sdk.loader.view.AdListener;
import core.ads.sdk.loader.config.AdConfig;
import core.ads.sdk.loader.AdManager;
import core.browser.base.app.AppComponent;
import support.content.res.ColorHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.vs.browser.database.AdUsage;
import com.vs.browser.ui.homeview.mostvisit.MostVisitView;
import com.vs.browser.ui.homeview.website.WebsiteView;

import pure.video.downloader.videodownloader.R;

public class MiniHomeView extends NestedScrollView implements HomeItem {

    public BrowserDelegate browserDelegate;

    public Context context;
    public WebsiteView websiteView;
    public MostVisitView mostVisitView;
    public ViewStub mostVisitStub;

    public AdView adLoader;
    public LinearLayout adContainer;

    /**
     * Static accessors that the anonymous AdListener uses to reach the loader and its container.
     */
    public static AdView getAdLoader(MiniHomeView view) {
        return view.adLoader;
    }

    public static LinearLayout getAdContainer(MiniHomeView view) {
        return view.adContainer;
    }

    @Override
    public void onEvent(int event) {
        // Only this event code is handled; any other value is ignored.
        if (event == 262) {
            refreshMostVisit();
        }
    }

    public MiniHomeView(Context context) {
        this(context, null);
    }

    public MiniHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_home_mini, this);
        findViews();
        // This runs before setBrowserDelegate can be called, so a most-visited view inflated here
        // first gets a null delegate. setBrowserDelegate supplies the real one later.
        refreshMostVisit();
        loadAd();
        init();
    }

    @Override
    public boolean canGoBack() {
        return websiteView.canGoBack();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        websiteView.onResume();
    }

    public final void loadAd() {
        // Any exception while setting up or starting the ad is caught and printed, so an ad
        // problem cannot break construction.
        try {
            AppComponent component = AppComponent.getInstance();
            // Each early return leaves adLoader null, which is why destroy checks it.
            if (!component.getSettings().isAdEnabled()) {
                return;
            }
            AdConfig adConfig = AdManager.getInstance().getAdConfig();
            if (adConfig == null || !adConfig.isEnabled()) {
                return;
            }

            AdUsage usage = component.getAdStats().getAdUsage();
            // skip once the shown count has reached the configured limit
            if (usage != null && usage.getReserved2() >= adConfig.getLimit()) {
                return;
            }

            adLoader = new AdView(context, 1, adConfig, new AdListener() {

                @Override
                public void onAdLoaded() {
                    // The loaded view replaces any earlier child, at full width (-1 is
                    // MATCH_PARENT) and at the loader's own height. The show is recorded only when
                    // a view was actually added.
                    View v = getAdLoader(MiniHomeView.this).getView();
                    if (v != null) {
                        getAdContainer(MiniHomeView.this).removeAllViews();
                        getAdContainer(MiniHomeView.this).addView(v, new LinearLayout.LayoutParams(-1,
                                getAdLoader(MiniHomeView.this).getAdHeight()));
                        getAdContainer(MiniHomeView.this).setVisibility(View.VISIBLE);

                        AppComponent.getInstance().getAdStats().recordShown(1);
                    }
                }

                @Override
                public void onAdFailed(int errorCode) {
                    
                }

                @Override
                public void onAdDismissed() {
                
                }

            });
            adLoader.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the setting is off, the section is hidden only if it was ever inflated. When it is on,
     * the first call inflates the stub and returns, since a freshly inflated view is already
     * visible. Later calls just show it again.
     */
    public final void refreshMostVisit() {
        if (!AppComponent.getInstance().getSettings().isMostVisitEnabled()) {
            if (mostVisitView == null) {
                return;
            }
            mostVisitView.setVisibility(View.GONE);
        } else {
            if (mostVisitView == null) {
                // A ViewStub can be inflated only once. The null check on mostVisitView keeps this
                // call to the first time.
                mostVisitView = (MostVisitView) mostVisitStub.inflate();
                mostVisitView.setDelegate(browserDelegate);
                return;
            }
            mostVisitView.setVisibility(View.VISIBLE);
        }
    }

    public final void init() {

    }

    public final void findViews() {
        websiteView = (WebsiteView) findViewById(R.id.website_view);
        mostVisitStub = (ViewStub) findViewById(R.id.mostvisit_view_stub);
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
    }

    @Override
    public void destroy() {
        // The most-visited view and the ad loader are released only if they were created.
        websiteView.release();
        if (mostVisitView != null) {
            mostVisitView.release();
        }
        if (adLoader != null) {
            adLoader.destroy();
        }
        browserDelegate = null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBrowserDelegate(BrowserDelegate browserDelegate) {
        this.browserDelegate = browserDelegate;
        // If the most-visited section is not inflated yet, it picks up the stored delegate when
        // refreshMostVisit inflates it.
        websiteView.setDelegate(browserDelegate);
        if (mostVisitView != null) {
            mostVisitView.setDelegate(browserDelegate);
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        websiteView.setEditMode(editMode);
    }

    @Override
    public void setNightMode(boolean isNight) {
        // Both branches apply the same text colour. Night mode also calls updateNightMode with
        // false before the shared call with true below, so at night it runs twice.
        if (isNight) {
            if (mostVisitView != null) {
                mostVisitView.updateNightMode(isNight, false);
            }
            int color = ColorHelper.getColor(context, R.color.default_text_color);
            websiteView.setTextColor(color);
            if (mostVisitView != null) {
                mostVisitView.setTextColor(color);
            }
        } else {
            int color = ColorHelper.getColor(context, R.color.default_text_color);
            websiteView.setTextColor(color);
            if (mostVisitView != null) {
                mostVisitView.setTextColor(color);
            }
        }
        if (mostVisitView != null) {
            mostVisitView.updateNightMode(isNight, true);
        }
    }

}
