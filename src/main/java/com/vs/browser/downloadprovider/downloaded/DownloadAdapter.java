/*
 * Binds a sectioned list of downloads to list rows of two kinds: section headers that show only a
 * title, and download entries. For an entry, convert hands the entry's DownloadInfo to the
 * holder's bind. bind turns the numeric status from DownloadStatus.stateOf into a file icon, a
 * size line, a state text, and the visibility of the progress bar and buttons. convert then adds
 * the edit-mode checkbox and registers taps on the state icon, the checkbox and the more button.
 * The single editMode flag applies to every row, so changing it redraws the whole list.
 */
package com.vs.browser.downloadprovider.downloaded;

import app.browser.common.util.FileSizeFormatter;
import app.browser.image.ImageLoader;
import app.browser.main.download.R;
import app.browser.main.download.entity.DownloadItem;
import app.browser.main.download.entity.SectionItem;
import app.browser.main.download.util.FileUtils;
import app.core.downloader.status.DownloadStatus;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.text.DateFormat;
import java.util.Date;

/**
 * 下载项
 */
public class DownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, DownloadAdapter.DownloadViewHolder> {

    /**
     * Child views are looked up once per holder, and holders are recycled across rows. A view that
     * a branch of bind leaves untouched therefore keeps whatever the previous row set on it.
     */
    public static class DownloadViewHolder extends BaseViewHolder {

        public AppCompatImageView iconFileType;
        public AppCompatTextView titleView;
        public AppCompatTextView infoView;
        public AppCompatTextView stateView;
        public ProgressBar progressBar;
        public AppCompatImageView moreButton;
        public AppCompatImageView iconDownloadState;
        public MaterialCheckBox checkBox;

        public DownloadViewHolder(View view) {
            super(view);

            iconFileType = view.findViewById(R.id.icon_file_type);
            titleView = view.findViewById(R.id.title);
            progressBar = view.findViewById(R.id.download_item_progress);
            infoView = view.findViewById(R.id.info);
            stateView = view.findViewById(R.id.state);
            iconDownloadState = view.findViewById(R.id.icon_download_state);
            moreButton = view.findViewById(R.id.more);
            checkBox = view.findViewById(R.id.checkbox);

        }

        /**
         * Fills an entry row from downloadInfo. dateFormat is used only for completed downloads,
         * where the creation time replaces the state text.
         */
        public void bind(Context context, DateFormat dateFormat, DownloadInfo downloadInfo) {
            int state = DownloadStatus.stateOf(downloadInfo.getStatus());

            // 8: completed
            if (state == 8) {
                // A completed download has a saved file, so its icon comes from that path.
                // Unfinished ones get a resource icon chosen from the file name alone.
                FileUtils.setFileIcon(context, downloadInfo.getFullSaveFilePath(), iconFileType);
            } else {
                ImageLoader.loadResourceImage(context, FileUtils.getFileTypeIcon(downloadInfo.getFileName()), iconFileType);
            }

            titleView.setText(downloadInfo.getFileName());

            // The size line reads current/total, for example two formatted sizes joined as "512
            // KB/2 MB". The completed branch later overwrites it with the total alone.
            String current = FileSizeFormatter.formatSize(context, downloadInfo.getCurrentBytes());
            String total = FileSizeFormatter.formatSize(context, downloadInfo.getTotalBytes());
            infoView.setText(current + "/" + total);

            switch (state) {
                // Queued and retry show the progress bar and hide the more button. The state
                // icon keeps the visibility from this holder's previous bind.
                case 1: { // queued
                    stateView.setText(context.getString(R.string.download_queued));
                    moreButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case 16: { // error
                    iconDownloadState.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    // Error and paused both show the start drawable on the state icon. Downloading
                    // shows the pause drawable instead.
                    iconDownloadState.setImageResource(R.drawable.download_start);
                    stateView.setText(context.getString(R.string.download_error));
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: { // paused
                    iconDownloadState.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    iconDownloadState.setImageResource(R.drawable.download_start);
                    stateView.setText(context.getString(R.string.download_paused));
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: { // downloading
                    // Downloading shows throughput instead of a label: a speed formatted as "1.2
                    // MB" becomes "1.2 MB/s".
                    String speed = FileSizeFormatter.formatSize(context, downloadInfo.getSpeed());
                    stateView.setText(String.format("%s/s", speed));
                    iconDownloadState.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                    iconDownloadState.setImageResource(R.drawable.download_pause);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case 32: { // retry
                    stateView.setText(context.getString(R.string.download_retry));
                    moreButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case 8: { // completed
                    progressBar.setVisibility(View.GONE);
                    iconDownloadState.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                    // The state text becomes the creation date in the adapter's medium-style
                    // format. The branch returns early because the bar is hidden, so no progress
                    // update is needed.
                    stateView.setText(dateFormat.format(new Date(downloadInfo.getCreateDate())));
                    infoView.setText(total);
                    return;
                }
                default: {
                    // Unrecognised states return here. Only the icon, title and size line are
                    // refreshed; the state text, visibilities and progress stay as the previous
                    // row left them.
                    return;
                }
            }
            // Reached only by the queued, error, paused, downloading and retry states. getProgress
            // is passed as-is and shown against the bar's max, which ProgressBar defaults to 100.
            progressBar.setProgress(downloadInfo.getProgress());
        }

    }

    public final Context context;
    public final DateFormat dateFormat;
    /**
     * When true, every entry row shows its checkbox. Change it through setEditMode: writing the
     * field directly would not redraw rows already on screen.
     */
    public boolean editMode;

    public DownloadAdapter(Context context) {
        // Starts with no data. Every item supplied later must report type 0 or 1, matching the
        // layouts registered below.
        super(null);
        this.context = context;
        // A single medium-style date format in the default locale, shared by all rows.
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // 0: section header, 1: download entry
        addItemType(0, R.layout.item_file_download_section);
        addItemType(1, R.layout.item_file_download);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every row must be rebound, because each row's checkbox visibility depends on this flag.
        notifyDataSetChanged();
    }

    @Override
    public void convert(DownloadViewHolder viewHolder, MultiItemEntity multiItemEntity) {
        // Each item is cast by its type, so a type-0 item must be a SectionItem and a type-1 item
        // a DownloadItem, or a ClassCastException is thrown. Any other type is left unbound.
        switch (multiItemEntity.getItemType()) {
            case 0: {
                SectionItem sectionItem = (SectionItem) multiItemEntity;
                viewHolder.setText(R.id.title, sectionItem.title);
                break;
            }
            case 1: {
                DownloadItem downloadItem = (DownloadItem) multiItemEntity;
                viewHolder.bind(context, dateFormat, downloadItem.getInfo());
                if (editMode) {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    // The checked state is read from the DownloadInfo's own selected flag, so a
                    // selection survives scrolling and rebinds. In normal mode the box is hidden
                    // but its checked state is not touched.
                    viewHolder.checkBox.setChecked(downloadItem.getInfo().isSelected());
                } else {
                    viewHolder.checkBox.setVisibility(View.GONE);
                }
                // Registering these ids routes taps on them to the adapter's child-click listener.
                // The checkbox is registered even while it is hidden.
                viewHolder.addOnClickListener(R.id.icon_download_state);
                viewHolder.addOnClickListener(R.id.checkbox);
                viewHolder.addOnClickListener(R.id.more);
                break;
            }
        }
    }

    public void release() {
    }

}
