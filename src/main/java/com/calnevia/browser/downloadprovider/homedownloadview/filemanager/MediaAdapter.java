/*
 * Binds each download task to a list row showing its name, formatted size and modification time,
 * and loads a thumbnail into the row's icon. The view holder looks up the four row views once, and
 * convert fills them for whichever task the adapter hands it. One date formatter is shared by
 * every row this adapter binds.
 */
package com.calnevia.browser.downloadprovider.homedownloadview.filemanager;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.util.Date;

import app.download.model.DownloadTask;
import app.download.ui.DrawableIds;
import app.download.ui.ViewIds;
import app.util2.FileSizeFormatter;
import app.util2.ImageLoader;

public class MediaAdapter extends BaseQuickAdapter<DownloadTask, MediaAdapter.MediaViewHolder> {

    public final Context context;
    public final DateFormat dateFormat;

    public MediaAdapter(Context context, int layoutResId) {
        super( layoutResId);
        this.context = context;
        // Default-locale date-and-time style, built once here instead of once for each bound row.
        dateFormat = DateFormat.getDateTimeInstance();
    }


    @Override
    public void convert(MediaViewHolder helper, DownloadTask item) {
        helper.titleView.setText(item.getDisplayName());
        helper.sizeView.setText(FileSizeFormatter.format(context, item.getSize()));
        // The modification time is read as epoch milliseconds, which is what Date expects.
        helper.timeView.setText(dateFormat.format(new Date(item.getDateModifiedMillis())));

        Uri uri;
        String url;
        try {
            int type=item.getType();
            // items of type 2 get no thumbnail
            if (type!= 2){
                // The content URI is preferred; the file name is used only when the URI is null,
                // and with both null the icon is not touched.
                uri=item.getUri();
                url=item.getFileName();
                if (uri!=null) {
                    ImageLoader.loadUri(context, uri, DrawableIds.ic_file_video, helper.iconView);
                } else if (url!=null) {
                    ImageLoader.loadUrlWithPlaceholder(context, url, DrawableIds.ic_file_video, helper.iconView);
                }
            }
        } catch (Exception e) {
            // A failure while reading the task or starting the image load is only logged, so the
            // text already set above stays bound.
            e.printStackTrace();
        }
    }
    /**
     * Holds the icon and three text views of a row so binding does not search the view tree each
     * time.
     */
    public static class MediaViewHolder extends BaseViewHolder {

        public AppCompatImageView iconView;
        public AppCompatTextView titleView;
        public AppCompatTextView sizeView;
        public AppCompatTextView timeView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.icon_file_type);
            titleView = itemView.findViewById(ViewIds.title);
            sizeView =  itemView.findViewById(ViewIds.size);
            timeView = itemView.findViewById(ViewIds.time);
        }

    }
}
