/*
 * Builds the browser home page as a scrolling container that inflates its layout, finds the search
 * bar, website grid, most-visited stub and ad container, and then, after a delay, tries to fill
 * the ad container. The constructor order matters: findViews must run before
 * updateMostVisitVisibility and the ad callback, since both use the fields it sets. The
 * BrowserPage callbacks pass show, edit-mode and delegate changes on to the child views. destroy
 * clears the delegates, releases the ad loader and sets a flag so that a scheduled ad load returns
 * early. The most-visited section is inflated from its stub only when the setting enables it, and
 * onMessage can re-run that check.
 */
package com.vs.browser.ui.homeview;

import app.feature.main.ad.loader.AdLoadListener;
import app.feature.main.ad.loader.AdLoader;
import app.feature.main.ad.config.AdConfig;
import app.feature.main.ad.AdManager;
import app.feature.main.res.Ids;
import app.feature.main.res.Layouts;
import app.browser.core.usage.AdUsageTracker;
import app.browser.core.data.AdblockDataManager;
import app.browser.core.ui.delegate.BrowserDelegate;
import app.browser.core.ui.delegate.BrowserPage;
import app.browser.image.ThreadUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.vs.browser.database.AdUsage;
import com.vs.browser.ui.homeview.mostvisit.MostVisitView;
import com.vs.browser.ui.homeview.searchbar.SearchBar;
import com.vs.browser.ui.homeview.website.WebsiteView;

public class HomeView extends NestedScrollView implements BrowserPage {

    public final Context context;
    /**
     * Set by setBrowserDelegate and passed on to the children; it is null until then and again
     * after destroy, so a most-visited view inflated before a delegate arrives receives null.
     */
    public BrowserDelegate browserDelegate;

    public SearchBar searchBar;
    public WebsiteView websiteView;
    /**
     * Stays null until the stub is inflated, and every use in this class checks for null first.
     */
    public MostVisitView mostVisitView;
    public ViewStub mostVisitStub;
    public LinearLayout adContainer;
    /** 首页广告加载器 */
    public AdLoader adLoader;
    /**
     * Set only by destroy; loadAd checks it so that a load scheduled earlier does nothing once the
     * page is torn down.
     */
    private boolean destroyed;

    public HomeView(Context context) {
        this(context, null);
    }

    public HomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(this.context).inflate(Layouts.view_home, this);

        findViews();
        updateMostVisitVisibility();
        scheduleAdLoad();
        initOptional();
    }

    /** 延迟执行广告加载 */
    public final void scheduleAdLoad() {
        // loadAd is deferred through the main thread with a delay of 300, so it runs after
        // construction has finished; by then destroy may already have run, which is why loadAd
        // checks destroyed first.
        ThreadUtils.runOnMainThreadDelayed(this::loadAd, 300L);
    }

    // ========== 加载首页广告 ==========

    private void loadAd() {
        if (destroyed) {
            return;
        }
        // Each gate returns without loading: the global ad setting is off, the home config is
        // missing or disabled, the stored home count has reached the show limit, or the tracker
        // reports its limit reached. For example, with a show limit of 3 and getHome() returning
        // 3, the method returns. Any exception in these steps or in starting the loader is caught
        // and printed, so a failed ad never breaks the page.
        try {
            if (!AdblockDataManager.getInstance().getSettings().isAdsEnabled()) {
                return;
            }
            AdConfig homeConfig = AdManager.getInstance().getHomeConfig();
            if (homeConfig == null || !homeConfig.isEnabled()) {
                return;
            }

            // 获取广告使用情况管理器
            final AdUsageTracker usageManager = AdblockDataManager.getInstance().getAdUsageTracker();
            AdUsage usage = usageManager.getUsage();

            // 检查展示上限
            if (usage != null && usage.getHome() >= homeConfig.getShowLimit()) {
                return;
            }

            // 检查使用上限
            if (AdUsageTracker.isLimitReached(usage)) {
                return;
            }

            // 创建广告加载器
            adLoader = new AdLoader(context, 1, homeConfig, new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    // 设置广告 View
                    View adView = adLoader.getAdView();
                    if (adView != null) {
                        // Clearing first leaves only the newest ad view in the container; the show
                        // is recorded only when an ad view was actually attached.
                        adContainer.removeAllViews();
                        adContainer.addView(adView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                        adContainer.setVisibility(View.VISIBLE);
                        // 记录展示次数
                        usageManager.recordShow(1);
                    }
                }

                @Override
                public void onAdFailed(int errorCode) {}

                @Override
                public void onAdClicked() {
                    // 记录点击
                    usageManager.recordClick(usage);
                }

                @Override
                public void onAdImpression() {}

                @Override
                public void onAdOpened() {}

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdPlayed() {}
            });
            adLoader.load();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initOptional() {
    }

    @Override
    public void onShow() {
        // Refreshes the website grid each time the page becomes visible.
        websiteView.refresh();
    }

    @Override
    public void onHide() {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isEditMode() {
        return websiteView.isEditMode();
    }

    @Override
    public void setEditMode(boolean enable) {
        websiteView.setEditMode(enable);
    }

    public void setNightMode(boolean enable) {}

    @Override
    public void setBrowserDelegate(BrowserDelegate delegate) {
        this.browserDelegate = delegate;
        // Only an already inflated most-visited view gets the delegate here; otherwise
        // updateMostVisitVisibility hands browserDelegate over when it inflates the view.
        searchBar.setDelegate(delegate);
        websiteView.setDelegate(delegate);
        if (mostVisitView != null) {
            mostVisitView.setDelegate(delegate);
        }
    }

    @Override
    public void destroy() {
        websiteView.clearDelegate();
        if (mostVisitView != null) {
            mostVisitView.releaseDelegate();
        }
        if (adLoader != null) {
            adLoader.release();
        }
        browserDelegate = null;
        // Only sets the flag; the child views remain in place, and later calls such as onShow
        // still reach websiteView.
        destroyed = true;
    }

    public final void findViews() {
        // The casts assume the view_home layout holds these ids with these view types; a mismatch
        // throws ClassCastException during construction.
        searchBar = (SearchBar) findViewById(Ids.search_bar);
        websiteView = (WebsiteView) findViewById(Ids.website_view);
        mostVisitStub = (ViewStub) findViewById(Ids.mostvisit_view_stub);
        adContainer = (LinearLayout) findViewById(Ids.ad_container);
    }

    @Override
    public void onMessage(int msgId) {
        // Only this message id triggers a re-check of the most-visited setting; all other ids are
        // ignored.
        if (msgId == 262) {
            updateMostVisitVisibility();
        }
    }

    public final void updateMostVisitVisibility() {
        if (AdblockDataManager.getInstance().getSettings().isMostVisitEnabled()) {
            // A ViewStub can be inflated only once, so the result is kept in mostVisitView and
            // later toggles only change its visibility.
            if (mostVisitView == null) {
                mostVisitView = (MostVisitView) mostVisitStub.inflate();
                mostVisitView.setDelegate(browserDelegate);
            } else {
                mostVisitView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mostVisitView != null) {
                mostVisitView.setVisibility(View.GONE);
            }
        }
    }

}
