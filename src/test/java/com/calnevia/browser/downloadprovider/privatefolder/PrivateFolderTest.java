/*
 * Runs one flow: first-time password setup, a wrong entry and then a right one, and finally the
 * folder screen. Each password screen is built from the start that the folder button recorded on
 * the browser, and the screen's own result start is read from its shadow. A download marked
 * private is written straight into the download database before the folder screen is built, so the
 * folder's list can be checked for it.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.downloadprovider.homedownloadview.HomeDownloadView;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/**
 * The private folder button on the downloads panel's file manager tab (opened from the bottom
 * bar) asks for a password: the first six digits become it; later the folder opens only for them,
 * and it lists the downloads moved into it, with its edit bar shown only in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFolderTest {

    @Test
    public void passwordGuardsTheFolderThatListsPrivateDownloads() {
        FreshApp.start();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.nav_download).performClick();
        HomeDownloadView panel = browser.mHomeDownloadView;
        panel.tabLayout.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.fileManagerView.privateFolderButton.performClick();
        // No password is stored yet, so this screen takes the typed digits as the new password.
        SetPasswordActivity first = Robolectric.buildActivity(SetPasswordActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        first.passwordInput.setText("123456");
        first.doneButton.performClick();
        // The intent is kept and reused below to build the folder screen itself.
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivateDownloadActivity.class.getName(), opened.getComponent().getClassName());

        // Same button again; a password now exists, so this screen checks the entry instead of
        // storing it.
        panel.fileManagerView.privateFolderButton.performClick();
        SetPasswordActivity later = Robolectric.buildActivity(SetPasswordActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        later.passwordInput.setText("654321");
        later.doneButton.performClick();
        // A null result means the wrong code started no screen at all.
        assertNull(shadowOf(later).getNextStartedActivity());
        later.passwordInput.setText("123456");
        later.doneButton.performClick();
        assertEquals(PrivateDownloadActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        // A finished download (success status) with privacy set to true, standing for a file
        // already moved into the private folder.
        DownloadInfo hidden = new DownloadInfo();
        hidden.setUrl("https://cdn.example/hidden.mp4");
        hidden.setFileName("hidden.mp4");
        hidden.setSavePath("/sdcard/Download/");
        hidden.setStatus(DownloadStatus.STATUS_SUCCESS);
        hidden.setPrivacy(true);
        hidden.setCreateDate(System.currentTimeMillis());
        // Inserted through the download manager's DAO, so no download actually runs.
        DownloadManager.getInstance().getDao().insert(hidden);

        PrivateDownloadActivity folder = Robolectric.buildActivity(PrivateDownloadActivity.class, opened).setup().get();
        // Called after setup so the list is read from the database again and includes the inserted
        // row.
        folder.reloadData();
        assertEquals(View.GONE, folder.bottomBar.getVisibility());
        // On this screen doneButton switches the folder into edit mode, which is what shows the
        // bottom bar.
        folder.doneButton.performClick();
        assertEquals(View.VISIBLE, folder.bottomBar.getVisibility());
        // Collecting names makes the check pass whatever the row order, and whatever other rows
        // the database holds.
        List<String> names = new ArrayList<>();
        for (DownloadInfo info : folder.adapter.getData()) {
            names.add(info.getFileName());
        }
        assertTrue(names.contains("hidden.mp4"));
    }
}
