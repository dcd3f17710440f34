package app.searchengine;

import com.calnevia.browser.dataprovider.searchengine.SearchEngine;

import java.util.List;

public interface SearchEngineProvider {

    /**
     * 获取搜索引擎列表
     */
    List<SearchEngine> getEngines();

    /**
     * 获取搜索URL
     * @param engineName 搜索引擎名称
     * @param searchTerm 关键词
     */
    String buildSearchUrl(String engineName, String searchTerm);

    /**
     * 根据名称查找搜索引擎
     * @param name 搜索引擎名称
     */
    SearchEngine findEngineByName(String name);

    /**
     * 更新搜索引擎列表
     * @param newEngineJsonConfig 新的搜索引擎配置json
     */
    void updateEngines(String newEngineJsonConfig);
}
