/*
 * Builds the top-level settings screen, where each row is a layout whose title and value views are
 * looked up inside that row, filled once in onCreate, and then sent to one click handler that
 * opens the matching settings screen. Two rows show live summaries: the ad-block count from the
 * web settings and the app's version name. The restore action asks for confirmation first. It then
 * clears the web, UI and download settings, refreshes the ad-block summary and reapplies night
 * mode from the stored UI mode. The order in onCreate matters because every update and listener
 * call dereferences fields that findViews assigns.
 */
package com.calnevia.browser.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.settings.about.AboutActivity;
import com.calnevia.browser.settings.adblock.AdblockSettingsActivity;
import com.calnevia.browser.settings.advenced.AdvancedSettingsActivity;
import com.calnevia.browser.settings.browsing.BrowserSettingsActivity;
import com.calnevia.browser.settings.javascript.JavaScriptActivity;
import com.calnevia.browser.settings.language.LanguageSettingsActivity;
import com.calnevia.browser.settings.privacy.PrivacySettingsActivity;
import com.calnevia.commonview.base.BaseActivity;

import app.res.AppComponents;

import app.di.ServiceLocator;

import app.billing.BillingManager;

import app.settings.store.UiSettings;
import app.settings.store.UiModeUtils;

import app.download.settings.DownloadSettings;

import app.download3.DownloadHelper;

import app.util2.AppInfoUtils;
import app.util2.ToastUtils;

import app.subscribe.SubscriptionRouter;

import pure.video.downloader.videodownloader.R;

public class CategorySettingsActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Starts this screen with a plain explicit intent that carries no extras, so the screen reads
     * no incoming data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CategorySettingsActivity.class);
        context.startActivity(starter);
    }

    public AppCompatImageView backButton;
    public AppCompatTextView toolbarTitle;
    /**
     * Row containers, each serving both as a click target and as the parent in which that row's
     * title and value views are searched.
     */
    public View browserSettingsLayout, downloadSettingsLayout,
            adblockSettingsLayout, privacySettingsLayout,
            javascriptSettingsLayout,
            advancedSettingsLayout, languageSettingsLayout, aboutSettingsLayout;
    /**
     * Among the value views, only the ad-block and about views receive text in this class, and
     * javascriptSettingsTitle has no matching value view; restoreSettingsButton is a text view
     * used as a clickable button.
     */
    public AppCompatTextView browserSettingsTitle, downloadSettingsTitle,
            adblockSettingsTitle, adblockSettingsValue,
            privacySettingsTitle, advancedSettingsTitle, javascriptSettingsTitle,
            languageSettingsTitle,
            downloadSettingsValue, browserSettingsValue,
            privacySettingsValue, advancedSettingsValue,
            languageSettingsValue,
            aboutSettingsTitle, aboutSettingsValue, restoreSettingsButton;

    public MaterialButton removeAdsButton;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_category_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before everything below, because each later call reads a field it assigns and
        // would throw NullPointerException if moved earlier.
        findViews();

        setToolbarTitle();

        // Runs before the summaries are filled, but it depends only on the billing check, not on
        // any row.
        hideRemoveAdsButton();

        updateBrowserTitle();
        updateDownloadTitle();
        updateAdblockSummary();
        updatePrivacyTitle();
        updateAdvancedTitle();
        updateLanguageTitle();
        updateJavascriptTitle();
        updateAboutSummary();

        setClickListeners();
    }

    @Override
    public void onClick(View view) {
        // Matches by reference against the stored fields, so only views registered in
        // setClickListeners can match; any other view falls through with no effect. The download
        // row opens through DownloadHelper rather than through a start method.
        if (view == browserSettingsLayout) {
            BrowserSettingsActivity.start(this);
        } else if (view == adblockSettingsLayout) {
            AdblockSettingsActivity.start(this);
        } else if (view == downloadSettingsLayout) {
            DownloadHelper.openDownloadSettings(this);
        } else if (view == privacySettingsLayout) {
            PrivacySettingsActivity.start(this);
        } else if (view == advancedSettingsLayout) {
            AdvancedSettingsActivity.start(this);
        } else if (view == javascriptSettingsLayout) {
            JavaScriptActivity.launch(this);
        } else if (view == languageSettingsLayout) {
            LanguageSettingsActivity.start(this);
        } else if (view == aboutSettingsLayout) {
            AboutActivity.start(this);
        } else if (view == restoreSettingsButton) {
            showRestoreDialog();
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == removeAdsButton) {
            SubscriptionRouter.openSubscriptionPage(this);
        }
    }


    /**
     * The row children share the ids title and value, so they are searched inside their own row
     * layout, whereas an activity-wide findViewById returns only the first view carrying that id.
     */
    private void findViews() {

        // toolbar
        backButton = findViewById(R.id.back);
        toolbarTitle = findViewById(R.id.title);
        removeAdsButton = findViewById(R.id.remove_ads);

        // browser settings
        browserSettingsLayout = findViewById(R.id.setting_browser_settings_layout);
        browserSettingsTitle = browserSettingsLayout.findViewById(R.id.title);
        browserSettingsValue = browserSettingsLayout.findViewById(R.id.value);

        // download settings
        downloadSettingsLayout = findViewById(R.id.setting_download_settings_layout);
        downloadSettingsTitle = downloadSettingsLayout.findViewById(R.id.title);
        downloadSettingsValue = downloadSettingsLayout.findViewById(R.id.value);

        // adblock settings
        adblockSettingsLayout = findViewById(R.id.setting_adblock_settings_layout);
        adblockSettingsTitle = adblockSettingsLayout.findViewById(R.id.title);
        adblockSettingsValue = adblockSettingsLayout.findViewById(R.id.value);

        // privacy settings
        privacySettingsLayout = findViewById(R.id.setting_privacy_settings_layout);
        privacySettingsTitle = privacySettingsLayout.findViewById(R.id.title);
        privacySettingsValue = privacySettingsLayout.findViewById(R.id.value);

        // advanced settings
        advancedSettingsLayout = findViewById(R.id.setting_advanced_settings_layout);
        advancedSettingsTitle = advancedSettingsLayout.findViewById(R.id.title);
        advancedSettingsValue = advancedSettingsLayout.findViewById(R.id.value);

        // javascript settings
        javascriptSettingsLayout = findViewById(R.id.setting_javascript_setting_layout);
        javascriptSettingsTitle = javascriptSettingsLayout.findViewById(R.id.title);

        // language settings
        languageSettingsLayout = findViewById(R.id.setting_language_settings_layout);
        languageSettingsTitle = languageSettingsLayout.findViewById(R.id.title);
        languageSettingsValue = languageSettingsLayout.findViewById(R.id.value);

        // about settings
        aboutSettingsLayout = findViewById(R.id.setting_about_layout);
        aboutSettingsTitle = aboutSettingsLayout.findViewById(R.id.title);
        aboutSettingsValue = aboutSettingsLayout.findViewById(R.id.value);

        // restore all settings
        restoreSettingsButton = findViewById(R.id.setting_restore_settings);
    }


    private void setToolbarTitle() {
        toolbarTitle.setText(R.string.settings);
    }

    public final void hideRemoveAdsButton() {
        // The remove-ads button is hidden only when the billing manager reports support; otherwise
        // it keeps the visibility set in the layout.
        if (BillingManager.getInstance().isSupported()) {
            removeAdsButton.setVisibility(View.GONE);
        }
    }

    public final void updateBrowserTitle() {
        browserSettingsTitle.setText(R.string.setting_browser_settings);
    }

    public final void updateDownloadTitle() {
        downloadSettingsTitle.setText(R.string.download_settings);
    }

    /**
     * Sets the title first so the row is labelled even if formatting fails. The count is
     * substituted into the format string, so a count of 12 appears inside that text. Any exception
     * from formatting, such as a specifier that does not accept a long, is caught and printed, and
     * the value view keeps its previous text.
     */
    public final void updateAdblockSummary() {
        adblockSettingsTitle.setText(R.string.setting_adblock);
        IWebSettings webSettings = AppComponents.getInstance().getWebSettings();
        long adblockCount = webSettings.getAdBlockCount();
        try {
            adblockSettingsValue.setText(String.format(appContext
                    .getString(R.string.setting_adblock_number), adblockCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updatePrivacyTitle() {
        privacySettingsTitle.setText(R.string.setting_privacy_settings);
    }

    public final void updateAdvancedTitle() {
        advancedSettingsTitle.setText(R.string.setting_advanced_settings);
    }

    public final void updateJavascriptTitle() {
        javascriptSettingsTitle.setText(R.string.setting_javascript_settings);
    }

    public final void updateLanguageTitle() {
        languageSettingsTitle.setText(R.string.setting_language_settings);
    }

    public final void updateAboutSummary() {
        aboutSettingsTitle.setText(R.string.setting_about);
        // Shown exactly as returned, with no prefix; the about screen adds a label before the same
        // value.
        String version = AppInfoUtils.getVersionName(appContext);
        aboutSettingsValue.setText(version);
    }

    /**
     * Every registration points to this activity's onClick, so a view added here also needs a
     * matching branch there, or its clicks do nothing.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        removeAdsButton.setOnClickListener(this);

        browserSettingsLayout.setOnClickListener(this);
        downloadSettingsLayout.setOnClickListener(this);
        adblockSettingsLayout.setOnClickListener(this);
        privacySettingsLayout.setOnClickListener(this);
        advancedSettingsLayout.setOnClickListener(this);
        javascriptSettingsLayout.setOnClickListener(this);
        languageSettingsLayout.setOnClickListener(this);
        aboutSettingsLayout.setOnClickListener(this);

        restoreSettingsButton.setOnClickListener(this);
    }

    public final void showRestoreDialog() {
        // The cancel button has a null listener, so it only dismisses the dialog and nothing is
        // cleared.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.setting_restore_to_default_title)
                .setMessage(R.string.setting_restore_to_default_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm,
                        (dialogInterface, i) -> {
                            // The dialog and button arguments are passed along, but the restore
                            // itself ignores them.
                            onRestoreConfirmed(dialogInterface, i);
                        })
                .show();
    }

    public final void onRestoreConfirmed(DialogInterface dialog, int which) {
        restoreDefaultSettings();
    }

    /**
     * The UI store is cleared before getUiMode is read, so the mode branch below acts on whatever
     * the cleared store returns, not on the user's earlier choice.
     */
    public final void restoreDefaultSettings() {
        IWebSettings webSettings = AppComponents.getInstance().getWebSettings();
        UiSettings uiSettings = ServiceLocator.getInstance().getPrefsStore();
        webSettings.clearSettings();
        uiSettings.clearSettings();
        DownloadSettings.getInstance().clearSettings();
        ToastUtils.showToast(this, R.string.setting_restore_default_toast,
                Toast.LENGTH_SHORT);
        // Refreshed because clearing the web settings may change the blocked-ad count; the other
        // rows are fixed labels and need no refresh.
        updateAdblockSummary();
        int mode = uiSettings.getUiMode();
        // 0: follow the system, 1: light, 2: dark
        if (mode == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            boolean isNight = UiModeUtils.isSystemDarkMode(this);
            if (isNight) {
                uiSettings.setNightMode(true);
                webSettings.setNightMode(true);
            } else {
                uiSettings.setNightMode(false);
                webSettings.setNightMode(false);
            }
        } else if (mode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (mode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

}
