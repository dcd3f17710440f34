/*
 * Lays out the current tab's content view under a tab-list drawer that slides in from the start
 * edge and covers three quarters of the screen width. It tracks the current tab of a TabManager
 * and swaps the content view when the selection or a tab's content changes. It also shifts that
 * view's top margin as the ToolbarSlideController reports toolbar offsets, and while the drawer is
 * closed it can claim touches for toolbar sliding. The tab list is rebuilt once each time the
 * drawer starts to slide. Its callbacks navigate, select, create or close tabs or switch incognito
 * mode, and then close the drawer, except when a tab other than the selected one is closed.
 */
package com.calnevia.browser.ui.compositor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.browser.core.impl.tabmodel.TabModelUtils;
import com.calnevia.browser.ui.multiwindow.MultiWindowCallback;
import com.calnevia.browser.ui.multiwindow.MultiWindowItem;
import com.calnevia.browser.ui.multiwindow.MultiWindowTabs;

import java.util.ArrayList;

import app.tab.TabEventListener;
import app.tab.TabImpl;
import app.tab.TabObserverAdapter;

import app.tabmodel.listener.TabModelListenerAdapter;

import app.res.AppComponents;

import app.toolbar.ToolbarSlideController;

import app.util2.DensityUtils;
import app.util2.ToastUtils;

import pure.video.downloader.videodownloader.R;

public class CompositorViewHolder extends DrawerLayout implements ToolbarSlideController.OffsetListener,
        MultiWindowCallback {
    public final Context context;
    public TabManager tabModelSelector;

    public MultiWindowTabs multiWindowTabs;
    /**
     * True from the first slide event until the drawer closes, which keeps the tab list from being
     * rebuilt on every slide frame.
     */
    public boolean drawerOpenPending;
    public DrawerLayout.DrawerListener drawerListener;

    public ToolbarSlideController fullscreenManager;
    public final TabEventListener tabObserver;
    public TabImpl currentTab;
    /**
     * The view attached at child index 0; its top margin is what the offset callbacks adjust.
     */
    public View currentContentView;
    /**
     * Pixel height of the toolbar, set in initTabModelSelector. Together with statusBarHeight it
     * gives the content's top margin when the toolbar is fully shown.
     */
    public int toolbarHeight;

    public int statusBarHeight = 0;

    public CompositorViewHolder(Context context) {
        this(context, null);
    }

    public CompositorViewHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositorViewHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attached only to the current tab by setTab, so a content change in that tab re-runs
        // updateCurrentTab and picks up a replaced content view.
        tabObserver = new TabObserverAdapter() {
            @Override
            public void onContentChanged(TabImpl tab) {
                updateCurrentTab();
            }
        };
        // Both run in the constructor, so the drawer and its listener exist before any tab is
        // shown; the tab manager is supplied later.
        initDrawerListener();
        initMultiWindow();
    }

    /**
     * Must be called before updateCurrentTab, refreshMultiWindowTabs or any drawer callback,
     * because all of them read tabModelSelector. The id names a dimension resource that is
     * converted to pixels. The current tab is shown right away, and again once the manager reports
     * it is initialized.
     */
    public void initTabModelSelector(TabManager selector, int toolbarHeightId) {
        toolbarHeight = context.getResources().getDimensionPixelSize(toolbarHeightId);
        tabModelSelector = selector;
        tabModelSelector.addObserver(new TabModelListenerAdapter() {
            @Override
            public void onInitialized() {
                updateCurrentTab();
            }

            @Override
            public void onTabEvent(TabImpl tab) {
            }
        });
        updateCurrentTab();
    }

    public void setFullscreenManager(ToolbarSlideController fsm) {
        fullscreenManager = fsm;
        fullscreenManager.setOffsetListener(this);
    }

    public void setStatusBarHeight(int height) {
        // An unchanged height is ignored. Otherwise the margin is applied again with the
        // controller's present offset, or 0 when no controller is set, so the content moves under
        // the new status bar at once.
        if (statusBarHeight == height) {
            return;
        }
        statusBarHeight = height;

        if (currentContentView != null) {
            int offset = fullscreenManager != null ?
                    fullscreenManager.getCurrentOffset() : 0;
            onOffsetChanged(offset);
        }
    }

    public void releaseFullscreen() {
        // Requires setFullscreenManager to have been called. Detaches this view from the
        // controller and from drawer events.
        fullscreenManager.setOffsetListener(null);
        removeDrawerListener();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches are taken for toolbar sliding only while the drawer is closed and the current
        // tab is no native page and its float button is untouched. Otherwise DrawerLayout handles them as usual.
        if (fullscreenManager != null && !isDrawerOpen()) {
            if (currentTab != null && !currentTab.isNativePage()
                    && !currentTab.isFloatButtonTouching()
                    && fullscreenManager.handleTouch(event,
                    currentTab.isScrollable())) {
                // Returning true takes the gesture away from the content view for the rest of that
                // touch stream.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void updateCurrentTab() {
        TabImpl tab = tabModelSelector.getCurrentTab();
        // setTab runs first, so currentTab and currentContentView already refer to the new tab
        // when the toolbar offset is changed.
        setTab(tab);
        if (tab != null && fullscreenManager != null) {
            // A native page hides the toolbar; any other tab resets the offset.
            if (tab.isNativePage()) {
                fullscreenManager.hideToolbar();
            } else {
                fullscreenManager.resetOffset();
            }
            fullscreenManager.onTabSelected(tab);
        }
    }

    private void setTab(TabImpl tab) {
        // A null tab leaves the previous tab and view in place.
        if (tab == null) {
            return;
        }
        // The observer moves only when the tab changes, so selecting the same tab again does not
        // register it twice.
        if (currentTab != tab) {
            if (currentTab != null) {
                currentTab.removeObserver(tabObserver);
            }
            tab.addObserver(tabObserver);
        }
        currentTab = tab;
        View view = tab.getContentView();
        // The old view is detached whenever the new one differs or is null. With a null view
        // nothing is attached afterwards, which leaves the content area empty.
        if (view == null || currentContentView != view) {
            setContentAttached(false);
            currentContentView = view;
            setContentAttached(true);
        }
    }

    public final void setContentAttached(boolean attached) {
        if (currentContentView == null) {
            return;
        }
        if (attached) {
            // A view can have only one parent, so it is first removed from any other ViewGroup.
            // Index 0 keeps it beneath the drawer.
            if (currentContentView.getParent() != this) {
                if (currentContentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) currentContentView.getParent())
                            .removeView(currentContentView);
                }
                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                addView(currentContentView, 0, lp);
            }
        } else {
            if (currentContentView.getParent() == this) {
                // Before the content is removed, the soft keyboard is hidden if focus lies within
                // this layout and the input method is active for it.
                setFocusable(true);
                setFocusableInTouchMode(true);
                if (hasFocus()) {
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive(this)) {
                        imm.hideSoftInputFromWindow(getWindowToken(), 0, null);
                    }
                }
                removeView(currentContentView);
            }
        }
    }

    public final void refreshMultiWindowTabs() {
        // One item per tab of the current model, in model order; 16 is only the starting capacity.
        ArrayList<MultiWindowItem> data = new ArrayList<>(16);
        TabModel model = tabModelSelector.getCurrentModel();
        int currentIndex = model.getIndex();
        BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
        int count = model.getCount();
        for(int index = 0; index < count; index++) {
            TabImpl tab = model.getTabAt(index);
            String url = tab.getUrl();
            Bitmap bitmap = tab.getFavicon();
            if (bitmap == null) {
                // A tab without a favicon falls back to one the database finds for its URL.
                bitmap = manager.loadFavicon(url);
            }
            MultiWindowItem item = new MultiWindowItem(tab.getDisplayTitle(),
                    url,
                    bitmap,
                    tab.isNativePage(),
                    index == currentIndex);
            data.add(item);
        }
        multiWindowTabs.setData(data);

        IWebSettings settings = AppComponents.getInstance().getWebSettings();
        boolean incognitoMode = settings.isIncognitoMode();
        multiWindowTabs.setIncognitoMode(incognitoMode);
        TabImpl current = tabModelSelector.getCurrentTab();
        // With no current tab, both navigation buttons are reported as disabled.
        boolean canBack = false;
        boolean canForward = false;
        if (current != null) {
            canBack = current.canNavigateBack();
            canForward = current.canGoForward();
        }
        multiWindowTabs.setNavEnabled(canBack, canForward);
        multiWindowTabs.hideCloseAllText();
    }

    @Override
    public void onForward() {
        TabImpl currentTab = tabModelSelector.getCurrentTab();
        if (currentTab != null) {
            currentTab.navigateForward();
        }
        closeDrawer();
    }

    @Override
    public void onBackward() {
        TabImpl currentTab = tabModelSelector.getCurrentTab();
        if (currentTab != null) {
            currentTab.navigateBack();
        }
        closeDrawer();
    }

    @Override
    public void onNewTab() {
        // The new tab comes from the creator for whichever mode, normal or incognito, is selected.
        tabModelSelector.getTabCreator(tabModelSelector.isIncognitoSelected()).createNewTab();
        closeDrawer();
    }

    @Override
    public void onTabSelected(int index) {
        TabModel tabModel = tabModelSelector.getCurrentModel();
        TabModelUtils.selectTab(tabModel, index);
        closeDrawer();
    }

    @Override
    public void onIncognito() {
        IWebSettings settings = AppComponents.getInstance().getWebSettings();
        // The toast is chosen from the state before the flip, so leaving incognito shows the
        // normal-mode hint.
        boolean originState = settings.isIncognitoMode();
        settings.setIncognitoMode(!originState);
        closeDrawer();
        ToastUtils.showToast(context, originState ? R.string.hint_switch_normal_mode
                : R.string.hint_switch_incognito_mode, 0);
    }

    @Override
    public void onTabClosed(int index) {
        TabModel tabModel = tabModelSelector.getCurrentModel();
        // Read before closing, because closing a tab can change the model's index.
        int currentIndex = tabModel.getIndex();
        TabModelUtils.closeTabAt(tabModel, index);
        int remainCount = tabModel.getCount();
        if (remainCount <= 0) {
            // the last tab was closed, open a fresh one
            tabModelSelector.getTabCreator(tabModelSelector.isIncognitoSelected()).createNewTab();
            closeDrawer();
            return;
        }
        // When tabs remain, the drawer closes only if the closed tab was the selected one. With
        // tabs 0 to 2 and tab 1 selected, closing tab 2 keeps the drawer open.
        if (index == currentIndex) {
            closeDrawer();
        }
    }

    @Override
    public void onCloseAllCanceled() {
        // Calls closeAllTabs, then opens a new tab in whichever mode is selected.
        tabModelSelector.closeAllTabs();
        tabModelSelector.getTabCreator(tabModelSelector.isIncognitoSelected()).createNewTab();
        closeDrawer();
    }

    public void closeDrawer() {
        super.closeDrawer(GravityCompat.START);
    }

    public boolean isDrawerOpen() {
        return super.isDrawerOpen(GravityCompat.START);
    }

    public void toggleDrawer() {
        if (super.isDrawerOpen(GravityCompat.START)) {
            super.closeDrawer(GravityCompat.START);
        } else {
            super.openDrawer(GravityCompat.START);
        }
    }

    public final void initMultiWindow() {
        multiWindowTabs = new MultiWindowTabs(context);
        multiWindowTabs.setCallback(this);
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 * 3 / 4
        // = 810 px.
        int leftWidth = screenWidth * 3 / 4;
        LayoutParams lp = new LayoutParams(leftWidth, LayoutParams.MATCH_PARENT);
        // START gravity is what makes DrawerLayout treat this child as the drawer that
        // closeDrawer, isDrawerOpen and toggleDrawer act on.
        lp.gravity = Gravity.START;
        addView(multiWindowTabs, lp);
    }

    public final void initDrawerListener() {
        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Reset on close, so the next opening rebuilds the list again.
                drawerOpenPending = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // refresh the tab list once when the drawer starts sliding
                if (!drawerOpenPending) {
                    refreshMultiWindowTabs();
                    drawerOpenPending = true;
                }
            }
        };
        super.addDrawerListener(drawerListener);
    }

    public final void removeDrawerListener() {
        super.removeDrawerListener(drawerListener);
    }

    @Override
    public void onOffsetChanged(int offset) {
        if (currentContentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) currentContentView
                    .getLayoutParams();
            int originTopMargin = toolbarHeight + statusBarHeight;
            // The base margin is toolbar plus status bar, and the offset is added to it, but the
            // result never drops below the status bar. With toolbar 150 and status bar 60, offset
            // -40 gives 170 and offset -200 gives 60.
            lp.topMargin = Math.max(statusBarHeight, originTopMargin + offset);
            currentContentView.setLayoutParams(lp);
        }
    }

    @Override
    public void animateOffset(int type, int offset, int duration) {
        if (currentContentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) currentContentView
                    .getLayoutParams();
            // With status bar 60, offset 150 gives a margin of 210 and clears the translation,
            // while offset 0 gives 60 and keeps any translation.
            lp.topMargin = offset != 0 ? statusBarHeight + offset : statusBarHeight;
            currentContentView.setLayoutParams(lp);
            if (offset != 0) {
                currentContentView.setTranslationY(0);
            }
        }
    }
}
