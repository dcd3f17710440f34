package com.calnevia.browser.core.impl.tabmodel;

import android.app.Activity;

import app.tab.LoadUrlParams;
import app.tab.TabImpl;

/**
 * Makes the tabs of one mode and adds them to that mode's model.
 */
public interface TabCreatorManager {
    TabCreator getTabCreator(boolean incognito);

    class TabCreator {
        /**
         * The URL of the new tab page; TabFactory turns it into the home view.
         */
        public static final String NTP_URL = "v://newtab/";

        public final Activity activity;
        public final TabManager tabManager;
        public final boolean incognito;

        public TabCreator(Activity activity, TabManager tabManager, boolean incognito) {
            this.activity = activity;
            this.tabManager = tabManager;
            this.incognito = incognito;
        }

        public TabImpl launchNtp() {
            return createNewTab(new LoadUrlParams(NTP_URL), TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null);
        }

        public TabImpl createNewTab() {
            return launchNtp();
        }

        /**
         * The page is loaded before the tab joins the model, so it has content when selected.
         */
        public TabImpl createNewTab(LoadUrlParams params, TabModel.TabLaunchType type, TabImpl parent) {
            TabModel model = tabManager.getModel(incognito);
            boolean background = !((TabPositioner) tabManager).shouldSelectNewTab(type, incognito);
            TabImpl tab = TabImpl.createNew(-1, activity, incognito, type,
                    parent == null ? -1 : parent.getTabId(), background);
            tab.attach(tabManager, true);
            tab.loadUrlWithParams(params);
            model.addTab(tab, -1, type);
            return tab;
        }
    }
}
