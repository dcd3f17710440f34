/*
 * Shows the top-level settings screen: a list of rows whose titles come from string resources, one
 * summary showing the current web cache size and another showing the app version. It also handles
 * clicks that open each sub-screen or a confirmation dialog. onCreate first binds every view into
 * the public fields, then fills the texts and hides the feedback button under restriction, and
 * attaches this activity as the one shared click listener last. onClick dispatches by comparing
 * the clicked view with those fields. Confirming the clear-cache dialog runs resetBrowserData,
 * which wipes the cache and browsing data, refreshes the size summary and re-applies the
 * night-mode choice.
 */
package com.vs.browser.settings;

import app.modules.browser.support.FeedbackHelper;
import app.modules.browser.support.RestrictionManager;
import app.modules.browser.options.AdblockDataManager;
import app.modules.browser.options.browsing.BrowsingDataOptions;
import app.modules.browser.options.browsing.SystemThemeHelper;
import app.modules.browser.core.BrowserInstance;
import app.modules.browser.web.cache.CacheManager;
import app.modules.browser.web.data.WebDataCleaner;
import app.browser.image.ToastUtils;
import app.modules.common.util.AppVersionUtils;
import base.ui.theme.NightModeHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.browser.settings.about.AboutActivity;
import com.vs.browser.settings.adblock.AdblockSettingsActivity;
import com.vs.browser.settings.advenced.AdvancedSettingsActivity;
import com.vs.browser.settings.browsing.BrowserSettingsActivity;
import com.vs.browser.settings.javascript.JavaScriptActivity;
import com.vs.browser.settings.language.LanguageSettingsActivity;
import com.vs.browser.settings.privacy.PrivacySettingsActivity;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

public class CategorySettingsActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public MaterialButton feedbackButton;
    public AppCompatTextView titleView;
    /**
     * Row containers are the views that take clicks; the title and summary fields are children
     * looked up inside them.
     */
    public View browsingItem;
    public AppCompatTextView browsingTitle;
    public View cacheItem;
    public AppCompatTextView cacheTitle;
    public View adblockItem;
    public AppCompatTextView adblockTitle,adblockSummary;
    public View privacyItem;
    public AppCompatTextView privacyTitle;
    public View advancedItem;
    public AppCompatTextView advancedTitle;
    public View javaScriptItem;
    public AppCompatTextView javaScriptTitle;
    public View languageItem;
    public AppCompatTextView languageTitle;
    public View aboutItem;
    public AppCompatTextView aboutTitle, aboutSummary, clearCacheItem;

    /**
     * Builds an explicit intent with no extras, so the screen needs no data from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CategorySettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before every other step, because each later call dereferences fields
        // it assigns; moving it down would throw a NullPointerException.
        bindViews();
        setTitleText();
        hideIfRestricted();
        setBrowsingTitle();
        setCacheTitle();
        showStorageSize();
        setAdblockLabel();
        setBrowsingLabel();
        setLanguageTitle();
        setJavaScriptTitle();
        showCacheSize();
        // Listeners are attached last, so a click can only reach onClick once every row is bound
        // and labelled.
        setClickListeners();
    }

    public final void hideIfRestricted() {
        // Only the feedback button is hidden; setClickListeners still attaches its listener, but a
        // GONE view receives no clicks.
        if (RestrictionManager.getInstance().isRestricted()) {
            feedbackButton.setVisibility(View.GONE);
        }
    }

    public final void setTitleText() {
        titleView.setText(R.string.oq);
    }

    /**
     * Writes the title of the row bound into advancedItem.
     */
    public final void setBrowsingLabel() {
        advancedTitle.setText(R.string.lx);
    }

    /**
     * Writes the title of the row bound into privacyItem.
     */
    public final void setAdblockLabel() {
        privacyTitle.setText(R.string.ng);
    }

    public final void setJavaScriptTitle() {
        javaScriptTitle.setText(R.string.n1);
    }

    public final void setLanguageTitle() {
        languageTitle.setText(R.string.n3);
    }

    public final void setBrowsingTitle() {
        browsingTitle.setText(R.string.m1);
    }

    public final void setCacheTitle() {
        cacheTitle.setText(R.string.e6);
    }

    public final void setClickListeners() {
        backButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        browsingItem.setOnClickListener(this);
        cacheItem.setOnClickListener(this);
        adblockItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        advancedItem.setOnClickListener(this);
        javaScriptItem.setOnClickListener(this);
        languageItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
    }

    /**
     * Fills the row bound into aboutItem with a fixed title, and uses the version name from
     * AppVersionUtils as its summary.
     */
    public final void showCacheSize() {
        aboutTitle.setText(R.string.le);
        String version = AppVersionUtils.getVersionName(applicationContext);
        aboutSummary.setText(version);
    }

    public final void bindViews() {
        backButton = findViewById(R.id.c8);
        titleView = findViewById(R.id.title);
        feedbackButton = findViewById(R.id.pz);
        browsingItem = findViewById(R.id.rr);
        // Calling findViewById on the row limits the search to that row, so the shared ids title
        // and xi resolve to the row's own children and not to the first match in the whole layout.
        browsingTitle = browsingItem.findViewById(R.id.title);
        AppCompatTextView browsingSummary = browsingItem.findViewById(R.id.xi);
        cacheItem = findViewById(R.id.s4);
        cacheTitle = cacheItem.findViewById(R.id.title);
        AppCompatTextView cacheSummary = cacheItem.findViewById(R.id.xi);
        adblockItem = findViewById(R.id.rn);
        adblockTitle = adblockItem.findViewById(R.id.title);
        adblockSummary = adblockItem.findViewById(R.id.xi);
        privacyItem = findViewById(R.id.sp);
        privacyTitle = privacyItem.findViewById(R.id.title);
        AppCompatTextView privacySummary = privacyItem.findViewById(R.id.xi);
        advancedItem = findViewById(R.id.ro);
        advancedTitle = advancedItem.findViewById(R.id.title);
        AppCompatTextView advancedSummary = advancedItem.findViewById(R.id.xi);
        javaScriptItem = findViewById(R.id.sh);
        javaScriptTitle = javaScriptItem.findViewById(R.id.title);
        languageItem = findViewById(R.id.si);
        languageTitle = languageItem.findViewById(R.id.title);
        AppCompatTextView languageSummary = languageItem.findViewById(R.id.xi);
        aboutItem = findViewById(R.id.ri);
        aboutTitle = aboutItem.findViewById(R.id.title);
        aboutSummary = aboutItem.findViewById(R.id.xi);
        // clearCacheItem is bound directly as a text view at activity level, not as a row with
        // children.
        clearCacheItem = findViewById(R.id.sr);
    }

    /**
     * Fills the row bound into adblockItem with a title and uses the current cache size as its
     * summary.
     */
    public final void showStorageSize() {
        adblockTitle.setText(R.string.ll);
        // The size is read fresh on each call, so calling this again after a reset shows the new
        // value.
        long storageSize = BrowserInstance.getInstance().getWebSettings().getCacheSize();

        try {
            // The resource pattern is formatted with a long; if the pattern does not fit that
            // argument, String.format throws, and the catch leaves the summary's previous text in
            // place.
            String text = String.format(applicationContext.getString(R.string.lu), storageSize);
            adblockSummary.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showClearCacheDialog() {
        // The dialog has a positive and a negative button; the method reference passed below
        // receives whichever action was pressed.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(R.string.nm);
        builder.OooOO0O(R.string.nl);
        builder.OooOoO0(R.string.bf);
        builder.OooOooO(R.string.c8);
        builder.OooOoo(this::onClearCacheConfirmed);
        builder.show();
    }

    /**
     * Target for the result of the clear cache dialog.
     */
    private void onClearCacheConfirmed(MaterialDialog dialog, DialogAction which) {
        // Only the positive button resets; any other action leaves all data untouched.
        if (which == DialogAction.POSITIVE) {
            resetBrowserData();
        }
    }

    /**
     * Reset the data of the browser.
     */
    public final void resetBrowserData() {
        // Both handles are fetched before clearing, so the same web settings object later receives
        // the night-mode value.
        IWebSettings webSettings = BrowserInstance.getInstance().getWebSettings();
        BrowsingDataOptions options = AdblockDataManager.getInstance().getBrowsingOptions();

        // The steps run in order: the web cache first, then the stored browsing options, then
        // other web data through WebDataCleaner.
        webSettings.clearCache();

        options.clear();

        WebDataCleaner.getInstance().clearAll();

        ToastUtils.show(this, R.string.ni, Toast.LENGTH_SHORT);

        // Refreshes the cache-size summary so that it reflects the state after clearCache.
        showStorageSize();

        // Re-apply the night mode setting after the reset.
        int optionValue = options.getNightModeSetting();
        // The mode is read after options.clear(), so it is whatever value clear left. Value 0 sets
        // the helper to -1 and copies the system dark flag into both the options and the web
        // settings; with the system in dark mode, both get true. Values 1 and 2 pass straight
        // through, and any other value changes nothing.
        switch (optionValue) {
            case 0:
                NightModeHelper.setNightMode(-1);

                boolean isDarkThemeOn = SystemThemeHelper.isSystemDarkMode(this);
                // Update night mode value back into browsing options.
                options.setNightMode(isDarkThemeOn);
                webSettings.setNightMode(isDarkThemeOn);
                break;
            case 1:
                NightModeHelper.setNightMode(1);
                break;
            case 2:
                NightModeHelper.setNightMode(2);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Matches by object identity against the bound fields; a view not listed falls through and
        // is ignored.
        if (v == browsingItem) {
            BrowserSettingsActivity.start(this);
        } else if (v == adblockItem) {
            AdblockSettingsActivity.start(this);
        } else if (v == cacheItem) {
            // The cache row hands off to CacheManager instead of an activity's start method.
            CacheManager.open(this);
        } else if (v == privacyItem) {
            PrivacySettingsActivity.start(this);
        } else if (v == advancedItem) {
            AdvancedSettingsActivity.start(this);
        } else if (v == javaScriptItem) {
            JavaScriptActivity.start(this);
        } else if (v == languageItem) {
            LanguageSettingsActivity.start(this);
        } else if (v == aboutItem) {
            AboutActivity.start(this);
        } else if (v == clearCacheItem) {
            showClearCacheDialog();
        } else if (v == backButton) {
            onBackPressed();
        } else if (v == feedbackButton) {
            FeedbackHelper.openFeedback(this);
        }
    }
}
