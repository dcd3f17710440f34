/*
 * Shows search engines as a vertical list and reports the name of the tapped engine to an
 * OnChooseListener. setSearchEngineData replaces the adapter's whole list. A click passes from the
 * adapter's item listener to onEngineClicked, which looks up the engine and calls the listener.
 */
package com.calnevia.browser.ui.homeview.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.dataprovider.searchengine.SearchEngine;

import java.util.List;

import app.res2.ConsentModeType;

public class SearchEngineChooseView extends LinearLayout {

    public final RecyclerView recyclerView;
    public final SearchEngineAdapter adapter;
    public OnChooseListener onChooseListener;

    public interface OnChooseListener {
        void onChoose(String engineName);
    }

    public SearchEngineChooseView(Context context) {
        this(context, null);
    }

    public SearchEngineChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEngineChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(ConsentModeType.view_search_engine_choose, this);

        // The inflated layout must contain a RecyclerView with the platform list id.
        recyclerView = findViewById(android.R.id.list);
        // Tells the RecyclerView that changes to its content don't change its own size, so it can
        // skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SearchEngineAdapter(ConsentModeType.item_search_engine_choose);
        recyclerView.setAdapter(adapter);

        // The lambda's adapter parameter hides the field, and onEngineClicked reads data from the
        // adapter that raised the click.
        adapter.setOnItemClickListener((adapter, view, position) -> onEngineClicked(adapter, view, position));
    }

    public final void onEngineClicked(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        // Positions at or past the end of the current data are ignored, which covers a click that
        // arrives after the list shrank.
        if (position < data.size()) {
            SearchEngine searchEngine = (SearchEngine) data.get(position);
            // With no listener set, the click has no effect.
            if (onChooseListener != null) {
                onChooseListener.onChoose(searchEngine.getName());
            }
        }
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public void setSearchEngineData(List<SearchEngine> engines) {
        adapter.setNewData(engines);
    }
}
