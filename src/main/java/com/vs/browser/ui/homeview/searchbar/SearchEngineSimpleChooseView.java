/*
 * Shows a vertical list of search engines, each with an icon, its name and a check mark on the
 * currently selected engine. A tapped engine's name is reported to a registered listener.
 * setEngineData stores the selected name on the adapter before replacing its data, so every row
 * bound from the new list is compared against that name. A row tap goes from the adapter's
 * item-click callback to onItemClick, which passes the engine's name to OnChooseListener.onChoose
 * when a listener is set.
 */
package com.vs.browser.ui.homeview.searchbar;

import app.browser.util.image.AssetImageLoader;
import app.browser.image.ImageLoader;
import app.home.ui.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.dataprovider.searchengine.SearchEngine;

import java.util.List;

/**
 * 搜索引擎选择控件
 */
public class SearchEngineSimpleChooseView extends LinearLayout {

    public final RecyclerView recyclerView;
    public final SimpleEngineAdapter adapter;
    public OnChooseListener listener;

    public SearchEngineSimpleChooseView(Context context) {
        this(context, null);
    }

    public SearchEngineSimpleChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEngineSimpleChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_search_engine_choose, this);
        recyclerView = findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SimpleEngineAdapter(R.layout.item_search_engine_choose_simple);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Drops clicks whose position is not inside the current data; the chosen engine is reported by
     * name, not by index.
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

    /**
     * Order matters: the selected name is set first so the rows bound after setNewData place the
     * check on the right engine; passing null marks no engine.
     */
    public void setEngineData(List<SearchEngine> list, String selectName) {
        adapter.setSelectedName(selectName);
        adapter.setNewData(list);
    }

    public interface OnChooseListener {
        void onChoose(String key);
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }


    public static class SimpleEngineAdapter extends BaseQuickAdapter<SearchEngine, SimpleEngineViewHolder> {

        /**
         * Name of the engine to mark as chosen, compared with each engine's name by equals, so
         * null or a name missing from the list shows no check mark.
         */
        public String selectedName;

        public SimpleEngineAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(SimpleEngineViewHolder helper, SearchEngine item) {
            String icon = item.getSearchIcon();
            if (icon != null){
                if (icon.startsWith("assets://")){
                    Bitmap bitmap = AssetImageLoader.loadBitmap(mContext, icon.substring(9));
                    helper.icon.setImageBitmap(bitmap);
                }else if (icon.startsWith("http")){
                    ImageLoader.loadImage(mContext,icon,helper.icon);
                }
            }
            String name = item.getName();
            helper.title.setText(name);

            // Both visibility states are set explicitly because rows are recycled and would
            // otherwise keep the previous engine's check mark.
            if (selectedName != null && selectedName.equals(name)){
                helper.selectedIcon.setVisibility(VISIBLE);
            }else {
                helper.selectedIcon.setVisibility(GONE);
            }
        }

        public void setSelectedName(String selectedName) {
            this.selectedName = selectedName;
        }
    }

    public static class SimpleEngineViewHolder extends BaseViewHolder{
        public AppCompatImageView icon;
        public AppCompatTextView title;
        public AppCompatImageView selectedIcon;

        public SimpleEngineViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            selectedIcon = itemView.findViewById(R.id.selected);
        }
    }
}
