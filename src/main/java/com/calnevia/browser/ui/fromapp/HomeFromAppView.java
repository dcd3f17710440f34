/*
 * Hosts a header with a subscription button and four site shortcuts, plus a container that shows a
 * banner ad. Child views are found once the layout is inflated. The ad load starts whenever the
 * window becomes visible while no loader exists, through a task posted with a 100 ms delay. loadAd
 * asks AdEligibility for a loader under the "from_app" placement and passes an AdRefreshCallback,
 * which later moves the loaded ad view into adContainer. destroyAd stops the loader's ads but
 * keeps the reference.
 */
package com.calnevia.browser.ui.fromapp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import pure.video.downloader.videodownloader.R;
import com.calnevia.browser.dataprovider.ads.AdLoader2;

import app.subscribe.SubscriptionRouter;

import app.di.ServiceLocator;

import app.ads2.AdEligibility;

import app.ellerio.HomeFromAppRunnable;

import app.util2.HandlerUtils;

public class HomeFromAppView extends LinearLayout implements View.OnClickListener {

    /**
     * Must be an Activity, because onClick and loadAd cast it.
     */
    public final Context context;
    public AppCompatTextView titleView;

    public AppCompatImageButton vipButton;
    public AppCompatTextView facebookView, instagramView, tiktokView, twitterView;

    /**
     * Set only after an eligibility check returns a pair; while it is null, each return to VISIBLE
     * schedules another load.
     */
    public AdLoader2 adManager;
    public RelativeLayout adContainer;

    public HomeFromAppView(Context context) {
        this(context, null, 0);
    }

    public HomeFromAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFromAppView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    // Accessors used by the delayed load task and the ad callback.
    public static void startAdLoad(HomeFromAppView view) {
        view.loadAd();
    }

    public static RelativeLayout getAdContainer(HomeFromAppView view) {
        return view.adContainer;
    }

    public static AdLoader2 getAdManager(HomeFromAppView view) {
        return view.adManager;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound before listeners are attached, because bindClickListeners dereferences
        // the fields that bindViews sets.
        bindViews();
        bindClickListeners();
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // A null loader means no load has succeeded or run yet (preference off, no eligible
            // ad, an error, or a task still pending), so every visibility gain retries.
            if (adManager == null) {
                scheduleAdLoad();
            }
        }
    }

    public void destroyAd() {
        if (adManager != null) {
            // The reference stays set, so a later visibility change does not start a new load.
            adManager.stopAllAds();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the subscription button acts here; the cast throws ClassCastException if the
        // context is not an Activity.
        if (v == vipButton) {
            // 跳转到vip页面
            SubscriptionRouter.openSubscriptionPage((Activity) context);
        }
    }

    public final void bindClickListeners() {
        vipButton.setOnClickListener(this);
        facebookView.setOnClickListener(this);
        instagramView.setOnClickListener(this);
        tiktokView.setOnClickListener(this);
        twitterView.setOnClickListener(this);
    }

    public final void scheduleAdLoad() {
        HandlerUtils.postDelayedRunnableFirst(new HomeFromAppRunnable(this), 100L);
    }

    public final void bindViews() {
        titleView = findViewById(R.id.title);
        vipButton = findViewById(pure.video.downloader.videodownloader.R.id.vip_button);
        facebookView = findViewById(pure.video.downloader.videodownloader.R.id.facebook);
        instagramView = findViewById(pure.video.downloader.videodownloader.R.id.instagram);
        tiktokView = findViewById(pure.video.downloader.videodownloader.R.id.tiktok);
        twitterView = findViewById(pure.video.downloader.videodownloader.R.id.twitter);
        adContainer = findViewById(pure.video.downloader.videodownloader.R.id.ad_container);
    }

    public final void loadAd() {
        try {
            if (!ServiceLocator.getInstance().getPrefsStore().isHomeAdEnabled()) {
                return;
            }
            // The pair's second element is the loader; a null pair means no ad is eligible and
            // nothing is loaded.
            Pair adInfoAdLoader2Pair = AdEligibility.loadEligibleAd((Activity) context, "from_app", false, new AdRefreshCallback(this));
            if (adInfoAdLoader2Pair != null) {
                adManager = (AdLoader2) adInfoAdLoader2Pair.second;
                adManager.loadNextAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
