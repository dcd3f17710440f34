/*
 * Helpers that look up, select and close tabs in a TabModel. getTabById relies on indexOfTabId,
 * which does a linear scan, and getCurrentTab reads the model's selected index.
 */
package app.browser.core.web.model.tabs;

import app.browser.core.web.model.tab.BrowserTab;

import com.calnevia.browser.core.impl.tabmodel.TabModel;

public class TabModelUtils {
    public static boolean closeTab(TabModel model, int id) {
        BrowserTab tab = model.getTabAt(id);
        return tab != null && (model.closeTab(tab));
    }

    public static void selectTab(TabModel model, int index) {
        // Selection is always recorded as a user action.
        model.setIndex(index, TabModel.TabSelectionType.FROM_USER);
    }

    public static BrowserTab getTabById(TabModel model, int id) {
        final int index = indexOfTabId(model, id);
        // An unknown id gives null instead of an exception from getTabAt.
        return index == -1 ? null : model.getTabAt(index);
    }

    public static int indexOfTabId(TabModel model, int id) {
        // Returns the position of the first tab with this id; with an empty model the loop never
        // runs and -1 comes back.
        for (int i = 0, n = model.getCount(); i < n; i++) {
            if (model.getTabAt(i).getId() == id) return i;
        }
        return -1;
    }

    public static BrowserTab getCurrentTab(TabModel model) {
        int I = model.index();
        // An index of -1 means no tab is selected, so null is returned.
        return I == -1 ? null : model.getTabAt(I);
    }
}
