/*
 * Shows a vertical list of search engines, with each row drawn only from the engine's logo image,
 * and reports the name of a tapped engine to a registered listener. setSearchEngineData replaces
 * the adapter's data. A row tap travels from the adapter's item-click callback to onItemClick,
 * which looks up the engine at that position and passes its name to OnChooseListener.onChoose.
 * With no listener set, taps are ignored.
 */
package com.vs.browser.ui.homeview.searchbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.dataprovider.searchengine.SearchEngine;
import com.vs.commonview.tintview.TintImageView;

import app.browser.util.image.AssetImageLoader;
import app.home.ui.R;

import java.util.List;

/**
 * 搜索引擎选择
 */
public class SearchEngineChooseView extends LinearLayout {

    public final RecyclerView recyclerView;
    public final EngineAdapter adapter;
    public OnChooseListener listener;

    public SearchEngineChooseView(Context context) {
        this(context, null);
    }

    public SearchEngineChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEngineChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_search_engine_choose, this);
        recyclerView = findViewById(android.R.id.list);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EngineAdapter(R.layout.item_search_engine_choose);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Reads from the adapter handed to the callback; the bounds check drops a click whose position
     * is not inside the current data, e.g. position 3 in a 3-item list, and the engine is reported
     * by name, not index.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        List<SearchEngine> data = adapter.getData();
        if(i < data.size()) {
            SearchEngine item = data.get(i);
            if(listener != null) {
                listener.onChoose(item.getName());
            }
        }
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void onChoose(String key);
    }

    public void setSearchEngineData(List<SearchEngine>engines){
        adapter.setNewData(engines);
    }

    public static class EngineAdapter extends BaseQuickAdapter<SearchEngine, IconViewHolder> {

        public EngineAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(IconViewHolder helper, SearchEngine item) {
            String searchLogo = item.getSearchLogo();
            if(searchLogo.startsWith("assets://")) {
                Bitmap bitmap = AssetImageLoader.loadBitmap(mContext, searchLogo.substring(9));
                helper.icon.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Looks up the icon view once per row so convert does not search the row on every bind.
     */
    public static class IconViewHolder extends BaseViewHolder {
        public TintImageView icon;
        public IconViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
