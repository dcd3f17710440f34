/*
 * Privacy settings screen whose switches mirror five web settings (form data, cookies, passwords,
 * Do Not Track, third-party cookies) and a stored clear-on-exit flag. It also offers a dialog for
 * clearing chosen kinds of browsing data. onCreate fetches both stores, binds the views, and sets
 * each title and initial switch state before it attaches any listener. A tap on a row flips its
 * switch, and the switch change is what writes the new value back through onCheckedChanged. The
 * static showClearDataDialog needs an Activity and a UiSettings; it remembers the last selection
 * in that store and passes the chosen indexes to clearData.
 */
package com.calnevia.browser.settings.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.commonview.base.BaseActivity;

import java.util.ArrayList;

import app.webview.api.BrowsingDataClearer;

import app.tab.TabImpl;

import app.res.AppComponents;

import app.di.ServiceLocator;

import app.settings.store.UiSettings;

import callbacks.BaseWebClient;

import app.util2.ToastUtils;

import pure.video.downloader.videodownloader.R;

/**
 * @description 隐私设置
 */
public class PrivacySettingsActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;

    public View saveFormDataLayout;
    public AppCompatTextView saveFormDataTitle;
    public SwitchMaterial saveFormDataSwitch;

    public View acceptCookiesLayout;
    public AppCompatTextView acceptCookiesTitle;
    public SwitchMaterial acceptCookiesSwitch;

    public View savePasswordLayout;
    public AppCompatTextView savePasswordTitle;
    public SwitchMaterial savePasswordSwitch;

    public View doNotTrackLayout;
    public AppCompatTextView doNotTrackTitle;
    public SwitchMaterial doNotTrackSwitch;

    public View block3rdPartyCookiesLayout;
    public AppCompatTextView block3rdPartyCookiesTitle;
    public SwitchMaterial block3rdPartyCookiesSwitch;

    public View clearDataLayout;
    public AppCompatTextView clearUserDataTitle;
    public AppCompatTextView clearDataValue;

    public View clearDataOnExitLayout;
    public AppCompatTextView clearDataOnExitTitle;
    public SwitchMaterial clearDataOnExitSwitch;

    /**
     * Holds the clear-on-exit flag and the saved clear-data selection; the other switches are
     * backed by webSettings.
     */
    public UiSettings settingsManager;
    public IWebSettings webSettings;
    public static void start(Context context) {
        Intent starter = new Intent(context, PrivacySettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsManager = ServiceLocator.getInstance().getPrefsStore();
        webSettings = AppComponents.getInstance().getWebSettings();
        findViews();
        setupToolbar();
        initSaveFormData();
        initAcceptCookies();
        initSavePasswords();
        initDoNotTrack();
        initBlock3rdPartyCookies();
        initClearUserData();
        initClearDataOnExit();
        // Listeners are attached last, so the setChecked calls in the init methods above load the
        // stored values without firing onCheckedChanged and writing them back.
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setListeners() {
        saveFormDataSwitch.setOnCheckedChangeListener(this);
        acceptCookiesSwitch.setOnCheckedChangeListener(this);
        savePasswordSwitch.setOnCheckedChangeListener(this);
        doNotTrackSwitch.setOnCheckedChangeListener(this);
        block3rdPartyCookiesSwitch.setOnCheckedChangeListener(this);
        clearDataOnExitSwitch.setOnCheckedChangeListener(this);

        saveFormDataLayout.setOnClickListener(this);
        acceptCookiesLayout.setOnClickListener(this);
        savePasswordLayout.setOnClickListener(this);
        doNotTrackLayout.setOnClickListener(this);
        block3rdPartyCookiesLayout.setOnClickListener(this);
        clearDataLayout.setOnClickListener(this);
        clearDataOnExitLayout.setOnClickListener(this);
    }

    /**
     * Every row layout uses the same child ids (title with toggle or value), so each child is
     * looked up inside its own row; a lookup on the activity would return the first match only.
     */
    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);

        saveFormDataLayout = findViewById(R.id.setting_save_from_layout);
        saveFormDataTitle = saveFormDataLayout.findViewById(R.id.title);
        saveFormDataSwitch = saveFormDataLayout.findViewById(R.id.toggle);

        acceptCookiesLayout = findViewById(R.id.setting_accept_cookies_layout);
        acceptCookiesTitle = acceptCookiesLayout.findViewById(R.id.title);
        acceptCookiesSwitch = acceptCookiesLayout.findViewById(R.id.toggle);

        savePasswordLayout = findViewById(R.id.setting_save_password_layout);
        savePasswordTitle = savePasswordLayout.findViewById(R.id.title);
        savePasswordSwitch = savePasswordLayout.findViewById(R.id.toggle);

        doNotTrackLayout = findViewById(R.id.setting_do_not_track_layout);
        doNotTrackTitle = doNotTrackLayout.findViewById(R.id.title);
        doNotTrackSwitch = doNotTrackLayout.findViewById(R.id.toggle);

        block3rdPartyCookiesLayout = findViewById(R.id.setting_block_3rdparty_cookies_layout);
        block3rdPartyCookiesTitle = block3rdPartyCookiesLayout.findViewById(R.id.title);
        block3rdPartyCookiesSwitch = block3rdPartyCookiesLayout.findViewById(R.id.toggle);

        clearDataLayout = findViewById(R.id.setting_clear_data_layout);
        clearUserDataTitle = clearDataLayout.findViewById(R.id.title);
        clearDataValue = clearDataLayout.findViewById(R.id.value);

        clearDataOnExitLayout = findViewById(R.id.setting_clear_data_onexit_layout);
        clearDataOnExitTitle = clearDataOnExitLayout.findViewById(R.id.title);
        clearDataOnExitSwitch = clearDataOnExitLayout.findViewById(R.id.toggle);
    }

    private void setupToolbar() {
        titleView.setText(R.string.setting_privacy_settings);
        backButton.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void initSaveFormData() {
        saveFormDataTitle.setText(R.string.setting_save_formdata);
        saveFormDataSwitch.setChecked(webSettings.isSaveFormData());
    }

    public final void initAcceptCookies() {
        acceptCookiesTitle.setText(R.string.setting_accept_cookies);
        acceptCookiesSwitch.setChecked(webSettings.isAcceptCookies());
    }

    public final void initSavePasswords() {
        savePasswordTitle.setText(R.string.setting_save_passwords);
        savePasswordSwitch.setChecked(webSettings.isRememberPasswords());
    }

    public final void initDoNotTrack() {
        doNotTrackTitle.setText(R.string.setting_do_not_track);
        doNotTrackSwitch.setChecked(webSettings.isDoNotTrack());
    }

    public final void initBlock3rdPartyCookies() {
        block3rdPartyCookiesTitle.setText(R.string.setting_block_3rdparty_cookies);
        block3rdPartyCookiesSwitch.setChecked(webSettings.is3rdPartyCookies());
    }

    /**
     * This row has no switch; clearDataValue is left as the layout sets it, and tapping the row
     * opens the clear-data dialog.
     */
    public final void initClearUserData() {
        clearUserDataTitle.setText(R.string.setting_clear_user_data);
    }

    public final void initClearDataOnExit() {
        clearDataOnExitTitle.setText(R.string.setting_clear_data_on_exit);
        clearDataOnExitSwitch.setChecked(settingsManager.isClearHistoryOnExit());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == saveFormDataSwitch) {
            webSettings.setSaveFormData(isChecked);
        } else if (buttonView == acceptCookiesSwitch) {
            webSettings.setAcceptCookies(isChecked);
        } else if (buttonView == savePasswordSwitch) {
            webSettings.setRememberPasswords(isChecked);
        } else if (buttonView == doNotTrackSwitch) {
            webSettings.setDoNotTrack(isChecked);
        } else if (buttonView == block3rdPartyCookiesSwitch) {
            webSettings.set3rdPartyCookies(isChecked);
        } else if (buttonView == clearDataOnExitSwitch) {
            // Clear-on-exit is the one switch stored in UiSettings rather than webSettings.
            settingsManager.setClearHistoryOnExit(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Row taps don't write settings directly: setChecked on the switch fires onCheckedChanged
        // whenever the state actually changes, and that call stores it.
        if (v == saveFormDataLayout) {
            saveFormDataSwitch.setChecked(!saveFormDataSwitch.isChecked());
        } else if (v == acceptCookiesLayout) {
            acceptCookiesSwitch.setChecked(!acceptCookiesSwitch.isChecked());
        } else if (v == savePasswordLayout) {
            savePasswordSwitch.setChecked(!savePasswordSwitch.isChecked());
        } else if (v == doNotTrackLayout) {
            doNotTrackSwitch.setChecked(!doNotTrackSwitch.isChecked());
        } else if (v == block3rdPartyCookiesLayout) {
            block3rdPartyCookiesSwitch.setChecked(!block3rdPartyCookiesSwitch.isChecked());
        } else if (v == clearDataLayout) {
            // The clear-data row opens the dialog instead of toggling anything.
            showClearDataDialog(PrivacySettingsActivity.this, settingsManager);
        } else if (v == clearDataOnExitLayout) {
            clearDataOnExitSwitch.setChecked(!clearDataOnExitSwitch.isChecked());
        }
    }

    public static void showClearDataDialog(Context context, UiSettings settingsManager) {
        // Nothing is shown for a non-Activity context or for an Activity that is finishing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // This order defines the indexes that clearData acts on: 0 history, 1 search history,
            // 2 cache, 3 location, 4 passwords, 5 cookies. Reordering it would make saved
            // selections clear the wrong data.
            String[] clearDataItems = {
                    context.getString(R.string.setting_clear_history),
                    context.getString(R.string.setting_clear_search_history),
                    context.getString(R.string.setting_clear_cache),
                    context.getString(R.string.setting_clear_location),
                    context.getString(R.string.setting_clear_pwd),
                    context.getString(R.string.setting_clear_cookie),
            };
            // Restores the last saved selection, where null means none. Out-of-range indexes are
            // skipped: stored {0, 5, 9} checks the history and cookie items and ignores 9.
            Integer[] selectedIdxs = settingsManager.getClearDataSelects();
            boolean[] listItemIsCheck = new boolean[clearDataItems.length];
            if (selectedIdxs != null) {
                for(Integer idx: selectedIdxs) {
                    if (idx >= 0 && idx< clearDataItems.length) {
                        listItemIsCheck[idx] = true;
                    }
                }
            }
            // listItemIsCheck is passed to the multi-choice listener and is read again by the
            // positive button when pressed.
            AlertDialog clearDataDialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.setting_clear_user_data)
                    .setMultiChoiceItems(clearDataItems, listItemIsCheck, new BaseWebClient(listItemIsCheck))
                    .setPositiveButton(R.string.clear, (dialog, which) ->  {
                        // Collects the checked positions in order; for example, checks [true,
                        // false, true, false, false, false] give {0, 2}.
                        ArrayList selects = new ArrayList();
                        for(int i=0;i < listItemIsCheck.length; i++) {
                            if (listItemIsCheck[i]) {
                                selects.add(i);
                            }
                        }
                        // toArray with a zero-length Integer array returns a new Integer[] of the
                        // needed size, so the cast holds.
                        Integer[] arrSelects = (Integer[]) selects.toArray(new Integer[0]);
                        // An empty selection saves nothing and clears nothing, so the previously
                        // saved selection stays in place.
                        if (arrSelects.length > 0) {
                            settingsManager.setClearDataSelects(arrSelects);
                            // The selection is saved before clearing, and passing true makes
                            // clearData show a success toast.
                            clearData(context, arrSelects, true);
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .create();
            // The positive button exists only once the dialog is shown, so its enabled state is
            // set after show(); it starts disabled when nothing is pre-checked.
            clearDataDialog.show();
            boolean validSelected = false;
            // Same test as in onClearItemChecked: the button is enabled if any item is checked.
            for(Boolean selected: listItemIsCheck) {
                if (selected) {
                    validSelected = true;
                    break;
                }
            }
            clearDataDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(validSelected);
        }
    }

    /**
     * Records the toggled item in the array, then enables the Clear button only while at least one
     * item is checked. which must be a valid index into listItemIsCheck, and dialog must be an
     * AlertDialog.
     */
    public static void onClearItemChecked(boolean[] listItemIsCheck, DialogInterface dialog, int which, boolean isChecked) {
        listItemIsCheck[which] = isChecked;
        boolean validSelected = false;
        for(Boolean selected: listItemIsCheck) {
            if (selected) {
                validSelected = true;
                break;
            }
        }
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(validSelected);
    }

    /**
     * Runs each index in the given order; unknown indexes do nothing, and a repeated index runs
     * its step again. Null or empty input returns without a toast.
     */
    public static void clearData(Context context, Integer[] SelectIdxs, boolean hasHint) {
        if (SelectIdxs != null && SelectIdxs.length > 0) {
            try{
                // An exception from these steps ends the loop, skips the toast and is only logged;
                // only the current-tab step below has its own catch.
                BrowsingDataClearer webview = AppComponents.getInstance().getFileStore();
                for(Integer idx: SelectIdxs) {
                    if (idx == 0) { // Clear history
                        webview.clearSiteData();
                    } else if (idx == 1){ // Clear search history
                        // Search history is cleared through the browser database from the service
                        // locator, not through webview.
                        ServiceLocator.getInstance().getBrowserDatabase().clearSearchHistory();
                    } else if (idx == 2) { // Clear cache
                        webview.clearAllCache();
                    } else if (idx == 3) { // Clear location
                        // The location step also clears the stored location decisions and the web
                        // cache.
                        webview.clearGeolocationPermissions();
                        BrowserDatabaseManager.getInstance().deleteAllGeolocations();
                        // Index 3 also clears the whole cache, so selecting both 2 and 3 clears it
                        // twice.
                        webview.clearAllCache();
                    } else if (idx == 4) { // Clear password
                        webview.clearWebStorage();
                        webview.clearFormData();
                        webview.clearUsernamePassword();
                        // Failures while clearing the current tab's form data are only logged, so
                        // the remaining indexes still run.
                        try {
                            TabManager mTabModel = AppComponents.getInstance().getTabModel();
                            // A missing tab manager or current tab just skips this step.
                            if (mTabModel != null) {
                                TabImpl currentTab = mTabModel.getCurrentTab();
                                if (currentTab != null) {
                                    currentTab.clearFormData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (idx == 5) { // Clear cookie
                        // Cookies are cleared through the data store, not through webview.
                        AppComponents.getInstance().getDataStore().clearCookies();
                    }
                }
                // The toast shows only when hasHint is true and every step finished without an
                // uncaught exception.
                if (hasHint) {
                    ToastUtils.showToast(context, R.string.setting_clear_data_success, Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
