package com.calnevia.browser.core.impl.tabmodel;

import java.util.List;

import app.tab.TabImpl;
import app.tabmodel.listener.TabModelListener;

/**
 * The browser's tabs: a regular and an incognito {@link TabModel}, the tab creators and the
 * listeners of the whole set.
 */
public interface TabManager extends TabModelSelector {
    TabImpl getCurrentTab();

    boolean isIncognitoSelected();

    /**
     * Same as {@link #isIncognitoSelected()}.
     */
    boolean isIncognito();

    /**
     * The current model.
     */
    TabModel getTabModel();

    List<TabModel> getTabModels();

    TabCreatorManager.TabCreator getTabCreator(boolean incognito);

    /**
     * Opens url in a new tab of the given mode; interactive and needsReload are set on the tab.
     */
    TabImpl openUrlInNewTab(String url, TabModel.TabLaunchType type, TabImpl parent,
                            boolean incognito, boolean interactive, boolean needsReload);

    TabImpl openTab(String url, TabModel.TabLaunchType type, TabImpl parent,
                    boolean incognito, boolean interactive, boolean needsReload);

    TabImpl openTab(String url, TabModel.TabLaunchType type, TabImpl parent, boolean incognito);

    TabImpl openNewTab(String url, TabModel.TabLaunchType type, TabImpl parent, boolean incognito);

    TabImpl openInNewTab(String url, TabModel.TabLaunchType type, TabImpl parent, boolean incognito);

    boolean closeTab(TabImpl tab);

    void closeAllTabs();

    int getIndex();

    int getCount();

    void addObserver(TabModelListener listener);

    void addTabModelListener(TabModelListener listener);

    void removeTabModelListener(TabModelListener listener);

    void destroy();
}
