/*
 * Shows the downloads the repository returns for getDownloads(true) and lets the user open one,
 * act on one through a popup menu, or enter an edit mode to pick several rows and delete them.
 * onCreate finds the views, builds the adapter, fills the list through refreshList, wires the
 * listeners and requests an interstitial ad. Selection is held in two places: the selected flag on
 * each DownloadInfo, which the adapter reads to draw checkboxes, and the selectedItems list, which
 * drives the bottom bar count and bulk deletion. setItemSelected and the select-all and clear-all
 * buttons change both together. Bulk deletion runs on BackgroundExecutor and returns to the UI
 * thread to leave edit mode and reload.
 */
package com.vs.browser.downloadprovider.privatefolder;

import base.app.main.common.Drawables;
import base.app.main.common.Ids;
import base.app.main.common.Layouts;
import base.app.main.common.Menus;
import base.app.main.common.Strings;
import base.app.main.common.util.FileUtils;
import base.app.main.common.util.GallerySync;
import base.app.main.store.AdblockDataManager;
import base.app.main.usage.AdblockUsageTracker;
import base.app.support.analytics.UsageTracker;
import base.app.support.concurrent.BackgroundExecutor;
import app.browser.image.ClipboardUtils;
import app.browser.image.FileShare;
import app.browser.image.ThreadUtils;
import app.browser.image.UrlOpener;
import base.module.ad.core.AdManager;
import base.module.ad.core.config.AdConfig;
import base.module.ad.core.interstitial.AdListener;
import base.module.ad.core.interstitial.AdLoader;
import base.module.download.data.DownloadRepository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.vs.browser.database.AdUsage;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.emptyview.EmptyView;
import com.vs.commonview.popupmenu.ListPopupMenu;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 私密文件夹下载列表 Activity
 */
public class PrivateDownloadActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView editButton;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public PrivateDownloadAdapter adapter;

    // Bottom bar for edit mode
    public RelativeLayout bottomBar;
    public AppCompatButton selectAllButton;
    public AppCompatButton clearSelectAllButton;
    public AppCompatButton deleteButton;
    public AppCompatButton cancelButton;

    public DownloadRepository downloadManager;
    /**
     * A CopyOnWriteArrayList iterator works on a snapshot, so deleteSelectedItems can loop on a
     * background thread while the UI thread clears or changes this list without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<DownloadInfo> selectedItems = new CopyOnWriteArrayList<>();

    /**
     * Changed only through setEditMode, which also passes it to the adapter, so the activity and
     * the adapter agree on the mode.
     */
    public boolean editMode = false;
    /**
     * Created at most once per activity because loadInterstitialAd checks for null; it is released
     * in onDestroy.
     */
    public AdLoader interstitialAd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivateDownloadActivity.class));
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_private_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initRecyclerView, whose call to refreshList reads
        // downloadManager.
        downloadManager = DownloadRepository.getInstance();
        // The init steps run in this order because each later step uses views found here, and
        // initListeners needs the adapter built in initRecyclerView.
        initViews();
        initTitleBar();
        initEmptyView();
        initRecyclerView();
        initListeners();
        loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public final void initViews() {
        backButton = findViewById(Ids.back);
        titleView = findViewById(Ids.title);
        editButton = findViewById(Ids.done);
        recyclerView = findViewById(android.R.id.list);
        emptyView = findViewById(Ids.empty_view);

        bottomBar = findViewById(Ids.bottombar);
        selectAllButton = bottomBar.findViewById(Ids.select_all);
        clearSelectAllButton = bottomBar.findViewById(Ids.clear_select_all);
        deleteButton = bottomBar.findViewById(Ids.delete);
        cancelButton = bottomBar.findViewById(Ids.cancel);
    }

    public final void initTitleBar() {
        titleView.setText(Strings.private_folder);
        editButton.setVisibility(View.VISIBLE);
        editButton.setImageResource(Drawables.ic_edit);
    }

    public final void initEmptyView() {
        emptyView.setEmptyText(Strings.hint_empty_private_file);
    }

    public final void initRecyclerView() {
        adapter = new PrivateDownloadAdapter(applicationContext, Layouts.item_file_download);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(applicationContext));
        recyclerView.setAdapter(adapter);
        // Binding lets getViewByPosition in the click handlers look up the checkbox of a row.
        adapter.bindToRecyclerView(recyclerView);

        refreshList();
    }

    public final void initListeners() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        clearSelectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        adapter.setOnItemClickListener((adapter1, view, position) ->
                onItemClick(adapter1, view, position));

        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onItemChildClick(adapter1, view, position));

        adapter.setOnItemLongClickListener((adapter1, view, position) ->
                onItemLongClick(adapter1, view, position));
    }

    /**
     * In edit mode a row tap toggles that row's checkbox and records the new state; outside edit
     * mode it opens the saved file, passing the M3U8 flag. Any exception, such as a null view from
     * getViewByPosition, is printed and the tap is dropped.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadInfo downloadInfo = this.adapter.getItem(position);
        if (downloadInfo == null) return;

        try {
            if (editMode) {
                MaterialCheckBox checkBox = (MaterialCheckBox) adapter.getViewByPosition(position, Ids.checkbox);
                // The tap hit the row rather than the box, so the box is flipped here by hand.
                boolean isSelect = !checkBox.isChecked();
                checkBox.setChecked(isSelect);
                setItemSelected(isSelect, downloadInfo);
            } else {
                FileUtils.openFile(applicationContext,
                        downloadInfo.getFullSaveFilePath(), downloadInfo.getIsM3u8());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives taps on the checkbox and more views that the adapter registers in convert.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadInfo downloadInfo = this.adapter.getItem(position);
        if (downloadInfo == null) return;

        int id = view.getId();
        if (id == Ids.checkbox) {
            try {
                MaterialCheckBox checkBox = (MaterialCheckBox) adapter.getViewByPosition(position, Ids.checkbox);
                // The box itself was tapped and has already flipped, so its state is used as-is,
                // unlike onItemClick, which negates it.
                boolean isSelect = checkBox.isChecked();
                setItemSelected(isSelect, downloadInfo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (id == Ids.more) {
            showItemMenu(view, downloadInfo, position);
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadInfo downloadInfo = this.adapter.getItem(position);
        // Returning true reports the long press as consumed, so no row click follows.
        showItemMenu(view, downloadInfo, position);
        return true;
    }

    /**
     * Back and edit sit in one chain and the bottom bar buttons in a second; a view matches at
     * most one branch, so only one action runs per click.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == editButton) {
            setEditMode(true);
        }
        if (v == cancelButton) {
            setEditMode(false);
        } else if (v == selectAllButton) {
            try {
                // Clearing first keeps repeated taps from adding rows twice: with 3 rows, two taps
                // still leave 3 entries.
                selectedItems.clear();
                for (DownloadInfo downloadInfo : adapter.getData()) {
                    downloadInfo.setSelected(true);
                    selectedItems.add(downloadInfo);
                }
                // With every row selected, size equals the item count, so updateBottomBar swaps
                // select-all for clear-all.
                updateBottomBar(selectedItems.size());
                // Rows are rebound so each checkbox reads the flag just set.
                adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (v == clearSelectAllButton) {
            try {
                selectedItems.clear();
                for (DownloadInfo downloadInfo : adapter.getData()) {
                    downloadInfo.setSelected(false);
                }
                updateBottomBar(selectedItems.size());
                adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (v == deleteButton) {
            try {
                showDeleteSelectedDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Both entering and leaving start from an empty selection and a disabled delete button. Only
     * leaving resets the per-item flags, so rows read as unchecked the next time edit mode opens.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setEditMode(editMode);
        selectedItems.clear();
        updateBottomBar(0);

        if (editMode) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
            for (DownloadInfo info : adapter.getData()) {
                info.setSelected(false);
            }
        }
    }

    /**
     * Keeps the item flag and selectedItems in step, then refreshes the count on the delete
     * button.
     */
    public final void setItemSelected(boolean isSelect, DownloadInfo info) {
        info.setSelected(isSelect);
        if (isSelect) {
            selectedItems.add(info);
        } else {
            // Removing an item that is not in the list changes nothing, as happens when the
            // move-to-download-folder action calls this outside edit mode.
            selectedItems.remove(info);
        }
        updateBottomBar(selectedItems.size());
    }

    /**
     * The count is put into the format_delete string, and the button is enabled only when the
     * count is above zero, so a disabled button cannot open the bulk delete dialog.
     */
    public final void updateBottomBar(int size) {
        String format = getResources().getString(Strings.format_delete);
        String deleteText = String.format(format, size);
        deleteButton.setText(deleteText);
        deleteButton.setEnabled(size > 0);

        // With an empty list 0 >= 0 holds, so clear-all is shown even though nothing is selected.
        if (size >= adapter.getItemCount()) {
            selectAllButton.setVisibility(View.GONE);
            clearSelectAllButton.setVisibility(View.VISIBLE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
            clearSelectAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * The menu callback keeps the item and adapter position of the row that was pressed.
     */
    public final void showItemMenu(View anchorView, DownloadInfo info, int position) {
        final ListPopupMenu listPopupMenu = new ListPopupMenu(this, anchorView, Menus.private_downloaded_edit_menu);
        listPopupMenu.setAnimateItems(false);
        listPopupMenu.setItemClickListener((view, position1, id) ->
                onDownloadMenuItemClick(info, position, listPopupMenu, view, position1, id));
        listPopupMenu.show();
    }

    /**
     * Each branch sets etype only when it acts, so go-to-website logs no event when the item has
     * no web URL; the menu is dismissed in every case.
     */
    private void onDownloadMenuItemClick(DownloadInfo item, int position,
                                          ListPopupMenu listPopupMenu, View view, int position1, long id) {
        String etype = null;
        if (id == Ids.download_menu_delete) {
            showSingleDeleteDialog(item, position);
            etype = "delete";
        } else if (id == Ids.download_menu_copy_link) {
            ClipboardUtils.copy(applicationContext, item.getUrl(), true);
            etype = "copy_link";
        } else if (id == Ids.download_menu_sync_to_gallery) {
            GallerySync.syncToGallery(PrivateDownloadActivity.this, item, false, true);
            etype = "sync_to_gallery";
        } else if (id == Ids.download_menu_move_to_download_folder) {
            // Once the privacy flag is cleared and saved, refreshList's getDownloads(true) no
            // longer returns the item. It is also dropped from selectedItems, and a broadcast
            // announces the move.
            item.setPrivacy(false);
            DownloadRepository.getInstance().update(item);
            setItemSelected(false, item);
            refreshList();
            Intent intent = new Intent("downloader.intent.action.MOVE_TO_DOWNLOAD_FOLDER");
            sendBroadcast(intent);
            etype = "move_to_download_folder";
        } else if (id == Ids.download_menu_go_to_webiste) {
            String referer = item.getWebUrl();
            if (!TextUtils.isEmpty(referer)) {
                UrlOpener.open(applicationContext, referer, false, true);
                etype = "go_to_website";
            }
        } else if (id == Ids.download_menu_share) {
            FileShare.share(applicationContext, item.getFullSaveFilePath());
            etype = "share";
        } else if (id == Ids.download_menu_location) {
            showLocationDialog(item.getFullSaveFilePath());
            etype = "location";
        }
        if (etype != null) {
            UsageTracker.logEvent("download_menu", etype);
        }
        listPopupMenu.dismiss();
    }

    public final void showSingleDeleteDialog(DownloadInfo item, int position) {
        String title = applicationContext.getString(Strings.delete) + " " + item.getFileName() + "?";
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(Strings.delete);
        builder.OooOOO0(title);
        builder.checkBoxPromptRes(Strings.download_delete_source_file, true, null);
        builder.OooOoO0(Strings.cancel);
        builder.OooOooO(Strings.confirm);
        // The confirm callback gets the item and position captured here along with the dialog and
        // the chosen action.
        builder.OooOoo((dialog, which) -> onSingleDeleteConfirmed(position, item, dialog, which));
        builder.Oooo000();
    }

    private void onSingleDeleteConfirmed(int position, DownloadInfo item,
                                          MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            try {
                // The check guards against a stale position if the list shrank while the dialog
                // was open; refreshList then reloads from the repository in any case.
                if (position < adapter.getData().size()) {
                    adapter.remove(position);
                }
                // The second argument is the boolean returned by dialog.OooOOO().
                downloadManager.delete(item.getId(), dialog.OooOOO());
                refreshList();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void showDeleteSelectedDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(Strings.download_delete_selected_title);
        builder.OooOO0O(Strings.download_delete_selected_message);
        builder.checkBoxPromptRes(Strings.download_delete_source_file, true, null);
        builder.OooOoO0(Strings.cancel);
        builder.OooOooO(Strings.confirm);
        builder.OooOoo((dialog, which) -> onDeleteSelectedConfirmed(dialog, which));
        builder.Oooo000();
    }

    private void onDeleteSelectedConfirmed(MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            try {
                // The value is read on the UI thread before the work moves to the executor, so the
                // background task does not touch the dialog.
                boolean deleteFile = dialog.OooOOO();
                BackgroundExecutor.getInstance().execute(() ->
                        deleteSelectedItems(deleteFile));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs on a BackgroundExecutor thread and deletes each item through the repository, passing
     * the same deleteFile value for all.
     */
    private void deleteSelectedItems(boolean deleteFile) {
        for (DownloadInfo selectItem : selectedItems) {
            downloadManager.delete(selectItem.getId(), deleteFile);
        }
        // setEditMode and refreshList change views, so they are posted back to the UI thread.
        ThreadUtils.runOnUiThread(() -> exitEditModeAndRefresh());
    }

    private void exitEditModeAndRefresh() {
        setEditMode(false);
        refreshList();
    }

    /**
     * Shows the file path in a dialog whose positive action copies it; any failure while building
     * or showing the dialog is printed and ignored.
     */
    public final void showLocationDialog(String path) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.Oooo00o(Strings.download_menu_location);
            builder.OooOooO(Strings.copy);
            builder.OooOoO0(Strings.cancel);
            builder.OooOoo((dialog, which) -> onCopyLocationConfirmed(path, dialog, which));
            builder.OooOOO0(path);
            builder.OooO0o0().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onCopyLocationConfirmed(String path, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            ClipboardUtils.copy(applicationContext, path, true);
        }
    }

    public final void refreshList() {
        // 获取隐私文件
        List<DownloadInfo> downloads = downloadManager.getDownloads(true);
        // Replaces the adapter's data with the fresh query, and the empty view is then updated
        // from the new size.
        adapter.setNewData(downloads);
        updateEmptyView();
    }

    public final void updateEmptyView() {
        int size = adapter.getData().size();
        // The empty hint is visible only when the adapter holds no rows.
        emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * An ad is requested only when the config exists and is enabled, no loader exists yet, the
     * usage record is absent or its private-folder count is below the show limit, and
     * AdblockUsageTracker.isRestricted is false. Once loaded, it is shown at once and recorded
     * with the same value 10 that is passed to AdLoader.
     */
    public final void loadInterstitialAd() {
        AdManager adManager = AdManager.getInstance();
        AdConfig adConfig = adManager.getConfig();

        if (adConfig != null && adConfig.isEnabled() && interstitialAd == null) {
            AdblockUsageTracker usageTracker = AdblockDataManager.getInstance().getUsageTracker();
            AdUsage usage = usageTracker.getAdUsage();

            if ((usage == null || usage.getPrivateFolder() < adConfig.getShowLimit())
                    && !AdblockUsageTracker.isRestricted(usage)) {
                // The listener captures usageTracker and usage from this call. Those are the
                // objects it later updates.
                interstitialAd = new AdLoader(this, 10, adConfig, new AdListener() {
                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdClosed() {}

                    @Override
                    public void onAdImpression() {}

                    @Override
                    public void onAdLeftApplication() {}

                    @Override
                    public void onAdLoaded() {
                        // Safe to dereference here because interstitialAd is assigned before
                        // load() starts the request on the next statement.
                        interstitialAd.show();
                        usageTracker.recordShown(10);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {}

                    @Override
                    public void onAdClicked() {
                        usageTracker.recordClicked(usage);
                    }
                });
                interstitialAd.load();
            }
        }
    }
}
