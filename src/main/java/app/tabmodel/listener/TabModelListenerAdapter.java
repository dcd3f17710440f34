/*
 * Gives every TabModelListener callback an empty body, so a subclass overrides only the events it
 * cares about and ignores the rest.
 */
package app.tabmodel.listener;

import com.calnevia.browser.core.impl.tabmodel.TabModel;

import app.tab.TabImpl;

public abstract class TabModelListenerAdapter implements TabModelListener {

    @Override
    public void onInitialized() {}

    @Override
    public void onTabEvent(TabImpl tab) {}

    @Override
    public void onTabModelSwitched(TabModel oldTabModel, TabModel newTabModel) {}

    @Override
    public void onDestroyed() {}

}
