package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

/**
 * definition of tab model. All to be operation are defined in this model.
 */
public interface TabModel {

    /**
     * How a tab was opened. The positioner uses it for placement and whether to select, and
     * observers receive it.
     */
    enum TabLaunchType {
        FROM_LINK,
        FROM_EXTERNAL_APP,
        FROM_MENU_OR_OVERVIEW,
        FROM_RESTORE,
        FROM_LONGPRESS_FOREGROUND,
        FROM_LONGPRESS_BACKGROUND,
        FROM_INSTANT,
        FROM_KEYBOARD
    }

    /**
     * Why the selection changed. In TabModelImpl2, FROM_CLOSE makes the reported previous tab id
     * -1.
     */
    enum TabSelectionType {

        FROM_CLOSE,

        FROM_EXIT,

        FROM_NEW,

        FROM_USER
    }

    boolean isIncognito();

    void closeAllTabs();

    int indexOf(TabImpl tab);

    boolean closeTab(TabImpl tab);

    TabImpl getTabAt(int index);

    void addTab(TabImpl tab, int index, TabModel.TabLaunchType type);

    void addObserver(TabModelObserver tabModelObserver);

    int getIndex();

    void removeObserver(TabModelObserver tabModelObserver);

    /**
     * TabModelImpl2 clamps the index into range, or uses -1 when no tab is open.
     */
    void setIndex(int index, TabModel.TabSelectionType type);

    void moveTab(int id, int newIndex);

    /**
     * only call when tab model is about to be destroy
     */
    void destroy();

    int getCount();
}
