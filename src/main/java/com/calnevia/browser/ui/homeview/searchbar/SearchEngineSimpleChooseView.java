/*
 * Lists search engines with icon, name and a selected mark on the current engine, and reports the
 * tapped engine's name to an OnChooseListener. setDataAndCurrentEngine stores the current name in
 * the nested adapter before handing it the list, so the rebind from setNewData already sees it. A
 * click goes through SearchEngineSimpleClickListener into forwardItemClick and then
 * onEngineClicked, which checks the bounds and calls the listener.
 */
package com.calnevia.browser.ui.homeview.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.dataprovider.searchengine.SearchEngine;

import java.util.List;

import app.res2.ConsentModeType;
import app.res2.ConsentStatusType;

import app.util2.ImageLoader;
import app.util2.ResourceUtils;

public class SearchEngineSimpleChooseView extends LinearLayout {

    public final RecyclerView recyclerView;
    public final SearchEngineAdapter adapter;
    public OnChooseListener onChooseListener;

    public interface OnChooseListener {
        void onChoose(String engineName);
    }

    public SearchEngineSimpleChooseView(Context context) {
        this(context, null);
    }

    public SearchEngineSimpleChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEngineSimpleChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Uses the same container layout as SearchEngineChooseView, but a different row layout,
        // given to the adapter below.
        LayoutInflater.from(context).inflate(ConsentModeType.view_search_engine_choose, this);

        recyclerView = findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SearchEngineAdapter(ConsentModeType.item_search_engine_choose_simple);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SearchEngineSimpleClickListener(this));
    }

    /**
     * Static entry point so the separate listener class can reach onEngineClicked on a given view.
     */
    public static void forwardItemClick(SearchEngineSimpleChooseView chooseView, BaseQuickAdapter adapter, View view, int position) {
        chooseView.onEngineClicked(adapter, view, position);
    }

    public final void onEngineClicked(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        // Positions at or beyond the data size are ignored, and without a listener nothing
        // happens.
        if (position < data.size()) {
            SearchEngine searchEngine = (SearchEngine) data.get(position);
            if (onChooseListener != null) {
                onChooseListener.onChoose(searchEngine.getName());
            }
        }
    }

    /**
     * The name must be set first, because setNewData rebinds the rows and convert reads the name
     * then; in the other order rows would show the old mark until the next refresh.
     */
    public void setDataAndCurrentEngine(List engines, String currentEngineName) {
        adapter.setCurrentEngineName(currentEngineName);
        adapter.setNewData(engines);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Keep
    public static class SearchEngineAdapter extends BaseQuickAdapter<SearchEngine, SearchEngineViewHolder> {

        /**
         * When null, no row shows the selected mark.
         */
        private String mCurrentEngineName;

        public SearchEngineAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(SearchEngineViewHolder holder, SearchEngine searchEngine) {
            String iconPath = searchEngine.getSearchIcon();
            if (iconPath != null) {
                if (iconPath.startsWith("assets://")) {
                    holder.iconView.setImageBitmap(ResourceUtils.loadAssetBitmap(mContext, iconPath.substring("assets://".length())));
                } else if (iconPath.startsWith("http")) {
                    ImageLoader.loadUrl(mContext, iconPath, holder.iconView);
                }
            }

            String engineName = searchEngine.getName();
            holder.titleView.setText(engineName);

            // Exact, case-sensitive match: a current name of "Alpha" hides the mark on a row named
            // "alpha".
            if (mCurrentEngineName != null && mCurrentEngineName.equals(engineName)) {
                holder.selectedView.setVisibility(VISIBLE);
            } else {
                // Hiding the mark explicitly matters because recycled rows may still show it from
                // an earlier binding.
                holder.selectedView.setVisibility(GONE);
            }
        }

        public void setCurrentEngineName(String mCurrentEngineName) {
            this.mCurrentEngineName = mCurrentEngineName;
        }
    }

    public static class SearchEngineViewHolder extends BaseViewHolder {

        public AppCompatImageView iconView;

        public AppCompatTextView titleView;

        public AppCompatImageView selectedView;

        /**
         * The row layout must provide the icon, title and selected ids.
         */
        public SearchEngineViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(ConsentStatusType.icon);
            titleView = itemView.findViewById(ConsentStatusType.title);
            selectedView = itemView.findViewById(ConsentStatusType.selected);
        }
    }
}
