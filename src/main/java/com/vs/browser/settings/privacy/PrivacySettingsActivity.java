/*
 * Loads the shared browsing-data options from AdblockDataManager and the web settings from
 * BrowserInstance in onCreate, then binds seven setting rows, fills each from those two stores,
 * and attaches listeners only at the end. Tapping a row flips its switch, and the switch's change
 * callback writes the new value back, so row taps and direct toggles share one write path. The
 * sixth row has no switch: tapping it opens a multi-choice dialog whose confirmed selection is
 * saved to the options and handed to clearSelectedData. That method maps each index to cleanup
 * calls on the browser's data cleaner, cache manager and other stores.
 */
package com.vs.browser.settings.privacy;

import app.browser.core.adblock.AdblockDataManager;
import app.browser.core.adblock.options.BrowsingDataOptions;
import app.browser.core.engine.BrowserInstance;
import app.browser.engine.api.BrowserDataCleaner;
import app.browser.tabs.util.BrowserTab;
import app.browser.page.util.TabSession;
import app.browser.core.engine.store.AdblockWhitelistManager;
import app.browser.image.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

public class PrivacySettingsActivity extends BaseSwipeBackActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Fetched once in onCreate; holds the auto-clear flag shown by the seventh switch and the
     * indices last chosen in the clear-data dialog, both read and written here.
     */
    public BrowsingDataOptions browsingData;
    /**
     * Read to set the first five switches and written from onCheckedChanged; every toggle is
     * applied immediately, with no separate save step.
     */
    public IWebSettings webSettings;

    public View toolbarView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;

    public View itemOneView;
    public AppCompatTextView itemOneTitle;
    public SwitchMaterial itemOneSwitch;

    public View itemTwoView;
    public AppCompatTextView itemTwoTitle;
    public SwitchMaterial itemTwoSwitch;

    public View itemThreeView;
    public AppCompatTextView itemThreeTitle;
    public SwitchMaterial itemThreeSwitch;

    public View itemFourView;
    public AppCompatTextView itemFourTitle;
    public SwitchMaterial itemFourSwitch;

    public View itemFiveView;
    public AppCompatTextView itemFiveTitle;
    public SwitchMaterial itemFiveSwitch;

    public View itemSixView;
    public AppCompatTextView itemSixTitle;

    public View itemSevenView;
    public AppCompatTextView itemSevenTitle;
    public SwitchMaterial itemSevenSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdblockDataManager adManager = AdblockDataManager.getInstance();
        this.browsingData = adManager.getBrowsingDataOptions();

        BrowserInstance browser = BrowserInstance.getInstance();
        this.webSettings = browser.getWebSettings();

        // bindViews must run first because every refresh method dereferences the fields it
        // assigns.
        bindViews();
        setupBackButton();
        refreshItemOne();
        refreshItemTwo();
        refreshItemThree();
        refreshItemFour();
        refreshItemFive();
        refreshItemSix();
        refreshItemSeven();
        // Listeners are attached after the refresh calls, so the setChecked calls that load stored
        // values do not fire onCheckedChanged and write the same values back.
        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Values are read only in onCreate; nothing here re-reads them on resume, so changes made
     * elsewhere while this screen is paused are not shown until it is recreated.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each row is a container found by its own id, and its title and switch are looked up inside
     * that container with ids shared by all rows, so the lookups must stay scoped to the row view.
     */
    public final void bindViews() {
        toolbarView = findViewById(R.id.vx);
        backButton = (AppCompatImageView) findViewById(R.id.c8);
        titleText = (AppCompatTextView) findViewById(R.id.title);

        itemOneView = findViewById(R.id.st);
        itemOneTitle = itemOneView.findViewById(R.id.title);
        itemOneSwitch = (SwitchMaterial) itemOneView.findViewById(R.id.vw);

        itemTwoView = findViewById(R.id.rj);
        itemTwoTitle = itemTwoView.findViewById(R.id.title);
        itemTwoSwitch = (SwitchMaterial) itemTwoView.findViewById(R.id.vw);

        itemThreeView = findViewById(R.id.su);
        itemThreeTitle = itemThreeView.findViewById(R.id.title);
        itemThreeSwitch = (SwitchMaterial) itemThreeView.findViewById(R.id.vw);

        itemFourView = findViewById(R.id.rx);
        itemFourTitle = itemFourView.findViewById(R.id.title);
        itemFourSwitch = (SwitchMaterial) itemFourView.findViewById(R.id.vw);

        itemFiveView = findViewById(R.id.rq);
        itemFiveTitle = itemFiveView.findViewById(R.id.title);
        itemFiveSwitch = (SwitchMaterial) itemFiveView.findViewById(R.id.vw);

        // The sixth row gets no switch field; it acts as a button rather than a toggle.
        itemSixView = findViewById(R.id.rt);
        itemSixTitle = itemSixView.findViewById(R.id.title);
        AppCompatTextView sixDesc = (AppCompatTextView) itemSixView.findViewById(R.id.xi);

        itemSevenView = findViewById(R.id.ru);
        itemSevenTitle = itemSevenView.findViewById(R.id.title);
        itemSevenSwitch = (SwitchMaterial) itemSevenView.findViewById(R.id.vw);
    }

    public final void setupBackButton() {
        titleText.setText(R.string.ng);
        // The back arrow simply finishes the activity.
        backButton.setOnClickListener(v -> onBackClick(v));
    }

    public final void refreshItemOne() {
        itemOneTitle.setText(R.string.nr);
        itemOneSwitch.setChecked(webSettings.isDoNotTrackEnabled());
    }

    public final void refreshItemTwo() {
        itemTwoTitle.setText(R.string.lj);
        itemTwoSwitch.setChecked(webSettings.isSavePasswordsEnabled());
    }

    public final void refreshItemThree() {
        itemThreeTitle.setText(R.string.ns);
        itemThreeSwitch.setChecked(webSettings.isSaveFormDataEnabled());
    }

    public final void refreshItemFour() {
        itemFourTitle.setText(R.string.mg);
        itemFourSwitch.setChecked(webSettings.isAcceptCookiesEnabled());
    }

    public final void refreshItemFive() {
        itemFiveTitle.setText(R.string.lz);
        itemFiveSwitch.setChecked(webSettings.isThirdPartyCookiesEnabled());
    }

    /**
     * Only the title is set, since this row holds no stored state to display.
     */
    public final void refreshItemSix() {
        itemSixTitle.setText(R.string.ma);
    }

    public final void refreshItemSeven() {
        itemSevenTitle.setText(R.string.m4);
        // Unlike the other switches, this one is backed by the browsing-data options, not the web
        // settings.
        itemSevenSwitch.setChecked(browsingData.isAutoClearEnabled());
    }

    public final void bindListeners() {
        itemOneView.setOnClickListener(this);
        itemOneSwitch.setOnCheckedChangeListener(this);
        itemTwoView.setOnClickListener(this);
        itemTwoSwitch.setOnCheckedChangeListener(this);
        itemThreeView.setOnClickListener(this);
        itemThreeSwitch.setOnCheckedChangeListener(this);
        itemFourView.setOnClickListener(this);
        itemFourSwitch.setOnCheckedChangeListener(this);
        itemFiveView.setOnClickListener(this);
        itemFiveSwitch.setOnCheckedChangeListener(this);
        itemSixView.setOnClickListener(this);
        itemSevenView.setOnClickListener(this);
        itemSevenSwitch.setOnCheckedChangeListener(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Matches the sender by identity against the six bound switches; any other button is ignored.
     * Each branch writes the new state straight to its store.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == itemOneSwitch) {
            webSettings.setDoNotTrackEnabled(isChecked);
        } else if (buttonView == itemTwoSwitch) {
            webSettings.setSavePasswordsEnabled(isChecked);
        } else if (buttonView == itemThreeSwitch) {
            webSettings.setSaveFormDataEnabled(isChecked);
        } else if (buttonView == itemFourSwitch) {
            webSettings.setAcceptCookiesEnabled(isChecked);
        } else if (buttonView == itemFiveSwitch) {
            webSettings.setThirdPartyCookiesEnabled(isChecked);
        } else if (buttonView == itemSevenSwitch) {
            browsingData.setAutoClearEnabled(isChecked);
        }
    }

    /**
     * A row tap only flips its switch; because the listener is already bound, that setChecked call
     * triggers onCheckedChanged, which does the actual write.
     */
    @Override
    public void onClick(View v) {
        if (v == itemOneView) {
            itemOneSwitch.setChecked(!itemOneSwitch.isChecked());
        } else if (v == itemTwoView) {
            itemTwoSwitch.setChecked(!itemTwoSwitch.isChecked());
        } else if (v == itemThreeView) {
            itemThreeSwitch.setChecked(!itemThreeSwitch.isChecked());
        } else if (v == itemFourView) {
            itemFourSwitch.setChecked(!itemFourSwitch.isChecked());
        } else if (v == itemFiveView) {
            itemFiveSwitch.setChecked(!itemFiveSwitch.isChecked());
        } else if (v == itemSixView) {
            showClearDataDialog(this, browsingData);
        } else if (v == itemSevenView) {
            itemSevenSwitch.setChecked(!itemSevenSwitch.isChecked());
        }
    }

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacySettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static so it can be opened from other screens; it returns silently unless the context is an
     * Activity that is not finishing, since a dialog needs a live window.
     */
    public static void showClearDataDialog(Context context, BrowsingDataOptions browsingOptions) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        // The order of these six entries defines indices 0 to 5 that clearSelectedData switches
        // on, so reordering them requires changing that mapping too.
        String[] entries = new String[]{
                context.getString(R.string.m6),
                context.getString(R.string.m_),
                context.getString(R.string.m2),
                context.getString(R.string.m8),
                context.getString(R.string.m9),
                context.getString(R.string.m3)};

        // The previous confirmed selection is preselected when the dialog opens.
        Integer[] selectedIndices = browsingOptions.getSelectedItems();

        MaterialDialog.OooO0o_2 builder = new MaterialDialog.OooO0o_2(context);
        builder.Oooo00o(R.string.ma);
        builder.OooOo00(entries);
        builder.OooOooO(R.string.bn);
        builder.OooOoO0(R.string.bf);
        builder.OooO00o();

        // Runs on every selection change and enables the POSITIVE action only while at least one
        // entry is checked; for example, unchecking the last remaining entry gives an empty array
        // and disables it.
        builder.OooOo0O(selectedIndices,
                (dialog, which, text) -> {
                    boolean isEnable = which != null && which.length != 0;
                    dialog.OooO0o0(DialogAction.POSITIVE)
                            .setEnabled(isEnable);
                    return true;
                });

        // Only POSITIVE acts: the chosen indices are saved before clearing, so the next dialog
        // opens with the same choices. A null selection skips both saving and clearing.
        builder.OooOoo((dialog, which) -> {
            if (which == DialogAction.POSITIVE) {
                Integer[] indices = dialog.OooOO0();
                if (indices != null) {
                    browsingOptions.setSelectedItems(indices);
                    clearSelectedData(context, indices, true);
                }
            }
        });

        builder.Oooo000();
    }

    // Indices follow the entries of the clear-data dialog.
    public static void clearSelectedData(Context context, Integer[] selectedIndices, boolean showToast) {
        // Null or empty input returns at once, with no clearing and no toast.
        if (selectedIndices == null || selectedIndices.length <= 0) {
            return;
        }
        // One try covers the whole loop: an exception from any cleaner stops the remaining indices
        // and suppresses the toast.
        try {
            BrowserInstance browser = BrowserInstance.getInstance();
            BrowserDataCleaner browserCleaner = browser.getDataCleaner();
            // Indices run in array order; a duplicate runs its cleanup twice, and values outside 0
            // to 5 match no branch and are skipped. A null element fails on unboxing and is caught
            // below.
            for (Integer index : selectedIndices) {
                if (index == 0) {
                    browserCleaner.clearHistory();
                } else if (index == 1) {
                    AdblockDataManager.getInstance().getRecords().clear();
                } else if (index == 2) {
                    browserCleaner.clearHttpsRecords();
                } else if (index == 3) {
                    browserCleaner.clearNavigationRecords();
                    AdblockWhitelistManager.getInstance().clearWhitelist();
                    // On API 24 and later, index 3 also clears HTTPS records, the same call index
                    // 2 makes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        browserCleaner.clearHttpsRecords();
                    }
                } else if (index == 4) {
                    browserCleaner.clearCookies();
                    browserCleaner.clearWebStorage();
                    browserCleaner.clearDatabases();
                    // An inner try keeps a failure while reaching the current tab's session from
                    // aborting the loop and the toast.
                    try {
                        BrowserInstance browserInstance = BrowserInstance.getInstance();
                        BrowserTab currentTab = browserInstance.getCurrentTab();
                        if (currentTab != null) {
                            TabSession tabSession = currentTab.getSession();
                            if (tabSession != null) {
                                tabSession.clearSessionData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (index == 5) {
                    browser.getCacheManager().clearCache();
                }
            }

            // The toast appears only after every index has been processed without an exception.
            if (showToast) {
                ToastUtils.show(context, R.string.m5, Toast.LENGTH_SHORT);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
