/*
 * Static helpers over any TabModel that find tabs by position or by tab id and close or select
 * through the model's own methods; lookups scan with getTabAt, and -1 or null means not found.
 */
package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

public abstract class TabModelUtils {

    public static boolean closeTabAt(TabModel tabModel, int index) {

        TabImpl tab = tabModel.getTabAt(index);

        if (tab == null) return false;

        return tabModel.closeTab(tab);
    }

    public static TabImpl getCurrentTab(TabModel tabModel) {

        int currentIndex = tabModel.getIndex();

        // An index of -1 means nothing is selected.
        return currentIndex == -1 ? null : tabModel.getTabAt(currentIndex);

    }

    public static TabImpl getTabById(TabModel tabModel, int tabId) {

        int index = indexOfTabId(tabModel, tabId);

        if (index == -1) {
            return null;
        } else {
            return tabModel.getTabAt(index);
        }
    }

    /**
     * Linear scan from position 0; the first tab with a matching id wins.
     */
    public static int indexOfTabId(TabModel model, int tabId) {
        final int count = model.getCount();

        for(int i = 0; i < count; i++) {
            if (model.getTabAt(i).getTabId() == tabId) { // tab的唯一标识是tabid
                return i;
            }
        }

        return -1;
    }

    /**
     * Marks the selection as user-made, so setIndex passes the previous tab's id to observers.
     */
    public static void selectTab(TabModel model, int index) {
        model.setIndex(index, TabModel.TabSelectionType.FROM_USER);
    }

}
