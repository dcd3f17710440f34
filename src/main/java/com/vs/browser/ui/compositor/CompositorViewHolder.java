/*
 * Implements a DrawerLayout whose main child is the current tab's content view and whose
 * start-edge drawer is a MultiWindowTabs panel three quarters of the screen wide. When the
 * BrowserTab manager reports a tab change, or the current tab reports one through the shared
 * TabSessionObserver, updateCurrentTab swaps in that tab's view and tells the FullscreenManager to
 * show or hide the controls. The panel is filled from the current TabModel on the first slide
 * after each close. Panel actions act on the model and then close the drawer. Fullscreen callbacks
 * move the content view's top margin. initTabManager must run before the drawer opens or tabs
 * change, since those paths dereference tabManager.
 */
package com.vs.browser.ui.compositor;

import app.browser.main.ui.fullscreen.FullscreenManager;
import app.browser.main.ui.multiwindow.MultiWindowTabsCallback;
import app.browser.main.ui.multiwindow.TabItem;
import app.browser.main.engine.BrowserInstance;
import app.browser.main.engine.cache.AdblockWhitelistManagerHolder;
import app.browser.common.util.LayoutUtils;
import app.browser.image.ToastUtils;
import app.browser.page.util.TabSession;
import app.browser.main.engine.tab.session.TabSessionAdapter;
import app.browser.main.engine.tab.session.TabSessionObserver;
import app.browser.tabs.util.BrowserTab;
import app.browser.main.engine.tab.manager.BrowserTabListener;
import app.browser.tabs.util.TabModelUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.browser.core.impl.tabmodel.TabModel;
import com.vs.browser.ui.multiwindow.MultiWindowTabs;

import java.util.ArrayList;

import pure.video.downloader.videodownloader.R;

public class CompositorViewHolder extends DrawerLayout implements FullscreenManager.Callback, MultiWindowTabsCallback {

    public MultiWindowTabs tabSwitcher;
    public BrowserTab tabManager;
    public TabSession currentTab;
    public View contentView;
    public final Context appContext;

    /**
     * True from the first slide frame until the drawer closes, so the panel is filled once per
     * opening.
     */
    public boolean tabsPanelOpen;
    public DrawerLayout.DrawerListener drawerListener;

    public FullscreenManager fullscreenManager;
    /**
     * Toolbar height in pixels, set in initTabManager, used as the base top margin of the content
     * view.
     */
    public int toolbarHeight;
    /**
     * One observer instance is moved from tab to tab, so only the current tab triggers
     * updateCurrentTab.
     */
    public final TabSessionObserver tabObserver;

    public CompositorViewHolder(Context context) {
        this(context, null);
    }

    public CompositorViewHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositorViewHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.appContext = context;
        this.tabObserver = new TabSessionAdapter() {
            @Override
            public void onTabChanged(TabSession tab) {
                updateCurrentTab();
            }
        };
        initDrawerListener();
        initTabsPanel();
    }

    private void setTab(TabSession tab) {
        // A null tab keeps the previous tab and its view in place.
        if (tab == null) {
            return;
        }
        // The observer moves only when the tab really changes, so the same tab never gets it
        // twice.
        if (this.currentTab != tab) {
            if (this.currentTab != null) {
                this.currentTab.removeObserver(this.tabObserver);
            }
            tab.addObserver(this.tabObserver);
        }
        this.currentTab = tab;
        View newContent = tab.getView();
        // The same non-null view is already attached, so nothing is re-added. A null view still
        // detaches the old one and leaves no content.
        if (newContent != null && this.contentView == newContent) {
            return;
        }
        // The old view is detached while contentView still points at it, otherwise it would stay
        // as an orphan child.
        setContentViewAttached(false);
        this.contentView = newContent;
        setContentViewAttached(true);
    }

    @Override
    public void onBack() {
        TabSession tab = this.tabManager.getCurrentTab();
        if (tab != null) {
            tab.goBack();
        }
        closeTabsPanel();
    }

    @Override
    public void onForward() {
        TabSession tab = this.tabManager.getCurrentTab();
        if (tab != null) {
            tab.goForward();
        }
        closeTabsPanel();
    }

    @Override
    public void onToggleUserAgent() {
        IWebSettings settings = BrowserInstance.getInstance().getSettings();
        boolean desktopMode = !settings.isPopupsBlocked();
        settings.setUserAgentMobile(desktopMode);
        closeTabsPanel();
        ToastUtils.show(this.appContext, desktopMode ? R.string.fw : R.string.fx, 0);
    }

    @Override
    public void onToggleIncognito() {
        BrowserTab tabManager = this.tabManager;
        tabManager.modelFor(tabManager.isIncognitoMode()).isIncognito();
        closeTabsPanel();
    }

    @Override
    public void onTabClosed(int index) {
        TabModel model = this.tabManager.getCurrentModel();
        // The selection is read before closing, because closing can change it. E.g. selected 2:
        // closing index 2 closes the panel, closing index 0 keeps it open.
        int selectedIndex = model.getSelectedIndex();
        TabModelUtils.closeTab(model, index);
        if (model.getCount() <= 0) {
            BrowserTab tabManager = this.tabManager;
            tabManager.modelFor(tabManager.isIncognitoMode()).isIncognito();
            closeTabsPanel();
        } else if (index == selectedIndex) {
            closeTabsPanel();
        }
    }

    @Override
    public void onToolbarOffsetChanged(int offset) {
        View view = this.contentView;
        if (view != null) {
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            // The offset shifts the content from the toolbar bottom, e.g. a height of 56 px and an
            // offset of -20 give a margin of 36.
            lp.topMargin = this.toolbarHeight + offset;
            this.contentView.setLayoutParams(lp);
        }
    }

    @Override
    public void onTabSelected(int index) {
        TabModelUtils.selectTab(this.tabManager.getCurrentModel(), index);
        closeTabsPanel();
    }

    @Override
    public void onContentMarginChanged(int originalHeight, int topMargin, int duration) {
        View view = this.contentView;
        if (view != null) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            this.contentView.setLayoutParams(params);
            // Any non-zero margin replaces the translation, so both are never applied together.
            if (topMargin != 0) {
                this.contentView.setTranslationY(0.0f);
            }
        }
    }

    public final void initDrawerListener() {
        this.drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Fill the tabs panel once when the drawer starts to open
                if (!CompositorViewHolder.this.tabsPanelOpen) {
                    // Filling the panel on the first slide frame shows current data while the
                    // drawer is still opening.
                    CompositorViewHolder.this.populateTabsPanel();
                    CompositorViewHolder.this.tabsPanelOpen = true;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Resetting the flag makes the next opening refill the panel with fresh tab data.
                CompositorViewHolder.this.tabsPanelOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };
        super.addDrawerListener(this.drawerListener);
    }

    public void closeTabsPanel() {
        super.closeDrawer(GravityCompat.START);
    }

    public void initTabManager(BrowserTab manager, int toolbarHeightRes) {
        // The dimension resource is turned into pixels once here.
        this.toolbarHeight = this.appContext.getResources().getDimensionPixelSize(toolbarHeightRes);
        this.tabManager = manager;
        this.tabManager.addListener(new BrowserTabListener() {
            @Override
            public void onTabsChanged() {
                updateCurrentTab();
            }

            @Override
            public void onCurrentTabChanged(TabSession newTab) {
            }
        });
        // An immediate update shows the current tab without waiting for the first change event.
        updateCurrentTab();
    }

    public final void populateTabsPanel() {
        int i;
        ArrayList<TabItem> items = new ArrayList<>(16);
        BrowserTab browserTab = this.tabManager;
        TabModel model = browserTab.getCurrentModel();
        int currentIndex = model.getSelectedIndex();
        AdblockWhitelistManagerHolder thumbnailCache = AdblockWhitelistManagerHolder.getInstance();
        int count = model.getCount();
        for (i = 0; i < count; i++) {
            TabSession tab = model.getTab(i);
            String url = tab.getUrl();
            Bitmap thumbnail = tab.getThumbnail();
            // If the tab has no live thumbnail, the shared cache is looked up by the tab's URL
            // instead.
            if (thumbnail == null) {
                thumbnail = thumbnailCache.getCachedThumbnail(url);
            }
            // The last argument marks only the tab at the model's selected index.
            items.add(new TabItem(tab.getTitle(), url, thumbnail, tab.isFullscreen(), i == currentIndex));
        }
        this.tabSwitcher.setData(items);
        boolean incognito = this.tabManager.isIncognitoMode();
        this.tabSwitcher.setIncognitoMode(incognito);
        TabSession currentTab = this.tabManager.getCurrentTab();
        // Without a current tab, both panel navigation buttons are disabled.
        boolean canGoForward = false;
        boolean canGoBack = false;
        if (currentTab != null) {
            canGoBack = currentTab.canGoBack();
            canGoForward = currentTab.canGoForward();
        }
        this.tabSwitcher.setNavigationEnabled(canGoBack, canGoForward);
    }

    public void detachFullscreen() {
        // Clears the fullscreen callback and the drawer listener, so neither calls back into this
        // view.
        this.fullscreenManager.setCallback(null);
        removeDrawerListener();
    }

    public final void initTabsPanel() {
        this.tabSwitcher = new MultiWindowTabs(this.appContext);
        this.tabSwitcher.setCallback(this);
        // Integer math, e.g. a 1080 px wide screen gives an 810 px panel.
        int panelWidth = (LayoutUtils.getScreenWidth(this.appContext) * 3) / 4;
        // A height of -1 is MATCH_PARENT, so the panel fills the full height.
        LayoutParams params = new LayoutParams(panelWidth, -1);
        params.gravity = GravityCompat.START;
        addView(this.tabSwitcher, params);
    }

    public final void removeDrawerListener() {
        super.removeDrawerListener(this.drawerListener);
    }

    public final void setContentViewAttached(boolean attach) {
        if (this.contentView != null) {
            if (attach) {
                // A view can have only one parent, so it is first taken out of any other
                // ViewGroup. Index 0 keeps it under the drawer panel.
                if (this.contentView.getParent() != this) {
                    if (this.contentView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
                    }
                    addView(this.contentView, 0, new LayoutParams(-1, -1));
                    return;
                }
                return;
            }
            // Before removal, the soft keyboard is hidden when focus is in this container and the
            // input method is active for it.
            if (this.contentView.getParent() == this) {
                setFocusable(true);
                setFocusableInTouchMode(true);
                if (hasFocus()) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive(this)) {
                        imm.hideSoftInputFromWindow(getWindowToken(), 0, null);
                    }
                }
                removeView(this.contentView);
            }
        }
    }

    public final void updateCurrentTab() {
        TabSession tab = this.tabManager.getCurrentTab();
        setTab(tab);
        // Controls are synced only when a fullscreen manager has been set and a tab exists.
        if (tab != null && this.fullscreenManager != null) {
            if (tab.isFullscreen()) {
                this.fullscreenManager.hideControls();
            } else {
                this.fullscreenManager.showControls();
            }
            this.fullscreenManager.updateForTab(tab);
        }
    }

    public boolean isTabsPanelVisible() {
        return super.isDrawerOpen(GravityCompat.START);
    }

    public void toggleTabsPanel() {
        if (super.isDrawerOpen(GravityCompat.START)) {
            closeTabsPanel();
        } else {
            super.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The fullscreen manager takes a touch only when the panel is closed and a current tab
        // exists that is neither fullscreen nor loading. Otherwise normal drawer handling applies.
        if (this.fullscreenManager != null && !isTabsPanelVisible() && this.currentTab != null && !this.currentTab.isFullscreen() && !this.currentTab.isLoading() && this.fullscreenManager.shouldInterceptTouch(event, this.currentTab.getWebView())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setFullscreenManager(FullscreenManager manager) {
        this.fullscreenManager = manager;
        // Registers this view so toolbar offset and content margin changes reach the callbacks
        // above.
        this.fullscreenManager.setCallback(this);
    }
}
