/*
 * Binds each FormatItem to a row showing its quality, its size, a high-resolution badge and a
 * selection marker. When the format has no size yet, convert starts an asynchronous lookup, and
 * updateSizeLabel handles the result. That callback caches the formatted size on the format, so
 * later binds show it at once. The size label's tag holds the item the row currently shows, which
 * lets the callback detect a row that was reused in the meantime.
 */
package com.calnevia.browser.core.impl.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.download2.Downloader;

import app.res.LayoutIds;
import app.res.ContextMenuIds;

import app.video.format.FormatItem;

import app.util2.FileSizeFormatter;

public
class VideoDataAdapter extends BaseQuickAdapter<FormatItem, VideoDataAdapter.VideoViewHolder>{
    public VideoDataAdapter(List<FormatItem> data) {
        super(LayoutIds.item_video_data_list, data);
    }

    @Override
    public void convert(VideoViewHolder holder, FormatItem item) {

        View container = holder.getView(ContextMenuIds.video_item_container);
        AppCompatImageView needPro = holder.getView(ContextMenuIds.item_need_pro);
        AppCompatImageView selected = holder.getView(ContextMenuIds.item_selected);
        AppCompatTextView quality = holder.getView(ContextMenuIds.item_quality);
        AppCompatTextView size = holder.getView(ContextMenuIds.item_size);
        container.setSelected(item.selected);
        container.setActivated(item.highlighted);
        needPro.setVisibility(item.highResolution ? View.VISIBLE : View.GONE);
        // Selected gives level 1, highlighted-only gives 2, and neither gives 0. An item that is
        // both selected and highlighted gets 1, because selected is checked first.
        int s = stateLevel(item);
        selected.setImageLevel(s);
        selected.setVisibility(s != 0 ? View.VISIBLE : View.GONE);
        String qualityText = item.format.getQuality();
        String sizeText = item.format.getSize();
        quality.setText(qualityText);
        // The tag must be set before the lookup starts so that updateSizeLabel has the current
        // item to compare against.
        size.setTag(item);
        if(!TextUtils.isEmpty(sizeText)) {
            size.setText(sizeText);
        }else {
            size.setText("");
            // Size unknown yet: look it up from the URL and fill the label when it arrives
            Downloader.fetchFileSize(item.format.getUrl(), "", "", "", fileSize -> updateSizeLabel(size, sizeText, item, fileSize));
        }
    }

    public final int stateLevel(FormatItem item) {
        if(item.selected) return 1;
        if(item.highlighted) return 2;
        return 0;
    }

    public final void updateSizeLabel(AppCompatTextView size, String sizeText, FormatItem item, long fileSize) {
        String readableSize = FileSizeFormatter.format(mContext, fileSize);
        // If the row has since been rebound to another item, the label is left alone, but the size
        // is still cached on this item's format.
        if(size.getTag() == item) {
            size.setText(readableSize);
        }
        item.format.setSize(readableSize);
    }

    public static class VideoViewHolder extends BaseViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
