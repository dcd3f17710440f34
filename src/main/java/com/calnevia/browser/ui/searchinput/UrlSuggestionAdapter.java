/*
 * Binds SuggestionItem rows into a list through BaseQuickAdapter. Each row shows its title with
 * the current query highlighted, plus either a search icon alone or a history icon with the URL,
 * chosen by the item's type. The query lives in a field that setQuery replaces, and convert reads
 * it on every bind, so it should be set before the list is refreshed. The holder looks up its row
 * views once so binding does not repeat the lookups.
 */
package com.calnevia.browser.ui.searchinput;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pure.video.downloader.videodownloader.R;

public class UrlSuggestionAdapter extends BaseQuickAdapter<SuggestionItem, UrlSuggestionAdapter.UrlSuggestionHolder> {

    public String query;

    /**
     * The context argument is not stored; colors are resolved through the base class's mContext.
     */
    public UrlSuggestionAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(UrlSuggestionAdapter.UrlSuggestionHolder holder, SuggestionItem item) {
        highlightMatch(holder.titleView, item.getTitle(), query);
        // types 3 and 4 are plain search suggestions without a url
        if (item.getType() == 3 || item.getType() == 4) {
            holder.urlView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.mipmap.url_enter_list_ico_search_sch);
        } else {
            // Both branches set visibility and icon explicitly because a recycled holder may still
            // show the other type's state.
            holder.urlView.setVisibility(View.VISIBLE);
            holder.urlView.setText(item.getUrl());
            holder.iconView.setImageResource(R.mipmap.url_enter_list_ico_history_sch);
        }
    }

    public final void highlightMatch(TextView textView, String text, String query) {
        try {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(query)){
                textView.setText(text);
                return;
            }
            // Matching ignores case and only the first occurrence is colored; e.g. text "Cat
            // Videos" with query "cat" gives start 0 and end 3, coloring "Cat".
            int start = text.toLowerCase().indexOf(query.toLowerCase());
            if (start >= 0) {
                int end = start + query.length();
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_500)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            // Any failure while building or applying the span falls back to the unstyled text.
            textView.setText(text);
        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public static class UrlSuggestionHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public AppCompatTextView urlView;
        public AppCompatImageView iconView;

        /**
         * Looks up the title, URL and icon views once, so convert reaches them through these
         * fields.
         */
        public UrlSuggestionHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            urlView = itemView.findViewById(R.id.url);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
