/*
 * Lists the download tasks in one sectioned list, unfinished tasks first and finished ones after,
 * and lets the user open, pause, resume, delete, re-download, convert, share or move them. The
 * constructor wires the views, adapter and listeners, loads both lists from the download manager,
 * starts a one-second refresh timer while any task is unfinished, and registers a broadcast
 * receiver. onDetach undoes the adapter, the receiver and the timer. reloadData is the only place
 * that replaces the adapter data wholesale, and the receiver, the deletes and several menu actions
 * call it afterwards. downloadingList, downloadedList and selectedList are read from the main
 * thread, the timer thread and a background delete task.
 */
package com.vs.browser.downloadprovider.homedownloadview;

import androidx.recyclerview.widget.SimpleItemAnimator;

import core.downloader.engine.api.ActionNames;
import core.downloader.engine.api.DownloadManager;
import core.downloader.engine.api.DownloadRequest;
import core.downloader.engine.api.StatusUtils;
import core.browser.download.provider.R;
import core.browser.download.provider.entity.DownloadHeader;
import core.browser.download.provider.entity.DownloadItem;
import core.browser.download.provider.convert.AudioConverter;
import core.browser.download.provider.media.GalleryUtils;
import core.browser.download.provider.media.MediaUtils;
import core.browser.download.provider.media.VideoPlayer;
import core.browser.common.stats.UsageTracker;
import core.browser.common.task.BackgroundExecutor;
import core.browser.common.util.ClipboardUtils;
import core.browser.common.util.FileUtils;
import core.browser.common.util.ShareUtils;
import app.browser.image.ThreadUtils;
import app.browser.image.UrlOpener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.vs.browser.downloadprovider.downloaded.DownloadAdapter;
import com.vs.commonview.emptyview.EmptyView;
import com.vs.commonview.popupmenu.ListPopupMenu;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Inflates its own content from R.layout.view_download in the constructor, so it works whether it
 * is created in code or inflated from XML through the two- and three-argument constructors.
 */
public class DownloadView extends RelativeLayout {
    public final Context context;
    public final DownloadManager downloadManager;

    public EmptyView emptyView;
    public RecyclerView recyclerView;
    public RelativeLayout bottomBar;
    public AppCompatButton selectAllButton;
    public AppCompatButton clearSelectAllButton;
    public AppCompatButton deleteButton;
    public AppCompatButton cancelButton;

    /**
     * These lists mirror the manager's tasks as of the last reloadData. Index i in downloadingList
     * sits at adapter position i+1 because the downloading header comes first. Copy-on-write lists
     * let the timer and the background delete iterate a snapshot while the main thread clears and
     * refills them, without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<DownloadInfo> downloadingList = new CopyOnWriteArrayList<DownloadInfo>();
    public final CopyOnWriteArrayList<DownloadInfo> downloadedList = new CopyOnWriteArrayList<DownloadInfo>();
    /**
     * Holds the tasks ticked in edit mode. setEditMode empties it each time edit mode is entered
     * or left.
     */
    public final CopyOnWriteArrayList<DownloadInfo> selectedList = new CopyOnWriteArrayList<DownloadInfo>();

    public HomeDownloadView.EditModeListener editCallback;
    public DownloadAdapter adapter;
    /**
     * While true, row clicks toggle selection instead of acting, and the state icon does not pause
     * or resume.
     */
    public boolean editing;
    /**
     * Keeps the last shown row menu, so onPopupMenuItemSelected can dismiss it after handling a
     * choice.
     */
    public ListPopupMenu popupMenu;
    /**
     * Non-null only while the refresh timer runs. The synchronized start and stop methods share
     * it, so two starts cannot create two executors.
     */
    public ScheduledExecutorService refreshExecutor;

    public DownloadReceiver receiver;

    /**
     * Row clicks and the state icon share this time, so the 800 ms debounce covers both.
     */
    public long lastClickTime;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.downloadManager = DownloadManager.getInstance();

        setBackgroundResource(R.color.color_normal_content_background);
        LayoutInflater.from(context).inflate(R.layout.view_download, this);

        // The order matters. Views must be found before the empty view and recycler are set up.
        // The adapter must exist before listeners are bound. The lists must be loaded before the
        // timer checks them for unfinished tasks.
        findViews();
        initEmptyView();
        initRecyclerView();
        bindAdapterListeners();
        bindBottomBarClicks();
        reloadData();
        startRefreshTimer();
        registerReceiver();
    }

    /**
     * Runs as the converter's callback. On success it records the audio file as a new entry that
     * shares the source's URL, folder and status, with its size read from disk, and then rebuilds
     * the list. On failure nothing is stored.
     */
    private void addCopyDownload(DownloadInfo source, String fileName, boolean ok) {
        if (ok) {
            DownloadInfo task = new DownloadInfo();
            task.setUrl(source.getUrl());
            task.setFileName(fileName);
            task.setSavePath(source.getSavePath());
            task.setStatus(source.getStatus());
            task.setIsM3u8(false);
            task.setCreateDate(System.currentTimeMillis());
            task.setTotalBytes(FileUtils.getFileSize(task.getFullSaveFilePath()));
            downloadManager.getDatabase().insert(task);
            reloadData();
        }
    }

    /**
     * One handler serves all four bottom-bar buttons, told apart by object identity.
     */
    private void onBottomBarClick(View view) {
        if (view == cancelButton) {
            setEditMode(false);
        } else if (view == selectAllButton) {
            try {
                // Clearing first means a second select-all does not add each task twice.
                selectedList.clear();
                for (DownloadInfo info : downloadingList) {
                    info.setSelected(true);
                    selectedList.add(info);
                }

                for (DownloadInfo info : downloadedList) {
                    info.setSelected(true);
                    selectedList.add(info);
                }

                setDeleteButtonText(selectedList.size());
                // Every row, headers included, is rebound so the checkboxes show the new selected
                // flags.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == clearSelectAllButton) {
            try {
                selectedList.clear();
                for (DownloadInfo info : downloadingList) {
                    info.setSelected(false);
                }

                for (DownloadInfo info : downloadedList) {
                    info.setSelected(false);
                }

                setDeleteButtonText(selectedList.size());
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == deleteButton) {
            try {
                showDeleteSelectedDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the row menu for task rows only. Header rows and out-of-range positions are ignored.
     */
    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            List<MultiItemEntity> data = this.adapter.getData();
            if (0 <= position && position < data.size()) {
                MultiItemEntity item = data.get(position);
                if (item instanceof DownloadItem) {
                    showItemPopupMenu(view, ((DownloadItem) item).getInfo(), position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true, so the long press is consumed and the row click does not also fire.
        return true;
    }

    /**
     * Outside edit mode a task row acts on its status. In edit mode it toggles that row's
     * selection. Header rows do nothing.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            List<MultiItemEntity> data = this.adapter.getData();
            if (0 <= position && position < data.size()) {
                MultiItemEntity item = data.get(position);
                if (item instanceof DownloadItem) {
                    DownloadInfo info = ((DownloadItem) item).getInfo();
                    if (editing) {
                        // Reads the checkbox's current state, inverts it and records the result.
                        // If the lookup returns null, the click changes nothing.
                        CheckBox checkBox = (MaterialCheckBox) adapter.getViewByPosition(position, R.id.checkbox);
                        if (checkBox != null) {
                            boolean checked = !checkBox.isChecked();
                            checkBox.setChecked(checked);
                            setItemSelected(checked, info);
                        }
                    } else {
                        // Example: clicks at 1000 ms and 1500 ms are 500 ms apart, under 800, so
                        // the second click is dropped.
                        if (isRapidClick()) {
                            return;
                        }

                        // status code 8: finished, 2: running
                        int statusCode = StatusUtils.getStatusCode(info.getStatus());
                        // Any status other than these two goes to resume.
                        if (statusCode == 8) {
                            VideoPlayer.play(context, info.getFullSaveFilePath(), info.getIsM3u8());
                        } else if (statusCode == 2) {
                            downloadManager.pause(info.getId());
                        } else {
                            downloadManager.resume(info.getId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles taps on the state icon, the checkbox and the more button inside a task row.
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            List<MultiItemEntity> data = this.adapter.getData();
            if (0 <= position && position < data.size()) {
                MultiItemEntity item = data.get(position);
                if (item instanceof DownloadItem) {
                    DownloadInfo info = ((DownloadItem) item).getInfo();

                    int statusCode = StatusUtils.getStatusCode(info.getStatus());
                    int id = view.getId();
                    if (id == R.id.icon_download_state) {
                        if (!editing) {
                            if (isRapidClick()) {
                                return;
                            }

                            // There is no play branch here. Any status other than running, a
                            // finished one included, is sent to resume.
                            if (statusCode == 2) {
                                downloadManager.pause(info.getId());
                            } else {
                                downloadManager.resume(info.getId());
                            }
                        }
                    } else if (id == R.id.checkbox) {
                        // The checkbox has already toggled itself on the tap, so its state is
                        // taken as is, not inverted as in onItemClick.
                        CheckBox checkBox = (MaterialCheckBox) adapter.getViewByPosition(position, R.id.checkbox);
                        if (checkBox != null) {
                            boolean checked = checkBox.isChecked();
                            setItemSelected(checked, info);
                        }
                    } else if (id == R.id.more) {
                        showItemPopupMenu(view, info, position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an index into downloadingList. Example: index 0 refreshes adapter position 1.
     */
    private void notifyItemChangedAt(int position) {
        try {
            // +1 skips the "downloading" section header
            adapter.notifyItemChanged(position + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer runs this once a second. The check itself posts row refreshes for unfinished
     * tasks, and the timer shuts down once none remain.
     */
    private synchronized void stopTimerWhenIdle() {
        if (!hasUnfinishedTasks()) {
            stopRefreshTimer();
        }
    }

    /**
     * Reacts to progress, finish, move and PDF-save broadcasts by refreshing one row or rebuilding
     * the whole list.
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ActionNames.getUpdateAction(context).equals(action)) {
                // -1 marks a missing id. The list is still reloaded and the timer restarted in
                // that case.
                int id = intent.getIntExtra("id", -1);
                if (id != -1) {
                    refreshItemById(id);
                }

                ThreadUtils.runOnMainThread(() -> {
                    reloadData();
                    // When the timer already runs, this does nothing. It starts the timer again
                    // when an update arrives after every task had finished.
                    startRefreshTimer();
                });
            } else if (ActionNames.getFinishAction(context).equals(action)) {
                int id = intent.getIntExtra("id", -1);
                // A finish broadcast without an id is ignored.
                if (id == -1) {
                    return;
                }

                refreshItemById(id);

                DownloadInfo info = downloadManager.getDownloadInfo(id);
                if (info != null) {
                    int statusCode = StatusUtils.getStatusCode(info.getStatus());
                    // Only a finished status triggers a full rebuild. Any other finish broadcast
                    // just refreshes the row.
                    if (statusCode == 8) {
                        ThreadUtils.runOnMainThread(() -> reloadData());
                    }
                }
            } else if ("downloader.intent.action.MOVE_TO_DOWNLOAD_FOLDER".equals(action)
                    || "downloader.intent.action.SAVE_PDF".equals(action)) {
                ThreadUtils.runOnMainThread(() -> {
                    reloadData();
                });
            }
        }
    }

    /**
     * Runs when a button of the single-task delete dialog is pressed. Only the positive button
     * deletes.
     */
    private void onDeleteConfirmed(int position, DownloadInfo info, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            try {
                // The bound check skips removal if the list has shrunk below the saved position
                // since the menu opened. reloadData below rebuilds the list either way.
                if (position < adapter.getData().size()) {
                    adapter.remove(position);
                }

                // The dialog's checkbox starts ticked and decides whether the file on disk is
                // deleted too.
                boolean deleteFile = dialog.isPromptCheckBoxChecked();
                downloadManager.delete(info.getId(), deleteFile);
                reloadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void exitEditModeAndReload() {
        setEditMode(false);
        reloadData();
    }

    /**
     * Runs on a background thread over a snapshot of selectedList. It drops each task from both
     * local lists and asks the manager to delete it. It then moves to the main thread, because
     * leaving edit mode and reloading touch views.
     */
    private void deleteSelectedFiles(boolean deleteFile) {
        for (DownloadInfo info : selectedList) {
            downloadingList.remove(info);
            downloadedList.remove(info);
            downloadManager.delete(info.getId(), deleteFile);
        }

        ThreadUtils.runOnMainThread(() -> {
            exitEditModeAndReload();
        });
    }

    private void onDeleteSelectedConfirmed(MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            try {
                // Read here so the background lambda captures a plain boolean instead of the
                // dialog.
                boolean deleteFile = dialog.isPromptCheckBoxChecked();

                BackgroundExecutor.getInstance().execute(() -> {
                    deleteSelectedFiles(deleteFile);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onLocationCopyConfirmed(String fullSaveFilePath, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            ClipboardUtils.copy(context, fullSaveFilePath, true);
        }
    }

    /**
     * Dispatches on the chosen item id. isCompleted and position were captured when the menu was
     * built. Each branch that acts sets action, which is then logged, and the menu is dismissed
     * whatever was chosen.
     */
    private void onPopupMenuItemSelected(boolean isCompleted, DownloadInfo info, int position, View view, int menuPosition, long menuItemId) {
        String action = null;
        if (menuItemId == R.id.download_menu_delete) {
            // A finished task asks first and offers to keep the file. An unfinished task is
            // removed at once together with its file.
            if (isCompleted) {
                showDeleteConfirmDialog(info, position);
            } else {
                try {
                    if (position < adapter.getData().size()) {
                        adapter.remove(position);
                    }

                    downloadManager.delete(info.getId(), true);
                    reloadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            action = "delete";
        } else if (menuItemId == R.id.download_menu_redownload) {
            try {
                redownload(info);
            } catch (Exception e) {
                e.printStackTrace();
            }

            action = "redownload";
        } else if (menuItemId == R.id.download_menu_copy_link) {
            String downloadUrl = info.getUrl();
            ClipboardUtils.copy(context, downloadUrl, true);
            action = "copy_link";
        } else if (menuItemId == R.id.download_menu_convert_to_audio) {
            convertToAudio(info);
            action = "convert_to_audio";
        } else if (menuItemId == R.id.download_menu_sync_to_gallery) {
            GalleryUtils.syncToGallery(context, info, false, true);
            action = "sync_to_gallery";
        } else if (menuItemId == R.id.download_menu_move_to_private_folder) {
            // Flags the task private and saves it. reloadData then rebuilds from the manager's
            // lists.
            info.setPrivacy(true);
            downloadManager.update(info);
            reloadData();

            action = "move_to_private_folder";
        } else if (menuItemId == R.id.download_menu_go_to_webiste) {
            String webUrl = info.getWebUrl();
            // With no page URL nothing opens and no event is logged. showItemPopupMenu hides this
            // item in that case.
            if (!TextUtils.isEmpty(webUrl)) {
                UrlOpener.open(context, webUrl, false, true);
                action = "go_to_website";
            }
        } else if (menuItemId == R.id.download_menu_share) {
            String fullSaveFilePath = info.getFullSaveFilePath();
            ShareUtils.share(context, fullSaveFilePath);
            action = "share";
        } else if (menuItemId == R.id.download_menu_location) {
            String fullSaveFilePath = info.getFullSaveFilePath();
            showLocationDialog(fullSaveFilePath);
            action = "location";
        }

        if (action != null) {
            UsageTracker.trackEvent("download_menu", action);
        }

        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    /**
     * Example: 3 downloading plus 2 downloaded tasks with 5 selected shows clear-select-all. With
     * 4 selected it shows select-all. With no tasks at all, 0 >= 0 also shows clear-select-all.
     * Delete is enabled only when the count is above zero.
     */
    private void setDeleteButtonText(int selectedCount) {
        String format = String.format(
                getResources().getString(R.string.format_delete), selectedCount);
        deleteButton.setText(format);
        deleteButton.setEnabled(selectedCount > 0);

        if (selectedCount >= downloadingList.size() + downloadedList.size()) {
            selectAllButton.setVisibility(GONE);
            clearSelectAllButton.setVisibility(VISIBLE);
        } else {
            selectAllButton.setVisibility(VISIBLE);
            clearSelectAllButton.setVisibility(GONE);
        }
    }

    /**
     * Must run before bindAdapterListeners, because that method calls setters on this adapter.
     */
    public final void initRecyclerView() {
        adapter = new DownloadAdapter(context);

        recyclerView.setHasFixedSize(true);
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Binding lets the adapter find row views by position, which the click handlers'
        // getViewByPosition calls rely on.
        adapter.bindToRecyclerView(recyclerView);
        // The timer posts notifyItemChanged for running rows every second. Turning off change
        // animations makes those rows rebind in place instead of cross-fading.
        disableItemAnimator();
    }

    /**
     * Must be called when the view goes away. Otherwise the receiver and timer started in the
     * constructor outlive it.
     */
    public void onDetach() {
        adapter.release();
        unregisterReceiver();
        stopRefreshTimer();
    }

    /**
     * Writes the audio next to the source. The target path is savePath with no separator added,
     * followed by the base name and ".mp3", so savePath must already end with one. The new entry
     * is added only when the converter reports success.
     */
    public final void convertToAudio(DownloadInfo info) {
        String fullSaveFilePath = info.getFullSaveFilePath();
        String savePath = info.getSavePath();

        String fileName = FileUtils.getBaseName(info.getFileName()) + ".mp3";
        String targetFileName = savePath + fileName;

        AudioConverter.convert(fullSaveFilePath, targetFileName,
                ok -> addCopyDownload(info, fileName, ok));
    }

    /**
     * Each call clears the selection and resets the delete button to zero. It then shows or hides
     * the bottom bar and tells the callback, if one is set, about the new state.
     */
    public void setEditMode(boolean edit) {
        this.editing = edit;
        adapter.setEditMode(edit);
        selectedList.clear();
        setDeleteButtonText(0);

        if (edit) {
            bottomBar.setVisibility(VISIBLE);
            HomeDownloadView.EditModeListener callback = this.editCallback;
            if (callback != null) {
                callback.onEditChanged(true);
            }
        } else {
            bottomBar.setVisibility(GONE);
            HomeDownloadView.EditModeListener callback = this.editCallback;
            if (callback != null) {
                callback.onEditChanged(false);
            }

            // Clearing the flags on exit makes rows rebind unchecked. Entering edit mode relies on
            // the flags cleared by the last exit.
            for (DownloadInfo info : downloadingList) {
                info.setSelected(false);
            }

            for (DownloadInfo info : downloadedList) {
                info.setSelected(false);
            }
        }
    }

    public void setEditCallback(HomeDownloadView.EditModeListener callback) {
        editCallback = callback;
    }

    public final void bindBottomBarClicks() {
        View.OnClickListener onClickListener = this::onBottomBarClick;
        selectAllButton.setOnClickListener(onClickListener);
        clearSelectAllButton.setOnClickListener(onClickListener);
        deleteButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
    }

    public final void bindAdapterListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            return onItemLongClick(adapter, view, position);
        });
    }

    public final void initEmptyView() {
        emptyView.setEmptyText(R.string.hint_no_download);
        emptyView.setEmptyImageResource(R.drawable.ic_download_empty);
    }

    public final void findViews() {
        recyclerView = findViewById(android.R.id.list);
        emptyView = findViewById(R.id.empty_view);
        bottomBar = findViewById(R.id.bottombar);
        selectAllButton = bottomBar.findViewById(R.id.select_all);
        clearSelectAllButton = bottomBar.findViewById(R.id.clear_select_all);
        deleteButton = bottomBar.findViewById(R.id.delete);
        cancelButton = bottomBar.findViewById(R.id.cancel);
    }

    /**
     * The time is stored on every call, dropped or not. Example: clicks at 1000, 1500 and 2200 ms
     * make the last two rapid, since each gap (500 ms, then 700 ms) is under 800 ms. The first
     * click ever compares against 0, so it always passes.
     */
    public final boolean isRapidClick() {
        boolean isRapidClick = false;
        long currentTime = System.currentTimeMillis();
        long prev = lastClickTime;
        lastClickTime = currentTime;
        long duration = currentTime - prev;
        if (duration < 800L) {
            isRapidClick = true;
        }

        return isRapidClick;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Also used for its side effect. For each unfinished row it posts a main-thread refresh, and
     * this is how the timer updates progress.
     */
    public final boolean hasUnfinishedTasks() {
        boolean hasUnfinishedTasks = false;
        try {
            int size = downloadingList.size();
            for (int i = 0; i < size; i++) {
                DownloadInfo info = downloadingList.get(i);
                if (!StatusUtils.TaskStatus.isFinished(info.getStatus())) {
                    hasUnfinishedTasks = true;
                    // The index is copied to a final local for the lambda. The post runs later,
                    // against whatever the adapter holds by then.
                    final int position = i;
                    ThreadUtils.runOnMainThread(() -> {
                        notifyItemChangedAt(position);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasUnfinishedTasks;
    }

    /**
     * Searches only downloadingList and stops at the first match. An id that is not in that list
     * refreshes nothing.
     */
    public final void refreshItemById(int id) {
        int size = downloadingList.size();
        for (int i = 0; i < size; i++) {
            DownloadInfo info = downloadingList.get(i);
            if (info.getIdIntValue() == id) {
                try {
                    adapter.notifyItemChanged(i + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Shows nothing unless the context is an Activity that is not finishing. The other dialogs and
     * the row menu use the same guard.
     */
    public final void showDeleteConfirmDialog(DownloadInfo info, int position) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                String title = context.getString(R.string.delete);
                String content = title + " " + info.getFileName() + "?";
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title(R.string.delete);
                builder.content(content);
                builder.checkBoxPromptRes(R.string.download_delete_source_file, true, null);
                builder.negativeText(R.string.cancel);
                builder.positiveText(R.string.confirm);
                // The lambda given to OooOoo forwards the dialog and the pressed action, with the
                // captured position and task, to onDeleteConfirmed.
                builder.OooOoo((dialog, which) ->
                        onDeleteConfirmed(position, info, dialog, which));
                builder.show();
            }
        }
    }

    public final void disableItemAnimator() {
        try {
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for the manager's update and finish actions plus two fixed action strings. A failed
     * registration is reported through UsageTracker instead of thrown.
     */
    public final void registerReceiver() {
        try {
            receiver = new DownloadReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction(ActionNames.getUpdateAction(context));
            filter.addAction(ActionNames.getFinishAction(context));
            filter.addAction("downloader.intent.action.MOVE_TO_DOWNLOAD_FOLDER");
            filter.addAction("downloader.intent.action.SAVE_PDF");
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            UsageTracker.trackError("", "", e);
        }
    }

    /**
     * Replaces the task instead of restarting it. The old record and its file are deleted, then a
     * new request is queued with the stored URL, M3U8 flag, name, folder, user agent, cookie and
     * referer.
     */
    public final void redownload(DownloadInfo info) {
        try {
            downloadManager.delete(info.getId(), true);

            DownloadRequest request = new DownloadRequest();
            request.setUrl(info.getUrl());
            request.setIsM3u8(info.getIsM3u8());
            request.setFileName(info.getFileName());
            request.setSavePath(info.getSavePath());
            request.setUserAgent(info.getUserAgent());
            request.setCookie(info.getCookie());
            request.setReferer(info.getReferer());
            DownloadManager.getInstance().addTask(request);
            reloadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDeleteSelectedDialog() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title(R.string.download_delete_selected_title);
                builder.content(R.string.download_delete_selected_message);
                builder.checkBoxPromptRes(R.string.download_delete_source_file, true, null);
                builder.negativeText(R.string.cancel);
                builder.positiveText(R.string.confirm);
                builder.OooOoo(this::onDeleteSelectedConfirmed);
                builder.show();
            }
        }
    }

    /**
     * Picks the video menu only for a finished, non-M3U8 task whose file MediaUtils recognises as
     * video. Every other task gets the general menu.
     */
    public final void showItemPopupMenu(View view, DownloadInfo info, int position) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                int menuResId = R.menu.downloaded_other_edit_menu;
                int statusCode = StatusUtils.getStatusCode(info.getStatus());
                boolean isCompleted = statusCode == 8;
                if (isCompleted) {
                    if (!info.getIsM3u8()) {
                        String fullSaveFilePath = info.getFullSaveFilePath();
                        if (MediaUtils.isVideoFile(fullSaveFilePath)) {
                            menuResId = R.menu.downloaded_video_edit_menu;
                        }
                    }
                }

                PopupMenu menu = new PopupMenu(activity, view);
                menu.inflate(menuResId);
                Menu menuItems = menu.getMenu();

                String webUrl = info.getWebUrl();
                if (TextUtils.isEmpty(webUrl)) {
                    MenuItem downloadMenuGoToWebiste = menuItems.findItem(R.id.download_menu_go_to_webiste);
                    if (downloadMenuGoToWebiste != null) {
                        downloadMenuGoToWebiste.setVisible(false);
                    }
                }

                // ListPopupMenu displays the items of the inflated PopupMenu. The PopupMenu itself
                // is never shown here and only serves to inflate and filter the items.
                popupMenu = new ListPopupMenu(activity, view, menuItems);
                popupMenu.setAnimateItems(false);
                popupMenu.setItemClickListener((v, menuPosition, menuItemId) ->
                        onPopupMenuItemSelected(isCompleted, info, position, v, menuPosition, menuItemId));
                popupMenu.show();
            }
        }
    }

    /**
     * Builds the flat list [downloading header, its tasks, downloaded header, its tasks] and
     * leaves out any empty section. Example: 2 downloading and 3 downloaded tasks give 7 entries,
     * with downloaded tasks at positions 4 to 6. With none downloading, the downloaded header sits
     * at position 0.
     */
    public final void reloadData() {
        List<MultiItemEntity> entities = new ArrayList<>();
        downloadingList.clear();
        downloadingList.addAll(downloadManager.getDownloadingTasks());
        if (!downloadingList.isEmpty()) {
            String title = context.getString(R.string.downloading)
                    + "(" + downloadingList.size() + ")";
            DownloadHeader header = new DownloadHeader(title);
            List<DownloadItem> subItems = new ArrayList<>();
            for (DownloadInfo task : downloadingList) {
                subItems.add(new DownloadItem(task));
            }

            entities.add(header);
            entities.addAll(subItems);
        }

        downloadedList.clear();
        downloadedList.addAll(downloadManager.getDownloadedTasks(false));
        if (!downloadedList.isEmpty()) {
            String title = context.getString(R.string.downloaded)
                    + "(" + downloadedList.size() + ")";
            DownloadHeader header = new DownloadHeader(title);
            List<DownloadItem> subItems = new ArrayList<>();
            for (DownloadInfo task : downloadedList) {
                subItems.add(new DownloadItem(task));
            }

            entities.add(header);
            entities.addAll(subItems);
        }

        // Replaces the adapter contents, so any positions saved before this call may no longer
        // match.
        adapter.setNewData(entities);
        updateEmptyView();
    }

    /**
     * Does nothing when every task is finished or the timer already runs.
     */
    public final synchronized void startRefreshTimer() {
        if (hasUnfinishedTasks()) {
            if (refreshExecutor == null) {
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                // The first tick comes after one second, then one every second. Each tick only
                // runs refreshTask.
                refreshExecutor.scheduleAtFixedRate(refreshTask, 1000,
                        1000, TimeUnit.MILLISECONDS);
            }
        }
    }

    public final Runnable refreshTask = () -> {
        stopTimerWhenIdle();
    };

    /**
     * Also reached from the timer's own thread through stopTimerWhenIdle. Nulling the field lets a
     * later start create a fresh executor.
     */
    public final synchronized void stopRefreshTimer() {
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    public final void unregisterReceiver() {
        try {
            // Unregistering a receiver that was never registered throws. That failure is reported
            // instead of crashing the detach.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            UsageTracker.trackError("", "", e);
        }
    }

    public final void updateEmptyView() {
        int size = downloadingList.size() + downloadedList.size();
        // The empty view shows only when both sections are empty.
        emptyView.setVisibility(size > 0 ? GONE : VISIBLE);
    }

    /**
     * Keeps the task's selected flag, selectedList and the bottom-bar buttons in step.
     */
    public final void setItemSelected(boolean selected, DownloadInfo info) {
        info.setSelected(selected);
        if (selected) {
            selectedList.add(info);
        } else {
            selectedList.remove(info);
        }

        setDeleteButtonText(selectedList.size());
    }

    /**
     * Shows the full file path with a copy button. The path is copied to the clipboard only when
     * the positive button is pressed.
     */
    public final void showLocationDialog(String fullSaveFilePath) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title(R.string.download_menu_location);
                builder.positiveText(R.string.copy);
                builder.negativeText(R.string.cancel);
                builder.OooOoo((dialog, which) ->
                        onLocationCopyConfirmed(fullSaveFilePath, dialog, which));
                builder.content(fullSaveFilePath);
                builder.build().show();
            }
        }
    }
}
