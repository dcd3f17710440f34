/*
 * Binds saved offline pages to list rows, showing each page's name, creation date and formatted
 * file size, plus a selection checkbox that appears only in edit mode. The owner sets the title
 * color and toggles edit mode, and toggling rebinds every row. Taps on a checkbox are reported
 * through the adapter's child-click listener rather than handled here.
 */
package com.vs.browser.downloadprovider.offline;

import pure.video.downloader.videodownloader.R;
import app.util2.FileSizeFormatter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.database.OfflinePage;

import java.text.DateFormat;
import java.util.Date;

public class OfflinePageAdapter extends BaseQuickAdapter<OfflinePage, OfflinePageAdapter.PageViewHolder> {

    public Context context;
    /**
     * Medium-style date only, in the device locale, so a row shows the day a page was saved but
     * not the time.
     */
    public DateFormat dateFormat;
    /**
     * Stays 0 until setTitleColor is called, and setTextColor(0) renders titles fully transparent.
     */
    public int titleColor;
    public boolean editMode;

    public OfflinePageAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public void convert(PageViewHolder helper, OfflinePage item) {
        helper.titleView.setTextColor(titleColor);
        helper.titleView.setText(item.getFileName());
        // getCreated is passed to Date(long), so it is read as milliseconds since the epoch.
        helper.stateView.setText(dateFormat.format(new Date(item.getCreated())));
        helper.infoView.setText(FileSizeFormatter.format(context, item.getFileSize()));
        helper.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The checked state is set even while the box is hidden, so a recycled row keeps its box
        // matched to the item when edit mode turns back on.
        helper.checkBox.setChecked(item.isChecked());
        helper.addOnClickListener(R.id.checkbox);
    }

    public void setEditMode(boolean edit) {
        this.editMode = edit;
        notifyDataSetChanged();
    }

    public static class PageViewHolder extends BaseViewHolder {

        public TextView titleView;
        public TextView stateView;
        public TextView infoView;
        public AppCompatCheckBox checkBox;

        public PageViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            infoView = (TextView) view.findViewById(R.id.info);
            stateView = (TextView) view.findViewById(R.id.state);
            checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        }
    }
}
