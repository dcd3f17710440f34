/*
 * Seeds a finished download record with a 4096-byte file and opens the downloads panel from the
 * browser's bottom bar. The test checks that the edit bar appears only in edit mode, and that both
 * cancel and system back leave edit mode. It then waits for the downloaded list to load and
 * long-presses the matching row. From the menu it picks delete, ticks the checkbox and confirms.
 * Finally it waits for the file to vanish and checks that no downloaded record keeps the deleted
 * id.
 */
package com.calnevia.browser.downloadprovider.homedownloadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.downloadprovider.downloaded.DownloadItem;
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
import testing.FreshApp;

/**
 * A finished download listed in the downloads panel (opened from the bottom bar) is deleted
 * from its long-press menu together with its file, after the user ticks "delete the file" in the confirmation;
 * the panel's edit bar shows only in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadViewTest {

    @Test
    public void deletingAFinishedDownloadRemovesRowAndFile() throws Exception {
        FreshApp.start();
        DownloadManager manager = DownloadManager.getInstance();
        File file = new File(DownloadSettings.getInstance().getDownloadPath(), "panel-clip.mp4");
        // mkdirs creates the download folder if it is absent, so the write below has a parent to
        // write into.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[4096]);
        DownloadInfo download = new DownloadInfo();
        download.setUrl("https://cdn.example/panel-clip.mp4");
        download.setFileName(file.getName());
        download.setSavePath(file.getParent() + File.separator);
        download.setStatus(DownloadStatus.STATUS_SUCCESS);
        // The total bytes match the written file, 4096 here.
        download.setTotalBytes(file.length());
        download.setCreateDate(System.currentTimeMillis());
        manager.getDao().insert(download);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.nav_download).performClick();
        // Each click is followed by idling the main looper, so work posted by the click has run
        // before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        DownloadView view = browser.mHomeDownloadView.downloadView;
        assertEquals(browser.getString(R.string.download), browser.mHomeDownloadView.titleView.getText().toString());
        // the edit bar shows only in edit mode, its buttons side by side
        assertEquals(View.GONE, view.bottomBar.getVisibility());
        browser.mHomeDownloadView.editButton.performClick();
        assertEquals(View.VISIBLE, view.bottomBar.getVisibility());
        // The bar is measured at an exact 1080 px width with an unspecified height and then laid
        // out across that width. The button edges below therefore reflect real positions, with
        // delete ending at or before cancel starts.
        view.bottomBar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        view.bottomBar.layout(0, 0, 1080, view.bottomBar.getMeasuredHeight());
        assertTrue(view.deleteButton.getRight() <= view.cancelButton.getLeft());
        view.cancelButton.performClick();
        assertEquals(View.GONE, view.bottomBar.getVisibility());
        // system back leaves edit mode first, the panel stays
        browser.mHomeDownloadView.editButton.performClick();
        // Back goes through the activity's back dispatcher; it must close edit mode while the
        // panel itself stays visible.
        browser.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, view.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, browser.mHomeDownloadView.getVisibility());
        // This polls up to 100 times at 50 ms, about 5 s in all, idling the main looper each round
        // so results posted to it arrive. The loop stops as soon as the list has any rows.
        for (int i = 0; i < 100 && view.downloadedList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DownloadInfo listed = null;
        for (DownloadInfo row : view.downloadedList) {
            // The row is matched by file name; if several rows match, the last one is kept.
            if (file.getName().equals(row.getFileName())) listed = row;
        }
        assertTrue(listed != null);

        view.recyclerView.measure(0, 0);
        // Laying out the list at 480 × 800 binds view holders, so findViewHolderForAdapterPosition
        // can return a view for visible positions.
        view.recyclerView.layout(0, 0, 480, 800);
        for (int i = 0; i < view.adapter.getData().size(); i++) {
            Object item = view.adapter.getData().get(i);
            // The comparison is by identity: the adapter item must wrap the very DownloadInfo
            // object found in the downloaded list.
            if (item instanceof DownloadItem && ((DownloadItem) item).getInfo() == listed) {
                view.recyclerView.findViewHolderForAdapterPosition(i).itemView.performLongClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = view.popupMenu.popupWindow.getListView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItemId(i) == R.id.download_menu_delete) {
                // The menu entry is matched by its item id, and that same id is passed to
                // performItemClick.
                menu.performItemClick(menu.getChildAt(i), i, R.id.download_menu_delete);
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((MaterialCheckBox) dialog.findViewById(R.id.dialog_checkbox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same 100 × 50 ms bound applies while waiting for the file to be deleted.
        for (int i = 0; i < 100 && file.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(file.exists());
        // Every remaining downloaded record is checked, and none may carry the deleted record's
        // id.
        for (DownloadInfo row : manager.getDownloadedList(false)) {
            assertFalse(row.getId().equals(listed.getId()));
        }
        // The view is released once the assertions have passed.
        view.release();
    }
}
