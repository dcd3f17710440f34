/*
 * Keeps a Toolbar and Bottombar in step with the tab manager's current tab and with events on that
 * tab. Three observers built in setupObservers do the work. A manager listener reacts to switching
 * between tab models, and a model observer reacts to tabs being added, selected or removed. A
 * per-tab observer pushes title, progress, security and load state into the views. updateState is
 * the central path: it reads the current tab, refreshes the display, moves the per-tab observer
 * from the old tab to the new one, then tells both bars, which read the tab back through getTab.
 */
package ui.toolbar.tabs;

import android.view.View;

import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.browser.core.impl.tabmodel.TabModelObserver;
import com.calnevia.browser.core.impl.tabmodel.TabModelObserverAdapter;
import com.calnevia.browser.ui.bottombar.Bottombar;
import com.calnevia.browser.ui.toolbar.Toolbar;

import app.tab.TabEventListener;
import app.tab.TabImpl;
import app.tab.TabObserverAdapter;

import app.tabmodel.listener.TabModelListener;
import app.tabmodel.listener.TabModelListenerAdapter;

import app.menu.AppMenuHandler;

import app.toolbar.ToolbarSlideController;

public class ToolbarController implements TabProvider {

    public final Toolbar toolbar;
    public final Bottombar bottombar;
    public final TabManager tabModelSelector;
    public final TabListenerAdapter tabListenerAdapter;

    public ToolbarSlideController host;

    public TabImpl currentTab;
    public TabEventListener tabMenuListener;
    public TabModelObserver tabModelListener;
    public TabModelListener tabSelector;

    public ToolbarController(Toolbar toolbar, Bottombar bottombar,
                             AppMenuHandler appMenuHandler,
                             TabManager tabModelSelector,
                             TabListenerAdapter tabListenerAdapter) {
        this.toolbar = toolbar;
        this.bottombar = bottombar;
        this.tabModelSelector = tabModelSelector;
        this.tabListenerAdapter = tabListenerAdapter;
        // Both bars get this object as their data provider, reading the tab through getTab.
        toolbar.setToolbarDataProvider(this);
        bottombar.setToolbarDataProvider(this);
        // Attaching re-registers the model-level observers and refreshes from the current tab.
        // Detaching unregisters the model-level observers, but the per-tab observer stays on
        // currentTab.
        toolbar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps a repeated attach from registering the same
                // listener twice.
                tabModelSelector.removeTabModelListener(tabSelector);
                tabModelSelector.addTabModelListener(tabSelector);
                for (TabModel model : tabModelSelector.getTabModels()) {
                    model.removeObserver(tabModelListener);
                    model.addObserver(tabModelListener);
                }
                // Catches up on any tab change missed while the toolbar was detached.
                updateState();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                tabModelSelector.removeTabModelListener(tabSelector);
                for (TabModel model : tabModelSelector.getTabModels()) {
                    model.removeObserver(tabModelListener);
                }
            }
        });
        setupObservers();
        setAppMenu(appMenuHandler);
    }

    @Override
    public TabImpl getTab() {
        return currentTab;
    }

    /**
     * Only detaches the per-tab observer from the current tab; currentTab itself is kept.
     */
    public void notifyTabListener() {
        if (currentTab != null) {
            currentTab.removeObserver(tabMenuListener);
        }
    }

    /**
     * Sets the toolbar's loading flag to the given value and refreshes the bottom bar.
     */
    public final void applyIncognito(boolean connectedNow) {
        toolbar.setLoading(connectedNow);
        bottombar.refreshState();
    }

    /**
     * Example: switching from tab A to tab B removes the per-tab observer from A and adds it to B;
     * if the same tab is still current, observers stay put even when incognito state differs.
     */
    public final void updateState() {
        final TabImpl oldTab = currentTab;
        final boolean wasIncognito = oldTab != null && oldTab.isIncognito();
        final TabImpl newTab = tabModelSelector.getCurrentTab();
        final boolean isIncognito;
        if (newTab != null) {
            isIncognito = newTab.isIncognito();
        } else {
            isIncognito = tabModelSelector.isIncognitoSelected();
        }
        // Assigned before refreshDisplay, which reads currentTab.
        currentTab = newTab;
        refreshDisplay();
        if (oldTab != newTab || wasIncognito != isIncognito) {
            if (oldTab != newTab) {
                if (oldTab != null) {
                    oldTab.removeObserver(tabMenuListener);
                }
                if (newTab != null) {
                    newTab.addObserver(tabMenuListener);
                }
            }
        }
        // Both bars are told even when nothing changed, and may receive null.
        toolbar.refreshTab(currentTab);
        bottombar.onTabChanged(currentTab);
    }

    /**
     * Called from the constructor; the closing updateState attaches the per-tab observer to
     * whatever tab is current.
     */
    public final void setupObservers() {
        tabSelector = new TabModelListenerAdapter() {
            @Override
            public void onTabModelSwitched(TabModel oldModel, TabModel newModel) {
                updateState();
                // The tab count is read from the manager's current model, so it follows the
                // switch.
                updateTabCount(false);
            }

            @Override
            public void onDestroyed() {

            }
        };
        tabModelListener = new TabModelObserverAdapter() {
            @Override
            public void onTabAdded(TabImpl tab, TabModel.TabLaunchType launchType) {
                updateTabCount(true);
            }

            @Override
            public void onTabSelected(TabImpl tab, TabModel.TabSelectionType tabSelectionType, int index) {
                // Refresh first so the adapter's handler sees currentTab already set to the newly
                // selected tab.
                updateState();
                if (tabListenerAdapter != null) {
                    tabListenerAdapter.onContentChanged(tab);
                }
            }

            @Override
            public void onTabRemoved(TabImpl tab) {
                // The count is updated before updateState picks the next current tab.
                updateTabCount(false);
                updateState();
            }

        };
        tabMenuListener = new TabObserverAdapter() {
            @Override
            public void onFaviconUpdated(TabImpl tab) {
                toolbar.updateSecurityButton(tab);
            }

            @Override
            public void onPageLoaded(TabImpl tab) {
                // Both a finished and a failed load call applyIncognito(true); only a finished
                // load also asks the slide controller to show the toolbar.
                applyIncognito(true);
                if (host != null) {
                    host.showToolbar();
                }
            }

            @Override
            public void onTitleUpdated(TabImpl tab) {
                setTitle(tab.getDisplayTitle());
            }

            @Override
            public void onUrlChanged(TabImpl tab, String url) {
                // Native pages skip both the loading reset and progress updates.
                if (!tab.isNativePage()) {
                    resetViews();
                    if (host != null) {
                        host.showAboveProgress();
                    }
                }
            }

            @Override
            public void onPageLoadFailed(TabImpl tab, int errorCode) {
                applyIncognito(true);
            }

            @Override
            public void onProgressChanged(TabImpl tab, int i) {
                if (!tab.isNativePage()) {
                    setProgress(i);
                }
            }

            @Override
            public void onSecurityLevelChanged(TabImpl tab) {
                toolbar.updateSecurityButton(tab);
            }

            @Override
            public void onContentChanged(TabImpl tab) {
                // Content changes rebind both bars to the tab before the external adapter is
                // notified.
                toolbar.bindTab(tab);
                bottombar.onTabUpdated(tab);
                if (tabListenerAdapter != null) {
                    tabListenerAdapter.onContentChanged(tab);
                }
            }
        };
        tabModelSelector.addTabModelListener(tabSelector);

        for (TabModel model : tabModelSelector.getTabModels()) {
            model.addObserver(tabModelListener);
        }
        updateState();
    }

    /**
     * Optional; while null, load and URL events skip the slide actions.
     */
    public void setHost(ToolbarSlideController host) {
        this.host = host;
    }

    public final void updateTabCount(boolean created) {
        // The count shown always comes from the manager's current model, whatever model fired the
        // event.
        int tabCount = tabModelSelector.getTabModel().getCount();
        bottombar.setTabCount(tabCount);
    }

    public final void resetViews() {
        toolbar.startLoading();
        bottombar.onTabClosed();
    }

    public final void setAppMenu(AppMenuHandler appMenuHandler) {
        toolbar.setAppMenuHandler(appMenuHandler);
    }

    public final void refreshDisplay() {
        // With no current tab nothing in the toolbar is touched.
        if (currentTab == null) {
            return;
        }

        setTitle(currentTab.getDisplayTitle());
        setLoading(true);

        // Three cases: a loading web page resets the views and shows its progress; a loading
        // native page and any finished page call applyIncognito(false).
        if (currentTab.isLoading()) {
            if (currentTab.isNativePage()) {
                applyIncognito(false);
            } else {
                resetViews();
                setProgress(currentTab.getProgress());
            }
        } else {
            applyIncognito(false);
        }
    }

    public final void setProgress(int progress) {
        toolbar.updateProgress(progress);
    }

    public final void setTitle(String url) {
        toolbar.setUrl(url);
    }

    public final void setLoading(boolean show) {
        toolbar.onStateChanged(show);
    }

}
