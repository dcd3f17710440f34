/*
 * Turns each DownloadInfo into a list row showing an icon, the file name, the formatted size and
 * the creation date, with the progress bar and state icon always hidden. The selectable flag, set
 * by the activity's edit mode, decides whether the row checkbox shows and mirrors the item's
 * selected flag. Clicks on the checkbox and the more button go to the adapter's child-click
 * listener.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.text.DateFormat;
import java.util.Date;

import app.download.ui.ViewIds;

import app.download3.DownloadUtils;

import app.util2.FileSizeFormatter;
import app.util2.ImageLoader;

public class PrivateDownloadAdapter extends BaseQuickAdapter<DownloadInfo, PrivateDownloadAdapter.DownloadViewHolder> {
    /**
     * Medium date style in the default locale, created once and reused for every row.
     */
    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public boolean selectable;

    public PrivateDownloadAdapter(Context context, int i) {
        super(i);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Redraws all rows so checkboxes appear or vanish at once.
        notifyDataSetChanged();
    }

    @Override
    public void convert(DownloadViewHolder viewHolder, DownloadInfo info) {
        // When the status category equals 8 the icon comes from the saved file path; otherwise a
        // resource is chosen from the file name.
        if (DownloadStatus.toCategory(info.getStatus()) == 8) {
            DownloadUtils.showFileIcon(mContext, info.getFullSaveFilePath(), viewHolder.iconView);
        } else {
            ImageLoader.loadResource(mContext, DownloadUtils.getFileIconRes(info.getFileName()), viewHolder.iconView);
        }

        viewHolder.titleView.setText(info.getFileName());
        String fileSize = FileSizeFormatter.format(mContext, info.getTotalBytes());
        viewHolder.infoView.setText(fileSize);
        // The create date is taken as epoch milliseconds, which is what Date(long) expects.
        viewHolder.stateView.setText(dateFormat.format(new Date(info.getCreateDate())));
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.downloadStateIcon.setVisibility(View.GONE);

        if (selectable) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // Set from the model on every bind, since rows are recycled and would otherwise keep
            // another item's check state.
            viewHolder.checkBox.setChecked(info.isSelected());
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // Registered on each bind so taps reach the activity's onItemChildClick.
        viewHolder.addOnClickListener(ViewIds.checkbox);
        viewHolder.addOnClickListener(ViewIds.more);
    }

    /**
     * Looks up each row's child views once, when the holder is created, so binding does no view
     * searches.
     */
    public static class DownloadViewHolder extends BaseViewHolder {
        public AppCompatImageView iconView;
        public AppCompatTextView titleView;
        public AppCompatTextView infoView;
        public AppCompatTextView stateView;
        public ProgressBar progressBar;
        public MaterialCheckBox checkBox;
        public AppCompatImageView downloadStateIcon;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.icon_file_type);
            titleView = itemView.findViewById(ViewIds.title);
            progressBar = itemView.findViewById(ViewIds.download_item_progress);
            infoView = itemView.findViewById(ViewIds.info);
            stateView = itemView.findViewById(ViewIds.state);
            downloadStateIcon = itemView.findViewById(ViewIds.icon_download_state);
            checkBox = itemView.findViewById(ViewIds.checkbox);
        }
    }
}
