/*
 * Binds browser tab entries to the rows of the multi-window list, which the library base class
 * lets users drag or swipe. The adapter starts with no data, and the owning view supplies the list
 * later. Each row's close view is registered so that its taps reach the owner's child-click
 * listener.
 */
package com.vs.browser.ui.multiwindow;

import app.core.browser.multiwindow.tabs.TabItem;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pure.video.downloader.videodownloader.R;

public class MultiWindowAdapter extends BaseItemDraggableAdapter<TabItem, MultiWindowAdapter.TabViewHolder> {

    public MultiWindowAdapter(Context context, int item) {
        super(item, null);
    }

    @Override
    public void convert(TabViewHolder tabViewHolder, TabItem tabItem) {

        tabViewHolder.itemView.setSelected(tabItem.isSelected());
        tabViewHolder.titleView.setText(tabItem.getTitle());
        if (tabItem.isSubtitleHidden()) { // 隐藏副标题
            tabViewHolder.subtitleView.setVisibility(View.GONE);
        } else {
            // Visibility is set again here because a recycled row may still be GONE from an
            // earlier tab whose subtitle was hidden.
            tabViewHolder.subtitleView.setVisibility(View.VISIBLE);
            tabViewHolder.subtitleView.setText(tabItem.getSubtitle());
        }

        if (tabItem.getIcon() == null) {
            // Tabs without an icon bitmap fall back to the bundled a0 image.
            tabViewHolder.icon.setImageResource(R.mipmap.a0);
        } else {
            tabViewHolder.icon.setImageBitmap(tabItem.getIcon());
        }

        // Taps on this view go to the child-click listener instead of the row's item-click
        // listener.
        tabViewHolder.addOnClickListener(R.id.em);
    }

    public static class TabViewHolder extends BaseViewHolder {
        public AppCompatImageView icon;
        public AppCompatTextView titleView;
        public AppCompatTextView subtitleView;

        public TabViewHolder(View view) {
            super(view);
            icon = (AppCompatImageView) view.findViewById(R.id.hz);
            AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.em);
            titleView = (AppCompatTextView) view.findViewById(com.applovin.sdk.R.id.title);
            subtitleView = (AppCompatTextView) view.findViewById(R.id.x7);
        }
    }
}
