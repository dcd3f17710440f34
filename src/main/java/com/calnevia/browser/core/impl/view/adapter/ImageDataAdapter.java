/*
 * Binds each SelectableItem in a list to one row of an image grid: the item's text is loaded as an
 * image URL into the row's icon, and its checked flag drives the selection label. BaseQuickAdapter
 * calls convert once for every bound row, passing a reused ImageViewHolder.
 */
package com.calnevia.browser.core.impl.view.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.res.LayoutIds;
import app.res.DrawableRes;
import app.res.ContextMenuIds;

import app.video.format.SelectableItem;

import app.util2.ImageLoader;

public
class ImageDataAdapter extends BaseQuickAdapter<SelectableItem, ImageDataAdapter.ImageViewHolder>{
    public ImageDataAdapter(List<SelectableItem> data) {
        super(LayoutIds.item_image_data_list, data);
    }

    @Override
    public void convert(ImageViewHolder holder, SelectableItem item) {
        ShapeableImageView icon = holder.getView(ContextMenuIds.icon);
        AppCompatTextView selected = holder.getView(ContextMenuIds.item_selected);
        // This is set on every bind because holders are reused across items; otherwise a row would
        // keep the previous item's selection state.
        selected.setSelected(item.checked);
        ImageLoader.loadUrlWithPlaceholder(mContext,item.text,DrawableRes.bg_default_video_image,icon);
    }

    public static class ImageViewHolder extends BaseViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
