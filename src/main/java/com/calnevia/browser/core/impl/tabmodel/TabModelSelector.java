package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

/**
 * Holds the regular and the incognito {@link TabModel}, one of which is current.
 */
public interface TabModelSelector {
    TabModel getModel(boolean incognito);

    TabModel getCurrentModel();

    void selectModel(boolean incognito);

    void notifyTabSelected(TabImpl tab, TabModel.TabSelectionType type);
}
