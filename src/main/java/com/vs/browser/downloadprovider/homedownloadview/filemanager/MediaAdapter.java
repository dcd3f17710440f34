/*
 * Binds local media records to list rows, showing each item's title, formatted size, date and a
 * thumbnail. MediaListActivity creates the adapter with a row layout. BaseQuickAdapter then calls
 * convert for each visible row, passing a MediaViewHolder whose view references were looked up
 * once in its constructor.
 */
package com.vs.browser.downloadprovider.homedownloadview.filemanager;

import app.browser.download.provider.Drawables;
import app.browser.download.provider.Ids;
import app.browser.download.provider.local.media.model.FileItem;
import app.browser.image.ImageLoader;
import app.browser.common.util.FormatUtils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.util.Date;

public class MediaAdapter extends BaseQuickAdapter<FileItem, MediaAdapter.MediaViewHolder> {

    public final Context context;
    /**
     * Built once with the default locale's date-and-time style and reused for every row.
     */
    public final DateFormat dateFormat;

    public MediaAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
        this.dateFormat = DateFormat.getDateTimeInstance();
    }

    @Override
    public void convert(MediaViewHolder holder, FileItem item) {
        holder.titleView.setText(item.getTitle());
        holder.sizeView.setText(FormatUtils.getSizeText(context, item.getSize()));
        // getDate is read as milliseconds since the epoch, the unit the Date constructor expects.
        Date date = new Date(item.getDate());
        holder.timeView.setText(dateFormat.format(date));

        try {
            int type = item.getType();
            // Audio items (type 2) get no thumbnail
            if (type != 2) {
                Uri uri = item.getUri();
                String path = item.getFilePath();
                // A content Uri is preferred over a file path, and when both are null the icon
                // view is left untouched. Both loaders use the video icon as placeholder.
                if (uri != null) {
                    ImageLoader.loadUriImage(context, uri, Drawables.ic_file_video, holder.iconView);
                } else if (path != null) {
                    ImageLoader.loadImageWithPlaceholder(context, path, Drawables.ic_file_video, holder.iconView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class MediaViewHolder extends BaseViewHolder {
        public AppCompatImageView iconView;
        public AppCompatTextView titleView;
        public AppCompatTextView sizeView;
        public AppCompatTextView timeView;

        /**
         * convert sets the title, size and time views outside its try block, so every layout given
         * to the adapter needs these ids.
         */
        public MediaViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(Ids.icon_file_type);
            titleView = itemView.findViewById(Ids.title);
            sizeView = itemView.findViewById(Ids.size);
            timeView = itemView.findViewById(Ids.time);
        }
    }
}
