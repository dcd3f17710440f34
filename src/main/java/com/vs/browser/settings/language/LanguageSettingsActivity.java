/*
 * Shows the available languages as a list and marks the one equal to the stored language setting.
 * Tapping a row stores its value and restarts the activity. The BrowsingDataOptions taken from
 * AdblockDataManager is the shared state: convert reads it for the check mark, and the click
 * handler writes it. onCreate must call setupRecyclerView before loadLanguages, because
 * loadLanguages hands its list to the adapter that setupRecyclerView creates.
 */
package com.vs.browser.settings.language;

import shared.browser.core.settings.AdblockDataManager;
import shared.browser.core.settings.prefs.BrowsingDataOptions;

import shared.browser.common.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;

import pure.video.downloader.videodownloader.R;

public class LanguageSettingsActivity extends BaseSwipeBackActivity {

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;

    public RecyclerView recyclerView;
    public LanguageAdapter adapter;

    public ArrayList<LanguageItem> languages;
    public BrowsingDataOptions languageManager;

    /**
     * Gives the inner adapter the activity's languageManager field.
     */
    public static BrowsingDataOptions getLanguageManager(LanguageSettingsActivity activity) {
        return activity.languageManager;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.al;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched before the list is built, because binding any row reads it.
        languageManager = AdblockDataManager.getInstance().getBrowsingDataOptions();
        findViews();
        setupToolbar();

        setupRecyclerView();
        loadLanguages();
        initEmptyHook();
    }

    public final void initEmptyHook() {
    }

    public final void findViews() {
        toolbar = findViewById(R.id.vx);
        backButton = findViewById(R.id.c8);
        titleView = findViewById(com.applovin.sdk.R.id.title);
    }

    public final void setupToolbar() {
        titleView.setText(R.string.n3);
        backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupRecyclerView() {
        recyclerView = findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        // FixedLinearLayoutManager lays the rows out in a single list.
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(applicationContext));

        adapter = new LanguageAdapter(applicationContext, R.layout.cu);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, p) -> onLanguageItemClick(a, v, p));
    }

    /**
     * The position is checked against languages, not the adapter, so out-of-range taps do nothing.
     * Tapping the language that is already selected still stores it and restarts. Exceptions are
     * printed and swallowed.
     */
    private void onLanguageItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (position >= 0 && position < languages.size()) {
                LanguageItem item = languages.get(position);
                languageManager.setLanguage(item.value);
                ActivityUtils.restartActivity(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadLanguages() {
        // Both arrays are read by the same index: names[i] is shown and values[i] is stored. With
        // three names, three items are built, using values[0] through values[2].
        final String[] names = applicationContext.getResources().getStringArray(R.array.l);
        final String[] values = applicationContext.getResources().getStringArray(R.array.k);
        languages = new ArrayList<>(names.length);
        for (int i = 0; i < names.length; i++) {
            final LanguageItem item = new LanguageItem(names[i], values[i]);
            languages.add(item);
        }
        // 更新列表
        adapter.setNewData(languages);
    }

    public static class LanguageViewHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public AppCompatImageView checkIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.applovin.sdk.R.id.title);
            checkIcon = itemView.findViewById(com.google.android.material.R.id.selected);
        }
    }

    /**
     * name is the text shown in the row, and value is what gets stored and compared with the
     * current setting.
     */
    public static class LanguageItem {
        public String name;
        public String value;

        public LanguageItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * A non-static inner class so that convert can reach the activity's languageManager through
     * LanguageSettingsActivity.this.
     */
    public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, LanguageViewHolder> {

        public LanguageAdapter(Context context, int layoutId) {
            super(layoutId);
            this.mContext = context;
        }

        @Override
        public void convert(LanguageViewHolder helper, LanguageItem item) {
            helper.titleView.setText(item.name);

            // The check icon is shown only when the stored language equals item.value exactly.
            // Both visibility branches are set because row views are reused across items.
            boolean checked = getLanguageManager(LanguageSettingsActivity.this).getLanguage().equals(item.value);
            helper.checkIcon.setVisibility(checked ? View.VISIBLE: View.GONE);
        }
    }
}
