/*
 * Gives callers the tab they should reflect.
 */
package ui.toolbar.tabs;

import app.tab.TabImpl;

public interface TabProvider {
    TabImpl getTab();
}
