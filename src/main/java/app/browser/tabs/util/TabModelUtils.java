/*
 * Static helpers over a TabModel that find tabs by position or by id, select a tab as a user
 * action and close a tab by index. The value -1 means no selection or no match, and lookups then
 * return null.
 */
package app.browser.tabs.util;

import com.vs.browser.core.impl.tabmodel.TabModel;

import app.browser.page.util.TabSession;

public class TabModelUtils {

  public static boolean closeTab(TabModel tabModel, int index) {
    TabSession tab = tabModel.getTab(index);
    if(tab == null) {
      return false;
    }
    // Returns false when no tab sits at that index, otherwise the model's own result.
    return tabModel.closeTab(tab);
  }

  public static TabSession getCurrentTab(TabModel tabModel) {
    int index = tabModel.getSelectedIndex();
    if(index == -1) {
      return null;
    }
    else {
      return tabModel.getTab(index);
    }
  }

  public static TabSession getTabById(TabModel tabModel, int id) {
    int index = indexOfTabId(tabModel, id);
    if(index == -1) {
      return null;
    }
    else {
      return tabModel.getTab(index);
    }
  }

  public static int indexOfTabId(TabModel tabModel, int id) {
    int size = tabModel.getCount();
    // Scans in index order, so when ids repeat the lowest index wins.
    for(int index = 0; index < size; index++) {
      if(tabModel.getTab(index).getTabId() == id) {
        return index;
      }
    }
    return -1;
  }

  public static void selectTab(TabModel tabModel, int index) {
    // FROM_USER marks the selection as made by the user.
    tabModel.setIndex(index, TabModel.TabSelectionType.FROM_USER);
  }

}
