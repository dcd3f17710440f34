/*
 * Shows the download list as a RelativeLayout: a section of unfinished downloads and a section of
 * finished ones, each led by a header row, with an empty view when both are empty and a bottom bar
 * for deleting several rows at once. The constructor inflates the layout, wires clicks, starts a
 * background reload, starts a one-second refresh timer and registers a broadcast receiver; release
 * is what unregisters the receiver and stops the timer. Each reload runs buildListItems through
 * TaskExecutor, refills the shared downloadingList and downloadedList, and posts the built rows to
 * setDownloadItems. Row clicks pause, resume or open a download, or toggle its selection in edit
 * mode, and a long press or the more button opens a per-item action menu.
 */
package com.calnevia.browser.downloadprovider.homedownloadview;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.downloadprovider.downloaded.DownloadAdapter;
import com.calnevia.browser.downloadprovider.downloaded.DownloadItem;
import com.calnevia.browser.downloadprovider.downloaded.DownloadSection;
import com.calnevia.commonview.emptyview.EmptyView;
import com.calnevia.commonview.popupmenu.ListPopupMenu;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadRequestBuilder;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.download.view.DownloadDeleteClickListener;
import app.download.view.DownloadItemChildClickListener;
import app.download.view.DownloadItemClickListener;
import app.download.view.DownloadViewCallbackImpl;
import app.download.view.DownloadViewRefreshRunnable;
import app.download.view.DownloadViewRunnable;

import pure.video.downloader.videodownloader.R;

import app.download3.DownloadUtils;
import app.download3.MediaSaver;
import app.download3.MimeTypes;

import app.util2.BrowserIntents;
import app.util2.ClipboardUtils;
import app.util2.DownloadNotificationBase;
import app.util2.HandlerUtils;
import app.util2.ShareUtils;

import app.log.CrashReporter;

import app.download.task.TaskExecutor;

import downloader.res.DownloadIntents;

public class DownloadView extends RelativeLayout {
    /**
     * Kept because every dialog and menu here needs an Activity; those methods return early when
     * this context is not one or is finishing.
     */
    public final Context context;
    public HomeDownloadView.EditCallback editCallback;
    public RecyclerView recyclerView;
    public DownloadAdapter adapter;
    public EmptyView emptyView;
    public RelativeLayout bottomBar;
    public AppCompatButton selectAllButton;
    public AppCompatButton clearSelectButton;
    public AppCompatButton deleteButton;
    public AppCompatButton cancelButton;
    /**
     * Holds the unfinished downloads as of the last buildListItems, in the same order as the
     * adapter rows that follow the first header. That order is why row positions are computed as
     * list index + 1. Copy-on-write iteration works on a snapshot, so the refresh thread can walk
     * this list while a reload clears and refills it without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<DownloadInfo> downloadingList = new CopyOnWriteArrayList<>();
    /**
     * Holds the finished downloads that downloadManager.getDownloadedList(false) returned at the
     * last reload; its rows follow the downloading rows and the second header.
     */
    public final CopyOnWriteArrayList<DownloadInfo> downloadedList = new CopyOnWriteArrayList<>();
    /**
     * Downloads picked in edit mode. Every setEditMode call empties it, select-all rebuilds it
     * from both lists, and deleteSelectedItems walks it.
     */
    public final CopyOnWriteArrayList<DownloadInfo> selectedList = new CopyOnWriteArrayList<>();
    /**
     * Holds the last shown menu so onMenuItemSelected can dismiss it once an item has been
     * handled.
     */
    public ListPopupMenu popupMenu;
    public final DownloadManager downloadManager;
    public DownloadActionReceiver downloadReceiver;
    public boolean editMode;
    /**
     * One timestamp shared by row clicks and state-icon clicks, so a quick click on either one
     * counts against the other.
     */
    public long lastClickTime;
    /**
     * Non-null only while the refresh timer runs; it is created and cleared only inside the
     * synchronized start and stop methods.
     */
    public ScheduledExecutorService refreshExecutor;
    /**
     * One Runnable instance, reused each time the timer is scheduled.
     */
    public final Runnable refreshTask = this::onRefreshTick;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        downloadManager = DownloadManager.getInstance();

        setBackgroundResource(R.color.color_normal_content_background);
        LayoutInflater.from(context).inflate(R.layout.view_download, this);

        // findViews must run first because every later setup step uses the views it assigns, and
        // bindListClicks needs the adapter that setupRecyclerView creates.
        findViews();
        setupEmptyView();
        setupRecyclerView();
        bindListClicks();
        bindBottomBarClicks();
        // reloadAsync fills downloadingList later on another thread, so the timer started next may
        // find the list still empty and not start. setDownloadItems starts it again once the list
        // is filled.
        reloadAsync();
        startRefreshTimer();
        // The receiver registered here stays registered until release calls
        // unregisterDownloadReceiver.
        registerDownloadReceiver();
    }

    /**
     * An inner class, so it can reach the view's lists, adapter and reload methods directly.
     */
    public class DownloadActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadIntents.getQueueInAction(context).equals(action)) {
                // -1 is the fallback when the intent carries no "id" extra; in that case no row is
                // redrawn and only the reload below runs.
                int downloadId = intent.getIntExtra("id", -1);
                if (downloadId != -1) {
                    notifyDownloadChanged(downloadId);
                }
                HandlerUtils.post2(this::refreshAfterChange);
            } else if (DownloadIntents.getQueueOutAction(context).equals(action)) {
                int downloadId = intent.getIntExtra("id", -1);
                if (downloadId != -1) {
                    notifyDownloadChanged(downloadId);
                    // Reads the status from downloadManager, not from the list entry, because the
                    // list holds the objects from the previous reload.
                    DownloadInfo current = downloadManager.getDownloadInfo(downloadId);
                    // status 8: the download has finished
                    if (current != null && DownloadStatus.toCategory(current.getStatus()) == 8) {
                        // A finished download has to move into the other section, so the whole
                        // list is rebuilt instead of just the one row being redrawn.
                        HandlerUtils.post2(DownloadView.this::reloadAsync);
                    }
                }
            } else if ("downloader.intent.action.MOVE_TO_DOWNLOAD_FOLDER".equals(action)
                    || "downloader.intent.action.SAVE_PDF".equals(action)) {
                HandlerUtils.post2(DownloadView.this::reloadAsync);
            }
        }

        /**
         * startRefreshTimer does nothing when the timer is already running. If it still finds no
         * unfinished entry here, setDownloadItems tries again once the reload has posted its rows.
         */
        public final void refreshAfterChange() {
            reloadAsync();
            startRefreshTimer();
        }
    }

    public final void bindBottomBarClicks() {
        // One listener serves all four buttons, and onBottomBarClick tells them apart by comparing
        // view identity.
        OnClickListener listener = this::onBottomBarClick;
        selectAllButton.setOnClickListener(listener);
        clearSelectButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    public final void bindListClicks() {
        // Row and child clicks go through listener classes that receive this view; the long click
        // is bound directly to handleItemLongClick.
        adapter.setOnItemClickListener(new DownloadItemClickListener(this));
        adapter.setOnItemChildClickListener(new DownloadItemChildClickListener(this));
        adapter.setOnItemLongClickListener(this::handleItemLongClick);
    }

    public final void setupRecyclerView() {
        adapter = new DownloadAdapter(context);
        // Tells RecyclerView that adapter changes never resize the list itself, so per-row updates
        // avoid a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Runs last because it reads the item animator of the RecyclerView that was just
        // configured.
        disableItemAnimator();
    }

    public final void setupEmptyView() {
        emptyView.setEmptyText(R.string.hint_no_download);
        emptyView.setEmptyImageResource(R.drawable.ic_download_empty);
    }

    public final void findViews() {
        recyclerView = findViewById(android.R.id.list);
        emptyView = findViewById(R.id.empty_view);
        bottomBar = findViewById(R.id.bottombar);
        // The four buttons are looked up inside bottomBar, not in the whole layout.
        selectAllButton = bottomBar.findViewById(R.id.select_all);
        clearSelectButton = bottomBar.findViewById(R.id.clear_select_all);
        deleteButton = bottomBar.findViewById(R.id.delete);
        cancelButton = bottomBar.findViewById(R.id.cancel);
    }

    /**
     * Scans downloadingList for the first entry with the given id and redraws the row at its index
     * + 1. For example, a match at index 2 redraws adapter row 3, with row 0 being the header.
     * When no entry matches, nothing is redrawn.
     */
    public final void notifyDownloadChanged(int downloadId) {
        try {
            int index = 0;
            for (DownloadInfo download : downloadingList) {
                if (download.getIdIntValue() == downloadId) {
                    try {
                        // +1 skips the section header
                        adapter.notifyItemChanged(index + 1);
                    } catch (Exception e) {
                        CrashReporter.recordException(e);
                    }
                    break;
                }
                index++;
            }
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Takes an index into downloadingList, not an adapter position: index 0 redraws row 1, the row
     * just below the downloading header.
     */
    public final void refreshDownloadingItem(int index) {
        try {
            // +1 skips the section header
            adapter.notifyItemChanged(index + 1);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Runs on the refresh executor each time the timer fires. It stops the timer itself once no
     * unfinished entry is left. Being synchronized like the start and stop methods, it cannot
     * interleave with them.
     */
    public final synchronized void onRefreshTick() {
        if (!refreshUnfinishedDownloads()) {
            stopRefreshTimer();
        }
    }

    /**
     * Treats any click less than 800 ms after the previous one as too fast. lastClickTime is
     * updated even when a click is rejected, so clicks at 0, 500 and 1000 ms are all rejected
     * after the first, because each gap is 500 ms. On the very first call lastClickTime is 0, so
     * that click passes.
     */
    public final boolean isClickTooFast() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 800) {
            lastClickTime = now;
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Posts a redraw, carrying its list index, for each entry whose status isTerminal rejects, and
     * reports whether at least one such entry exists. An empty list, or one with only terminal
     * entries, returns false, which keeps the timer from starting or makes it stop.
     */
    public final boolean refreshUnfinishedDownloads() {
        boolean anyUnfinished = false;
        try {
            int index = 0;
            for (DownloadInfo download : downloadingList) {
                if (!DownloadStatus.StatusPredicates.isTerminal(download.getStatus())) {
                    HandlerUtils.post2(new DownloadViewRefreshRunnable(this, index));
                    anyUnfinished = true;
                }
                index++;
            }
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
        return anyUnfinished;
    }

    public final void onBottomBarClick(View view) {
        // Cancel only leaves edit mode; setEditMode takes care of clearing the selection and the
        // flags.
        if (view == cancelButton) {
            setEditMode(false);
            return;
        }
        if (view == selectAllButton) {
            try {
                // Clearing first keeps a repeated select-all from adding the same download to the
                // list twice.
                selectedList.clear();
                for (DownloadInfo download : downloadingList) {
                    download.setSelected(true);
                    selectedList.add(download);
                }
                for (DownloadInfo download : downloadedList) {
                    download.setSelected(true);
                    selectedList.add(download);
                }
                setDeleteButtonText(selectedList.size());
                // Redraws every row, headers included, so each checkbox picks up the selected flag
                // just set on its entry.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (view == clearSelectButton) {
            try {
                selectedList.clear();
                for (DownloadInfo download : downloadingList) {
                    download.setSelected(false);
                }
                for (DownloadInfo download : downloadedList) {
                    download.setSelected(false);
                }
                // The count is 0 at this point, so the delete button is disabled and the
                // select-all button is shown again.
                setDeleteButtonText(selectedList.size());
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (view == deleteButton) {
            try {
                showDeleteSelectedDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Both directions empty selectedList and reset the delete label to 0. Only leaving edit mode
     * clears the selected flag on each entry and hides the bar. editCallback is told of the change
     * either way when it is set.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setSelectionMode(editMode);
        selectedList.clear();
        setDeleteButtonText(0);
        if (editMode) {
            bottomBar.setVisibility(View.VISIBLE);
            if (editCallback != null) {
                editCallback.onEditChanged(true);
            }
            return;
        }
        bottomBar.setVisibility(View.GONE);
        if (editCallback != null) {
            editCallback.onEditChanged(false);
        }
        for (DownloadInfo download : downloadingList) {
            download.setSelected(false);
        }
        for (DownloadInfo download : downloadedList) {
            download.setSelected(false);
        }
    }

    /**
     * Fills the format_delete string with the count and enables delete only when the count is
     * above 0. When the count reaches the total of both lists, the clear button replaces
     * select-all; for example, 3 downloading plus 2 downloaded with 5 selected shows the clear
     * button. With both lists empty and a count of 0, the clear button is shown as well.
     */
    private void setDeleteButtonText(int selectedCount) {
        String text = String.format(getResources().getString(R.string.format_delete), selectedCount);
        deleteButton.setText(text);
        deleteButton.setEnabled(selectedCount > 0);
        if (selectedCount >= downloadingList.size() + downloadedList.size()) {
            selectAllButton.setVisibility(View.GONE);
            clearSelectButton.setVisibility(View.VISIBLE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
            clearSelectButton.setVisibility(View.GONE);
        }
    }

    /**
     * Takes positions from the adapter's full data, headers included; a header is not a
     * DownloadItem, so clicking it does nothing. In edit mode the checkbox is flipped and the
     * selection updated, but if the row's checkbox view cannot be found, nothing changes. Outside
     * edit mode, too-fast clicks are dropped before any action is taken.
     */
    public final void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<MultiItemEntity> data = this.adapter.getData();
            if (position >= 0 && position < data.size()) {
                MultiItemEntity item = data.get(position);
                if (item instanceof DownloadItem) {
                    DownloadInfo download = ((DownloadItem) item).getInfo();
                    if (editMode) {
                        // Looks the view up through the adapter passed in, while the data comes
                        // from this view's own adapter field.
                        MaterialCheckBox checkbox = (MaterialCheckBox) adapter.getViewByPosition(position, R.id.checkbox);
                        if (checkbox != null) {
                            boolean checked = !checkbox.isChecked();
                            checkbox.setChecked(checked);
                            setItemSelected(checked, download);
                        }
                        return;
                    }
                    if (isClickTooFast()) {
                        return;
                    }
                    int category = DownloadStatus.toCategory(download.getStatus());
                    // 8: finished, 2: running
                    if (category == 8) {
                        DownloadUtils.openFile(context, download.getFullSaveFilePath());
                    } else if (category == 2) {
                        downloadManager.pauseDownload(download.getId());
                    } else {
                        downloadManager.resumeDownload(download.getId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true, so the long press is consumed and no click follows it.
     */
    public final boolean handleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<MultiItemEntity> data = this.adapter.getData();
            if (position >= 0 && position < data.size()) {
                MultiItemEntity item = data.get(position);
                if (item instanceof DownloadItem) {
                    DownloadInfo download = ((DownloadItem) item).getInfo();
                    showItemMenu(view, download, position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Handles three child views. The state icon pauses or resumes, but only outside edit mode and
     * only when the click is not too fast. The checkbox stores its current checked state instead
     * of flipping it, unlike handleItemClick. The more button opens the same menu as a long press.
     */
    public final void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<MultiItemEntity> data = this.adapter.getData();
            if (position >= 0 && position < data.size()) {
                MultiItemEntity item = data.get(position);
                if (item instanceof DownloadItem) {
                    DownloadInfo download = ((DownloadItem) item).getInfo();
                    int category = DownloadStatus.toCategory(download.getStatus());
                    int id = view.getId();
                    if (id == R.id.icon_download_state) {
                        if (!editMode && !isClickTooFast()) {
                            // 2: running
                            if (category == 2) {
                                downloadManager.pauseDownload(download.getId());
                            } else {
                                downloadManager.resumeDownload(download.getId());
                            }
                        }
                        return;
                    }
                    if (id == R.id.checkbox) {
                        MaterialCheckBox checkbox = (MaterialCheckBox) adapter.getViewByPosition(position, R.id.checkbox);
                        if (checkbox != null) {
                            setItemSelected(checkbox.isChecked(), download);
                        }
                        return;
                    }
                    if (id == R.id.more) {
                        showItemMenu(view, download, position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showItemMenu(View anchor, final DownloadInfo download, final int position) {
        // Menus need a live Activity, so nothing is shown when the context is not one or is
        // finishing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Activity activity = (Activity) context;
        // status 8: the download has finished
        boolean completed = DownloadStatus.toCategory(download.getStatus()) == 8;
        // The video menu is chosen only for a finished, non-m3u8 download whose path MimeTypes
        // reports as a video; every other case gets the general menu.
        int menuId = R.menu.downloaded_other_edit_menu;
        if (completed && !download.getIsM3u8() && MimeTypes.isVideoFile(download.getFullSaveFilePath())) {
            menuId = R.menu.downloaded_video_edit_menu;
        }
        // This PopupMenu is only used to inflate the menu resource into a Menu; the ListPopupMenu
        // built from those items is the one shown.
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.inflate(menuId);
        Menu menuItems = menu.getMenu();
        if (TextUtils.isEmpty(download.getWebUrl())) {
            MenuItem goToWebsite = menuItems.findItem(R.id.download_menu_go_to_webiste);
            if (goToWebsite != null) {
                goToWebsite.setVisible(false);
            }
        }
        popupMenu = new ListPopupMenu(activity, anchor, menuItems);
        popupMenu.setAnimateItems(false);
        // completed is worked out once, when the menu opens, and the click handler keeps that
        // value.
        popupMenu.setOnMenuItemClickListener((menuAnchor, menuPosition, itemId) ->
                onMenuItemSelected(completed, download, position, menuAnchor, menuPosition, itemId));
        popupMenu.show();
    }

    /**
     * Runs the chosen action, logs an event named after it, and then dismisses the menu whatever
     * the item was. The go-to-website action logs only when a web URL exists.
     */
    public final void onMenuItemSelected(boolean completed, DownloadInfo download, int position,
                                    View anchor, int menuPosition, long itemId) {
        if (itemId == R.id.download_menu_delete) {
            // A finished download asks for confirmation first. Any other download loses its row at
            // once, and its record and file are deleted on TaskExecutor without a dialog.
            if (completed) {
                showDeleteDialog(download, position);
            } else {
                try {
                    // Only the upper bound of position is checked before the row is removed.
                    if (position < adapter.getData().size()) {
                        adapter.remove(position);
                    }
                    TaskExecutor.getInstance().execute(() -> deleteFileOnly(download));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            CrashReporter.logEventWithParam("download_menu", "delete");
        } else if (itemId == R.id.download_menu_redownload) {
            try {
                redownload(download);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CrashReporter.logEventWithParam("download_menu", "redownload");
        } else if (itemId == R.id.download_menu_copy_link) {
            ClipboardUtils.copyText(context, download.getUrl(), true);
            CrashReporter.logEventWithParam("download_menu", "copy_link");
        } else if (itemId == R.id.download_menu_convert_to_audio) {
            convertToAudio(download);
            CrashReporter.logEventWithParam("download_menu", "convert_to_audio");
        } else if (itemId == R.id.download_menu_sync_to_gallery) {
            MediaSaver.syncToGallery(context, download, false, true);
            CrashReporter.logEventWithParam("download_menu", "sync_to_gallery");
        } else if (itemId == R.id.download_menu_move_to_private_folder) {
            // The changed record is saved before the reload so the rebuilt lists reflect the new
            // privacy flag.
            download.setPrivacy(true);
            downloadManager.updateDownloadInfo(download);
            reloadAsync();
            CrashReporter.logEventWithParam("download_menu", "move_to_private_folder");
        } else if (itemId == R.id.download_menu_go_to_webiste) {
            String webUrl = download.getWebUrl();
            if (!TextUtils.isEmpty(webUrl)) {
                BrowserIntents.openUrlSwitchTab(context, webUrl, false, true);
                CrashReporter.logEventWithParam("download_menu", "go_to_website");
            }
        } else if (itemId == R.id.download_menu_share) {
            ShareUtils.shareFile(context, download.getFullSaveFilePath());
            CrashReporter.logEventWithParam("download_menu", "share");
        } else if (itemId == R.id.download_menu_location) {
            showLocationDialog(download.getFullSaveFilePath());
            CrashReporter.logEventWithParam("download_menu", "location");
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    /**
     * Deletes the old record together with its file, builds a new request from the old download's
     * URL, name, path and headers, and enqueues it on TaskExecutor. The reload is scheduled right
     * after the enqueue is handed off. Any exception only ends this method.
     */
    public final void redownload(DownloadInfo download) {
        try {
            downloadManager.deleteDownload(download.getId(), true);
            DownloadRequestBuilder request = new DownloadRequestBuilder()
                    .setUrl(download.getUrl())
                    .setM3u8(download.getIsM3u8())
                    .setFileName(download.getFileName())
                    .setSavePath(download.getSavePath())
                    .setUserAgent(download.getUserAgent())
                    .setCookie(download.getCookie())
                    .setReferer(download.getReferer());
            TaskExecutor.getInstance().execute(
                    () -> DownloadManager.getInstance().enqueue(request));
            reloadAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message reads as the delete string, a space, the file name and a question mark. The
     * dialog's checkbox decides whether the file goes too, and DownloadDeleteClickListener
     * receives the row position along with the download.
     */
    public final void showDeleteDialog(final DownloadInfo download, final int position) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Activity activity = (Activity) context;
        String title = context.getString(R.string.delete) + " " + download.getFileName() + "?";
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_with_checkbox, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_message);
        titleView.setText(title);
        MaterialCheckBox deleteSourceCheckbox = dialogView.findViewById(R.id.dialog_checkbox);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.download_delete_selected_message)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DownloadDeleteClickListener(this, position, download, deleteSourceCheckbox))
                .show();
    }

    /**
     * Uses the same layout as the single-item dialog but leaves its message text unset. The
     * checkbox is read only when confirm is pressed.
     */
    public final void showDeleteSelectedDialog() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Activity activity = (Activity) context;
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_with_checkbox, null);
        MaterialCheckBox deleteSourceCheckbox = dialogView.findViewById(R.id.dialog_checkbox);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.download_delete_selected_message)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) ->
                        confirmDeleteSelected(deleteSourceCheckbox, dialog, which))
                .show();
    }

    /**
     * The checkbox is read on the calling thread, and only the resulting flag goes to the
     * DownloadViewRunnable that runs on TaskExecutor.
     */
    public final void confirmDeleteSelected(MaterialCheckBox checkbox, DialogInterface dialog, int which) {
        try {
            boolean deleteFile = checkbox.isChecked();
            TaskExecutor.getInstance().execute(
                    new DownloadViewRunnable(this, deleteFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the file path as the dialog message, with a button that copies it.
     */
    public final void showLocationDialog(final String filePath) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new MaterialAlertDialogBuilder((Activity) context)
                .setTitle(R.string.download_menu_location)
                .setPositiveButton(R.string.copy, (dialog, which) -> copyLocationText(filePath, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .setMessage(filePath)
                .show();
    }

    /**
     * Unlike the copy-link action, this copies the local file path, not the download URL.
     */
    public final void copyLocationText(String filePath, DialogInterface dialog, int which) {
        ClipboardUtils.copyText(context, filePath, true);
    }

    /**
     * Writes an .mp3 next to the source file in the same save folder. For example, with savePath
     * "/sdcard/Download/" and a name without extension of "clip", the output is
     * "/sdcard/Download/clip.mp3". savePath is joined with no separator added, so the output lands
     * inside that folder only when savePath already ends with one.
     */
    public final void convertToAudio(DownloadInfo download) {
        String inputPath = download.getFullSaveFilePath();
        String savePath = download.getSavePath();
        String fileNameWithoutExt = DownloadNotificationBase.getNameWithoutExtension(download.getFileName());
        String mp3Name = fileNameWithoutExt + ".mp3";
        String outputPath = savePath + mp3Name;
        AudioExtractor.extractAudio(inputPath, outputPath,
                new DownloadViewCallbackImpl(this, download, mp3Name));
    }

    /**
     * The check also posts an immediate redraw of every unfinished row. A new executor is created
     * only when unfinished entries exist and no timer is running; the first tick comes after 1000
     * ms, and each later tick comes 1000 ms after the previous one finished.
     */
    public final synchronized void startRefreshTimer() {
        if (refreshUnfinishedDownloads() && refreshExecutor == null) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
            refreshExecutor.scheduleWithFixedDelay(refreshTask, 1000, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Clearing the field is what lets a later startRefreshTimer create a fresh executor; a
     * shut-down executor cannot be scheduled again.
     */
    public final synchronized void stopRefreshTimer() {
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    /**
     * A failure here is only reported, which leaves the view without live updates from the
     * download queue.
     */
    public final void registerDownloadReceiver() {
        try {
            downloadReceiver = new DownloadActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadIntents.getQueueInAction(context));
            filter.addAction(DownloadIntents.getQueueOutAction(context));
            filter.addAction("downloader.intent.action.MOVE_TO_DOWNLOAD_FOLDER");
            filter.addAction("downloader.intent.action.SAVE_PDF");
            // 4: RECEIVER_NOT_EXPORTED
            ContextCompat.registerReceiver(context, downloadReceiver, filter, 4);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    public final void unregisterDownloadReceiver() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException;
            // here it is reported instead of propagated.
            context.unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Must be called when the view is discarded; otherwise the receiver stays registered on the
     * context and the timer thread keeps running.
     */
    public void release() {
        adapter.destroy();
        unregisterDownloadReceiver();
        stopRefreshTimer();
    }

    /**
     * Turns off change animations so that the once-per-second notifyItemChanged calls redraw rows
     * in place instead of cross-fading them. If the animator is not a SimpleItemAnimator, the cast
     * fails and the exception is printed.
     */
    public final void disableItemAnimator() {
        try {
            androidx.recyclerview.widget.SimpleItemAnimator animator =
                    (androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator();
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the dialog checkbox on the worker thread to decide whether the file is deleted with
     * the record. Exceptions from the delete are ignored, and a reload is posted either way.
     */
    public final void deleteFileAndRecord(DownloadInfo download, MaterialCheckBox checkbox) {
        try {
            downloadManager.deleteDownload(download.getId(), checkbox.isChecked());
        } catch (Exception ignored) {
        }
        HandlerUtils.post2(DownloadView.this::reloadAsync);
    }

    /**
     * Always deletes the file along with the record; it is used for unfinished downloads that are
     * removed from the menu.
     */
    public final void deleteFileOnly(DownloadInfo download) {
        try {
            downloadManager.deleteDownload(download.getId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HandlerUtils.post2(DownloadView.this::reloadAsync);
    }

    /**
     * Does nothing unless shouldCopy is true. Otherwise it inserts a new record with the
     * original's URL, save path and status under newTitle, marked as not m3u8 and dated now. The
     * length is looked up only after fileName and savePath are set on the new record.
     */
    public final void copyDownloadRecord(DownloadInfo original, String newTitle, boolean shouldCopy) {
        if (shouldCopy) {
            DownloadInfo download = new DownloadInfo();
            download.setUrl(original.getUrl());
            download.setFileName(newTitle);
            download.setSavePath(original.getSavePath());
            download.setStatus(original.getStatus());
            download.setIsM3u8(false);
            download.setCreateDate(System.currentTimeMillis());
            download.setTotalBytes(DownloadNotificationBase.getFileLength(download.getFullSaveFilePath()));
            downloadManager.getDao().insert(download);
            reloadAsync();
        }
    }

    /**
     * Each selected download sits in only one of the two lists, so removing it from both is
     * harmless. Delete failures are ignored so the remaining items still get processed. Leaving
     * edit mode and reloading are posted afterwards, and that step is what empties selectedList.
     */
    public final void deleteSelectedItems(boolean deleteFile) {
        for (DownloadInfo download : selectedList) {
            downloadingList.remove(download);
            downloadedList.remove(download);
            try {
                downloadManager.deleteDownload(download.getId(), deleteFile);
            } catch (Exception ignored) {
            }
        }
        HandlerUtils.post2(this::finishEditAndReload);
    }

    public final void finishEditAndReload() {
        setEditMode(false);
        reloadAsync();
    }

    /**
     * Removes the row first so the list reacts at once, then deletes on TaskExecutor. The dialog
     * and which parameters are not used.
     */
    public final void deleteItemConfirmed(int position, DownloadInfo download, MaterialCheckBox checkbox,
                                     DialogInterface dialog, int which) {
        try {
            if (position < adapter.getData().size()) {
                adapter.remove(position);
            }
            TaskExecutor.getInstance().execute(
                    () -> deleteFileAndRecord(download, checkbox));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flag on the download and keeps selectedList and the delete label in step with it.
     * Adding does not check for an entry already in the list.
     */
    public final void setItemSelected(boolean selected, DownloadInfo download) {
        download.setSelected(selected);
        if (selected) {
            selectedList.add(download);
        } else {
            selectedList.remove(download);
        }
        setDeleteButtonText(selectedList.size());
    }

    public final void reloadAsync() {
        TaskExecutor.getInstance().execute(this::buildListItems);
    }

    /**
     * Rebuilds both lists and the rows in a single pass. A section is left out entirely when its
     * list is empty, and each header shows its count, such as the downloading label followed by
     * "(2)". With 2 downloading and 1 downloaded, the rows are header, d1, d2, header, f1, so
     * finished rows start at position downloadingList.size() + 2. The lists change here before the
     * rows are posted, so for a short time they can differ from what the adapter shows.
     */
    public final void buildListItems() {
        ArrayList<MultiItemEntity> entities = new ArrayList<>();
        downloadingList.clear();
        downloadingList.addAll(downloadManager.getDownloadingList());
        if (!downloadingList.isEmpty()) {
            String headerText = context.getString(R.string.downloading)
                    + "(" + downloadingList.size() + ")";
            DownloadSection section = new DownloadSection(headerText);
            List<DownloadItem> items = new ArrayList<>();
            for (DownloadInfo download : downloadingList) {
                items.add(new DownloadItem(download));
            }
            entities.add(section);
            entities.addAll(items);
        }
        downloadedList.clear();
        downloadedList.addAll(downloadManager.getDownloadedList(false));
        if (!downloadedList.isEmpty()) {
            String headerText = context.getString(R.string.downloaded)
                    + "(" + downloadedList.size() + ")";
            DownloadSection section = new DownloadSection(headerText);
            List<DownloadItem> items = new ArrayList<>();
            for (DownloadInfo download : downloadedList) {
                items.add(new DownloadItem(download));
            }
            entities.add(section);
            entities.addAll(items);
        }
        // The rows are handed over by posting; the adapter is not touched from this worker.
        HandlerUtils.post2(() -> setDownloadItems(entities));
    }

    /**
     * Replaces all adapter rows, then updates the empty view and restarts the timer now that
     * downloadingList matches the rows.
     */
    public final void setDownloadItems(ArrayList<MultiItemEntity> items) {
        adapter.setNewData(items);
        updateEmptyView();
        startRefreshTimer();
    }

    /**
     * Counts downloads in both lists, not adapter rows, so the header rows never hide the empty
     * view.
     */
    public final void updateEmptyView() {
        int totalCount = downloadingList.size() + downloadedList.size();
        emptyView.setVisibility(totalCount > 0 ? View.GONE : View.VISIBLE);
    }

    public void setEditCallback(HomeDownloadView.EditCallback callback) {
        this.editCallback = callback;
    }
}
