/*
 * Binds each DownloadInfo to a row. A finished download shows a thumbnail of the saved file and
 * any other download shows an icon for its file type, then the name, size and creation date
 * follow. Progress widgets are always hidden, and the checkbox appears only while edit mode is on.
 * The checkbox and more views are registered as child-click targets so the activity's child
 * listener receives their taps. The activity switches the mode through setEditMode and writes each
 * item's selected flag, which convert reads.
 */
package com.vs.browser.downloadprovider.privatefolder;

import base.app.main.common.Ids;
import base.app.main.common.util.FileUtils;
import app.browser.image.FileSizeFormatter;
import app.browser.image.ImageLoader;
import base.module.download.data.DownloadStatusHelper;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.text.DateFormat;
import java.util.Date;

/**
 * 私密文件下载列表适配器，支持编辑模式多选
 */
public class PrivateDownloadAdapter extends BaseQuickAdapter<DownloadInfo, PrivateDownloadAdapter.PrivateDownloadViewHolder> {

    /**
     * java.text.DateFormat is not thread-safe; here it is used only from convert.
     */
    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public boolean editMode = false;

    public static class PrivateDownloadViewHolder extends BaseViewHolder {
        public AppCompatImageView fileTypeIcon;
        public AppCompatTextView titleView;
        public ProgressBar progressBar;
        public AppCompatTextView infoView;
        public AppCompatTextView stateView;
        public AppCompatImageView downloadStateIcon;
        public MaterialCheckBox checkBox;

        public PrivateDownloadViewHolder(View itemView) {
            super(itemView);
            fileTypeIcon = itemView.findViewById(Ids.icon_file_type);
            titleView = itemView.findViewById(Ids.title);
            progressBar = itemView.findViewById(Ids.download_item_progress);
            infoView = itemView.findViewById(Ids.info);
            stateView = itemView.findViewById(Ids.state);
            downloadStateIcon = itemView.findViewById(Ids.icon_download_state);
            checkBox = itemView.findViewById(Ids.checkbox);
        }
    }

    public PrivateDownloadAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(PrivateDownloadViewHolder viewHolder, DownloadInfo item) {
        // The stored status is mapped to android.app.DownloadManager status codes so it can be
        // compared with STATUS_SUCCESSFUL.
        int downloadState = DownloadStatusHelper.toSystemStatus(item.getStatus());

        // 设置文件类型图标
        if (downloadState == DownloadManager.STATUS_SUCCESSFUL) {
            // Only a successful download has a saved file to make a thumbnail from; other states
            // fall back to an icon chosen by file name.
            FileUtils.loadThumbnail(mContext, item.getFullSaveFilePath(), viewHolder.fileTypeIcon);
        } else {
            ImageLoader.load(mContext, FileUtils.getFileTypeIcon(item.getFileName()), viewHolder.fileTypeIcon);
        }

        viewHolder.titleView.setText(item.getFileName());

        // 文件大小
        String downloadSize = FileSizeFormatter.format(mContext, item.getTotalBytes());
        viewHolder.infoView.setText(downloadSize);

        // 日期
        viewHolder.stateView.setText(dateFormat.format(new Date(item.getCreateDate())));

        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.downloadStateIcon.setVisibility(View.GONE);

        // 编辑模式控制多选框显示
        if (editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The checked state is set on every bind because row views are recycled; without this
            // a recycled row would show the previous item's state.
            viewHolder.checkBox.setChecked(item.isSelected());
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // Registered on each bind so every recycled row reports checkbox and more taps to the
        // activity.
        viewHolder.addOnClickListener(Ids.checkbox);
        viewHolder.addOnClickListener(Ids.more);
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so the checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }
}
