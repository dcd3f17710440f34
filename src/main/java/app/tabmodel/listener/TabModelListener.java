/*
 * Callback contract for tab model lifecycle: initialization, single-tab events, a switch from one
 * tab model to another, and destruction.
 */
package app.tabmodel.listener;

import com.calnevia.browser.core.impl.tabmodel.TabModel;

import app.tab.TabImpl;

public interface TabModelListener {

    void onInitialized();

    void onTabEvent(TabImpl tab);

    void onTabModelSwitched(
            TabModel oldTabModel,
            TabModel newTabModel);

    void onDestroyed();

}
