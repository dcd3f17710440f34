/*
 * Runs the download settings screen. Each row shows a value read from the DownloadSettings
 * singleton; the resource-sniffing flag instead comes from the webconfig shared preferences.
 * Clicking a row either opens a single-choice dialog or flips that row's switch. Every switch
 * change arrives in onCheckedChanged, which writes it back. Count choices are written to both
 * DownloadSettings and the DownloadManager singleton, so the limit is stored and also handed to
 * the manager. onCreate fills every row before attaching listeners, and the download path is
 * filled in onResume instead.
 */
package com.calnevia.browser.downloadprovider.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.tools.downloader.DownloadManager;

import app.download.settings.DownloadSettings;

import app.download.ui.LayoutRes;
import app.download.ui.ViewIds;
import app.download.ui.StringIds;

import app.permission.PermissionUtils;

public class DownloadSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public DownloadSettings settings;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatTextView downloadPathLabel;
    public AppCompatTextView downloadPathValue;
    public AppCompatTextView downloadCountLabel;
    public AppCompatTextView downloadCountValue;
    public AppCompatTextView downloadThreadCountLabel;
    public AppCompatTextView downloadThreadCountValue;
    public AppCompatTextView downloadNotificationLabel;
    public AppCompatTextView autoReconnectLabel;
    public AppCompatTextView newTaskLabel;
    public AppCompatTextView newTaskValue;
    public AppCompatTextView snifferLabel;
    public AppCompatTextView autoSyncLabel;
    public AppCompatTextView videoNotificationLabel;
    public AppCompatTextView useThirdDownloaderLabel;

    /**
     * Each switch sits inside its row layout under the shared toggle id. Tapping the row or the
     * switch leads to the same setting.
     */
    public SwitchMaterial downloadNotificationSwitch;
    public SwitchMaterial videoNotificationSwitch;
    public SwitchMaterial autoReconnectSwitch;
    public SwitchMaterial autoSyncSwitch;
    public SwitchMaterial snifferSwitch;
    public SwitchMaterial useThirdDownloaderSwitch;

    /**
     * Row containers, each found by its own id. Their title, value and toggle children are looked
     * up inside them.
     */
    public View downloadPathLayout;
    public View downloadCountLayout;
    public View newTaskLayout;
    public View downloadThreadCountLayout;
    public View downloadNotificationLayout;
    public View autoReconnectLayout;
    public View autoSyncLayout;
    public View snifferLayout;
    public View videoNotificationLayout;
    public View useThirdDownloaderLayout;

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_download_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the refresh calls below, which all read from it.
        settings = DownloadSettings.getInstance();
        findViews();
        refreshMaxCount();
        refreshMaxThread();
        refreshTips();
        refreshAutoReconnect();
        refreshAskNewTask();
        refreshVideoSniffer();
        refreshVideoNotification();
        refreshSyncToGallery();
        refreshUseThirdDownloader();
        // Listeners are attached last, so the setChecked calls made by the refresh methods do not
        // fire onCheckedChanged and write the same values back.
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the path is shown on first display and updated whenever the
        // user returns to this screen.
        refreshDownloadPath();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void findViews() {
        backButton = findViewById(ViewIds.back);
        titleView = findViewById(ViewIds.title);
        titleView.setText(StringIds.download_settings);

        downloadPathLayout = findViewById(ViewIds.setting_download_path_layout);
        // Child lookups are scoped to the row because every row reuses the same title, value and
        // toggle ids. This way each row resolves to its own views.
        downloadPathLabel = downloadPathLayout.findViewById(ViewIds.title);
        downloadPathValue = downloadPathLayout.findViewById(ViewIds.value);

        downloadCountLayout = findViewById(ViewIds.setting_download_count_layout);
        downloadCountLabel = downloadCountLayout.findViewById(ViewIds.title);
        downloadCountValue = downloadCountLayout.findViewById(ViewIds.value);

        downloadThreadCountLayout = findViewById(ViewIds.setting_download_thread_count_layout);
        downloadThreadCountLabel = downloadThreadCountLayout.findViewById(ViewIds.title);
        downloadThreadCountValue = downloadThreadCountLayout.findViewById(ViewIds.value);

        downloadNotificationLayout = findViewById(ViewIds.setting_download_notification_layout);
        downloadNotificationLabel = downloadNotificationLayout.findViewById(ViewIds.title);
        downloadNotificationSwitch = downloadNotificationLayout.findViewById(ViewIds.toggle);

        useThirdDownloaderLayout = findViewById(ViewIds.setting_download_use_third_downloader_layout);
        useThirdDownloaderLabel = useThirdDownloaderLayout.findViewById(ViewIds.title);
        useThirdDownloaderSwitch = useThirdDownloaderLayout.findViewById(ViewIds.toggle);

        autoReconnectLayout = findViewById(ViewIds.setting_download_auto_reconnect_layout);
        autoReconnectLabel = autoReconnectLayout.findViewById(ViewIds.title);
        autoReconnectSwitch = autoReconnectLayout.findViewById(ViewIds.toggle);

        newTaskLayout = findViewById(ViewIds.setting_download_new_task_layout);
        newTaskLabel = newTaskLayout.findViewById(ViewIds.title);
        newTaskValue = newTaskLayout.findViewById(ViewIds.value);

        snifferLayout = findViewById(ViewIds.setting_sniffer_resource_layout);
        snifferLabel = snifferLayout.findViewById(ViewIds.title);
        snifferSwitch = snifferLayout.findViewById(ViewIds.toggle);

        videoNotificationLayout = findViewById(ViewIds.setting_video_download_notification_layout);
        videoNotificationLabel = videoNotificationLayout.findViewById(ViewIds.title);
        videoNotificationSwitch = videoNotificationLayout.findViewById(ViewIds.toggle);

        autoSyncLayout = findViewById(ViewIds.setting_download_auto_sync_to_gallery_layout);
        autoSyncLabel = autoSyncLayout.findViewById(ViewIds.title);
        autoSyncSwitch = autoSyncLayout.findViewById(ViewIds.toggle);
    }


    public final void refreshDownloadPath() {
        downloadPathLabel.setText(StringIds.download_path);
        // This is the only row refreshed from onResume rather than onCreate.
        downloadPathValue.setText(settings.getDownloadPath());
    }

    public final void refreshSyncToGallery() {
        autoSyncLabel.setText(StringIds.sync_to_gallery);
        autoSyncSwitch.setChecked(settings.isSyncToGallery());
    }

    public final void refreshAskNewTask() {
        newTaskLabel.setText(StringIds.download_ask_new_task);
        newTaskValue.setText(settings.isAskNewTask()
                ? StringIds.download_ask_always_ask
                : StringIds.download_ask_download_directly);
    }

    public final void refreshMaxCount() {
        downloadCountLabel.setText(StringIds.download_max_counts);
        // Appending an empty string turns the int into text. Passing the bare int to setText would
        // make it be treated as a string resource id.
        downloadCountValue.setText(settings.getMaxDownloadNum() + "");
    }

    public final void refreshAutoReconnect() {
        autoReconnectLabel.setText(StringIds.download_auto_reconnect);
        autoReconnectSwitch.setChecked(settings.isDownloadAutoReconnect());
    }

    public final void refreshMaxThread() {
        downloadThreadCountLabel.setText(StringIds.download_max_thread);
        downloadThreadCountValue.setText(settings.getMaxDownloadThread() + "");
    }

    public final void refreshTips() {
        downloadNotificationLabel.setText(StringIds.download_tips);
        downloadNotificationSwitch.setChecked(settings.isDownloadTips());
    }


    public final void refreshVideoNotification() {
        videoNotificationLabel.setText(StringIds.download_video_notification);
        videoNotificationSwitch.setChecked(settings.isDownloadVideoNotification());
    }

    public final void refreshUseThirdDownloader() {
        useThirdDownloaderLabel.setText(StringIds.download_use_third_download);
        useThirdDownloaderSwitch.setChecked(settings.isUseThirdDownloader());
    }

    public final void refreshVideoSniffer() {
        snifferLabel.setText(StringIds.download_video_sniffer);
        // Unlike the other switches, this state does not come from DownloadSettings.
        snifferSwitch.setChecked(isSnifferEnabled());
    }

    /**
     * The flag lives in the webconfig preferences. When the key is missing, or reading throws,
     * sniffing counts as on.
     */
    public final boolean isSnifferEnabled() {
        try {
            return appContext.getSharedPreferences("webconfig", Context.MODE_PRIVATE)
                    .getBoolean("resources_sniffer", true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Writes asynchronously with apply(). An exception is only printed, so the switch may keep
     * showing a state that was not saved.
     */
    public final void saveSnifferEnabled(boolean enabled) {
        try {
            appContext.getSharedPreferences("webconfig", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("resources_sniffer", enabled)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMaxCountDialog() {
        // Six choices for 1 to 6 concurrent downloads, where each list index is the count minus
        // one.
        String[] items = new String[6];
        items[0] = "1";
        items[1] = "2";
        items[2] = "3";
        items[3] = "4";
        items[4] = "5";
        items[5] = "6";
        // For example, a stored maximum of 3 preselects index 2.
        int checkItem = settings.getMaxDownloadNum() - 1;
        new MaterialAlertDialogBuilder(this)
                .setPositiveButton(StringIds.confirm, null)
                .setSingleChoiceItems(items, checkItem, this::onDownloadCountChosen)
                .show();
    }

    public final void showThreadCountDialog() {
        // Builds labels "1" to "32", where index i stands for i + 1 threads.
        String[] items = new String[32];
        for (int index = 0; index < 32; index++) {
            items[index] = (index + 1) + "";
        }
        int checkItem = settings.getMaxDownloadThread() - 1;
        new MaterialAlertDialogBuilder(this).setPositiveButton(StringIds.confirm, null)
                .setSingleChoiceItems(items, checkItem, this::onThreadCountChosen)
                .show();
    }

    public final void showAskNewTaskDialog() {
        String[] items = new String[2];
        items[0] = getString(StringIds.download_ask_always_ask);
        items[1] = getString(StringIds.download_ask_download_directly);
        // Index 0 means always ask and index 1 means download directly, matching the item order
        // above and the check in onAskNewTaskChosen.
        int checkItem = settings.isAskNewTask() ? 0 : 1;
        new MaterialAlertDialogBuilder(this).setPositiveButton(StringIds.confirm, null)
                .setSingleChoiceItems(items, checkItem, this::onAskNewTaskChosen)
                .show();
    }

    public final void onDownloadCountChosen(DialogInterface dialog, int which) {
        // Converts the zero-based index back to a count; for example, which 2 gives 3. The count
        // goes to the stored settings and to DownloadManager, and the row text is then set
        // directly rather than through refreshMaxCount.
        int count = which + 1;
        settings.setMaxDownloadNum(count);
        DownloadManager.getInstance().setMaxTaskCount(count);
        downloadCountValue.setText(count + "");
        dialog.dismiss();
    }

    public final void onThreadCountChosen(DialogInterface dialog, int which) {
        // Same mapping as the download count; for example, which 31 gives 32 threads, applied to
        // both stored settings and DownloadManager.
        int count = which + 1;
        settings.setMaxDownloadThread(count);
        DownloadManager.getInstance().setMaxThreadCount(count);
        downloadThreadCountValue.setText(count + "");
        dialog.dismiss();
    }

    public final void onAskNewTaskChosen(DialogInterface dialog, int which) {
        // Only index 0 turns asking on. The row text is then read back from settings, so it shows
        // the stored state.
        settings.setAskNewTask(which == 0);
        newTaskValue.setText(
                settings.isAskNewTask()
                        ? StringIds.download_ask_always_ask
                        : StringIds.download_ask_download_directly
        );
        dialog.dismiss();
    }

    private void setupListeners() {
        backButton.setOnClickListener(this);
        downloadPathLayout.setOnClickListener(this);
        downloadCountLayout.setOnClickListener(this);
        downloadThreadCountLayout.setOnClickListener(this);
        downloadNotificationLayout.setOnClickListener(this);
        useThirdDownloaderLayout.setOnClickListener(this);
        useThirdDownloaderSwitch.setOnCheckedChangeListener(this);
        downloadNotificationSwitch.setOnCheckedChangeListener(this);
        autoReconnectLayout.setOnClickListener(this);
        autoReconnectSwitch.setOnCheckedChangeListener(this);
        newTaskLayout.setOnClickListener(this);
        autoSyncLayout.setOnClickListener(this);
        autoSyncSwitch.setOnCheckedChangeListener(this);
        snifferLayout.setOnClickListener(this);
        snifferSwitch.setOnCheckedChangeListener(this);
        videoNotificationLayout.setOnClickListener(this);
        videoNotificationSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == downloadNotificationSwitch) {
            settings.setDownloadTips(isChecked);
        } else if (buttonView == videoNotificationSwitch) {
            settings.setDownloadVideoNotification(isChecked);
        } else if (buttonView == autoReconnectSwitch) {
            settings.setDownloadAutoReconnect(isChecked);
        } else if (buttonView == snifferSwitch) {
            // The sniffing flag goes to shared preferences rather than DownloadSettings.
            saveSnifferEnabled(isChecked);
        } else if (buttonView == useThirdDownloaderSwitch) {
            settings.setUseThirdDownloader(isChecked);
        } else if (buttonView == autoSyncSwitch) {
            settings.setSyncToGallery(isChecked);
            // The storage permission check runs only when syncing is now on and the device is
            // below Android 10 (API 29). Turning syncing off never asks.
            if (settings.isSyncToGallery() &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionUtils.checkStoragePermission(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == downloadPathLayout) {
            // The download path row has no click action.
        } else if (v == downloadCountLayout) {
            showMaxCountDialog();
        } else if (v == downloadThreadCountLayout) {
            showThreadCountDialog();
        } else if (v == downloadNotificationLayout) {
            // Row taps flip the switch, which fires onCheckedChanged and saves the new value
            // there.
            downloadNotificationSwitch.setChecked(!downloadNotificationSwitch.isChecked());
        } else if (v == videoNotificationLayout) {
            videoNotificationSwitch.setChecked(!videoNotificationSwitch.isChecked());
        } else if (v == autoReconnectLayout) {
            autoReconnectSwitch.setChecked(!autoReconnectSwitch.isChecked());
        } else if (v == newTaskLayout) {
            // Unlike the toggle rows, this row opens a two-choice dialog that saves the choice
            // when an item is picked.
            showAskNewTaskDialog();
        } else if (v == snifferLayout) {
            snifferSwitch.setChecked(!snifferSwitch.isChecked());
        } else if (v == useThirdDownloaderLayout) {
            useThirdDownloaderSwitch.setChecked(!useThirdDownloaderSwitch.isChecked());
        } else if (v == autoSyncLayout) {
            autoSyncSwitch.setChecked(!autoSyncSwitch.isChecked());
        }
    }
}
