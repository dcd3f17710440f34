/*
 * Hosts a SearchInputView that reports back through onSearch and onCancel. Input that UrlUtils
 * recognizes as a URL is formatted and opened directly. Any other text becomes a search URL for
 * the engine named in settings, is saved to keyword history outside incognito mode, and is logged
 * as a stats event. Both outcomes, and cancelling, hide the keyboard and close the activity.
 */
package com.vs.browser.ui.searchinput;

import core.browser.data.config.ConfigManager;
import core.browser.data.manager.BrowserManager;
import core.browser.data.manager.search.SearchEngine;
import core.browser.util.stats.StatsHelper;
import core.browser.util.url.UrlOpener;
import core.browser.util.url.UrlUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

/**
 * 搜索输入界面
 */
public class SearchInputActivity extends BaseSwipeBackActivity implements SearchInputView.OnSearchListener {

    public SearchInputView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView = (SearchInputView) findViewById(R.id.pl);

        String defaultInput = null;
        // When the launching intent carries data, its string pre-fills the input; otherwise the
        // view starts with null.
        if (getIntent().getData() != null) {
            defaultInput = getIntent().getDataString();
        }
        searchView.init(this, defaultInput);
        searchView.setNightMode(BrowserManager.getInstance().getSettings().isNightMode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    public void onSearch(String key) {
        // Null or empty keys are ignored and the screen stays open.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String targetUrl = null;

        //判断是否是url地址，是的话不会开启搜索，直接访问
        if (UrlUtils.isUrl(key)) {
            targetUrl = UrlUtils.formatUrl(key);
        } else {
            //打开搜索引擎网页，非隐身模式下保存关键字
            SearchEngine searchEngine = BrowserManager.getInstance().getSearchEngine();
            String engineName = BrowserManager.getInstance().getSettings().getSearchEngineName();
            // The engine name stored in settings selects how the search engine builds the URL from
            // the key.
            targetUrl = searchEngine.buildSearchUrl(engineName, key);

            // In incognito mode the keyword is searched but not written to history.
            if (!ConfigManager.getInstance().getPrivacy().isIncognito()) {
                BrowserManager.getInstance().getHistory().saveKeyword(key);
            }

            //记录pv统计
            StatsHelper.logEvent("search_engine", engineName);
        }
        // The keyboard is hidden before the URL is opened and the activity finishes.
        hideSoftInput();

        UrlOpener.open(this,targetUrl,false);

        finish();
    }

    @Override
    public void onCancel() {
        hideSoftInput();
        finish();
    }
}
