package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

/**
 * Decides where a new tab goes and whether it is selected.
 */
public interface TabPositioner {
    boolean shouldSelectNewTab(TabModel.TabLaunchType type, boolean incognito);

    int getInsertionIndex(TabModel.TabLaunchType type, int index, TabImpl tab);
}
