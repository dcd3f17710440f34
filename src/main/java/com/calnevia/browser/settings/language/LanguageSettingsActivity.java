/*
 * Shows the app's supported languages in a list and, on a tap, stores the chosen language code and
 * restarts the app. onCreate fetches the settings store, binds the toolbar views and builds the
 * list with its adapter. It then fills the list from two parallel string-array resources, one of
 * display names and one of codes. Each row marks itself as selected when its code equals the
 * stored app language, which the adapter reads through getLanguageManager. The back button
 * finishes the activity through BackClickListener and the static onBackClicked bridge.
 */
package com.calnevia.browser.settings.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;

import app.di.ServiceLocator;

import app.settings.store.UiSettings;

import app.util2.AppInfoUtils;

import pure.video.downloader.videodownloader.R;

/**
 * @description 语言设置
 */
public class LanguageSettingsActivity extends BaseActivity {
    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public UiSettings languageManager;
    public LanguageAdapter languageAdapter;
    /**
     * Built by loadLanguages in resource order; onItemClick indexes into it with the adapter
     * position, so both must keep the same order.
     */
    public ArrayList languageItems;

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageSettingsActivity.class);
        context.startActivity(starter);
    }

    /**
     * Static bridge that lets BackClickListener reach the private onBackClick.
     */
    public static void onBackClicked(LanguageSettingsActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Static accessor that LanguageAdapter.convert uses to read the stored language for each row.
     */
    public static UiSettings getLanguageManager(LanguageSettingsActivity activity) {
        return activity.languageManager;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_language_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageManager = ServiceLocator.getInstance().getPrefsStore();
        findViews();
        setupToolbar();
        // Must run before loadLanguages, which hands its items to the languageAdapter created
        // here.
        setupRecyclerView();
        loadLanguages();

        afterViewsReady();
    }

    private void afterViewsReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupToolbar() {
        titleView.setText(R.string.setting_language_settings);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
    }

    /**
     * Pairs names and codes by index, so entry i of support_language_list gets entry i of
     * support_language_code; for example, the third name gets the third code. The loop runs over
     * the names' length.
     */
    public final void loadLanguages() {
        String[] languages = appContext.getResources().getStringArray(R.array.support_language_list);
        String[] languageCodes = appContext.getResources().getStringArray(R.array.support_language_code);
        languageItems = new ArrayList(languages.length);
        for (int i = 0; i < languages.length; i++) {
            languageItems.add(new LanguageItem(languages[i], languageCodes[i]));
        }
        languageAdapter.setNewData(languageItems);
    }

    public final void setupRecyclerView() {
        recyclerView = findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        languageAdapter = new LanguageAdapter(appContext, R.layout.item_language);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(this::onItemClick);
    }
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Positions outside the item list are ignored, so nothing is stored and no restart
            // happens.
            if (position >= 0 && position < languageItems.size()) {
                languageManager.setAppLanguage(((LanguageItem)languageItems.get(position)).code);
                // The restart comes only after the code is stored; an exception from either step
                // is only logged.
                AppInfoUtils.restart(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the row's title and check-icon views from item_language so convert can set them
     * directly.
     */
    public static class LanguageHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public AppCompatImageView selectedIcon;
        public LanguageHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            selectedIcon = view.findViewById(R.id.selected);
        }
    }
    @Keep
    public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, LanguageSettingsActivity.LanguageHolder> {
        public LanguageAdapter(Context mContext, int holderId) {
            super(holderId);
            this.mContext = mContext;
        }

        @Override
        public void convert(LanguageSettingsActivity.LanguageHolder holder, LanguageItem item) {
            holder.titleView.setText(item.name);
            // Only the row whose code equals the stored app language shows the check icon; every
            // other row hides it with GONE.
            if (LanguageSettingsActivity.getLanguageManager(LanguageSettingsActivity.this).getAppLanguage().equals(item.code)) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }

        }
    }

    public static class LanguageItem {
        public String name;
        public String code;
        public LanguageItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
