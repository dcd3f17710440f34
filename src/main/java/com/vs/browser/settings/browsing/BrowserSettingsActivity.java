/*
 * Shows the browser settings screen: six navigation or choice rows and four switch rows, filled
 * from two shared stores, the BrowsingDataOptions from AdblockDataManager and the IWebSettings
 * from BrowserInstance. Navigation rows start other settings activities, the search engine and
 * mode rows open MaterialDialogs, and switch rows flip their switch so onCheckedChanged writes the
 * setting and, for three of them, posts an AppEvent through EventDispatcher. Rows changed by other
 * screens are refreshed on return: the font row in onResume and the user agent row in
 * onActivityResult for request code 2.
 */
package com.vs.browser.settings.browsing;

import app.shared.browser.data.AdblockDataManager;
import app.shared.browser.data.options.BrowsingDataOptions;
import app.shared.browser.data.options.ModeUtils;
import app.shared.browser.data.search.SearchEngineStore;
import app.shared.browser.engine.BrowserInstance;
import app.shared.common.event.AppEvent;
import app.shared.common.event.EventDispatcher;
import app.shared.common.util.ActivityUtils;
import theme.compat.night.NightModeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.browser.settings.font.FontSettingActivity;
import com.vs.browser.settings.homepage.HomePageSettingActivity;
import com.vs.browser.settings.useragent.UserAgentActivity;
import com.vs.browser.settings.websiteconfig.WebsiteSettingsActivity;
import com.vs.browser.ui.homeview.searchbar.SearchEngineChooseView;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

/**
 * Listens to its own rows and switches; the handlers identify the source by reference comparison
 * with the fields set in findViews.
 */
public class BrowserSettingsActivity extends BaseSwipeBackActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public View homePageRow;
    public AppCompatTextView homePageLabel;
    public View searchEngineRow;
    public AppCompatTextView searchEngineLabel;
    /**
     * Holds the dialog from the most recent showSearchEngineDialog call so the chosen-engine
     * callback and onDestroy can dismiss it; null until that dialog is first built.
     */
    public MaterialDialog searchEngineDialog;
    public AppCompatTextView searchEngineValue;
    public View fontRow;
    public AppCompatTextView fontLabel;
    public AppCompatTextView fontSizeValue;
    public View userAgentRow;
    public AppCompatTextView userAgentLabel;
    public AppCompatTextView userAgentValue;
    public View websiteRow;
    public AppCompatTextView websiteLabel;
    public View modeRow;
    public AppCompatTextView modeLabel;
    public AppCompatTextView modeValue;
    public View switchRowOne;
    public AppCompatTextView switchRowOneLabel;
    public SwitchMaterial switchRowOneSwitch;
    public View switchRowTwo;
    public AppCompatTextView switchRowTwoLabel;
    public SwitchMaterial switchRowTwoSwitch;
    public View switchRowThree;
    public AppCompatTextView switchRowThreeLabel;
    public SwitchMaterial switchRowThreeSwitch;
    public View switchRowFour;
    public AppCompatTextView switchRowFourLabel;
    public SwitchMaterial switchRowFourSwitch;
    public BrowsingDataOptions appSettings;
    public IWebSettings webSettings;

    public static void start(Context context) {
        Intent intent = new Intent(context, BrowserSettingsActivity.class);

        context.startActivity(intent);
    }

    /**
     * Shows getDownloadThreads followed by a percent sign, so 120 shows as "120%". Only onResume
     * calls this, which covers the first display because onResume follows onCreate, and it
     * refreshes the value each time the screen returns to the front, for example after
     * FontSettingActivity.
     */
    public final void bindFontRow() {
        fontLabel.setText(R.string.mq);

        int value = webSettings.getDownloadThreads();
        String text = value + "%";

        fontSizeValue.setText(text);
    }

    public final void bindHomePageRow() {
        homePageLabel.setText(R.string.o3);
    }

    /**
     * Maps the stored mode to a label: 1 gives R.string.ol, 2 gives R.string.ok, and 0 or any
     * other value gives R.string.om.
     */
    public final void bindModeRow() {
        modeLabel.setText(R.string.i_);

        int currentMode = appSettings.getMode();
        int modeText = currentMode == 1
                ? R.string.ol
                : currentMode == 2
                ? R.string.ok
                : R.string.om;

        modeValue.setText(modeText);
    }

    public final void bindSearchEngineRow() {
        searchEngineLabel.setText(R.string.nw);
        searchEngineValue.setText(appSettings.getSearchEngine());
    }

    public final void bindSwitchRowFour() {
        switchRowFourLabel.setText(R.string.nj);
        switchRowFourSwitch.setChecked(appSettings.isRowFourEnabled());
    }

    public final void bindSwitchRowOne() {
        switchRowOneLabel.setText(R.string.o6);
        switchRowOneSwitch.setChecked(appSettings.isRowOneEnabled());
    }

    public final void bindSwitchRowThree() {
        switchRowThreeLabel.setText(R.string.nh);
        switchRowThreeSwitch.setChecked(webSettings.isJavaScriptEnabled());
    }

    public final void bindSwitchRowTwo() {
        switchRowTwoLabel.setText(R.string.mw);
        switchRowTwoSwitch.setChecked(webSettings.isSafeBrowsingEnabled());
    }

    public final void bindTitleAndBack() {
        titleText.setText(R.string.m1);
        backButton.setOnClickListener(this::onBackClicked);
    }

    public final void bindUserAgentRow() {
        userAgentLabel.setText(R.string.on);
        userAgentValue.setText(getUserAgentName());
    }

    public final void bindWebsiteRow() {
        websiteLabel.setText(R.string.op);
    }

    /**
     * The rows reuse the same child ids, so each label, value and switch is looked up within its
     * own row view; a lookup on the activity would return only the first match.
     */
    public final void findViews() {
        backButton = findViewById(R.id.c8);

        titleText = findViewById(com.applovin.sdk.R.id.title);
        homePageRow = findViewById(R.id.sc);
        homePageLabel = homePageRow.findViewById(com.applovin.sdk.R.id.title);
        AppCompatTextView homePageValue = homePageRow.findViewById(R.id.xi);

        searchEngineRow = findViewById(R.id.sv);
        searchEngineLabel = searchEngineRow.findViewById(com.applovin.sdk.R.id.title);
        searchEngineValue = searchEngineRow.findViewById(R.id.xi);

        fontRow = findViewById(R.id.sa);
        fontLabel = fontRow.findViewById(com.applovin.sdk.R.id.title);
        fontSizeValue = fontRow.findViewById(R.id.xi);

        userAgentRow = findViewById(R.id.t1);
        userAgentLabel = userAgentRow.findViewById(com.applovin.sdk.R.id.title);
        userAgentValue = userAgentRow.findViewById(R.id.xi);

        websiteRow = findViewById(R.id.t4);
        websiteLabel = websiteRow.findViewById(com.applovin.sdk.R.id.title);
        AppCompatTextView websiteValue = websiteRow.findViewById(R.id.xi);

        modeRow = findViewById(R.id.sz);
        modeLabel = modeRow.findViewById(com.applovin.sdk.R.id.title);
        modeValue = modeRow.findViewById(R.id.xi);

        switchRowOne = findViewById(R.id.rp);
        switchRowOneLabel = switchRowOne.findViewById(com.applovin.sdk.R.id.title);
        switchRowOneSwitch = switchRowOne.findViewById(R.id.vw);

        switchRowTwo = findViewById(R.id.sb);
        switchRowTwoLabel = switchRowTwo.findViewById(com.applovin.sdk.R.id.title);
        switchRowTwoSwitch = switchRowTwo.findViewById(R.id.vw);

        switchRowThree = findViewById(R.id.sq);
        switchRowThreeLabel = switchRowThree.findViewById(com.applovin.sdk.R.id.title);
        switchRowThreeSwitch = switchRowThree.findViewById(R.id.vw);

        switchRowFour = findViewById(R.id.ss);
        switchRowFourLabel = switchRowFour.findViewById(com.applovin.sdk.R.id.title);
        switchRowFourSwitch = switchRowFour.findViewById(R.id.vw);
    }

    /**
     * Uses getMinFontSize as an index into the string array R.array.n; a negative or too-large
     * index falls back to entry 0, so both -1 and names.length show names[0], which requires the
     * array to have at least one entry.
     */
    public final String getUserAgentName() {
        int value = webSettings.getMinFontSize();
        String[] names = applicationContext.getResources().getStringArray(R.array.n);

        return value < 0 || value >= names.length ? names[0] : names[value];
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Mode dialog callback. ModeUtils decides from the picked position whether the flag should be
     * on; when that differs from the stored flag, the flag and setDomStorageEnabled are updated
     * and the activity restarts, skipping the night-mode step below. Otherwise positions 0, 1 and
     * 2 pass -1, 1 and 2 to NightModeHelper, and the row is rebound.
     */
    private boolean onModeChosen(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        boolean usesDesktopUserAgent = ModeUtils.isModeEnabled(applicationContext, position);

        // The mode is saved before the comparison, so it persists whether or not the restart path
        // is taken.
        appSettings.setMode(position);

        if (usesDesktopUserAgent != appSettings.isModeEnabled()) {
            appSettings.setModeEnabled(usesDesktopUserAgent);
            webSettings.setDomStorageEnabled(usesDesktopUserAgent);
            ActivityUtils.restart(this);

            return true;
        }

        if (position == 0) {
            NightModeHelper.setNightMode(-1);
        } else if (position == 1) {
            NightModeHelper.setNightMode(1);
        } else if (position == 2) {
            NightModeHelper.setNightMode(2);
        }

        bindModeRow();

        return true;
    }

    /**
     * Saves the chosen name, updates the row text at once and posts AppEvent 260 for other
     * listeners; the dialog is dismissed last, and the null check covers a callback arriving when
     * no dialog has been stored.
     */
    private void onSearchEngineChosen(String name) {
        appSettings.setSearchEngine(name);
        searchEngineValue.setText(name);
        EventDispatcher.getInstance().post(new AppEvent(260));

        if (searchEngineDialog != null) {
            searchEngineDialog.dismiss();
        }
    }

    /**
     * Attached only after every row is bound in onCreate, so the initial setChecked calls do not
     * reach onCheckedChanged and nothing is written back.
     */
    public final void setListeners() {
        homePageRow.setOnClickListener(this);
        searchEngineRow.setOnClickListener(this);
        fontRow.setOnClickListener(this);
        userAgentRow.setOnClickListener(this);
        websiteRow.setOnClickListener(this);
        modeRow.setOnClickListener(this);
        switchRowOne.setOnClickListener(this);
        switchRowOneSwitch.setOnCheckedChangeListener(this);
        switchRowTwo.setOnClickListener(this);
        switchRowTwoSwitch.setOnCheckedChangeListener(this);
        switchRowThree.setOnClickListener(this);
        switchRowThreeSwitch.setOnCheckedChangeListener(this);
        switchRowFour.setOnClickListener(this);
        switchRowFourSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Entries come from R.array.j and the preselected entry is the stored mode, so the entry order
     * has to match the 0, 1, 2 mapping used in bindModeRow and onModeChosen.
     */
    public final void showModeDialog() {
        String[] modes = applicationContext.getResources().getStringArray(R.array.j);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.Oooo00o(R.string.i_);
        builder.OooOoO0(R.string.bf);
        builder.items(modes);
        builder.itemsCallbackSingleChoice(
                appSettings.getMode(),
                this::onModeChosen);
        builder.Oooo000();
    }

    /**
     * Fills a SearchEngineChooseView from the shared SearchEngineStore and uses it as the dialog's
     * custom view; the chosen name comes back through onSearchEngineChosen, which dismisses the
     * dialog kept in searchEngineDialog.
     */
    public final void showSearchEngineDialog() {
        SearchEngineStore engineData = AdblockDataManager.getInstance().getSearchEngineStore();
        SearchEngineChooseView chooseView = new SearchEngineChooseView(applicationContext);

        chooseView.setSearchEngineData(engineData.getSearchEngineData());
        chooseView.setOnChooseListener(this::onSearchEngineChosen);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.customView(
                chooseView,
                false
        );
        builder.OooO0o(true);
        searchEngineDialog = builder.Oooo000();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the one passed to UserAgentActivity.start in onClick; only a RESULT_OK
        // return rebinds the row, so a cancelled pick leaves the shown name unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            bindUserAgentRow();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_;
    }

    /**
     * Each branch returns after its own write. Row four only writes appSettings and posts nothing;
     * row two writes setBuiltInZoomControls and posts AppEvent 265; row three writes
     * setAllowFileAccess and posts 272; row one writes appSettings and posts 256.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == switchRowFourSwitch) {
            appSettings.setRowFourEnabled(isChecked);
            return;
        }

        if (buttonView == switchRowTwoSwitch) {
            webSettings.setBuiltInZoomControls(isChecked);
            EventDispatcher.getInstance().post(new AppEvent(265));
            return;
        }

        if (buttonView == switchRowThreeSwitch) {
            webSettings.setAllowFileAccess(isChecked);
            EventDispatcher.getInstance().post(new AppEvent(272));
            return;
        }

        if (buttonView == switchRowOneSwitch) {
            appSettings.setRowOneEnabled(isChecked);
            EventDispatcher.getInstance().post(new AppEvent(256));
        }
    }

    /**
     * Navigation and dialog rows each return right after acting; only the four switch rows reach
     * the toggle at the end, and any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == homePageRow) {
            HomePageSettingActivity.start(this);

            return;
        }

        if (v == searchEngineRow) {
            showSearchEngineDialog();

            return;
        }

        if (v == fontRow) {
            FontSettingActivity.start(this);

            return;
        }

        if (v == userAgentRow) {
            UserAgentActivity.start(this, 2);

            return;
        }

        if (v == websiteRow) {
            WebsiteSettingsActivity.start(this);

            return;
        }

        if (v == modeRow) {
            showModeDialog();

            return;
        }

        SwitchMaterial switchMaterial;

        if (v == switchRowOne) {
            switchMaterial = switchRowOneSwitch;
        } else if (v == switchRowTwo) {
            switchMaterial = switchRowTwoSwitch;
        } else if (v == switchRowThree) {
            switchMaterial = switchRowThreeSwitch;
        } else if (v == switchRowFour) {
            switchMaterial = switchRowFourSwitch;
        } else {
            return;
        }

        // setChecked fires onCheckedChanged when the state changes, so the setting is written
        // there rather than here.
        switchMaterial.setChecked(!switchMaterial.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both stores are fetched before the bind calls, which all read from them.
        appSettings = AdblockDataManager.getInstance().getBrowsingDataOptions();
        webSettings = BrowserInstance.getInstance().getWebSettings();
        findViews();
        bindTitleAndBack();
        bindHomePageRow();
        bindSearchEngineRow();
        bindUserAgentRow();
        bindWebsiteRow();
        bindModeRow();
        bindSwitchRowOne();
        bindSwitchRowTwo();
        bindSwitchRowThree();
        bindSwitchRowFour();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a still-open search engine dialog so its window is not left attached to the
        // destroyed activity.
        if (searchEngineDialog != null) {
            searchEngineDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindFontRow();
    }
}
