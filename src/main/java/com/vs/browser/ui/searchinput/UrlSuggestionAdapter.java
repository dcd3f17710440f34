/*
 * Binds URL suggestion rows. For each SuggestionItem, convert colors the first case-insensitive
 * occurrence of the current keyword in the title. Depending on the item type, it then either hides
 * the description line or fills it with the item's URL, and picks one of two icons. The keyword is
 * shared adapter state set through setKeyword and read on every bind. The view holder looks up the
 * three row views once, and convert writes into them.
 */
package com.vs.browser.ui.searchinput;

import base.browser.ui.widget.suggestion.SuggestionItem;
import support.content.compat.ColorUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pure.video.downloader.videodownloader.R;

public class UrlSuggestionAdapter extends BaseQuickAdapter<SuggestionItem, UrlSuggestionAdapter.SuggestionViewHolder> {

    /**
     * Read on every bind; when it is null or empty, titles are shown without any highlight.
     */
    public String keyword; // 当前搜索关键词

    public UrlSuggestionAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(SuggestionViewHolder holder, SuggestionItem item) {
        // 高亮匹配的关键词

        highlightMatch(holder.titleView, item.getTitle(), keyword);

        // Types 3 and 4 get a title-only row with the cc icon; every other type shows its URL
        // underneath with the cb icon.
        int suggestionType = item.getType();
        if (suggestionType == 3 || suggestionType == 4) {
            holder.descriptionView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.mipmap.cc);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(item.getUrl());
            holder.iconView.setImageResource(R.mipmap.cb);
        }
    }

    /**
     * 高亮显示文本中匹配的关键词片段，忽略大小写
     *
     * @param textView    要设置高亮文本的TextView
     * @param text        原始文本
     * @param highlight   需要高亮的关键词
     *
     */
    public final void highlightMatch(TextView textView, String text, String highlight) {
        try {
            // A null or empty title or keyword skips matching, and the text is set unchanged.
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(highlight)) {
                textView.setText(text);
                return;
            }

            String lowerText = text.toLowerCase();
            String lowerHighlight = highlight.toLowerCase();

            // Matching runs on lowercased copies but the span goes on the original text. For
            // example, title "GitHub" with keyword "git" gives start 0 and end 3, coloring "Git".
            // Only the first occurrence is colored.
            int startIndex = lowerText.indexOf(lowerHighlight);
            if (startIndex >= 0) {
                int endIndex = startIndex + highlight.length();
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(mContext,R.color.b_)),
                        startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    /**
     * Only changes what later binds read; rows already bound keep their old highlight until they
     * are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class SuggestionViewHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public AppCompatTextView descriptionView;
        public AppCompatImageView iconView;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.applovin.sdk.R.id.title);
            descriptionView = itemView.findViewById(R.id.x7);
            iconView = itemView.findViewById(com.applovin.sdk.R.id.icon);
        }
    }
}
