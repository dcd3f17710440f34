package com.calnevia.browser.ui.homeview.searchbar;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.dataprovider.searchengine.SearchEngine;
import com.calnevia.commonview.tintview.TintImageView;

import app.res2.ConsentStatusType;

import app.util2.ResourceUtils;

public class SearchEngineAdapter extends BaseQuickAdapter<SearchEngine, SearchEngineAdapter.SearchEngineViewHolder> {

    public static class SearchEngineViewHolder extends BaseViewHolder {

        public TintImageView iconView;

        public SearchEngineViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(ConsentStatusType.icon);
        }
    }

    public SearchEngineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(SearchEngineViewHolder holder, SearchEngine searchEngine) {
        String iconPath = searchEngine.getSearchLogo();
        if (iconPath.startsWith("assets://")) {
            holder.iconView.setImageBitmap(ResourceUtils.loadAssetBitmap(mContext, iconPath.substring("assets://".length())));
        }
    }
}
