/*
 * A settings screen that reads the user config from ConfigManager and the web settings from
 * WebManager, shows each setting's title and current value in its own layout row, and writes
 * changes back when a toggle flips or a choice dialog is confirmed. onCreate runs in a fixed
 * order: look up the views, bind every row, attach this activity as the click and checked-change
 * listener, then apply the theme. A row click does one of three things: it flips that row's
 * toggle, which is then saved in onCheckedChanged; it opens a MaterialDialog; or it starts another
 * screen, sometimes for a result that onActivityResult reads by request code. Several changes are
 * also posted as BrowserEvent codes through EventDispatcher so other parts of the browser can
 * react.
 */
package com.vs.browser.settings;

import app.browser.common.event.BrowserEvent;
import app.browser.common.event.EventDispatcher;
import app.browser.common.util.AppUtils;
import app.browser.common.util.ShareUtils;
import app.browser.common.util.StatusBarUtils;
import app.browser.common.util.StringUtils;
import app.browser.common.util.ViewUtils;
import app.browser.core.config.ConfigManager;
import app.browser.core.config.search.SearchEngineManager;
import app.browser.core.config.user.UserConfig;
import app.browser.core.feature.data.FeatureSettings;
import app.browser.core.feature.launcher.FeatureLauncher;
import app.browser.core.web.WebManager;
import app.browser.core.web.database.BrowserDatabaseAgent;
import app.browser.core.web.form.FormDataManager;
import app.browser.core.web.webview.controller.WebViewController;
import app.browser.core.web.webview.view.BrowserWebView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.browser.database.ThemeInfo;
import com.vs.browser.settings.about.AboutActivity;
import com.vs.browser.settings.adblock.AdblockSettingsActivity;
import com.vs.browser.settings.font.FontSettingActivity;
import com.vs.browser.settings.homepage.HomePageSettingActivity;
import com.vs.browser.settings.language.LanguageSettingsActivity;
import com.vs.browser.settings.useragent.UserAgentActivity;
import com.vs.browser.ui.homeview.searchbar.SearchEngineChooseView;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

public class SettingsActivity extends BaseSwipeBackActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds only the search-engine dialog, set when showSearchEngineDialog builds it. Both the
     * engine chooser and onDestroy dismiss it.
     */
    public MaterialDialog dialog;

    /**
     * Assigned in onCreate before any bind method runs. It is read and written by the font, text
     * size, user agent, ad-block count and several toggles.
     */
    public IWebSettings webSettings;

    /**
     * Assigned in onCreate. It stores search engine, language, mode, option choice and the
     * remaining toggles, and is passed to the static clear-data dialog.
     */
    public UserConfig userSettings;

    /**
     * Taken once in onCreate and not refreshed. Every dialog theme and every launched screen in
     * this activity uses this value.
     */
    public boolean nightMode;

    /**
     * Row containers filled by findViews. onClick tells rows apart by view id, not by these
     * fields, so themeRow's id opens the clear-data dialog and supportRow's id flips switchEleven.
     */
    public View headerView, homePageRow, searchEngineRow, fontRow, userAgentRow, switchRowOne, cacheRow,
            languageRow, featureRow, optionRow, switchRowTwo, switchRowThree, switchRowFour, switchRowFive, modeRow,
            switchRowSix, textRow, switchRowSeven, switchRowEight, switchRowNine, switchRowTen, themeRow, supportRow,
            contactRow, feedbackRow, languageSettingsRow, aboutRow;
    /**
     * Section backgrounds that applyTheme recolors as a group. The same color is set on all five
     * panels in each branch.
     */
    public LinearLayout backgroundPanelOne, backgroundPanelTwo, backgroundPanelThree, backgroundPanelFour, backgroundPanelFive;
    public TextView homePageTitle, searchEngineTitle, featureTitle, modeTitle;
    public TextView searchEngineValue;
    public TextView switchTitleTen;
    public TextView languageTitle;
    public TextView textTitle;
    public TextView resetButton;
    public TextView userAgentValue;
    public TextView fontTitle;
    public TextView fontValue;
    public TextView aboutValue, languageSettingsTitle;
    public TextView userAgentTitle;
    public TextView languageValue;
    public TextView contactTitle, feedbackTitle;
    public TextView optionTitle;
    public TextView optionValue;
    public TextView modeValue;
    public TextView aboutTitle, textValue;
    public TextView cacheValue;
    public TextView toolbarTitle;
    public TextView cacheTitle;
    public TextView switchTitleOne, switchTitleTwo, switchTitleThree, switchTitleFour, switchTitleFive, switchTitleSix,
            switchTitleSeven, switchTitleEight, switchTitleNine, switchTitleEleven;
    public View toolbar, contentView;
    public TextView themeTitle;
    /**
     * Each toggle is looked up under the same child id inside its own row. Its checked state is
     * persisted only in onCheckedChanged.
     */
    public ToggleButton switchOne, switchTwo, switchThree, switchFour, switchFive, switchSix, switchSeven, switchEight, switchNine, switchTen, switchEleven;

    /**
     * Starts the screen with no extras. Night mode and stored values are read in onCreate instead.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * Static so it can be shown with any Context and UserConfig. It returns at once unless the
     * context is an Activity that is not finishing, since the dialog needs a live activity window.
     * The order of items fixes the index meanings used in the button callback: index 0 is history,
     * 1 cookies, 2 passwords, 3 form data, 4 caches and 5 the visited-URL database.
     */
    public static void showClearDataDialog(Context context, final UserConfig userConfig) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Fetched once here and captured by the button callback, so every clear step uses the same
        // agent.
        final BrowserDatabaseAgent browserDatabaseAgent = WebManager.getInstance().getDatabaseAgent();
        Integer[] curChooseArray;
        String[] items = new String[]{
                context.getString(R.string.kd),
                context.getString(R.string.kh),
                context.getString(R.string.ka),
                context.getString(R.string.kf),
                context.getString(R.string.kg),
                context.getString(R.string.kb),
        };

        // The previously saved choices become the initial checked items. A user therefore usually
        // only confirms.
        curChooseArray = userConfig.getClearDataChoices();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.theme(userConfig.isNightMode() ? Theme.DARK : Theme.LIGHT);
        builder.O00000oO(R.string.ki);
        builder.items(items);
        builder.O00000o(R.string.bw);
        builder.O00000o0(R.string.bo);
        // The selected indices are read back from the dialog inside the button callback below, not
        // taken from this callback.
        builder.itemsCallbackMultiChoice(curChooseArray, (dialog, which, text) -> false);
        builder.O000000o((dialog, which) -> {
            // Only the positive button clears anything. Other buttons close the dialog with stored
            // data and saved choices untouched.
            if (which == DialogAction.POSITIVE) {
                // A null selection skips both saving the choices and every clear step.
                Integer[] values = dialog.O0000o0O();
                if (values != null) {
                    // The choices are saved before any clear step runs. They are kept for the next
                    // opening even if a step below throws out of the loop.
                    userConfig.setClearDataChoices(values);
                    // Each index runs its own clear step in selection order. For a selection of
                    // {0, 4}, history is cleared first, then database cache, cache files, web
                    // storage and the live WebView cache.
                    for (int i = 0; i < values.length; i++) {
                        if (values[i].intValue() == 0) {
                            // 清除历史记录
                            browserDatabaseAgent.clearHistory();
                        } else if (values[i].intValue() == 1) {
                            // 清除cookie
                            ConfigManager.getInstance().getCookieManager().clearCookies();
                        } else if (values[i].intValue() == 2) {
                            // 清除密码
                            browserDatabaseAgent.clearPasswords();
                        } else if (values[i].intValue() == 3) {
                            // 清除表单
                            browserDatabaseAgent.clearFormData();
                            FormDataManager.getInstance()
                                    .clearAll();
                            // On API level 24 and higher, clearing form data also clears saved
                            // passwords, the same call that index 2 makes.
                            if (Build.VERSION.SDK_INT >= 24) {
                                browserDatabaseAgent.clearPasswords();
                            }
                        } else if (values[i].intValue() == 4) {
                            // 清除缓存
                            browserDatabaseAgent.clearCache();
                            browserDatabaseAgent.clearCacheFiles();
                            browserDatabaseAgent.clearWebStorage();
                            // The live WebView part is guarded by null checks and a catch that
                            // swallows errors. A missing controller or a failure here does not
                            // stop the remaining selected indices.
                            try {
                                WebViewController wv = WebManager.getInstance().getWebViewController();
                                if (wv != null) {
                                    BrowserWebView webView = wv.getWebView();
                                    if (webView != null) {
                                        webView.clearCache();
                                    }
                                }
                            } catch (Exception e) {

                            }
                        } else if (values[i].intValue() == 5) {
                            // 清除已浏览过的网址数据库
                            WebManager.getInstance().getVisitedUrlDatabase().clear();
                        }
                    }
                }
            }
        });
        builder.O00000o();
    }

    /**
     * Three cases: night mode uses fixed dark resources; day mode with no theme, the default theme
     * or a user-added theme uses fixed light resources; any other theme takes its status bar
     * color, toolbar color, background drawable and optional text color from ThemeInfo. Uses the
     * context field inherited from the base class, so findViews must have run first.
     */
    public final void applyTheme(boolean isNightMode) {
        if (isNightMode) {
            // 夜间模式
            StatusBarUtils.setStatusBar(this, true);
            toolbar.setBackgroundResource(R.drawable.et);

            contentView.setBackgroundResource(R.color.bi);

            int color = ContextCompat.getColor(context, R.color.ae);
            backgroundPanelOne.setBackgroundColor(color);
            backgroundPanelTwo.setBackgroundColor(color);
            backgroundPanelThree.setBackgroundColor(color);
            backgroundPanelFour.setBackgroundColor(color);
            backgroundPanelFive.setBackgroundColor(color);
        } else {
            ThemeInfo curTheme = ConfigManager.getInstance().getThemeManager().getCurrentTheme();
            // A null current theme is treated like the default theme, so the custom-theme branch
            // can dereference curTheme safely.
            if (null == curTheme || curTheme.isDefault() || curTheme.getUserAdd()) {
                // 日间模式,默认主题
                StatusBarUtils.setStatusBar(this, false);
                toolbar.setBackgroundResource(R.drawable.er);
                contentView.setBackgroundResource(R.color.bh);

                int color = ContextCompat.getColor(context, com.mopub.mobileads.R.color.white);
                backgroundPanelOne.setBackgroundColor(color);
                backgroundPanelTwo.setBackgroundColor(color);
                backgroundPanelThree.setBackgroundColor(color);
                backgroundPanelFour.setBackgroundColor(color);
                backgroundPanelFive.setBackgroundColor(color);
            } else {
                // 非默认且非用户添加的主题
                int color = ContextCompat.getColor(context, R.color.hk);
                backgroundPanelOne.setBackgroundColor(color);
                backgroundPanelTwo.setBackgroundColor(color);
                backgroundPanelThree.setBackgroundColor(color);
                backgroundPanelFour.setBackgroundColor(color);
                backgroundPanelFive.setBackgroundColor(color);

                // The status bar gets the theme's own color here, while the two other branches
                // only pass the light or dark flag.
                StatusBarUtils.setStatusBar(this, false, curTheme.getStatusBarColor());
                toolbar.setBackgroundColor(curTheme.getToolbarColor());

                contentView.setBackground(curTheme.getThemeDrawable(context));

                int textColor = curTheme.getDefaultTextColor();
                // A text color of 0 is skipped, so the header keeps the text colors from the
                // layout.
                if (textColor != 0) {
                    ViewUtils.applyTextColor(headerView, textColor);
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ay;
    }

    /**
     * Maps the stored user-agent type to a label by index. Any type outside the array, negative or
     * too large, falls back to entry 0: with three entries, type 5 shows entry 0.
     */
    public final String getUserAgentName() {
        int ua = webSettings.getUserAgentType();
        String[] languageAllValues = context.getResources().getStringArray(R.array.p);
        if (ua >= 0 && ua < languageAllValues.length)
            return languageAllValues[ua];
        return languageAllValues[0];
    }

    /**
     * Finds the stored language code in the values array and returns the entry at the same index,
     * since the two arrays are parallel. With no match the index stays 1, so an unknown code shows
     * entry 1. An index past the entries array, or any exception such as a null stored language,
     * gives "English".
     */
    public final String getLanguageName() {
        try {
            String[] languageAllEntries = context.getResources().getStringArray(R.array.e);
            String[] languageAllValues = context.getResources().getStringArray(R.array.d);
            String currentLanguage = userSettings.getLanguage();
            int location = 1;
            for (int i = 0; i < languageAllValues.length; i++) {
                if (currentLanguage.equals(languageAllValues[i])) {
                    location = i;
                    break;
                }
            }
            if (location < languageAllEntries.length) {
                return languageAllEntries[location];
            } else
                return "English";
        } catch (Exception e) {
            return "English";
        }
    }

    /**
     * Fills the contact, feedback and about titles and shows the app's version name as the about
     * value. This runs only from onCreate, since reset does not change it.
     */
    public final void bindAboutSection() {
        contactTitle.setText(R.string.kr);
        feedbackTitle.setText(R.string.kv);
        aboutTitle.setText(R.string.jo);

        String versionName = AppUtils.getVersionName(context);
        aboutValue.setText(versionName);
    }

    public final void bindSwitchEight() {
        switchTitleEight.setText(R.string.jt);
        switchEight.setChecked(webSettings.isSwitchEightEnabled());
    }

    public final void bindSwitchTwo() {
        switchTitleTwo.setText(R.string.m8);
        switchTwo.setChecked(userSettings.isSwitchTwoEnabled());
    }

    /**
     * The value shown is the ad-block count from the web settings, formatted through a string
     * resource. A formatting failure is swallowed and leaves the earlier text. It is refreshed
     * when the screen started with request code 1 returns OK.
     */
    public final void bindCacheSize() {
        cacheTitle.setText(R.string.jv);
        long value = webSettings.getAdBlockCount();
        try {
            cacheValue.setText(String.format(context.getString(R.string.k4), value));
        } catch (Exception e) {
        }
    }

    public final void bindThemeTitle() {
        themeTitle.setText(R.string.ki);
    }

    public final void bindSwitchTen() {
        switchTitleTen.setText(R.string.ko);
        switchTen.setChecked(webSettings.isSwitchTenEnabled());
    }

    public final void bindSwitchEleven() {
        switchTitleEleven.setText(R.string.kc);
        switchEleven.setChecked(userSettings.isSwitchElevenEnabled());
    }

    public final void bindFeatureTitle() {
        featureTitle.setText(R.string.dr);
    }

    /**
     * Shows the stored scale as a percentage, for example 120 becomes "120%". onCreate does not
     * call this; onResume does, so it also refreshes after returning from the font screen.
     */
    public final void bindFontScale() {
        fontTitle.setText(R.string.kw);
        int value = webSettings.getFontScale();
        fontValue.setText(value + "%");
    }

    public final void bindSwitchFour() {
        switchTitleFour.setText(R.string.l2);
        switchFour.setChecked(webSettings.isSwitchFourEnabled());
    }

    public final void bindSwitchOne() {
        switchTitleOne.setText(R.string.kq);
        switchOne.setChecked(webSettings.isSwitchOneEnabled());
    }

    public final void bindHomePageTitle() {
        homePageTitle.setText(R.string.m5);
    }

    public final void bindLanguageSettingsTitle() {
        languageSettingsTitle.setText(R.string.l5);
    }

    /**
     * The stored choice is a boolean, shown as index 0 when the first option is selected and index
     * 1 otherwise. The array therefore needs at least two entries.
     */
    public final void bindOptionValue() {
        optionTitle.setText(R.string.l6);
        String[] optionArray = context.getResources().getStringArray(R.array.f);
        int value;
        if (!userSettings.isFirstOptionSelected())
            value = 1;
        else
            value = 0;
        optionValue.setText(optionArray[value]);
    }

    /**
     * Rebinds every row whose value a reset can change. Because listeners are attached by then,
     * setChecked on a toggle whose state changes fires onCheckedChanged, which saves it again and
     * may post that toggle's event.
     */
    public final void bindAll() {
        bindHomePageTitle();
        bindSearchEngine();
        bindFontScale();
        bindUserAgent();
        bindSwitchOne();
        bindCacheSize();
        bindLanguage();
        bindOptionValue();
        bindSwitchTwo();
        bindSwitchThree();
        bindSwitchFour();
        bindSwitchFive();
        bindModeValue();
        // Posts event 258 with the current mode, the same code and payload shape that
        // showModeDialog posts when the mode changes.
        EventDispatcher.getInstance().post(new BrowserEvent(
                258, userSettings.getMode()));

        bindSwitchSix();
        bindTextSize();
        bindSwitchSeven();
        bindSwitchEight();
        bindSwitchNine();
        bindSwitchTen();
        bindThemeTitle();
        bindSwitchEleven();
    }

    public final void bindSwitchSeven() {
        switchTitleSeven.setText(R.string.lt);
        switchSeven.setChecked(webSettings.isSwitchSevenEnabled());
    }

    public final void bindSwitchFive() {
        switchTitleFive.setText(R.string.lj);
        switchFive.setChecked(webSettings.isSwitchFiveEnabled());
    }

    /**
     * An index at or past the end of the array falls back to 0. With four entries, a stored 4
     * shows entry 0.
     */
    public final void bindTextSize() {
        textTitle.setText(R.string.lc);
        String[] textSizeArray = context.getResources().getStringArray(R.array.i);

        int value = webSettings.getTextSize();
        if (value >= textSizeArray.length)
            value = 0;

        textValue.setText(textSizeArray[value]);
    }

    public final void bindSwitchSix() {
        switchTitleSix.setText(R.string.ll);
        switchSix.setChecked(userSettings.isSwitchSixEnabled());
    }

    /**
     * A mode outside the array leaves the previous text in place instead of falling back to an
     * entry.
     */
    public final void bindModeValue() {
        modeTitle.setText(R.string.lp);

        String[] modeArray = context.getResources().getStringArray(R.array.j);
        int value = userSettings.getMode();
        if (value < modeArray.length)
            modeValue.setText(modeArray[value]);
    }

    public final void bindSearchEngine() {
        searchEngineTitle.setText(R.string.ly);
        searchEngineValue.setText(userSettings.getSearchEngine());
    }

    public final void bindSwitchNine() {
        switchTitleNine.setText(R.string.lu);
        switchNine.setChecked(webSettings.isSwitchNineEnabled());
    }

    public final void bindSwitchThree() {
        switchTitleThree.setText(R.string.m7);
        switchThree.setChecked(userSettings.isSwitchThreeEnabled());
        // The row is hidden when the flag string is empty. Nothing here makes it visible again, so
        // a later bindAll can only keep or add the hiding.
        if (StringUtils.isEmpty(userSettings.getSwitchThreeFlag())) {
            switchRowThree.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar title doubles as a back control: tapping it finishes the activity.
     */
    public final void bindToolbar() {
        toolbarTitle.setText(R.string.mo);
        toolbarTitle.setOnClickListener(v -> finish());
    }

    public final void bindUserAgent() {
        userAgentTitle.setText(R.string.mm);
        userAgentValue.setText(getUserAgentName());
    }

    public final void bindLanguage() {
        languageTitle.setText(R.string.mf);
        languageValue.setText(getLanguageName());
    }

    /**
     * Every row layout repeats the same child ids for title, value and toggle. Each child is
     * therefore looked up inside its row, not from the whole window. This must run before any bind
     * method or bindListeners, which dereference these fields.
     */
    public final void findViews() {
        headerView = findViewById(R.id.oo);
        toolbar = findViewById(R.id.u1);
        // This title id comes from another library's R class, so the lookup returns the first view
        // in the whole layout that carries it.
        toolbarTitle = findViewById(com.mopub.mobileads.R.id.title);

        contentView = findViewById(R.id.p4);
        backgroundPanelOne = contentView.findViewById(R.id.e1);
        backgroundPanelTwo = contentView.findViewById(R.id.e2);
        backgroundPanelThree = contentView.findViewById(R.id.dz);
        backgroundPanelFour = contentView.findViewById(R.id.dy);
        backgroundPanelFive = contentView.findViewById(R.id.e4);

        homePageRow = findViewById(R.id.qs);
        homePageTitle = homePageRow.findViewById(com.mopub.mobileads.R.id.title);
        TextView homePageValue = homePageRow.findViewById(R.id.vb);

        searchEngineRow = findViewById(R.id.ra);
        searchEngineTitle = searchEngineRow.findViewById(com.mopub.mobileads.R.id.title);
        searchEngineValue = searchEngineRow.findViewById(R.id.vb);

        fontRow = findViewById(R.id.qp);
        fontTitle = fontRow.findViewById(com.mopub.mobileads.R.id.title);
        fontValue = fontRow.findViewById(R.id.vb);

        userAgentRow = findViewById(R.id.ri);
        userAgentTitle = userAgentRow.findViewById(com.mopub.mobileads.R.id.title);
        userAgentValue = userAgentRow.findViewById(R.id.vb);

        switchRowOne = findViewById(R.id.qu);
        switchTitleOne = switchRowOne.findViewById(com.mopub.mobileads.R.id.title);
        switchOne = switchRowOne.findViewById(R.id.u0);

        cacheRow = findViewById(R.id.q3);
        cacheTitle = cacheRow.findViewById(com.mopub.mobileads.R.id.title);
        cacheValue = cacheRow.findViewById(R.id.vb);

        languageRow = findViewById(R.id.rh);
        languageTitle = languageRow.findViewById(com.mopub.mobileads.R.id.title);
        languageValue = languageRow.findViewById(R.id.vb);

        featureRow = findViewById(R.id.qf);
        featureTitle = featureRow.findViewById(com.mopub.mobileads.R.id.title);
        TextView featureValue = featureRow.findViewById(R.id.vb);

        optionRow = findViewById(R.id.qw);
        optionTitle = optionRow.findViewById(com.mopub.mobileads.R.id.title);
        optionValue = optionRow.findViewById(R.id.vb);

        switchRowTwo = findViewById(R.id.q6);
        switchTitleTwo = switchRowTwo.findViewById(com.mopub.mobileads.R.id.title);
        switchTwo = switchRowTwo.findViewById(R.id.u0);

        switchRowThree = findViewById(R.id.rc);
        switchTitleThree = switchRowThree.findViewById(com.mopub.mobileads.R.id.title);
        switchThree = switchRowThree.findViewById(R.id.u0);

        switchRowFour = findViewById(R.id.qq);
        switchTitleFour = switchRowFour.findViewById(com.mopub.mobileads.R.id.title);
        switchFour = switchRowFour.findViewById(R.id.u0);

        switchRowFive = findViewById(R.id.r4);
        switchTitleFive = switchRowFive.findViewById(com.mopub.mobileads.R.id.title);
        switchFive = switchRowFive.findViewById(R.id.u0);

        modeRow = findViewById(R.id.r8);
        modeTitle = modeRow.findViewById(com.mopub.mobileads.R.id.title);
        modeValue = modeRow.findViewById(R.id.vb);

        switchRowSix = findViewById(R.id.r7);
        switchTitleSix = switchRowSix.findViewById(com.mopub.mobileads.R.id.title);
        switchSix = switchRowSix.findViewById(R.id.u0);

        textRow = findViewById(R.id.qz);
        textTitle = textRow.findViewById(com.mopub.mobileads.R.id.title);
        textValue = textRow.findViewById(R.id.vb);

        switchRowSeven = findViewById(R.id.r9);
        switchTitleSeven = switchRowSeven.findViewById(com.mopub.mobileads.R.id.title);
        switchSeven = switchRowSeven.findViewById(R.id.u0);

        switchRowEight = findViewById(R.id.q0);
        switchTitleEight = switchRowEight.findViewById(com.mopub.mobileads.R.id.title);
        switchEight = switchRowEight.findViewById(R.id.u0);

        switchRowNine = findViewById(R.id.r_);
        switchTitleNine = switchRowNine.findViewById(com.mopub.mobileads.R.id.title);
        switchNine = switchRowNine.findViewById(R.id.u0);

        switchRowTen = findViewById(R.id.qc);
        switchTitleTen = switchRowTen.findViewById(com.mopub.mobileads.R.id.title);
        switchTen = switchRowTen.findViewById(R.id.u0);

        themeRow = findViewById(R.id.q_);
        themeTitle = themeRow.findViewById(com.mopub.mobileads.R.id.title);
        TextView themeValue = themeRow.findViewById(R.id.vb);

        supportRow = findViewById(R.id.qa);
        // The supportRow container holds the eleventh toggle and its title.
        switchTitleEleven = supportRow.findViewById(com.mopub.mobileads.R.id.title);
        switchEleven = supportRow.findViewById(R.id.u0);

        contactRow = findViewById(R.id.qn);
        contactTitle = contactRow.findViewById(com.mopub.mobileads.R.id.title);

        feedbackRow = findViewById(R.id.qo);
        feedbackTitle = feedbackRow.findViewById(com.mopub.mobileads.R.id.title);

        languageSettingsRow = findViewById(R.id.qv);
        languageSettingsTitle = languageSettingsRow.findViewById(com.mopub.mobileads.R.id.title);
        TextView languageSettingsValue = languageSettingsRow.findViewById(R.id.vb);

        aboutRow = findViewById(R.id.pz);
        aboutTitle = aboutRow.findViewById(com.mopub.mobileads.R.id.title);
        aboutValue = aboutRow.findViewById(R.id.vb);

        // Also the anchor view for the snackbar shown after a reset.
        resetButton = findViewById(R.id.r6);
    }

    /**
     * On the positive button, resets web settings, user config and feature settings to defaults.
     * It then rebinds the rows so they show the new values and shows a short snackbar anchored to
     * the reset button.
     */
    public final void showResetDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(nightMode ? Theme.DARK : Theme.LIGHT);
        builder.O00000oO(R.string.lo);
        builder.O000000o(R.string.ln);
        builder.O00000o0(R.string.bo);
        builder.O00000o(R.string.c1);
        builder.O000000o((dialog, which) -> {
            if (which == DialogAction.POSITIVE) {
                webSettings.resetDefaults();
                userSettings.resetDefaults();
                FeatureSettings.getInstance().resetDefaults();
                // Must run after all three resets so the bound values are the defaults. As noted
                // on bindAll, toggles that change state here fire onCheckedChanged again.
                bindAll();
                Snackbar.make(resetButton, R.string.lk, Snackbar.LENGTH_SHORT)
                        .O0000oO0();
            }
        });
        builder.O00000o();
    }

    /**
     * Opens a chooser for the ACTION_SENDTO mail intent. Any exception from starting it is printed
     * and otherwise ignored.
     */
    public final void sendFeedbackEmail() {
        try {
            Uri uri = Uri.parse("mailto:feedback@browser.example");
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates fully to ShareUtils with this activity as the context.
     */
    public final void shareApp() {
        ShareUtils.shareApp(this);
    }

    /**
     * Preselects index 0 when the first option is selected and 1 otherwise, matching
     * bindOptionValue.
     */
    public final void showOptionDialog() {
        final String[] optionArray = context.getResources().getStringArray(R.array.f);
        int value;
        if (!userSettings.isFirstOptionSelected())
            value = 1;
        else
            value = 0;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(nightMode ? Theme.DARK : Theme.LIGHT);
        builder.O00000oO(R.string.l6);
        builder.O00000o0(R.string.bo);
        builder.items(optionArray);
        builder.itemsCallbackSingleChoice(value, (dialog, view, which, text) -> {
            boolean selectRadio = (which == 0);
            // Saves only when the picked index changes whether the first option is selected.
            // Re-picking the current item does nothing.
            if (selectRadio != userSettings.isFirstOptionSelected()) {
                // 保存的值从1开始
                userSettings.setOptionValue(which + 1);
                optionValue.setText(text);

                EventDispatcher.getInstance().post(new BrowserEvent(
                        257, null));
            }
            return false;
        });
        builder.O00000o();
    }

    /**
     * Uses the same fallback as bindTextSize for the preselected item.
     */
    public final void showTextSizeDialog() {
        String[] textSizeArray = context.getResources().getStringArray(R.array.i);

        int value = webSettings.getTextSize();
        if (value >= textSizeArray.length)
            value = 0;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(nightMode ? Theme.DARK : Theme.LIGHT);
        builder.O00000oO(R.string.lc);
        builder.O00000o0(R.string.bo);
        builder.items(textSizeArray);
        builder.itemsCallbackSingleChoice(value, (dialog, view, which, text) -> {
            // Compares with the stored value, not the clamped preselection. If 7 is stored in a
            // four-entry array, picking entry 0 still saves 0 because 0 differs from 7.
            if (which != webSettings.getTextSize()) {
                webSettings.setTextSize(which);
                textValue.setText(text);
            }
            return false;
        });
        builder.O00000o();
    }

    /**
     * Shows the engines from SearchEngineManager in a custom chooser view. A choice saves the
     * engine name, updates the row, posts event 260 and dismisses the dialog.
     */
    public final void showSearchEngineDialog() {
        SearchEngineManager searchEngineManager =
                ConfigManager.getInstance().getSearchEngineManager();

        SearchEngineChooseView chooseView = new SearchEngineChooseView(context);
        chooseView.setSearchEngineData(searchEngineManager.getSearchEngines());
        chooseView.setOnChooseListener(engineName -> {
            userSettings.setSearchEngine(engineName);
            searchEngineValue.setText(engineName);

            EventDispatcher.getInstance().post(new BrowserEvent(
                    260));

            // The listener reads the dialog field, which is only assigned when the builder returns
            // below. A choice can only come after the dialog is shown, so by then the field points
            // at this dialog.
            if (dialog != null)
                dialog.dismiss();
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(nightMode ? Theme.DARK : Theme.LIGHT);
        builder.customView(chooseView, false);
        builder.O00000Oo(true);
        dialog = builder.O00000o();
    }

    /**
     * The mode passed as the preselected index is also the value compared against, captured when
     * the dialog is built.
     */
    public final void showModeDialog() {
        String[] modeArray = context.getResources().getStringArray(R.array.j);

        int value = userSettings.getMode();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(nightMode ? Theme.DARK : Theme.LIGHT);
        builder.O00000oO(R.string.lp);
        builder.O00000o0(R.string.bo);
        builder.items(modeArray);
        builder.itemsCallbackSingleChoice(value, (dialog, view, which, text) -> {
            // Only a change of mode is saved. It posts event 258 with the new index, the same
            // event bindAll sends after a reset.
            if (value != which) {
                userSettings.setMode(which);
                modeValue.setText(text);

                EventDispatcher.getInstance().post(new BrowserEvent(
                        258, which));
            }
            return false;
        });
        builder.O00000o();
    }

    /**
     * Repeats the lookup in getLanguageName, defaulting to index 1 when the stored code is not
     * found, but without its try/catch. A pick shows the entry and stores the code at the same
     * index; no event is posted.
     */
    public final void showLanguageDialog() {
        final String[] languageAllEntries = context.getResources().getStringArray(R.array.e);
        final String[] languageAllValues = context.getResources().getStringArray(R.array.d);
        String currentLanguage = userSettings.getLanguage();
        int location = 1;
        for (int i = 0; i < languageAllValues.length; i++) {
            if (currentLanguage.equals(languageAllValues[i])) {
                location = i;
                break;
            }
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(nightMode ? Theme.DARK : Theme.LIGHT);
        builder.O00000o0(R.string.bo);
        builder.items(languageAllEntries);
        builder.itemsCallbackSingleChoice(location, (dialog, view, which, text) -> {
            languageValue.setText(languageAllEntries[which]);
            userSettings.setLanguage(languageAllValues[which]);
            return true;
        });
        builder.O00000o();
    }

    /**
     * Must run after the bind methods in onCreate, so the initial setChecked calls there do not
     * reach onCheckedChanged. Rows send clicks to onClick and toggles send state changes to
     * onCheckedChanged.
     */
    public final void bindListeners() {
        homePageRow.setOnClickListener(this);
        searchEngineRow.setOnClickListener(this);
        fontRow.setOnClickListener(this);
        userAgentRow.setOnClickListener(this);
        switchRowOne.setOnClickListener(this);
        switchOne.setOnCheckedChangeListener(this);
        cacheRow.setOnClickListener(this);
        languageRow.setOnClickListener(this);
        featureRow.setOnClickListener(this);
        optionRow.setOnClickListener(this);
        switchRowTwo.setOnClickListener(this);
        switchTwo.setOnCheckedChangeListener(this);
        switchRowThree.setOnClickListener(this);
        switchThree.setOnCheckedChangeListener(this);
        switchRowFour.setOnClickListener(this);
        switchFour.setOnCheckedChangeListener(this);
        switchRowFive.setOnClickListener(this);
        switchFive.setOnCheckedChangeListener(this);
        modeRow.setOnClickListener(this);
        switchRowSix.setOnClickListener(this);
        switchSix.setOnCheckedChangeListener(this);
        textRow.setOnClickListener(this);
        switchRowSeven.setOnClickListener(this);
        switchSeven.setOnCheckedChangeListener(this);
        switchRowEight.setOnClickListener(this);
        switchEight.setOnCheckedChangeListener(this);
        switchRowNine.setOnClickListener(this);
        switchNine.setOnCheckedChangeListener(this);

        switchRowTen.setOnClickListener(this);
        switchTen.setOnCheckedChangeListener(this);

        // themeRow has no toggle; its click opens the clear-data dialog in onClick.
        themeRow.setOnClickListener(this);

        supportRow.setOnClickListener(this);
        switchEleven.setOnCheckedChangeListener(this);
        contactRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        languageSettingsRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * Request code 1 comes from the ad-block screen and refreshes the count. Request code 2 is
     * passed when launching the user-agent screen and refreshes its label. A result other than
     * RESULT_OK refreshes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1)
                bindCacheSize();
            else if (requestCode == 2)
                bindUserAgent();
        }
    }

    /**
     * Identifies the toggle by reference and writes to the same store its bind method reads from.
     * Toggles two, three, four and five also post events 256, 263, 265 and 272; the rest only
     * persist.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == switchTwo) {
            userSettings.setSwitchTwoEnabled(isChecked);
            EventDispatcher.getInstance().post(new BrowserEvent(
                    256));
        } else if (buttonView == switchThree) {
            userSettings.setSwitchThreeEnabled(isChecked);
            EventDispatcher.getInstance().post(new BrowserEvent(
                    263));
        } else if (buttonView == switchSix) {
            userSettings.setSwitchSixEnabled(isChecked);
        } else if (buttonView == switchSeven) {
            webSettings.setSwitchSevenEnabled(isChecked);
        } else if (buttonView == switchEight) {
            webSettings.setSwitchEightEnabled(isChecked);
        } else if (buttonView == switchNine) {
            webSettings.setSwitchNineEnabled(isChecked);
        } else if (buttonView == switchTen) {
            webSettings.setSwitchTenEnabled(isChecked);
        } else if (buttonView == switchEleven) {
            userSettings.setSwitchElevenEnabled(isChecked);
        } else if (buttonView == switchFour) {
            webSettings.setSwitchFourEnabled(isChecked);
            EventDispatcher.getInstance().post(new BrowserEvent(
                    265));
        } else if (buttonView == switchFive) {
            webSettings.setSwitchFiveEnabled(isChecked);
            EventDispatcher.getInstance().post(new BrowserEvent(
                    272));
        } else if (buttonView == switchOne) {
            webSettings.setSwitchOneEnabled(isChecked);
        }
    }

    /**
     * Dispatches on the clicked row's view id. Toggle rows invert their toggle, which then goes
     * through onCheckedChanged. Other rows open a dialog, share the app, send feedback or start
     * another screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.q_:
                // The row found as themeRow carries this id, so tapping it opens the clear-data
                // dialog.
                showClearDataDialog(this, userSettings);
                break;
            case R.id.qs:
                HomePageSettingActivity.launch(this, nightMode);
                break;
            case R.id.ra:
                showSearchEngineDialog();
                break;
            case R.id.qp:
                FontSettingActivity.launch(this, nightMode);
                break;
            case R.id.ri:
                // Passes request code 2, which onActivityResult matches to refresh the user-agent
                // label.
                UserAgentActivity.launch(this, nightMode, 2);
                break;
            case R.id.qq:
                switchFour.setChecked(!switchFour.isChecked());
                break;
            case R.id.qu:
                switchOne.setChecked(!switchOne.isChecked());
                break;
            case R.id.rh:
                showLanguageDialog();
                break;
            case R.id.qw:
                showOptionDialog();
                break;
            case R.id.rc:
                switchThree.setChecked(!switchThree.isChecked());
                break;
            case R.id.q6:
                switchTwo.setChecked(!switchTwo.isChecked());
                break;
            case R.id.qz:
                showTextSizeDialog();
                break;
            case R.id.qc:
                switchTen.setChecked(!switchTen.isChecked());
                break;
            case R.id.r_:
                switchNine.setChecked(!switchNine.isChecked());
                break;
            case R.id.r7:
                switchSix.setChecked(!switchSix.isChecked());
                break;
            case R.id.r9:
                switchSeven.setChecked(!switchSeven.isChecked());
                break;
            case R.id.q0:
                switchEight.setChecked(!switchEight.isChecked());
                break;
            case R.id.qa:
                switchEleven.setChecked(!switchEleven.isChecked());
                break;
            case R.id.r6:
                showResetDialog();
                break;
            case R.id.qn:
                shareApp();
                break;
            case R.id.qo:
                sendFeedbackEmail();
                break;
            case R.id.pz:
                AboutActivity.launch(this, nightMode);
                break;
            case R.id.qv:
                LanguageSettingsActivity.launch(this, nightMode);
                break;
            case R.id.r4:
                switchFive.setChecked(!switchFive.isChecked());
                break;
            case R.id.r8:
                showModeDialog();
                break;
            case R.id.q3:
                // Started for result with request code 1, so returning OK refreshes the ad-block
                // count through bindCacheSize.
                Intent intent = new Intent(this, AdblockSettingsActivity.class);
                intent.putExtra("nightMode", nightMode);
                startActivityForResult(intent, 1);
                break;
            case R.id.qf:
                FeatureLauncher.launch(this, nightMode);
                break;
        }
    }

    /**
     * The stores are fetched first because every bind method reads them. bindFontScale is left to
     * onResume, which runs after onCreate. Listeners are attached only after binding, and the
     * theme comes last because it recolors views that findViews located.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSettings = ConfigManager.getInstance().getUserConfig();
        webSettings = WebManager.getInstance().getWebSettings();
        nightMode = userSettings.isNightMode();
        findViews();
        bindToolbar();
        bindHomePageTitle();
        bindSearchEngine();
        bindUserAgent();
        bindSwitchOne();
        bindCacheSize();
        bindLanguage();
        bindFeatureTitle();
        bindOptionValue();
        bindSwitchTwo();
        bindSwitchThree();
        bindSwitchFour();
        bindSwitchFive();
        bindModeValue();
        bindSwitchSix();
        bindTextSize();
        bindSwitchSeven();
        bindSwitchEight();
        bindSwitchNine();
        bindSwitchTen();
        bindThemeTitle();
        bindSwitchEleven();
        bindLanguageSettingsTitle();
        bindAboutSection();
        bindListeners();

        applyTheme(nightMode);
    }

    /**
     * Dismisses the search-engine dialog if one was built, so its window does not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Rebinds the font scale every time the screen comes to the front, which covers the first
     * display and the return from the font screen, which is not started for a result.
     */
    @Override
    public void onResume() {
        super.onResume();

        bindFontScale();
    }
}
