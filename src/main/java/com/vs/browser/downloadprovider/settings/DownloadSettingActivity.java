/*
 * A download settings screen that shows values from the DownloadSettings singleton in a list of
 * rows. Each row is a layout whose Ids.title, Ids.value or Ids.toggle children are looked up
 * inside that row, so the same ids are reused across rows. onCreate fills every row and only then
 * binds listeners. Tapping a row either flips its switch or opens a choice dialog. Switch changes
 * are written back in onCheckedChanged, while the task and thread counts are also pushed to
 * DownloadEngine right away. The resource-sniffer flag lives in a separate SharedPreferences file
 * rather than in DownloadSettings.
 */
package com.vs.browser.downloadprovider.settings;

import app.browser.common.permission.PermissionHelper;
import app.browser.main.download.Ids;
import app.browser.main.download.Layouts;
import app.browser.main.download.Strings;
import app.browser.main.download.settings.DownloadSettings;
import app.browser.main.download.util.DownloaderUtils;
import app.engine.core.main.DownloadEngine;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.commonview.base.BaseSwipeBackActivity;

public class DownloadSettingActivity extends BaseSwipeBackActivity
                implements View.OnClickListener,
                CompoundButton.OnCheckedChangeListener {

    public AppCompatImageView backButton;
    public View pathLayout, countLayout, threadLayout, notificationLayout;
    public View thirdDownloaderLayout, reconnectLayout, newTaskLayout, snifferLayout;
    public View videoNotificationLayout, autoSyncLayout;
    public AppCompatTextView titleView, pathTitle, countTitle, threadTitle, notificationTitle;
    public AppCompatTextView thirdDownloaderTitle, reconnectTitle, newTaskTitle;
    public AppCompatTextView snifferTitle, videoNotificationTitle, autoSyncTitle;
    public AppCompatTextView pathValue, countValue, threadValue;
    public AppCompatTextView newTaskValue;
    public SwitchMaterial notificationSwitch, reconnectSwitch, snifferSwitch;
    public SwitchMaterial thirdDownloaderSwitch, videoNotificationSwitch, autoSyncSwitch;

    /**
     * Set in onCreate before any view is filled. Every refresh and listener reads or writes
     * through it.
     */
    public DownloadSettings settings;

    @Override
    public int getLayoutId() {
        return Layouts.activity_download_setting;
    }

    /**
     * Each row's title, value and toggle are found relative to that row's layout, not the whole
     * activity. A lookup by Ids.title at the top level would return the toolbar title instead.
     */
    public final void findViews() {
        backButton = (AppCompatImageView) findViewById(Ids.back);
        titleView = (AppCompatTextView) findViewById(Ids.title);
        titleView.setText(Strings.download_settings);

        pathLayout = findViewById(Ids.setting_download_path_layout);
        pathTitle = (AppCompatTextView) pathLayout.findViewById(Ids.title);
        pathValue = (AppCompatTextView) pathLayout.findViewById(Ids.value);

        countLayout = findViewById(Ids.setting_download_count_layout);
        countTitle = (AppCompatTextView) countLayout.findViewById(Ids.title);
        countValue = (AppCompatTextView) countLayout.findViewById(Ids.value);

        threadLayout = findViewById(Ids.setting_download_thread_count_layout);
        threadTitle = (AppCompatTextView) threadLayout.findViewById(Ids.title);
        threadValue = (AppCompatTextView) threadLayout.findViewById(Ids.value);

        notificationLayout = findViewById(Ids.setting_download_notification_layout);
        notificationTitle = (AppCompatTextView) notificationLayout.findViewById(Ids.title);
        notificationSwitch = (SwitchMaterial) notificationLayout.findViewById(Ids.toggle);

        thirdDownloaderLayout = findViewById(Ids.setting_download_use_third_downloader_layout);
        thirdDownloaderTitle = (AppCompatTextView) thirdDownloaderLayout.findViewById(Ids.title);
        thirdDownloaderSwitch = (SwitchMaterial) thirdDownloaderLayout.findViewById(Ids.toggle);

        reconnectLayout = findViewById(Ids.setting_download_auto_reconnect_layout);
        reconnectTitle = (AppCompatTextView) reconnectLayout.findViewById(Ids.title);
        reconnectSwitch = (SwitchMaterial) reconnectLayout.findViewById(Ids.toggle);

        newTaskLayout = findViewById(Ids.setting_download_new_task_layout);
        newTaskTitle = (AppCompatTextView) newTaskLayout.findViewById(Ids.title);
        newTaskValue = (AppCompatTextView) newTaskLayout.findViewById(Ids.value);

        snifferLayout = findViewById(Ids.setting_sniffer_resource_layout);
        snifferTitle = (AppCompatTextView) snifferLayout.findViewById(Ids.title);
        snifferSwitch = (SwitchMaterial) snifferLayout.findViewById(Ids.toggle);

        videoNotificationLayout = findViewById(Ids.setting_video_download_notification_layout);
        videoNotificationTitle = (AppCompatTextView) videoNotificationLayout.findViewById(Ids.title);
        videoNotificationSwitch = (SwitchMaterial) videoNotificationLayout.findViewById(Ids.toggle);

        autoSyncLayout = findViewById(Ids.setting_download_auto_sync_to_gallery_layout);
        autoSyncTitle = (AppCompatTextView) autoSyncLayout.findViewById(Ids.title);
        autoSyncSwitch = (SwitchMaterial) autoSyncLayout.findViewById(Ids.toggle);
    }

    public final void refreshDownloadPath() {
        pathTitle.setText(Strings.download_path);
        pathValue.setText(settings.getDownloadPath());
    }

    public final void refreshMaxCount() {
        countTitle.setText(Strings.download_max_counts);
        // Concatenating with "" passes a String. Calling setText with a bare int would treat the
        // count as a string resource id.
        countValue.setText("" + settings.getMaxTaskCount());
    }

    public final void refreshMaxThread() {
        threadTitle.setText(Strings.download_max_thread);
        // Same string conversion as the task count, so a count such as 4 is shown as the text "4"
        // rather than looked up as a resource.
        threadValue.setText("" + settings.getMaxThreadCount());
    }

    public final void refreshTips() {
        notificationTitle.setText(Strings.download_tips);

        notificationSwitch.setChecked(settings.isDownloadTipsEnabled());
    }

    public final void refreshVideoNotification() {
        videoNotificationTitle.setText(Strings.download_video_notification);

        videoNotificationSwitch.setChecked(settings.isVideoNotificationEnabled());
    }

    public final void refreshSyncToGallery() {
        autoSyncTitle.setText(Strings.sync_to_gallery);

        autoSyncSwitch.setChecked(settings.isSyncToGallery());
    }

    public final void refreshAutoReconnect() {
        reconnectTitle.setText(Strings.download_auto_reconnect);

        reconnectSwitch.setChecked(settings.isAutoReconnect());
    }

    public final void refreshNewTaskMode() {
        newTaskTitle.setText(Strings.download_ask_new_task);

        boolean ask = settings.isAskNewTask();
        // Shows "always ask" when the setting is true and "download directly" when it is false,
        // matching the order of options in showNewTaskDialog.
        newTaskValue.setText(ask ?
                Strings.download_ask_always_ask :
                Strings.download_ask_download_directly);
    }

    public final void refreshSniffer() {
        snifferTitle.setText(Strings.download_video_sniffer);

        snifferSwitch.setChecked(isResourcesSnifferEnabled());
    }

    /**
     * When no external downloader is installed, the whole row is hidden and its switch is never
     * set. Its listeners are still bound later.
     */
    public final void refreshThirdDownloader() {
        if (DownloaderUtils.hasThirdDownloader(context)) {
            thirdDownloaderTitle.setText(Strings.download_use_third_download);

            thirdDownloaderSwitch.setChecked(settings.isUseThirdDownloader());
        } else {
            thirdDownloaderLayout.setVisibility(View.GONE);
        }
    }

    public final void showThreadCountDialog() {
        // Builds the labels "1" through "32". The label at position i stands for i + 1 threads.
        String[] counts = new String[32];

        for (int i = 0; i < counts.length; i ++) {
            counts[i] = "" + (i + 1);
        }

        // Zero-based position of the stored thread count among the labels. For example, a stored 8
        // gives index 7.
        int index = settings.getMaxThreadCount() - 1;

        new MaterialDialog.Builder(this)
                    .OooOoO0(Strings.confirm)
                    .OooOo00(counts)
                    .OooOo0o(index, (dialog, view, which, text) -> {
                        // Turns the picked position back into a count, stores it, applies it to
                        // the engine at once and updates the row label. For example, picking
                        // position 3 saves 4 threads.
                        int currentCount = which + 1;
                        settings.setMaxThreadCount(currentCount);
                        DownloadEngine.getInstance().setMaxThreadCount(currentCount);
                        threadValue.setText("" + currentCount);
                        return false;
                    })
                    .Oooo000();
    }

    public final void showDownloadCountDialog() {
        // Six fixed choices, so the position of a stored task count is that count minus one.
        String[] counts = new String[]{"1", "2", "3", "4", "5", "6"};
        int index = settings.getMaxTaskCount() - 1;

        new MaterialDialog.Builder(this)
                    .OooOoO0(Strings.confirm)
                    .OooOo00(counts)
                    .OooOo0o(index, (dialog, view, which, text) -> {
                        // Picking position 2 stores 3 tasks in settings and DownloadEngine and
                        // shows "3".
                        int currentCount = which + 1;
                        settings.setMaxTaskCount(currentCount);
                        DownloadEngine.getInstance().setMaxTaskCount(currentCount);
                        countValue.setText("" + currentCount);
                        return false;
                    })
                    .Oooo000();
    }

    public final void showNewTaskDialog() {
        String[] options = new String[] {
                getString(Strings.download_ask_always_ask),
                getString(Strings.download_ask_download_directly)
        };

        // Position 0 is "always ask" and position 1 is "download directly", the same order as the
        // options array.
        int index = settings.isAskNewTask() ? 0 : 1;
        new MaterialDialog.Builder(this)
                    .OooOoO0(Strings.confirm)
                    .OooOo00(options)
                    .OooOo0o(index, (dialog, view, which, text) -> {
                        // Choosing position 0 stores true. The label is then re-read from settings
                        // so it shows what was actually saved.
                        settings.setAskNewTask(which == 0);
                        newTaskValue.setText(settings.isAskNewTask() ?
                                Strings.download_ask_always_ask :
                                Strings.download_ask_download_directly);
                        return false;
                    })
                    .Oooo000();

    }

    /**
     * Reads the "resources_sniffer" flag from the "webconfig" preferences. It returns true when
     * the key is absent or when reading throws.
     */
    public final boolean isResourcesSnifferEnabled() {
        try {
            SharedPreferences prefs = context
                    .getSharedPreferences("webconfig", MODE_PRIVATE);

            return prefs.getBoolean("resources_sniffer", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Writes the flag back to the same file and key. apply() commits the change in memory at once
     * and writes it to disk in the background.
     */
    public final void setResourcesSnifferEnabled(boolean enabled) {
        try {
            context
                    .getSharedPreferences("webconfig", MODE_PRIVATE)
                    .edit().putBoolean("resources_sniffer", enabled).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the refresh calls in onCreate, so the initial setChecked calls there do not
     * trigger onCheckedChanged or write values back.
     */
    public final void bindListeners() {
        backButton.setOnClickListener(this);

        pathLayout.setOnClickListener(this);
        countLayout.setOnClickListener(this);
        threadLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);

        thirdDownloaderLayout.setOnClickListener(this);
        thirdDownloaderSwitch.setOnCheckedChangeListener(this);

        notificationSwitch.setOnCheckedChangeListener(this);

        reconnectLayout.setOnClickListener(this);
        reconnectSwitch.setOnCheckedChangeListener(this);

        newTaskLayout.setOnClickListener(this);

        autoSyncLayout.setOnClickListener(this);
        autoSyncSwitch.setOnCheckedChangeListener(this);

        snifferLayout.setOnClickListener(this);
        snifferSwitch.setOnCheckedChangeListener(this);

        videoNotificationLayout.setOnClickListener(this);
        videoNotificationSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == pathLayout) {

        } else if (v == countLayout) {
            showDownloadCountDialog();
        } else if (v == threadLayout) {
            showThreadCountDialog();
        } else if (v == notificationLayout) {
            // Flipping the switch in code triggers onCheckedChanged, so a row tap is saved through
            // the same path as dragging the switch itself.
            notificationSwitch.setChecked(!notificationSwitch.isChecked());
        } else if (v == videoNotificationLayout) {
            videoNotificationSwitch.setChecked(!videoNotificationSwitch.isChecked());
        } else if (v == reconnectLayout) {
            reconnectSwitch.setChecked(!reconnectSwitch.isChecked());
        } else if (v == newTaskLayout) {
            showNewTaskDialog();
        } else if (v == snifferLayout) {
            snifferSwitch.setChecked(!snifferSwitch.isChecked());
        } else if (v == thirdDownloaderLayout) {
            thirdDownloaderSwitch.setChecked(!thirdDownloaderSwitch.isChecked());
        } else if (v == autoSyncLayout) {
            autoSyncSwitch.setChecked(!autoSyncSwitch.isChecked());
        }
    }

    /**
     * Each switch maps to one setting. The sniffer switch goes to SharedPreferences instead of
     * DownloadSettings.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == notificationSwitch) {
            settings.setDownloadTipsEnabled(isChecked);
        } else if (buttonView == videoNotificationSwitch) {
            settings.setVideoNotificationEnabled(isChecked);
        } else if (buttonView == reconnectSwitch) {
            settings.setAutoReconnect(isChecked);
        } else if (buttonView == snifferSwitch) {
            setResourcesSnifferEnabled(isChecked);
        } else if (buttonView == thirdDownloaderSwitch) {
            settings.setUseThirdDownloader(isChecked);
        } else if (buttonView == autoSyncSwitch) {
            settings.setSyncToGallery(isChecked);
            // Storage permission is requested only when sync is turned on and the device runs
            // below Android 10 (Q). Turning sync off never prompts.
            if (settings.isSyncToGallery() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionHelper.requestStoragePermission(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before findViews and the refresh calls, which all read from it.
        settings = DownloadSettings.getInstance();

        findViews();

        refreshMaxCount();
        refreshMaxThread();
        refreshTips();
        refreshAutoReconnect();
        refreshNewTaskMode();

        refreshThirdDownloader();
        refreshSniffer();
        refreshVideoNotification();
        refreshSyncToGallery();

        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The download path is refreshed on every resume rather than once in onCreate. Because
        // onResume always follows onCreate, the path row is filled on first show as well.
        refreshDownloadPath();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
