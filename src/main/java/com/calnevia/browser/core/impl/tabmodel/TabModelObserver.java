package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

/**
 * Told by a {@link TabModel} about the tabs it adds, selects, moves and closes.
 */
public interface TabModelObserver {
    void willAddTab(TabImpl tab, TabModel.TabLaunchType type);

    void didAddTab(TabImpl tab, TabModel.TabLaunchType type);

    void didSelectTab(TabImpl tab, TabModel.TabSelectionType type, int lastId);

    void didMoveTab(TabImpl tab, int newIndex, int curIndex);

    void willRemoveTab(TabImpl tab, boolean notifyTabClosure);

    /**
     * Called once the tab has left the list and the selection has moved.
     */
    void willCloseTab(TabImpl tab);
}
