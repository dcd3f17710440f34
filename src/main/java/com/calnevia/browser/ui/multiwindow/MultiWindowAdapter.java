/*
 * Binds browser tab entries into list rows with a favicon, title, optional URL and close button.
 * It extends a draggable adapter whose list is set later through setNewData. Clicks on the close
 * button are routed to the adapter's item-child-click listener.
 */
package com.calnevia.browser.ui.multiwindow;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pure.video.downloader.videodownloader.R;

public class MultiWindowAdapter extends BaseItemDraggableAdapter<MultiWindowItem, MultiWindowAdapter.MultiWindowHolder> {


    public MultiWindowAdapter(Context context, int layoutResId) {
        // Starts with no data; the tab list is supplied afterwards.
        super(layoutResId, null);
    }

    @Override
    public void convert(MultiWindowHolder helper, MultiWindowItem item) {
        helper.itemView.setSelected(item.isSelected());
        helper.titleView.setText(item.getTitle());

        // A hidden URL is set to GONE, so the row collapses instead of keeping an empty line. A
        // shown URL is always rewritten because rows are recycled.
        if (item.isUrlHidden()) {
            helper.urlView.setVisibility(View.GONE);
        } else {
            helper.urlView.setVisibility(View.VISIBLE);
            helper.urlView.setText(item.getUrl());
        }
        // Without a favicon the default icon is set explicitly; otherwise a recycled row would
        // keep the previous tab's image.
        if (item.getFavicon() == null) {
            helper.favicon.setImageResource(R.mipmap.ic_default_favicon);
        } else {
            helper.favicon.setImageBitmap(item.getFavicon());
        }
        // Registering the close id makes taps on it reach the adapter's OnItemChildClickListener
        // rather than the whole-row click listener.
        helper.addOnClickListener(R.id.close);
    }

    public static class MultiWindowHolder extends BaseViewHolder {

        public AppCompatImageView favicon, closeButton;
        public AppCompatTextView titleView, urlView;

        public MultiWindowHolder(View view) {
            super(view);
            favicon = view.findViewById(R.id.favicon);
            closeButton = view.findViewById(R.id.close);
            titleView = view.findViewById(R.id.title);
            urlView = view.findViewById(R.id.url);
        }
    }
}
