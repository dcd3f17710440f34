package ui.toolbar.tabs;

import app.tab.TabImpl;
import app.tab.TabObserverAdapter;

/**
 * Ignores page-load, URL and progress events; subclasses must still implement onContentChanged.
 */
public abstract class TabListenerAdapter extends TabObserverAdapter {
    @Override
    public void onPageLoaded(TabImpl tab) {

    }

    @Override
    public void onUrlChanged(TabImpl tab, String url) {

    }

    @Override
    public void onProgressChanged(TabImpl tab, int i) {

    }

    @Override
    public abstract void onContentChanged(TabImpl tab);

}
