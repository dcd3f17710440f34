package com.vs.browser.core.impl.tabmodel;

import app.browser.main.core.impl.tab.TabModelObserver;
import app.browser.page.util.TabSession;

/**
 * A {@link TabModel} holds the current set of {@link TabSession} and keeps track of
 * which is active.
 */
public interface TabModel {
    /**
     * An enum describing the type of launch of a tab for {@link #addTab(TabSession, int, TabLaunchType)}.
     */
    public enum TabLaunchType {
        /**
         * Appending a new launch type at the end keeps the ordinal of every existing constant.
         * Inserting one in the middle shifts the ordinals after it. Any switch over this enum
         * needs its own case for a new value.
         */
        FROM_LINK, FROM_EXTERNAL_APP, FROM_MENU_OR_OVERVIEW, FROM_RESTORE, FROM_LONGPRESS_FOREGROUND,
        FROM_LONGPRESS_BACKGROUND, FROM_INSTANT, FROM_KEYBOARD
    }

    /**
     * An enum describing the type of tab selection for {@link #setIndex(int, TabSelectionType)}.
     */
    public enum TabSelectionType { FROM_CLOSE, FROM_EXIT, FROM_NEW, FROM_USER }

    /**
     * @return The number of tabs in this {@link TabModel}.
     */
    int getCount();

    /**
     * @return The tab index that is currently selected.
     */
    int getSelectedIndex();

    /**
     * @return Whether or not this {@link TabModel} represents an incognito set of tabs.
     */
    boolean isIncognito();

    /**
     * @param index The tab index that you want.
     * @return The tab at index.
     */
    TabSession getTab(int index);

    /**
     * Adds a {@link TabModelObserver} to this {@link TabModel}.
     * @param observer The observer to add.
     */
    void addObserver(TabModelObserver observer);

    /**
     * Removes a {@link TabModelObserver} from this {@link TabModel}.
     * @param observer The observer to remove.
     */
    void removeObserver(TabModelObserver observer);

    /**
     * @return Whether or not the {@code tab} is currently in this {@link TabModel}.
     */
    boolean hasTab(TabSession tab);

    /**
     * @param tab Tab to index.
     * @return The index into the {@link TabModel} of {@code tab}.
     */
    int indexOfTab(TabSession tab);

    /**
     * Closes {@code tab} and removes it from this {@link TabModel}.
     * @return Whether the tab was closed.
     */
    boolean closeTab(TabSession tab);

    /**
     * Adds a tab to the list of tabs that this {@link TabModel} is aware of.
     * @param tab Tab to be added to this {@link TabModel}.
     * @param index Index to place the tab.
     * @param type Describes how a tab was launched.
     */
    void addTab(TabSession tab, int index, TabLaunchType type);

    /**
     * Move a tab from the current position to the newly supplied index.
     * @param curSrcIndex Current index into the tabs.
     * @param dstIndex New index to place the tab at.
     */
    void moveTab(int curSrcIndex, int dstIndex);

    /**
     * Set the index of the currently active tab.
     * @param index The index of the tab to select.
     * @param type Describes how a tab was selected.
     */
    void setIndex(int index, TabSelectionType type);

    /**
     * Releases the state of this {@link TabModel}.
     */
    void destroy();

}
