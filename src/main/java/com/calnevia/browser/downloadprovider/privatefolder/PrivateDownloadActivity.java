/*
 * Shows a list of the download records returned by downloadManager.getDownloads(true), each with a
 * popup menu, plus an edit mode for deleting several records at once. onCreate binds views, builds
 * the adapter and registers listeners in a fixed order, then asks for an ad. Selection is kept in
 * two places that must stay in step: each DownloadInfo's selected flag, which the adapter draws as
 * a checkbox, and the selectedItems list, whose size drives the bottom bar. Deletes run on
 * TaskExecutor and post back through HandlerUtils.post2 to reload the list.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.emptyview.EmptyView;
import com.calnevia.commonview.popupmenu.ListPopupMenu;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import app.ads2.AdCallbackAdapter;
import app.ads2.AdEligibility;

import app.download.ui.ViewIds;
import app.download.ui.MenuIds;
import app.download.ui.DrawableIds;
import app.download.ui.StringIds;
import app.download.ui.LayoutRes;

import app.download3.DownloadUtils;
import app.download3.MediaSaver;

import app.download.task.TaskExecutor;

import app.log.CrashReporter;

import app.util2.BrowserIntents;
import app.util2.ClipboardUtils;
import app.util2.HandlerUtils;
import app.util2.ShareUtils;

public class PrivateDownloadActivity extends BaseActivity implements View.OnClickListener {
    public DownloadManager downloadManager;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public RecyclerView recyclerView;
    public PrivateDownloadAdapter adapter;
    public EmptyView emptyView;
    public AdLoader2 adHelper;
    public RelativeLayout bottomBar;
    public AppCompatButton selectAllButton;
    public AppCompatButton clearSelectAllButton;
    public AppCompatButton deleteButton;
    public AppCompatButton cancelButton;
    /**
     * True while the bottom bar is shown; item taps then toggle checkboxes instead of opening
     * files.
     */
    public boolean editMode;
    /**
     * Copy-on-write, so the loop in setSelectedPrivacy on a TaskExecutor thread walks a snapshot
     * while the main thread may still add or remove entries.
     */
    public final CopyOnWriteArrayList<DownloadInfo> selectedItems = new CopyOnWriteArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivateDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return app.download.ui.LayoutRes.activity_private_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadManager = DownloadManager.getInstance();

        // bindViews must run first because every later step uses the bound views; initRecyclerView
        // must come before setListeners, which registers callbacks on the adapter it creates.
        bindViews();
        setupTitleBar();
        setEmptyHint();
        initRecyclerView();
        setListeners();
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adHelper stays null when loadAd found no eligible ad or threw, so there is nothing to
        // stop.
        if (adHelper != null) {
            adHelper.stopAllAds();
        }
    }

    private void bindViews() {
        backButton = findViewById(app.download.ui.ViewIds.back);
        titleView = findViewById(app.download.ui.ViewIds.title);
        doneButton = findViewById(app.download.ui.ViewIds.done);
        recyclerView = findViewById(android.R.id.list);
        emptyView = findViewById(ViewIds.empty_view);
        bottomBar = findViewById(ViewIds.bottombar);
        // The four edit-mode buttons are looked up inside the bottom bar rather than the whole
        // layout.
        selectAllButton = bottomBar.findViewById(ViewIds.select_all);
        clearSelectAllButton = bottomBar.findViewById(ViewIds.clear_select_all);
        deleteButton = bottomBar.findViewById(ViewIds.delete);
        cancelButton = bottomBar.findViewById(ViewIds.cancel);
    }

    private void setupTitleBar() {
        titleView.setText(StringIds.private_folder);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setImageResource(DrawableIds.ic_edit);
    }

    public final void initRecyclerView() {
        adapter = new PrivateDownloadAdapter(appContext, LayoutRes.item_file_download);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(appContext));
        recyclerView.setAdapter(adapter);
        // Binding lets the adapter find row views, which onItemClick and onItemChildClick read
        // through getViewByPosition.
        adapter.bindToRecyclerView(recyclerView);
        // Fills the adapter and sets the empty view's visibility from the result.
        reloadData();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        clearSelectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
            return;
        }
        // No return here, so the later checks still run; none of them match the done button, so
        // the only effect is entering edit mode.
        if (view == doneButton) {
            setEditMode(true);
        }
        if (view == cancelButton) {
            setEditMode(false);
            return;
        }
        if (view == selectAllButton) {
            try {
                // Clearing first keeps repeated select-all taps from adding the same items twice;
                // the count then equals the item count, so updateBottomBar swaps in the clear
                // button.
                selectedItems.clear();
                for (DownloadInfo info : adapter.getData()) {
                    info.setSelected(true);
                    selectedItems.add(info);
                }
                updateBottomBar(selectedItems.size());
                // Redraws every row so the checkboxes show the new flags.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == clearSelectAllButton) {
            try {
                // Unlike select-all, items are only unflagged here, since the list is already
                // empty after clear().
                selectedItems.clear();
                for (DownloadInfo info : adapter.getData()) {
                    info.setSelected(false);
                }
                updateBottomBar(selectedItems.size());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == deleteButton) {
            try {
                showBatchDeleteDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entering and leaving both empty the selection and reset the delete count to zero.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setSelectable(editMode);
        selectedItems.clear();
        updateBottomBar(0);
        // Item flags are cleared only on exit; setSelectable has already asked for a redraw, and
        // checkboxes are hidden outside edit mode anyway.
        if (editMode) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
            for (DownloadInfo info : adapter.getData()) {
                info.setSelected(false);
            }
        }
    }

    public final void setEmptyHint() {
        emptyView.setEmptyText(StringIds.hint_empty_private_file);
    }

    /**
     * In edit mode a row tap flips that row's checkbox and records the new state; otherwise it
     * opens the saved file.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        DownloadInfo info = adapter.getItem(position);
        if (info == null) return;

        try {
            if (editMode) {
                MaterialCheckBox checkBox = ((MaterialCheckBox) quickAdapter.getViewByPosition(position, ViewIds.checkbox));
                boolean checked = !checkBox.isChecked();
                checkBox.setChecked(checked);
                setItemSelected(checked, info);
            } else {
                DownloadUtils.openFile(PrivateDownloadActivity.this, info.getFullSaveFilePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the views the adapter registered as child-click targets: the checkbox and the more
     * button.
     */
    public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        DownloadInfo info = adapter.getItem(position);
        if (info == null) return;

        if (view.getId() == ViewIds.checkbox) {
            try {
                MaterialCheckBox checkBox = (MaterialCheckBox) quickAdapter.getViewByPosition(position, ViewIds.checkbox);
                // A checkbox tap has already flipped its state, so the current value is recorded
                // as is rather than inverted.
                setItemSelected(checkBox.isChecked(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == ViewIds.more) {
            showItemMenu(view, info, position);
        }
    }

    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        DownloadInfo info = adapter.getItem(position);
        showItemMenu(view, info, position);
        // Returning true reports the long press as consumed.
        return true;
    }

    /**
     * info and position are captured by the listener so the chosen action applies to the row that
     * opened the menu.
     */
    public final void showItemMenu(View view, DownloadInfo info, int position) {
        ListPopupMenu menu = new ListPopupMenu(this, view, MenuIds.private_downloaded_edit_menu);
        menu.setAnimateItems(false);
        menu.setOnMenuItemClickListener((menuView, menuPosition, itemId) -> onMenuItemClick(info, position, menu, menuView, menuPosition, itemId));
        menu.show();
    }

    public final void showLocationDialog(String path) {
        try {
            new MaterialAlertDialogBuilder(this).setTitle(app.download.ui.StringIds.download_menu_location).
                setPositiveButton(app.download.ui.StringIds.copy, (dialog, which) -> copyPath(path, dialog, which)).
                setNegativeButton(app.download.ui.StringIds.cancel, null).
                setMessage(path).
                show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the path is used; the dialog is closed by the positive button on its own.
     */
    public final void copyPath(String fullPath, DialogInterface dialog, int which) {
        ClipboardUtils.copyText(appContext, fullPath, true);
    }

    /**
     * Each known item logs a "download_menu" event naming the action; the menu is dismissed after
     * any item, matched or not.
     */
    public final void onMenuItemClick(DownloadInfo info, int position, ListPopupMenu menu, View view, int position1, long itemId) {
        if (itemId == app.download.ui.ViewIds.download_menu_delete) {
            showDeleteDialog(info, position);
            CrashReporter.logEventWithParam("download_menu", "delete");
        } else if (itemId == app.download.ui.ViewIds.download_menu_copy_link) {
            ClipboardUtils.copyText(appContext, info.getUrl(), true);
            CrashReporter.logEventWithParam("download_menu", "copy_link");
        } else if (itemId == app.download.ui.ViewIds.download_menu_sync_to_gallery) {
            MediaSaver.syncToGallery(PrivateDownloadActivity.this, info, false, true);
            CrashReporter.logEventWithParam("download_menu", "sync_to_gallery");
        } else if (itemId == app.download.ui.ViewIds.download_menu_move_to_download_folder) {
            // Clears the privacy flag, saves it, drops the item from the selection, then
            // re-queries so the list reflects the saved record.
            info.setPrivacy(false);
            DownloadManager.getInstance().updateDownload(info);
            setItemSelected(false, info);
            reloadData();

            Intent intent = new Intent("downloader.intent.action.MOVE_TO_DOWNLOAD_FOLDER");
            // setPackage limits the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            CrashReporter.logEventWithParam("download_menu", "move_to_download_folder");
        } else if (itemId == app.download.ui.ViewIds.download_menu_go_to_webiste) {
            String webUrl = info.getWebUrl();
            // With no web URL the tap does nothing and logs nothing.
            if (!TextUtils.isEmpty(webUrl)) {
                BrowserIntents.openUrlSwitchTab(appContext, webUrl, false, true);
                CrashReporter.logEventWithParam("download_menu", "go_to_website");
            }
        } else if (itemId == app.download.ui.ViewIds.download_menu_share) {
            ShareUtils.shareFile(appContext, info.getFullSaveFilePath());
            CrashReporter.logEventWithParam("download_menu", "share");
        } else if (itemId == app.download.ui.ViewIds.download_menu_location) {
            showLocationDialog(info.getFullSaveFilePath());
            CrashReporter.logEventWithParam("download_menu", "location");
        }

        menu.dismiss();
    }

    public final void showDeleteDialog(DownloadInfo info, int position) {
        // Showing a dialog on a finishing activity would fail, so the request is dropped.
        if (isFinishing()) return;

        // The "Delete name?" text goes into the dialog's message view; the dialog title is a
        // separate string.
        String title = appContext.getString(app.download.ui.StringIds.delete) + " " + info.getFileName() + "?";
        View dialogView = LayoutInflater.from(this).inflate(app.download.ui.LayoutRes.dialog_delete_with_checkbox, null);
        ((AppCompatTextView) dialogView.findViewById(app.download.ui.ViewIds.dialog_message)).setText(title);
        final MaterialCheckBox checkBox = dialogView.findViewById(app.download.ui.ViewIds.dialog_checkbox);

        new MaterialAlertDialogBuilder(this).
            setTitle(app.download.ui.StringIds.download_delete_selected_message).
            setView(dialogView).
            setNegativeButton(app.download.ui.StringIds.cancel, null).
            setPositiveButton(app.download.ui.StringIds.confirm, (dialog, which) -> deleteItemAt(position, info, checkBox, dialog, which)).
            show();
    }

    public final void showBatchDeleteDialog() {
        if (isFinishing()) return;

        View dialogView = LayoutInflater.from(this).inflate(LayoutRes.dialog_delete_with_checkbox, null);
        final MaterialCheckBox checkBox = dialogView.findViewById(ViewIds.dialog_checkbox);

        new MaterialAlertDialogBuilder(PrivateDownloadActivity.this).
            setTitle(StringIds.download_delete_selected_message).
            setView(dialogView).
            setNegativeButton(StringIds.cancel, null).
            setPositiveButton(StringIds.confirm, (dialog, which) -> deleteSelectedFiles(checkBox, dialog, which)).
            show();
    }

    /**
     * The row is removed at once for quick feedback, then the stored record is deleted off the
     * main thread and the list reloaded.
     */
    public final void deleteItemAt(int position, final DownloadInfo info, final MaterialCheckBox checkBox, DialogInterface dialog, int which) {
        try {
            // Guards a position that no longer exists, for example 3 in a list now holding 3
            // items; removal is skipped and the later reload still updates the list.
            if (position < adapter.getData().size()) {
                adapter.remove(position);
            }
            TaskExecutor.getInstance().execute(() -> updatePrivacyAndRefresh(info, checkBox));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void deleteSelectedFiles(MaterialCheckBox checkBox, DialogInterface dialogInterface, int i) {
        try {
            // The checkbox is read here, on the main thread, so the background task receives only
            // a boolean.
            final boolean privacy = checkBox.isChecked();
            TaskExecutor.getInstance().execute(() -> setSelectedPrivacy(privacy));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a TaskExecutor thread, passing each selected id and the checkbox value to
     * deleteDownload, then posts refreshAndHideBar to the main thread.
     */
    public final void setSelectedPrivacy(boolean privacy) {
        for (DownloadInfo info : selectedItems) {
            downloadManager.deleteDownload(info.getId(), privacy);
        }
        HandlerUtils.post2(() -> refreshAndHideBar());
    }

    /**
     * Runs on a TaskExecutor thread; a failed delete is ignored and the reload is still posted.
     */
    public final void updatePrivacyAndRefresh(DownloadInfo info, MaterialCheckBox checkBox) {
        try {
            downloadManager.deleteDownload(info.getId(), checkBox.isChecked());
        } catch (Exception ignored) {
        }
        HandlerUtils.post2(() -> reloadData());
    }

    public final void refreshAndHideBar() {
        // Leaving edit mode also empties selectedItems, so the deleted records are not left in the
        // selection.
        setEditMode(false);
        reloadData();
    }

    /**
     * Keeps the item's flag and selectedItems in step, then refreshes the count.
     */
    public final void setItemSelected(boolean isSelected, DownloadInfo info) {
        info.setSelected(isSelected);
        if (isSelected) {
            selectedItems.add(info);
        } else {
            selectedItems.remove(info);
        }

        updateBottomBar(selectedItems.size());
    }

    /**
     * Shows the count in the delete label and enables delete only above zero. With 3 rows, 2
     * selected shows select-all; 3 selected shows clear-all. With 0 rows and 0 selected, 0 < 0 is
     * false, so clear-all is shown.
     */
    public final void updateBottomBar(int i) {
        String str = String.format(getResources().getString(app.download.ui.StringIds.format_delete), i);
        deleteButton.setText(str);
        deleteButton.setEnabled(i > 0);
        if (i < adapter.getItemCount()) {
            selectAllButton.setVisibility(View.VISIBLE);
            clearSelectAllButton.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.GONE);
            clearSelectAllButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole adapter list, so row positions saved earlier may no longer match.
     */
    public final void reloadData() {
        adapter.setNewData(downloadManager.getDownloads(true));
        updateEmptyView();
    }

    public final void updateEmptyView() {
        // The empty hint shows only when the list has no items.
        emptyView.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests an ad for the "private_folder" placement; a null pair means none is eligible.
     */
    public final void loadAd() {
        try {
            Pair pair = AdEligibility.loadEligibleAd(this, "private_folder", false, new AdCallbackAdapter() {
                @Override
                public void onAdLoaded() {
                    // Reads the field, which is set from the returned pair after loadEligibleAd
                    // returns.
                    adHelper.showCurrentAd();
                }
            });

            if (pair != null) {
                // The loader arrives as the pair's second value; loadNextAd then starts loading,
                // and onAdLoaded shows the result.
                adHelper = (AdLoader2) pair.second;
                adHelper.loadNextAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
