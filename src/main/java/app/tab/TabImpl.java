package app.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.calnevia.browser.core.impl.tab.TabUma;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;

import app.webview.api.FindListener;

import app.util.RefCountedList;

import app.util2.UrlUtils;

/**
 * The basic Java representation of a tab
 */
public class TabImpl {

    /**
     * Used as the parentId for "no parent"; hasParent compares against it.
     */
    private static final int INVALID_TAB_ID = -1;

    /**
     * Whether the tab has been attached to a {@link TabManager}.
     */
    public boolean attached;

    /**
     * Whether or not this {@link TabImpl} is currently showing in fullscreen mode. This shouldn't
     * be changed directly but rather go through {@link #setFullscreen(boolean)}.
     */
    public boolean fullscreen;

    /**
     * The URL restored from and saved with the tab state.
     */
    public String frozenUrl;

    /**
     * The tab manager this {@link TabImpl} belongs to.
     */
    public TabManager tabManager;

    /**
     * The ID of the parent tab.
     * {@link #INVALID_TAB_ID} denotes no parent is set.
     */
    public int parentId = INVALID_TAB_ID;

    /**
     * Whether or not the tab is hidden.
     */
    public boolean hidden = true;

    /**
     * Keeps track of the last time this tab was shown.
     * -1 if not yet set.
     */
    public long timestamp = -1;

    /**
     * Whether or not the tab is currently being displayed.
     */
    public boolean visible = true;

    /**
     * The activity hosting this tab.
     */
    public final Activity activity;

    /**
     * Whether or not this tab is incognito.
     */
    public final boolean incognito;
    public final int tabId;
    public final TabModel.TabLaunchType launchType;
    public final TabNavigator tabDelegate;
    public final RefCountedList observers = new RefCountedList();

    /**
     * Whether or not the tab is ready to be shown to the user.
     */
    public boolean readyForDisplay = true;

    public boolean interactive = true;
    /**
     * Whether the tab should be reloaded.
     */
    public boolean needsReload = true;

    /**
     * Set while the tab model removes the tab.
     */
    public boolean closing;

    public TabImpl(int id, int parentId, boolean incognito, Activity activity,
            TabModel.TabLaunchType launchType,
            TabUma.TabCreationState tabCreationState,
            TabState initializationState) {
        TabIdManager idManager = TabIdManager.getInstance(activity.getApplicationContext());
        // id is passed straight to allocateId: -1 gets a fresh ID, any other value reserves that
        // ID and moves the counter past it.
        tabId = idManager.allocateId(id);
        this.parentId = parentId;
        this.incognito = incognito;
        this.activity = activity;
        this.launchType = launchType;
        // tabManager is still null here, so the navigator receives null. The field is set
        // later by attach.
        tabDelegate = new TabNavigator(this.activity, this, tabManager, tabInterface -> {
            onPageSwitched(tabInterface);
        });
        // New tabs have no state to restore.
        if (initializationState == null) {
            return;
        }
        restoreState(initializationState);
    }

    public static TabImpl createRestored(int id, Activity activity, boolean incognito, int parentId,
                                     TabState state) {
        return new TabImpl(id, parentId, incognito, activity, TabModel.TabLaunchType.FROM_RESTORE,
                 TabUma.TabCreationState.FROZEN_ON_RESTORE, state);
    }

    public static TabImpl createNew(int id, Activity activity, boolean incognito,
                                  TabModel.TabLaunchType launchType, int parentId, boolean background) {
        // background only selects the creation state; the tab starts hidden either way.
        TabUma.TabCreationState tabCreationState = background
                ? TabUma.TabCreationState.LIVE_IN_BACKGROUND: TabUma.TabCreationState.LIVE_IN_FOREGROUND;

        return new TabImpl(id, parentId, incognito, activity, launchType, tabCreationState, null);

    }

    public void addObserver(TabEventListener observer) {
        observers.add(observer);
    }

    public boolean canNavigateBack() {
        return tabDelegate.canGoBack() || hasParent();
    }

    public boolean canGoForward() {
        return tabDelegate.canGoForward();
    }

    public void clearCache(boolean includeDiskFiles) {
        tabDelegate.clearAllCaches(includeDiskFiles);
    }

    public boolean isScrollable() {
        return tabDelegate.isCurrentScrollable();
    }

    public void clearMatches() {
        tabDelegate.clearMatches();

    }

    public void clearFormData() {
        tabDelegate.clearFormData();
    }

    public void destroy() {
        // Observers are told before the list is cleared and the navigator torn down, while they
        // can still query this tab.
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onDestroyed(this);
        }
        observers.clear();
        tabDelegate.destroyAll();
    }

    public void runScript(String script, boolean flag) {
        tabDelegate.runScript(script, flag);
    }



    public void findAllMatches(String query) {

        tabDelegate.findAllMatches(query);
    }

    public void findNext(boolean forward) {
        tabDelegate.findNext(forward);
    }

    /**
     * Returns the current {@link Bitmap} representing the favicon for this {@link TabImpl}.
     * @return favicon representing this tab.
     */
    public Bitmap getFavicon() {
        return tabDelegate.getCurrentFavicon();
    }

    /**
     * Returns the unique identifier of the tab.
     */
    public int getTabId() {
        return tabId;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * @return How this {@link TabImpl} was launched.
     */
    public TabModel.TabLaunchType getLaunchType() {
        return launchType;
    }

    /**
     * Gets the current security level of this tab.
     */
    public int getSecurityLevel() {
        return tabDelegate.getCurrentSecurityLevel();
    }

    /**
     * Returns the display title of the tab, falling back to the URL when the title is empty
     * or is itself a URL.
     */
    public String getDisplayTitle() {

        String it = tabDelegate.getCurrentTitle();
        // Example: an empty title, or one UrlUtils.isUrl accepts, yields the current URL; a title
        // "News" is returned as is.
        if(TextUtils.isEmpty(it) || UrlUtils.isUrl(it)) return tabDelegate.getCurrentUrl();
        return it;

    }

    public int getProgress() {
        return tabDelegate.getCurrentProgress();
    }

    public View getView() {
        return tabDelegate.getCurrentWebView();
    }

    /**
     * Creates a {@link TabState} representing the current state of this {@link TabImpl}.
     * @return The {@link TabState} with all the information needed to restore it later,
     *         or null if no state is set.
     */
    public TabState saveState() {
        // Null until attach has been called.
        if(!isAttached()) return null;
        TabState tabState = new TabState();
        // May be null when the navigator has nothing to save.
        tabState.buffer = getFrozenState();
        tabState.url = frozenUrl;
        tabState.position = parentId;
        // restoreState reads it back into timestamp.
        tabState.lastShownTime = this.timestamp;
        return tabState;
    }

    /**
     * Gets the {@link TabManager} that holds this {@link TabImpl}.
     */
    public TabManager getTabManager() {
        return tabManager;
    }

    public String getTitle() {
        return tabDelegate.getCurrentTitle();
    }

    /**
     * Gets the URL of the current page.
     */
    public String getUrl() {
        return tabDelegate.getCurrentUrl();
    }

    public View getContentView() {
        return tabDelegate.getCurrentView();
    }


    public void goForward() {
        tabDelegate.goForward();
    }

    public void goHome() {
        tabDelegate.navigateToHome();
    }

    /**
     * Clears the back and forward history of the page on screen.
     */
    public void clearHistory() {
        View view = getView();
        if (view instanceof WebView) {
            ((WebView) view).clearHistory();
        }
    }

    public void navigateBack() {
        if (tabDelegate.canGoBack()) {
            tabDelegate.goBack();
        } else if (hasParent() && tabManager.getCurrentModel().getCount() > 1) {
            tabManager.closeTab(this);
        }
    }

    /**
     * Saves the current web state to a buffer.
     * @return The {@link TabState.StateBuffer} containing the saved state
     *         or null if there is none.
     */
    public final TabState.StateBuffer getFrozenState() {
        // Null when the navigator has no state; no buffer is created then.
        ByteBuffer byteBuffer = tabDelegate.saveState();
        if(byteBuffer!=null) {
            TabState.StateBuffer stateBuffer = new TabState.StateBuffer(byteBuffer);
            stateBuffer.setRevision(2);
            return stateBuffer;
        }
        return null;
    }

    public void navigateForward() {
        tabDelegate.goForward();
    }

    public void resumeTab() {
        tabDelegate.resumeCurrent();
        // Observers receive onTitleUpdated twice here: once directly and once more from
        // notifyLoaded.
        notifyTitleUpdated();
        notifyLoaded();
    }

    public boolean isNativePage() {
        return tabDelegate.isCurrentNewTab();
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean hasParent() {
        return parentId != INVALID_TAB_ID;
    }

    public final void onHidden() {
        // Repeated calls do nothing. Because hidden starts true, calling this before the first
        // onShown does nothing.
        if(hidden) return;
        hidden = true;
        tabDelegate.pauseCurrent();
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onHidden(this);
        }
    }

    public final void attach(TabManager manager, boolean updateTimestamp) {
        attached = true;
        // Keeps a timestamp already restored from state. updateTimestamp does not affect this.
        if(timestamp == -1) timestamp = System.currentTimeMillis();
        tabManager = manager;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isDesktopMode() {
        return tabDelegate.isCurrentDesktopMode();
    }

    public boolean isIncognito() {
        return incognito;
    }

    public boolean isVisible() {
        return visible;
    }


    public boolean isAttached() {
        return attached;
    }

    public boolean isLoading() {
        return tabDelegate.isCurrentLoading();
    }

    public final void onPageSwitched(TabInterface tab) {
        // Runs for each page the navigator switches to, not only once per tab.
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onContentChanged(this);
        }
    }

    public boolean isFloatButtonTouching() {
        return tabDelegate.isCurrentFloatButtonTouching();
    }

    public boolean isFromExternalApp() {
        return launchType == TabModel.TabLaunchType.FROM_EXTERNAL_APP;
    }

    public boolean canDisplay() {
        return readyForDisplay;
    }

    public void loadUrlString(String url) {

        loadUrlWithParams(new LoadUrlParams(url));
    }

    public void notifyFaviconUpdated() {
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onFaviconUpdated(this);
        }
    }

    public void notifyProgressChanged(int progress) {
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onProgressChanged(this, progress);
        }
    }

    public void notifyPageLoadFailed(int errorCode) {
        // Every load failure first re-sends onTitleUpdated to all observers.
        notifyTitleUpdated();
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onPageLoadFailed(this, errorCode);
        }
    }

    public void notifyLoaded() {
        // Observers always get onTitleUpdated before onPageLoaded.
        notifyTitleUpdated();
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onPageLoaded(this);
        }
    }

    public void notifyUrlChanged() {
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onUrlChanged(this, tabDelegate.getCurrentUrl());
        }
    }

    public void notifyTitleUpdated() {
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onTitleUpdated(this);
        }
    }

    public void notifySecurityLevelChanged() {
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onSecurityLevelChanged(this);
        }
    }

    public void onPause() {
        tabDelegate.pauseCurrent();
    }

    public void onResume() {
        tabDelegate.resumeCurrent();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        tabDelegate.onActivityResult(requestCode, resultCode, intent);
    }

    public void reload() {
        tabDelegate.reload();
    }

    public void pauseTimers() {
        tabDelegate.pauseTimers();
    }

    public void removeObserver(TabEventListener observer) {
        observers.remove(observer);
    }

    public final void restoreState(TabState state) {
        frozenUrl = state.url;
        timestamp = state.lastShownTime;
        // state.buffer must be non-null, or this throws.
        tabDelegate.restoreState(state.buffer.getData());
    }

    public void loadUrlWithParams(LoadUrlParams params) {
        // When Do Not Track is on, DNT is set to 1, overwriting any DNT value the caller supplied.
        boolean trackingEnabled = PreferenceWebSettings.peekInstance().isDoNotTrack();

        if(trackingEnabled) {

            if(params.getHeaders() == null) {

                // A fresh map is stored back into params, so the caller sees the header
                // afterwards.
                HashMap h = new HashMap<String,String>();
                h.put("DNT","1");
                params.setHeaders(h);
            } else {
                params.getHeaders().put("DNT","1");
            }
        }

        tabDelegate.loadRequest(params);
        // Observers get the requested URL right after the request is issued, before any redirect
        // or load has happened.
        Iterator iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = (TabEventListener) iterator.next();
            observer.onUrlChanged(this, params.getUrl());
        }
    }

    public void setFullscreen(boolean set) {
        // Observers are notified even when the value is unchanged.
        fullscreen = set;
        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onFullscreenChanged(this, set);
        }
    }

    public void setFindListener(FindListener listener) {
        tabDelegate.setFindListener(listener);
    }

    public void setForceZoom(boolean enable) {
        tabDelegate.setCurrentForceZoom(enable);
    }

    public void setVisible(boolean visible) {
        this.visible =  visible;
    }

    public void setDesktopMode(boolean enabled, boolean reload) {
        tabDelegate.setCurrentDesktopMode(enabled, reload);
    }

    public void setSwipeRefresh(boolean enable) {
        tabDelegate.setCurrentSwipeRefresh(enable);
    }

    public void setReadyForDisplay(boolean ready) {
        readyForDisplay = ready;
    }

    public void onSecurityButtonClicked() {
        tabDelegate.showCurrentSiteInfo();
    }

    public void stopLoading() {
        tabDelegate.stopLoading();
    }

    public void resumeTimers() {
        tabDelegate.resumeTimers();
    }

    public final void onShown(TabModel.TabSelectionType type) {
        // Only the hidden-to-shown transition counts. The timestamp is refreshed each time, and
        // observers run after the navigator resumes.
        if(!hidden) return;
        hidden = false;
        timestamp = System.currentTimeMillis();
        tabDelegate.resumeCurrent();

        Iterator<TabEventListener> iterator = observers.iterator();
        TabEventListener observer;
        while (iterator.hasNext()) {
            observer = iterator.next();
            observer.onShown(this);
        }
    }

    public void activateImageButton() {
        tabDelegate.activateCurrentImageButton();
    }

    public void activateVideoButton() {
        tabDelegate.activateCurrentVideoButton();
    }

    /**
     * Sets whether the tab should be reloaded.
     */
    public void setNeedsReload(boolean reload) {
        this.needsReload = reload;
    }

    public void setInteractive(boolean enabled) {
        interactive = enabled;
    }

    public boolean isClosing() {
        return closing;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }
}
