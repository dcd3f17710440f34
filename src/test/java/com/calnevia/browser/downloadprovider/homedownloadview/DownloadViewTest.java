package com.calnevia.browser.downloadprovider.homedownloadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.download.settings.DownloadSettings;
import pure.video.downloader.videodownloader.R;

/**
 * J27: a finished download listed in the downloads panel is deleted from its menu together with
 * its file, after the user ticks "delete the file" in the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadViewTest {

    @Test
    public void deletingAFinishedDownloadRemovesRowAndFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager manager = DownloadManager.getInstance();
        File file = new File(DownloadSettings.getInstance().getDownloadPath(), "panel-clip.mp4");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[4096]);
        DownloadInfo download = new DownloadInfo();
        download.setUrl("https://cdn.example/panel-clip.mp4");
        download.setFileName(file.getName());
        download.setSavePath(file.getParent() + File.separator);
        download.setStatus(DownloadStatus.STATUS_SUCCESS);
        download.setTotalBytes(file.length());
        download.setCreateDate(System.currentTimeMillis());
        manager.getDao().insert(download);

        DownloadView view = new DownloadView(activity);
        for (int i = 0; i < 100 && view.downloadedList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DownloadInfo listed = null;
        for (DownloadInfo row : view.downloadedList) {
            if (file.getName().equals(row.getFileName())) listed = row;
        }
        assertTrue(listed != null);

        view.onMenuItemSelected(true, listed, 1, view, 0, R.id.download_menu_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((MaterialCheckBox) dialog.findViewById(R.id.dialog_checkbox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && file.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(file.exists());
        for (DownloadInfo row : manager.getDownloadedList(false)) {
            assertFalse(row.getId().equals(listed.getId()));
        }
        view.release();
    }
}
