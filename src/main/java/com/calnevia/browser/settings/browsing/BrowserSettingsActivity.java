/*
 * Shows and edits the browser's general settings, backed by two stores. UiSettings from
 * ServiceLocator holds the search engine, theme, toolbar auto-hide and tab restore; IWebSettings
 * from AppComponents holds the user agent, text size, forced zoom and pull-to-refresh. onCreate
 * binds the rows and fills them, then attaches listeners. Switch rows save through
 * onCheckedChanged, and some changes also post a TaggedValue through MainThreadDispatcher. Home
 * page, font size and user agent open their own activities: the user agent result comes back
 * through onActivityResult, and the font size is refreshed on every resume. Search engine and
 * theme are chosen in dialogs, and a theme choice that changes the dark-mode state restarts the
 * app.
 */
package com.calnevia.browser.settings.browsing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.settings.font.FontSettingActivity;
import com.calnevia.browser.settings.homepage.HomePageSettingActivity;
import com.calnevia.browser.settings.useragent.UserAgentActivity;
import com.calnevia.browser.ui.homeview.searchbar.SearchEngineChooseView;
import com.calnevia.commonview.base.BaseActivity;

import app.di.ServiceLocator;

import app.searchengine.SearchEngineProvider;

import app.settings.store.UiSettings;
import app.settings.store.UiModeUtils;

import app.core.MainThreadDispatcher;

import app.core.TaggedValue;

import app.util2.AppInfoUtils;

import app.res.AppComponents;

import pure.video.downloader.videodownloader.R;

public class BrowserSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    public AppCompatImageView backButton;
    public AppCompatTextView titleText;

    public View homePageLayout;
    public AppCompatTextView homePageTitle;
    public AppCompatTextView homePageValue;

    public View searchEngineLayout;
    public AppCompatTextView searchEngineTitle;
    public AppCompatTextView searchEngineValue;


    public View fontSizeLayout;
    public AppCompatTextView fontSizeTitle;
    public AppCompatTextView fontSizeValue;

    public View userAgentLayout;
    public AppCompatTextView userAgentTitle;
    public AppCompatTextView userAgentValue;


    public View themeLayout;
    public AppCompatTextView themeTitle;
    public AppCompatTextView themeValue;

    public View autoHideLayout;
    public AppCompatTextView autoHideTitle;
    public SwitchMaterial autoHideSwitch;

    public View forceZoomLayout;
    public AppCompatTextView forceZoomTitle;
    public SwitchMaterial forceZoomSwitch;

    public View pullRefreshLayout;
    public AppCompatTextView pullRefreshTitle;
    public SwitchMaterial pullRefreshSwitch;

    public View restoreTabsLayout;
    public AppCompatTextView restoreTabsTitle;
    public SwitchMaterial restoreTabsSwitch;


    /**
     * Both stores are assigned in onCreate and read by every update and handler method.
     */
    public UiSettings browsingPrefs;
    public IWebSettings webSettings;
    /**
     * Holds only the search-engine dialog, so it can be dismissed after a pick and in onDestroy.
     * The theme dialog is never stored here.
     */
    public AlertDialog currentDialog;


    /**
     * Navigation and dialog rows need only a click listener. The four switch rows also get a
     * checked-change listener, which is where their values are saved.
     */
    private void bindClickListeners() {

        homePageLayout.setOnClickListener(this);

        searchEngineLayout.setOnClickListener(this);

        fontSizeLayout.setOnClickListener(this);

        userAgentLayout.setOnClickListener(this);


        themeLayout.setOnClickListener(this);
        autoHideLayout.setOnClickListener(this);
        autoHideSwitch.setOnCheckedChangeListener(this);

        forceZoomLayout.setOnClickListener(this);
        forceZoomSwitch.setOnCheckedChangeListener(this);

        pullRefreshLayout.setOnClickListener(this);
        pullRefreshSwitch.setOnCheckedChangeListener(this);

        restoreTabsLayout.setOnClickListener(this);
        restoreTabsSwitch.setOnCheckedChangeListener(this);
    }


    private void initToolbar() {
        titleText.setText(R.string.setting_browser_settings);
        backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, BrowserSettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rows share the child ids title, value and toggle, so each child is found inside its own row
     * view; the toolbar title is the one looked up on the whole activity.
     */
    private void findViews() {

        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);

        homePageLayout = findViewById(R.id.setting_homepage_layout);
        homePageTitle = homePageLayout.findViewById(R.id.title);
        homePageValue = homePageLayout.findViewById(R.id.value);

        searchEngineLayout = findViewById(R.id.setting_searchengine_layout);
        searchEngineTitle = searchEngineLayout.findViewById(R.id.title);
        searchEngineValue = searchEngineLayout.findViewById(R.id.value);


        fontSizeLayout = findViewById(R.id.setting_fontsize_layout);
        fontSizeTitle = fontSizeLayout.findViewById(R.id.title);
        fontSizeValue = fontSizeLayout.findViewById(R.id.value);

        userAgentLayout = findViewById(R.id.setting_useragent_layout);
        userAgentTitle = userAgentLayout.findViewById(R.id.title);
        userAgentValue = userAgentLayout.findViewById(R.id.value);

        themeLayout = findViewById(R.id.setting_theme_layout);
        themeTitle = themeLayout.findViewById(R.id.title);
        themeValue = themeLayout.findViewById(R.id.value);

        autoHideLayout = findViewById(R.id.setting_auto_hide_toolbar_layout);
        autoHideTitle = autoHideLayout.findViewById(R.id.title);
        autoHideSwitch = autoHideLayout.findViewById(R.id.toggle);


        forceZoomLayout = findViewById(R.id.setting_force_zoom_layout);
        forceZoomTitle =forceZoomLayout.findViewById(R.id.title);
        forceZoomSwitch = forceZoomLayout.findViewById(R.id.toggle);

        pullRefreshLayout = findViewById(R.id.setting_pull_refresh_layout);
        pullRefreshTitle = pullRefreshLayout.findViewById(R.id.title);
        pullRefreshSwitch = pullRefreshLayout.findViewById(R.id.toggle);


        restoreTabsLayout = findViewById(R.id.setting_restore_tabs_layout);
        restoreTabsTitle = restoreTabsLayout.findViewById(R.id.title);
        restoreTabsSwitch = restoreTabsLayout.findViewById(R.id.toggle);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_browser_settings;
    }


    /**
     * Called in onCreate before listeners are bound, so this setChecked does not save anything or
     * post a TaggedValue.
     */
    public final void updatePullRefresh() {
        pullRefreshTitle.setText(R.string.setting_pull_down_refresh);
        pullRefreshSwitch.setChecked(webSettings.isPullRefresh());
    }

    /**
     * The stored type indexes the ua_title_array resource and is clamped against its length. For
     * example, with four names, a stored 4 or -1 shows names[0].
     */
    public final String getUserAgentName() {
        int type = webSettings.getUserAgentType();
        String[] names = appContext.getResources().getStringArray(R.array.ua_title_array);
        if (type < 0 || type >= names.length) {
            type = 0;
        }
        return names[type];
    }

    public final void updateAutoHide() {
        autoHideTitle.setText(R.string.setting_slide_hide_toolbar);
        autoHideSwitch.setChecked(browsingPrefs.isAutoHideToolbar());
    }

    /**
     * Shows the stored text size followed by a percent sign, so 100 becomes "100%". It runs from
     * onResume, which picks up changes made in FontSettingActivity.
     */
    public final void updateFontSize() {

        fontSizeTitle.setText(R.string.setting_font_size);
        int size = webSettings.getTextSize();
        fontSizeValue.setText(size + "%");
    }

    public final void updateForceZoom() {
        forceZoomTitle.setText(R.string.setting_force_zoom);
        forceZoomSwitch.setChecked(webSettings.isForceZoom());
    }

    /**
     * Sets only the title; the row's value view keeps whatever the layout gives it.
     */
    public final void updateHomePage() {
        homePageTitle.setText(R.string.setting_set_homepage);
    }

    /**
     * Displays the stored engine string as-is, the same string onSearchEngineChosen later saves.
     */
    public final void updateSearchEngine() {
        searchEngineTitle.setText(R.string.setting_search_engine);
        searchEngineValue.setText(browsingPrefs.getSearchEngine());
    }

    public final void updateRestoreTabs() {
        restoreTabsTitle.setText(R.string.setting_restore_tab_on_startup);
        restoreTabsSwitch.setChecked(browsingPrefs.isRestoreTabOnStart());
    }

    /**
     * The stored mode is the position picked in the theme dialog. 1 shows light, 2 shows dark, and
     * any other value, including 0 or an out-of-range number, shows system default.
     */
    public final void updateTheme() {
        themeTitle.setText(R.string.menu_theme);
        int type = browsingPrefs.getUiMode();
        int themeId;
        if (type == 1) {
            themeId = R.string.setting_uimode_light;
        } else if (type == 2) {
            themeId = R.string.setting_uimode_dark;
        } else {
            themeId = R.string.setting_uimode_system_default;
        }
        themeValue.setText(themeId);
    }

    public final void updateUserAgent() {
        userAgentTitle.setText(R.string.setting_user_agent);
        userAgentValue.setText(getUserAgentName());
    }

    /**
     * Receives the engine string from SearchEngineChooseView. It saves the engine, updates the
     * label and posts a TaggedValue, then closes the dialog through the stored reference, since
     * the chooser view has no dialog handle.
     */
    public final void onSearchEngineChosen(String engine) {

        browsingPrefs.setSearchEngine(engine);
        searchEngineValue.setText(engine);
        // Notify listeners about the change
        MainThreadDispatcher.getInstance().post(new TaggedValue(260));
        if (null != currentDialog) {
            currentDialog.dismiss();
        }
    }


    /**
     * The chosen position is saved as the UI mode first, so it persists either way. If UiModeUtils
     * gives a dark-mode state different from the stored night flag, both stores are updated and
     * the app restarts; the early return skips the label refresh, because the restart rebuilds the
     * screen. Otherwise only the AppCompat night mode is switched in place.
     */
    public final void onThemeChosen(DialogInterface dialog, int which) {

        boolean isDarkEnabled = UiModeUtils.shouldUseDarkMode(appContext, which);
        browsingPrefs.setUiMode(which);
        if (isDarkEnabled != browsingPrefs.isNightMode()) {
            browsingPrefs.setNightMode(isDarkEnabled);
            webSettings.setNightMode(isDarkEnabled);
            AppInfoUtils.restartApp(this);
            dialog.dismiss();
            return;
        }
        // These values match AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM (-1), MODE_NIGHT_NO (1)
        // and MODE_NIGHT_YES (2), lining up with dialog positions 0, 1 and 2.
        if (which == 0) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else if (which == 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (which == 2) {
            AppCompatDelegate.setDefaultNightMode(2);
        }

        updateTheme();
        dialog.dismiss();
    }


    /**
     * Each call builds a new chooser and dialog and replaces currentDialog. The choice callback
     * goes to onSearchEngineChosen, and the dialog can also be cancelled by back or an outside tap
     * without saving.
     */
    public final void showSearchEngineDialog() {
        SearchEngineProvider searchEngineProvider = ServiceLocator.getInstance().getUserStore();
        SearchEngineChooseView chooseView = new SearchEngineChooseView(appContext);
        chooseView.setSearchEngineData(searchEngineProvider.getEngines());
        chooseView.setOnChooseListener(this::onSearchEngineChosen);
        currentDialog = new MaterialAlertDialogBuilder(this)
                .setView(chooseView)
                .setCancelable(true)
                .show();
    }


    /**
     * The stored UI mode is the preselected item, and the picked position goes to onThemeChosen.
     * Cancel closes the dialog without saving.
     */
    public final void showThemeDialog() {
        String[] modes = appContext.getResources().getStringArray(R.array.setting_ui_modes);
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.menu_theme)
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems(modes, browsingPrefs.getUiMode(), this::onThemeChosen)
                .show();
    }


    /**
     * Request code 2 is the one passed to UserAgentActivity.start. Only an OK result refreshes the
     * user-agent label; any other code or result leaves it as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    updateUserAgent();
                    break;
            }
        }
    }


    /**
     * Every switch saves its value to its store. Force zoom, pull-to-refresh and auto-hide also
     * post a TaggedValue with their own code so other parts of the app can react; restore-tabs
     * only saves.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == restoreTabsSwitch) {
            browsingPrefs.setRestoreTabOnStart(isChecked);
        } else if (buttonView == forceZoomSwitch) {
            webSettings.setForceZoom(isChecked);
            MainThreadDispatcher.getInstance().post(new TaggedValue(265));
        } else if (buttonView == pullRefreshSwitch) {
            webSettings.setPullRefresh(isChecked);
            MainThreadDispatcher.getInstance().post(new TaggedValue(272));
        } else if (buttonView == autoHideSwitch) {
            browsingPrefs.setAutoHideToolbar(isChecked);
            MainThreadDispatcher.getInstance().post(new TaggedValue(256));
        }
    }

    /**
     * Setting rows open an activity or a dialog. Switch rows flip their switch, which reaches
     * onCheckedChanged to save and notify.
     */
    @Override
    public void onClick(View v) {
        if (v == homePageLayout) {
            HomePageSettingActivity.launch(this);
        } else if (v == searchEngineLayout) {
            showSearchEngineDialog();
        } else if (v == fontSizeLayout) {
            FontSettingActivity.launch(this);
        } else if (v == userAgentLayout) {
            UserAgentActivity.start(this, 2);
        } else if (v == themeLayout) {
            showThemeDialog();
        } else if (v == autoHideLayout) {
            autoHideSwitch.setChecked(!autoHideSwitch.isChecked());
        } else if (v == forceZoomLayout) {
            forceZoomSwitch.setChecked(!forceZoomSwitch.isChecked());
        } else if (v == pullRefreshLayout) {
            pullRefreshSwitch.setChecked(!pullRefreshSwitch.isChecked());
        } else if (v == restoreTabsLayout) {
            restoreTabsSwitch.setChecked(!restoreTabsSwitch.isChecked());
        }
    }


    /**
     * The stores must be fetched before the update calls read them, and listeners are bound last
     * so the initial setChecked calls do not save or post anything. Font size is not filled here,
     * because onResume always follows onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browsingPrefs = ServiceLocator.getInstance().getPrefsStore();
        webSettings = AppComponents.getInstance().getWebSettings();
        findViews();
        initToolbar();
        updateHomePage();
        updateSearchEngine();
        updateUserAgent();
        updateTheme();
        updateAutoHide();
        updateForceZoom();
        updatePullRefresh();
        updateRestoreTabs();
        bindClickListeners();
    }

    /**
     * Dismisses a search-engine dialog still showing, so its window is not left attached to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != currentDialog) {
            currentDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the font-size label every time the screen returns to the foreground, including
     * after FontSettingActivity closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateFontSize();
    }

}
