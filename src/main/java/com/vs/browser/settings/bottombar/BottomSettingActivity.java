/*
 * Lets the user choose one of six bottom-bar styles by tapping a preview tab. The choice is stored
 * as a style index from 0 to 5, and an event of type 257 is posted. onCreate loads the shared
 * BottomBarSettings, binds the views, sets up the previews and click listeners, and marks the
 * stored style's indicator. It then themes the page from the "nightMode" extra that start puts on
 * the intent. Each tab is made of a FrameLayout, a preview bar and an indicator ImageView, and the
 * code shows only one indicator at a time. Tapping the title closes the screen.
 */
package com.vs.browser.settings.bottombar;

import app.common.browser.settings.SettingsManager;
import app.common.browser.settings.prefs.BottomBarSettings;
import app.common.ui.bar.StatusBarUtils;
import app.common.ui.bar.ViewTints;
import app.common.ui.event.AppEvent;
import app.common.ui.event.AppEventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vs.browser.database.ThemeInfo;
import com.vs.browser.ui.bottombar.StandardBottombar1;
import com.vs.browser.ui.bottombar.StandardBottombar2;
import com.vs.browser.ui.bottombar.StandardBottombar3;
import com.vs.browser.ui.bottombar.UrlBottombar1;
import com.vs.browser.ui.bottombar.UrlBottombar2;
import com.vs.browser.ui.bottombar.UrlBottombar3;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

import support.compat.view.SystemBarColors;

public class BottomSettingActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    // region Instance Fields
    public View rootView;
    public View statusBarView;
    public TextView titleView;
    /**
     * Fields come in triples per tab (layout, preview, indicator) for tabs 1 to 6. Tabs 1 to 3
     * hold standard previews and tabs 4 to 6 hold URL previews, and bindViews fills all of them.
     */
    public FrameLayout tab1Layout;
    public StandardBottombar1 standardBottombar1;
    public ImageView indicator1;
    public FrameLayout tab2Layout;
    public StandardBottombar2 standardBottombar2;
    public ImageView indicator2;
    public FrameLayout tab3Layout;
    public StandardBottombar3 standardBottombar3;
    public ImageView indicator3;
    public FrameLayout tab4Layout;
    public UrlBottombar1 urlBottombar1;
    public ImageView indicator4;
    public FrameLayout tab5Layout;
    public UrlBottombar2 urlBottombar2;
    public ImageView indicator5;
    public FrameLayout tab6Layout;
    public UrlBottombar3 urlBottombar3;
    public ImageView indicator6;
    /**
     * Shared bottom-bar settings. Its style index is read by updateSelectedTab and written by
     * onClick.
     */
    public BottomBarSettings tabState;
    // endregion

    // region Public Static Methods
    public static void start(Context context, boolean z) {
        // The flag travels as the "nightMode" extra, which onCreate reads back with a default of
        // false.
        Intent intent = new Intent(context, BottomSettingActivity.class);
        intent.putExtra("nightMode", z);
        context.startActivity(intent);
    }
    // endregion

    public final void applyNightMode(boolean z) {
        // Night mode uses fixed resources. Otherwise the current theme decides, and plain
        // resources are used when there is no theme, when it is the default theme, or when the
        // user added it.
        if (z) {
            StatusBarUtils.applyStatusBar(this, true);

            statusBarView.setBackgroundResource(R.drawable.et);

            rootView.setBackgroundResource(R.color.bi);
        } else {
            ThemeInfo themeInfo = SettingsManager.getInstance().getThemeSettings().getCurrentTheme();

            // Only custom, non-user-added themes color the bars.
            if (themeInfo != null && !themeInfo.isDefault() && !themeInfo.getUserAdd()) {
                StatusBarUtils.applyStatusBarColor(this, false, themeInfo.getStatusBarColor());

                statusBarView.setBackgroundColor(themeInfo.getToolbarColor());

                rootView.setBackground(themeInfo.getThemeDrawable(context));

                SystemBarColors.apply(context, R.color.hk);

                int defaultTextColor = themeInfo.getDefaultTextColor();
                // A text color of 0 counts as unset, so the views keep their own text colors.
                if (defaultTextColor != 0) {
                    ViewTints.applyTextColor(rootView, defaultTextColor);
                }
            } else {
                rootView.setBackgroundResource(R.color.bh);

                StatusBarUtils.applyStatusBar(this, false);

                SystemBarColors.apply(context, com.mopub.mobileads.R.color.white);
            }
        }

        // All six previews get the same night flag whichever branch ran, so the previews match the
        // page.
        standardBottombar1.applyTheme(false, z, false);
        standardBottombar2.applyTheme(false, z, false);
        standardBottombar3.applyTheme(false, z, false);
        urlBottombar1.applyTheme(false, z, false);
        urlBottombar2.applyTheme(false, z, false);
        urlBottombar3.applyTheme(false, z, false);
        return;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    /**
     * Maps the stored style to an indicator: 1 gives indicator2 and so on up to 5, which gives
     * indicator6. A value of 0 or anything out of range, such as 7, falls back to indicator1. All
     * indicators are hidden first, so only one stays visible.
     */
    public final void updateSelectedTab() {

        hideAllIndicators();

        ImageView indicator = indicator1;

        int tabIndex = tabState.getBottomBarStyle();
        if (tabIndex == 1) {
            indicator = indicator2;
        }
        else if (tabIndex == 2) {
            indicator = indicator3;
        }
        else if (tabIndex == 3) {
            indicator = indicator4;
        }
        else if (tabIndex == 4) {
            indicator = indicator5;
        }
        else if (tabIndex == 5) {
            indicator = indicator6;
        }

        indicator.setVisibility(View.VISIBLE);

        return;
    }

    public final void hideAllIndicators() {
        indicator1.setVisibility(View.GONE);
        indicator2.setVisibility(View.GONE);
        indicator3.setVisibility(View.GONE);
        indicator4.setVisibility(View.GONE);
        indicator5.setVisibility(View.GONE);
        indicator6.setVisibility(View.GONE);
    }

    /**
     * Each preview is set up before its tab becomes clickable. All six tabs share this activity as
     * their listener, and onClick tells them apart by identity.
     */
    public final void bindListeners() {
        standardBottombar1.setupPreview();
        standardBottombar2.setupPreview();
        standardBottombar3.setupPreview();
        urlBottombar1.setupPreview();
        urlBottombar2.setupPreview();
        urlBottombar3.setupPreview();
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        tab5Layout.setOnClickListener(this);
        tab6Layout.setOnClickListener(this);
    }

    /**
     * The title also works as a back control, because onClick finishes the activity when it is
     * tapped.
     */
    public final void setupTitle() {
        titleView.setText(R.string.l6);
        titleView.setOnClickListener(this);
    }

    /**
     * This must run before bindListeners, setupTitle, updateSelectedTab and applyNightMode, since
     * they all dereference these fields.
     */
    public final void bindViews() {

        rootView = findViewById(R.id.oo);

        statusBarView = findViewById(R.id.u1);

        titleView = (TextView) findViewById(com.mopub.mobileads.R.id.title);

        tab1Layout = (FrameLayout) findViewById(R.id.ct);

        standardBottombar1 = (StandardBottombar1) findViewById(R.id.cs);

        indicator1 = (ImageView) findViewById(R.id.cu);

        tab2Layout = (FrameLayout) findViewById(R.id.cx);

        standardBottombar2 = (StandardBottombar2) findViewById(R.id.cw);

        indicator2 = (ImageView) findViewById(R.id.cy);

        tab3Layout = (FrameLayout) findViewById(R.id.d1);

        standardBottombar3 = (StandardBottombar3) findViewById(R.id.d0);

        indicator3 = (ImageView) findViewById(R.id.d2);

        tab4Layout = (FrameLayout) findViewById(R.id.d5);

        urlBottombar1 = (UrlBottombar1) findViewById(R.id.d4);

        indicator4 = (ImageView) findViewById(R.id.d6);

        tab5Layout = (FrameLayout) findViewById(R.id.d8);

        urlBottombar2 = (UrlBottombar2) findViewById(R.id.d7);

        indicator5 = (ImageView) findViewById(R.id.d9);

        tab6Layout = (FrameLayout) findViewById(R.id.da);

        urlBottombar3 = (UrlBottombar3) findViewById(R.id.d_);

        indicator6 = (ImageView) findViewById(R.id.db);

        return;
    }

    // region Override Methods

    @Override
    public void onClick(final View v) {
        // Views are compared by reference, so only the exact objects bound in bindViews match.
        if (v == titleView) {
            finish();
        } else {
            AppEventBus eventBus;
            AppEvent event;
            if (v == tab1Layout) {
                hideAllIndicators();
                indicator1.setVisibility(View.VISIBLE);
                // Tab n stores style n-1; for example, tab3Layout saves 2. This matches the
                // mapping that updateSelectedTab reads back.
                tabState.setBottomBarStyle(0);
                eventBus = AppEventBus.getInstance();
                // The event carries no payload, so the new style index is held only in the
                // settings.
                event = new AppEvent(257, null);
            }
            else if (v == tab2Layout) {
                hideAllIndicators();
                indicator2.setVisibility(View.VISIBLE);
                tabState.setBottomBarStyle(1);
                eventBus = AppEventBus.getInstance();
                event = new AppEvent(257, null);
            }
            else if (v == tab3Layout) {
                hideAllIndicators();
                indicator3.setVisibility(View.VISIBLE);
                tabState.setBottomBarStyle(2);
                eventBus = AppEventBus.getInstance();
                event = new AppEvent(257, null);
            }
            else if (v == tab4Layout) {
                hideAllIndicators();
                indicator4.setVisibility(View.VISIBLE);
                tabState.setBottomBarStyle(3);
                eventBus = AppEventBus.getInstance();
                event = new AppEvent(257, null);
            }
            else if (v == tab5Layout) {
                hideAllIndicators();
                indicator5.setVisibility(View.VISIBLE);
                tabState.setBottomBarStyle(4);
                eventBus = AppEventBus.getInstance();
                event = new AppEvent(257, null);
            }
            else {
                // A click from any other view returns before posting, so no event is sent.
                if (v != tab6Layout) {
                    return;
                }
                hideAllIndicators();
                indicator6.setVisibility(View.VISIBLE);
                tabState.setBottomBarStyle(5);
                eventBus = AppEventBus.getInstance();
                event = new AppEvent(257, null);
            }
            // Notify listeners that the bottom bar style changed.
            eventBus.post(event);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Settings must be loaded before updateSelectedTab reads the style index from them.
        tabState = SettingsManager.getInstance().getBottomBarSettings();
        bindViews();
        bindListeners();
        setupTitle();
        updateSelectedTab();
        // Theming runs last, after the previews are set up by bindListeners, so applyTheme reaches
        // bars that are already prepared.
        applyNightMode(getIntent().getBooleanExtra("nightMode", false));
    }
    // endregion
}
