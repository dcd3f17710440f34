/*
 * Holds the list of search engines and turns a query into a search address. The constructor takes
 * the list from remote config JSON. It falls back to the bundled asset when that JSON is missing,
 * unparsable or invalid. updateEngines later swaps in a new valid list and stores its default
 * engine name in the settings, and buildSearchUrl fills the query into the matching engine's
 * template.
 */
package app.searchengine;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calnevia.browser.dataprovider.searchengine.SearchEngine;
import com.calnevia.browser.dataprovider.searchengine.SearchEngineBean;

import java.util.List;

import app.config.RemoteConfigManager;

import app.di.ServiceLocator;

import app.settings.store.UiSettings;

import app.util2.ResourceUtils;

/**
 * 搜索引擎管理器
 * 负责加载、管理和提供搜索引擎信息
 */
public class SearchEngineManager implements SearchEngineProvider {

    public final Context context;
    public SearchEngineBean engineBean;

    public SearchEngineManager(Context context) {
        this.context = context;
        try {
            String engineJson;
            // The remote config may not be started yet: the bundled engines are used then.
            try {
                engineJson = RemoteConfigManager.getInstance().getSearchEngineConfig();
                if (!TextUtils.isEmpty(engineJson)) {
                    this.engineBean = JSON.parseObject(engineJson, SearchEngineBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This also covers a remote list that parsed but failed isValid. If the asset parse
            // throws too, the outer catch leaves engineBean null, and getEngines then returns
            // null.
            if (this.engineBean == null || !this.engineBean.isValid()) {
                engineJson = loadDefaultConfig();
                this.engineBean = JSON.parseObject(engineJson, SearchEngineBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public List<SearchEngine> getEngines() {
        return engineBean == null ? null : engineBean.getEngines();
    }

    @Override
    public String buildSearchUrl(String engineName, String query) {
        SearchEngine engine = findEngineByName(engineName);
        if (engine != null && !TextUtils.isEmpty(engine.getSearchUri())) {
            // The query is inserted unencoded in place of every {searchTerms}; for example, a
            // template ending in q={searchTerms} with the query cats ends in q=cats.
            return engine.getSearchUri().replace("{searchTerms}", query);
        }

        // An unknown name, or an engine without a template, falls back to a fixed Google search.
        return "https://www.google.com/search?q=" + query;
    }

    @Override
    public SearchEngine findEngineByName(String name) {
        if (TextUtils.isEmpty(name) || !hasEngines()) {
            return null;
        }
        // The match is case-sensitive; with duplicate names, the first engine in list order wins.
        for (SearchEngine engine : engineBean.getEngines()) {
            if (name.equals(engine.getName())) {
                return engine;
            }
        }

        return null;
    }

    @Override
    public void updateEngines(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return;
            }

            try {
                SearchEngineBean engineBean = JSON.parseObject(json, SearchEngineBean.class);
                // Empty, unparsable or invalid JSON leaves the current list untouched.
                if (engineBean == null || !engineBean.isValid()) {
                    return;
                }

                this.engineBean = engineBean;

                // 更新默认搜索引擎
                List<SearchEngine> engines = engineBean.getEngines();
                int count = engines.size();
                for (int i = 0; i < count; i++) {
                    SearchEngine engine = engines.get(i);
                    // Only the first engine flagged as default is stored; if none is flagged, the
                    // setting stays as it was.
                    if (engine.isDefaultEngine()) {
                        UiSettings prefsStore = ServiceLocator.getInstance().getPrefsStore();
                        prefsStore.setSearchEngine(engine.getName());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean hasEngines() {
        return this.engineBean != null
                && this.engineBean.getEngines() != null
                && !this.engineBean.getEngines().isEmpty();
    }

    /**
     * 读取默认的搜索引擎
     *
     * @return json
     */
    public final String loadDefaultConfig() {
        return ResourceUtils.readAssetText(context, "search/searchengines.json");
    }

}
