/*
 * Subclasses override only the hooks they need; willAddTab, didMoveTab and willRemoveTab are
 * dropped here, so a subclass that must act before a tab leaves the list overrides willRemoveTab
 * itself.
 */
package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

/**
 * Empty {@link TabModelObserver}; added, selected and closed tabs reach onTabAdded, onTabSelected
 * and onTabRemoved.
 */
public class TabModelObserverAdapter implements TabModelObserver {
    @Override
    public void willAddTab(TabImpl tab, TabModel.TabLaunchType type) {}

    @Override
    public void didAddTab(TabImpl tab, TabModel.TabLaunchType type) {
        onTabAdded(tab, type);
    }

    @Override
    public void didSelectTab(TabImpl tab, TabModel.TabSelectionType type, int lastId) {
        onTabSelected(tab, type, lastId);
    }

    @Override
    public void didMoveTab(TabImpl tab, int newIndex, int curIndex) {}

    @Override
    public void willRemoveTab(TabImpl tab, boolean notifyTabClosure) {}

    @Override
    public void willCloseTab(TabImpl tab) {
        onTabRemoved(tab);
    }

    public void onTabAdded(TabImpl tab, TabModel.TabLaunchType type) {}

    public void onTabSelected(TabImpl tab, TabModel.TabSelectionType type, int lastId) {}

    public void onTabRemoved(TabImpl tab) {}
}
