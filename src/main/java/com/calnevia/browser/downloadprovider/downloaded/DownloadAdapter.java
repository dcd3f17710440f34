/*
 * Feeds a RecyclerView list that mixes section headers and download rows, using the quick-adapter
 * multi-type mechanism. Each item's getItemType selects a layout registered in the constructor,
 * and convert fills that layout. The view holder draws download rows from a DownloadInfo, choosing
 * the icon, texts and progress visibility from the status category. One selectionMode flag, shared
 * by all rows, shows checkboxes that mirror each info's selected state, and the whole list is
 * rebound when the flag changes.
 */
package com.calnevia.browser.downloadprovider.downloaded;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.text.DateFormat;
import java.util.Date;

import app.download.ui.DrawableIds;
import app.download.ui.LayoutRes;
import app.download.ui.StringIds;
import app.download.ui.ViewIds;

import app.download3.DownloadUtils;

import app.util2.FileSizeFormatter;
import app.util2.ImageLoader;

public class DownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, DownloadAdapter.DownloadViewHolder> {

    /**
     * A single medium-style date formatter is created per adapter and reused for every finished
     * row.
     */
    public final DateFormat dateFormat;
    public final Context context;
    public boolean selectionMode;

    public DownloadAdapter(Context context) {
        // The adapter starts with no data; items are supplied later.
        super(null);
        this.context = context;
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // These type ids must match what the items' getItemType returns: 0 for DownloadSection and
        // 1 for DownloadItem.
        addItemType(DownloadSection.TYPE_SECTION, LayoutRes.item_file_download_section);
        addItemType(DownloadItem.TYPE_ITEM, LayoutRes.item_file_download);
    }

    public void destroy() {

    }

    @Override
    public void convert(DownloadViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case DownloadSection.TYPE_SECTION:
                // The cast depends on only DownloadSection reporting type 0.
                DownloadSection section = (DownloadSection) item;
                helper.setText(ViewIds.title, section.title);
                break;
            case DownloadItem.TYPE_ITEM:
                DownloadItem downloadItem = (DownloadItem) item;
                helper.bindDownloadInfo(context, dateFormat, downloadItem.getInfo());
                if (selectionMode) {
                    helper.checkBox.setVisibility(View.VISIBLE);
                    // The checkbox shows the info's selected flag, so changing a selection means
                    // updating the info and rebinding the row.
                    helper.checkBox.setChecked(downloadItem.getInfo().isSelected());
                } else {
                    helper.checkBox.setVisibility(View.GONE);
                }
                // Registers these child views so the adapter's child-click callback receives taps
                // on them. This runs on every bind.
                helper.addOnClickListener(ViewIds.icon_download_state);
                helper.addOnClickListener(ViewIds.checkbox);
                helper.addOnClickListener(ViewIds.more);
                break;
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Triggers a full refresh, because every visible row's checkbox visibility changes.
        notifyDataSetChanged();
    }

    public static class DownloadViewHolder extends BaseViewHolder {
        public AppCompatImageView fileTypeIcon;
        public AppCompatTextView titleView;
        public ProgressBar progressBar;
        public AppCompatTextView infoView;
        public AppCompatTextView stateView;
        public AppCompatImageView stateIcon;
        public AppCompatImageView moreButton;
        public MaterialCheckBox checkBox;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            fileTypeIcon = itemView.findViewById(ViewIds.icon_file_type);
            titleView = itemView.findViewById(ViewIds.title);
            progressBar = itemView.findViewById(ViewIds.download_item_progress);
            infoView = itemView.findViewById(ViewIds.info);
            stateView = itemView.findViewById(ViewIds.state);
            stateIcon = itemView.findViewById(ViewIds.icon_download_state);
            moreButton = itemView.findViewById(ViewIds.more);
            checkBox = itemView.findViewById(ViewIds.checkbox);
        }

        public void bindDownloadInfo(Context context, DateFormat dateFormat, DownloadInfo info) {
            // The status is reduced to a category. Only the values labeled in the cases below are
            // handled.
            int status = DownloadStatus.toCategory(info.getStatus());
            // Finished files get an icon taken from the saved file. Others get a resource icon
            // chosen by file name.
            if (status == 8) {
                DownloadUtils.showFileIcon(context, info.getFullSaveFilePath(), fileTypeIcon);
            } else {
                ImageLoader.loadResource(context, DownloadUtils.getFileIconRes(info.getFileName()), fileTypeIcon);
            }
            titleView.setText(info.getFileName());
            String currentSize = FileSizeFormatter.format(context, info.getCurrentBytes());
            String totalSize = FileSizeFormatter.format(context, info.getTotalBytes());
            // Shows progress as the current size, a slash, then the total size. The finished case
            // later replaces this with the total size alone.
            infoView.setText(currentSize + "/" + totalSize);
            switch (status) {
                case 2: // downloading
                    String downloadSpeed = FileSizeFormatter.format(context, info.getSpeed());
                    // The speed is shown per second, and the pause icon offers stopping the
                    // download.
                    stateView.setText(String.format("%s/s", downloadSpeed));
                    stateIcon.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    stateIcon.setImageResource(DrawableIds.download_pause);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(info.getProgress());
                    break;
                case 8: // finished
                    progressBar.setVisibility(View.GONE);
                    stateIcon.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                    // Finished rows hide the progress bar and the state icon, showing the creation
                    // date and the more button instead.
                    String date = dateFormat.format(new Date(info.getCreateDate()));
                    stateView.setText(date);
                    infoView.setText(totalSize);
                    break;
                case 4: // paused
                    // Paused and error rows look the same except for their text. Both offer the
                    // start icon and keep the progress bar.
                    stateIcon.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    stateIcon.setImageResource(DrawableIds.download_start);
                    stateView.setText(context.getString(StringIds.download_paused));
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(info.getProgress());
                    break;
                case 16: // error
                    stateIcon.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    stateIcon.setImageResource(DrawableIds.download_start);
                    stateView.setText(context.getString(StringIds.download_error));
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(info.getProgress());
                    break;
                case 1: // queued
                    moreButton.setVisibility(View.GONE);
                    stateView.setText(context.getString(StringIds.download_queued));
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(info.getProgress());
                    stateIcon.setVisibility(View.VISIBLE);
                    stateIcon.setImageResource(DrawableIds.download_start);
                    break;
                case 32: // retrying
                    moreButton.setVisibility(View.GONE);
                    stateView.setText(context.getString(StringIds.download_retry));
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(info.getProgress());
                    stateIcon.setVisibility(View.VISIBLE);
                    stateIcon.setImageResource(DrawableIds.download_start);
                    break;
                // Other categories change nothing, so a recycled holder keeps whatever its
                // previous bind set.
                default:
                    break;
            }
        }

    }
}
