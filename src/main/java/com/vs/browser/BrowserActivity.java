/*
 * Hosts the main browser screen and coordinates its toolbar, bottom bar, tab compositor, side
 * panel, home panel, and the lazily inflated download and bookmark overlays. onCreate binds the
 * views and builds the controllers in a fixed order, because later controllers receive earlier
 * ones, such as the shared FullscreenManager handed to the toolbar controller. Back presses,
 * bottom-bar buttons and settings events are routed to whichever component is visible or affected.
 * onPause and onDestroy save the tabs and tear down in the reverse direction. A static broadcast
 * receiver opens finished downloads, and an optional popup ad is shown through a single AdDialog
 * held in a field.
 */
package com.vs.browser;

import lib.tools.ads.core.dialog.AdDialog;
import lib.tools.ads.core.dialog.AdDialogListener;
import lib.tools.ads.core.AdManager;
import lib.tools.ads.core.config.AdConfig;
import lib.tools.downloader.core.DownloadActions;
import lib.tools.downloader.core.DownloadStatus;
import lib.tools.downloader.core.DownloadStore;
import lib.browser.main.ActivityResultHandler;
import lib.browser.main.IntentHandler;
import lib.browser.main.helper.PromptHelper;
import lib.browser.main.helper.UpdateGuard;
import lib.browser.main.engine.BrowserInstance;
import lib.browser.main.engine.rules.RuleStore;
import lib.browser.main.engine.tab.dialog.ItemListDialog;
import lib.browser.main.engine.tab.manager.TabManager;
import app.browser.page.util.TabSession;
import lib.browser.main.engine.tab.state.TabSharedState;
import lib.browser.main.data.DataRepository;
import lib.browser.main.data.theme.ThemeUtil;
import lib.browser.main.usage.AdUsageStore;
import lib.browser.main.controller.panel.SidePanelController;
import lib.browser.main.controller.panel.ToolbarDelegate;
import lib.browser.main.controller.home.HomePanel;
import lib.browser.main.controller.toolbar.ToolbarController;
import lib.browser.main.controller.fullscreen.FullscreenManager;
import lib.browser.main.controller.find.FindInPageController;
import lib.browser.main.controller.menu.AppMenu;
import lib.browser.main.controller.menu.AppMenuHandler;
import lib.browser.main.download.service.DownloadOpener;
import lib.browser.main.download.service.DownloadTasks;
import lib.browser.main.download.prefs.DownloadPrefs;
import lib.browser.common.util.DisplayUtil;
import lib.browser.common.util.ThreadUtil;
import lib.browser.common.util.ToastUtil;
import lib.browser.common.track.Tracker;
import lib.browser.common.event.SettingsBus;
import lib.browser.common.event.SettingsEvent;
import lib.browser.common.log.DebugLog;
import lib.events.annotation.EventHandler;
import compat.app.theme.NightMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import com.calnevia.tools.downloader.db.DownloadInfo;
import com.vs.browser.bookmark.homebookmarkhistory.HomeBookmarkView;
import com.vs.browser.core.impl.tabmodel.TabModel;
import com.vs.browser.database.AdUsage;
import com.vs.browser.downloadprovider.homedownloadview.HomeDownloadView;
import com.vs.browser.ui.bottombar.Bottombar;
import com.vs.browser.ui.compositor.CompositorViewHolder;
import com.vs.browser.ui.toolbar.Toolbar;

import java.util.List;

import pure.video.downloader.videodownloader.R;

/**
 * Main browser screen: wires the toolbar, bottom bar, tab compositor,
 * home, bookmark and download panels together.
 */
public class BrowserActivity extends BaseBrowserActivity implements ToolbarDelegate {

    // UI components
    public CompositorViewHolder compositorViewHolder;
    /**
     * Both overlay views stay null until first shown. A ViewStub can be inflated only once,
     * because it removes itself from its parent, so the show methods test these fields before
     * inflating.
     */
    public HomeDownloadView downloadView;
    public ViewStub downloadViewStub;
    public ViewStub bookmarkViewStub;
    public View contentView;
    public HomeBookmarkView bookmarkView;
    public Toolbar toolbar;
    public Bottombar bottombar;

    // Controllers
    public AdDialog adDialog;
    public FullscreenManager fullscreenManager;
    public SidePanelController sidePanelController;
    public ToolbarController toolbarController;
    public FindInPageController findInPageController;
    public HomePanel homePanel;
    public AppMenu popupMenu;

    // State
    public DownloadCompleteReceiver downloadReceiver;
    /**
     * Pixel height gap between the root view and the compositor above which the soft keyboard is
     * taken to be open; set in setupLayoutListener.
     */
    public int keyboardHeightThreshold;
    /**
     * Kept in a field so that onDestroy removes the same listener instance that was added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Wall-clock time in ms of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast instead of exiting.
     */
    public long lastBackPressed = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    /**
     * bindViews must run first because every later setup step reads the view fields.
     * setupToolbarMenu must precede setupFullscreenManager, which passes the manager to
     * toolbarController. setupHomePanel must precede setupLayoutListener, whose callback uses
     * homePanel. Tabs are restored only once the controllers exist, and the launch intent is
     * handled last so it acts on the restored tab model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. Find views
        bindViews();

        // 2. Apply top margin for tab panel
        applyCompositorTopMargin();

        // 3. Setup bottombar callbacks
        setupBottombarCallbacks();

        // 4. Setup controller-based features
        setupToolbarMenu();
        setupPanels();
        setupFullscreenManager();
        setupFindInPage();
        setupHomePanel();
        setupLayoutListener();

        // 5. Initialize tabs
        restoreTabState();

        // 6. Register broadcast receiver for downloads
        registerDownloadReceiver();

        // 7. Apply night mode
        applyNightModeSetting();

        // 8. Register event bus
        SettingsBus.getInstance().register(this);

        // 9. Handle intent
        IntentHandler.handle(this, tabManager, getIntent());
    }

    public final void bindViews() {
        compositorViewHolder = (CompositorViewHolder) findViewById(R.id.eq);
        contentView = findViewById(R.id.vy);
        toolbar = (Toolbar) findViewById(R.id.vx);
        bottombar = (Bottombar) findViewById(R.id.d7);

        // Download and bookmark views are inflated lazily from these stubs
        downloadViewStub = (ViewStub) findViewById(R.id.gq);
        bookmarkViewStub = (ViewStub) findViewById(R.id.d2);
    }

    /**
     * Applies the top margin to the compositor view holder based on
     * the configured tab panel height dimension.
     */
    public final void applyCompositorTopMargin() {
        // The same dimension is added into keyboardHeightThreshold in setupLayoutListener, so the
        // keyboard test allows for the tab panel space.
        compositorViewHolder.initTabManager(tabManager, R.dimen.r_);
    }

    public final void setupBottombarCallbacks() {
        bottombar.setBottombarCallback(new Bottombar.BottombarCallback() {
            @Override
            public void onBackward() {
                BrowserActivity.this.onBackPressed();
            }

            // While an overlay is visible, the forward button dismisses it through the bottom bar,
            // and next closes the tabs panel. It moves forward in history only when neither is
            // showing.
            @Override
            public void onForward() {
                if (isDownloadViewShownOf(BrowserActivity.this)
                        || isBookmarkViewShownOf(BrowserActivity.this)) {
                    getBottombarOf(BrowserActivity.this).collapse();
                } else if (getCompositorOf(BrowserActivity.this).isTabsPanelShowing()) {
                    getCompositorOf(BrowserActivity.this).hideTabsPanel();
                } else {
                    TabSession currentTab = BrowserActivity.this.tabManager.getCurrentTab();
                    if (currentTab != null) {
                        currentTab.goForward();
                    }
                }
            }

            @Override
            public void onShowTabs() {
                toggleCompositorOf(BrowserActivity.this);
            }

            @Override
            public void onBookmark() {
                BrowserActivity.this.showBookmarkView();
            }

            @Override
            public void onDownload() {
                BrowserActivity.this.showDownloadView();
            }
        });
    }

    public final void setupToolbarMenu() {
        // One AppMenu instance is stored in popupMenu and also given to the ToolbarController, so
        // onShowPopupMenu and the toolbar act on the same menu.
        AppMenu menu = popupMenu = new AppMenu(this,
                new AppMenuHandler(this), R.menu.i);
        toolbarController =
                new ToolbarController(
                        toolbar, bottombar, menu, tabManager, null
                );
        toolbar.setDelegate(this);
    }

    public final void setupPanels() {
        sidePanelController = new SidePanelController(this);
        sidePanelController.setDelegate(this);

        // The panel view and default title are held statically in TabSharedState and are cleared
        // again in cleanUpBrowserState during onDestroy.
        TabSharedState.setPanelView(
                sidePanelController.getPanelView()
        );
        TabSharedState.setDefaultTitle(
                appContext.getString(R.string.hw)
        );
    }

    public final void setupFullscreenManager() {
        // A single manager is shared by the compositor and the toolbar controller, so
        // toolbarController must already exist at this point.
        fullscreenManager =
                new FullscreenManager(this, contentView);
        compositorViewHolder.setFullscreenManager(fullscreenManager);
        toolbarController.setFullscreenManager(fullscreenManager);
    }

    public void setupFindInPage() {
        findInPageController =
                new FindInPageController(this, tabManager, null);
    }

    /**
     * Set up the home panel (blank page with actions).
     */
    public void setupHomePanel() {
        homePanel = new HomePanel(this,
                (ViewGroup) findViewById(R.id.qz), this);
    }

    /**
     * Load a URL in the home panel.
     */
    public void loadUrlInHomePanel(String url) {
        homePanel.loadUrl(url);
    }

    /**
     * Release the home panel.
     */
    public void hideHomePanel() {
        // Destroys the panel rather than hiding it. It is called only from onDestroy.
        homePanel.destroy();
    }

    public void collapseBottombar() {
        bottombar.collapse();
    }

    public void hideBottombarPanel() {
        bottombar.hidePanel();
    }

    /**
     * Show the download panel overlay.
     */
    public void showDownloadView() {
        // Inflates on first use only. After that the cached view is just made visible again, and
        // the compositor and bookmark overlay are hidden so only one surface shows.
        if (downloadView == null) {
            downloadView =
                    (HomeDownloadView) downloadViewStub.inflate();
        }
        downloadView.setVisibility(View.VISIBLE);
        hideCompositor();
        hideBookmarkView();
        // Both overlays leave edit mode whenever the download view opens, so it never reappears
        // mid-edit.
        if (bookmarkView != null && bookmarkView.isEditMode()) {
            bookmarkView.setEditMode(false);
        }
        if (downloadView != null && downloadView.isEditMode()) {
            downloadView.setEditMode(false);
        }
    }

    /**
     * Show the bookmark panel overlay.
     */
    public void showBookmarkView() {
        if (bookmarkView == null) {
            bookmarkView =
                    (HomeBookmarkView) bookmarkViewStub.inflate();
        }
        bookmarkView.setVisibility(View.VISIBLE);
        hideCompositor();
        hideDownloadView();
        if (downloadView != null && downloadView.isEditMode()) {
            downloadView.setEditMode(false);
        }
    }

    public void setupLayoutListener() {
        // Example: if 150 dp maps to 450 px and the two dimensions come to 150 px and 120 px, the
        // threshold is 720 px.
        keyboardHeightThreshold =
                DisplayUtil.dpToPx(appContext, 150.0F)
                        + getResources().getDimensionPixelSize(R.dimen.r_)
                        + getResources().getDimensionPixelSize(R.dimen.bs);

        // Runs on every global layout pass of the compositor, which is how keyboard show and hide
        // are detected.
        layoutListener = () -> updateBottombarVisibility();

        compositorViewHolder.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    public final void restoreTabState() {
        // When tab restore is off, the saved state is cleared before loading, so loadState does
        // not bring back old tabs.
        if (!webViewHelper.isRestoreTabsEnabled()) {
            tabManager.clearSavedState();
        }

        tabManager.loadState();

        tabManager.initialize(true);

        // Check if any tabs were loaded
        boolean hasTabs = tabManager.getTabModel().getCount() > 0
                || tabManager.getPendingTabCount() > 0;

        // A non-incognito blank tab is added and activated when nothing was loaded or pending, or
        // when the manager still reports zero tabs, so the screen always has a current tab.
        if (!hasTabs || tabManager.getTabCount() == 0) {
            // Add blank tab
            tabManager.addTab(false).activate();
        }
    }

    // ===== ToolbarDelegate Implementation =====

    @Override
    public void onShowPopupMenu(View anchorView) {
        // The tabs panel is closed first so the menu does not open over it. A menu that is already
        // showing is not shown a second time.
        if (isTabsPanelVisible()) {
            closeTabsPanel();
        }
        if (!popupMenu.isShowing()) {
            popupMenu.show(anchorView, false);
        }
    }

    @Override
    public void closeTabsPanel() {
        compositorViewHolder.hideTabsPanel();
    }

    @Override
    public boolean isTabsPanelVisible() {
        return compositorViewHolder.isTabsPanelShowing();
    }

    @Override
    public void onSidePanelVisibilityChanged(boolean isVisible) {
        if (sidePanelController != null) {
            sidePanelController.setVisible(isVisible);
        }
    }

    @Override
    public void loadUrlInHomePanelOf(String url) {
        if (homePanel != null) {
            homePanel.setUrlText(url);
        }
    }

    public boolean isCompositorShown() {
        return compositorViewHolder.isShown();
    }

    public void openNewTab() {
        // The new tab follows the current incognito mode of the tab manager.
        tabManager.addTab(tabManager.isIncognito()).activate();
    }

    @Override
    public void openInForegroundTab(String url) {
        // The current tab is passed as parent, and only the launch type differs from
        // openInBackgroundTab.
        tabManager.createTab(url,
                TabModel.TabLaunchType.FROM_LONGPRESS_FOREGROUND,
                tabManager.getCurrentTab(),
                false);
    }

    @Override
    public void openInBackgroundTab(String url) {
        tabManager.createTab(url,
                TabModel.TabLaunchType.FROM_LONGPRESS_BACKGROUND,
                tabManager.getCurrentTab(),
                false);
    }

    @Override
    public void onDismissPlaceholder() {
    }

    @Override
    public boolean handleMenuAction(int id, boolean usingKeyboard) {
        // With no current tab, every menu id returns false, including ids that the superclass
        // would handle.
        TabSession currentTab = tabManager.getCurrentTab();
        if (currentTab == null) {
            return false;
        }

        String action;
        if (id == R.id.ol) {
            openNewTab();
            action = "new_tab";
        } else if (id == R.id.i6) {
            findInPageController.show();
            action = "find_in_page";
        } else {
            // Ids not handled here go to the superclass, and only the two handled here are
            // reported to Tracker.
            return super.handleMenuAction(id, usingKeyboard);
        }

        Tracker.onEvent("mainmenu", action);
        return true;
    }

    public final void exitOnDoubleBack() {
        // The engine cleanup runs on each call, whether this press exits or only shows the toast.
        shutdownBrowserEngine();
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 gives
        // 1500, which is below 2000, so the activity finishes. A press at 12500 instead gives 2500
        // and shows the toast again.
        if (now - lastBackPressed >= 2000L) {
            ToastUtil.show(appContext, R.string.kz, 0);
            lastBackPressed = now;
        } else {
            finish();
        }
    }

    public final void exitApp() {
        shutdownBrowserEngine();
        finish();
        // The process is killed 300 ms after finish only when no download tasks are active, so
        // running downloads keep the process alive.
        if (!DownloadTasks.hasActiveTasks()) {
            ThreadUtil.postDelayed(
                    () -> System.exit(0), 300L);
        }
    }

    public final void shutdownBrowserEngine() {
        // All steps share one try block, so an exception in one step skips the steps after it.
        // Nothing runs unless shouldCleanUpOnExit is set.
        if (webViewHelper.shouldCleanUpOnExit()) {
            try {
                RuleStore.getInstance().flush();
                DataRepository.getInstance().getAdUsageStore().persist();
                BrowserInstance.getInstance().getHistoryStore().trim();
                BrowserInstance.getInstance().getCacheStore().clear();
                TabSession currentTab = tabManager.getCurrentTab();
                if (currentTab != null) {
                    currentTab.onBrowserExit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clean up references and observers.
     */
    public final void cleanUpBrowserState() {
        TabSharedState.clear();
        // There is no null check here, so this must not run before setupPanels has created
        // sidePanelController.
        sidePanelController.destroy();
    }

    /**
     * Handle back navigation: closes open panels and edit modes first,
     * then goes back in the tab history, and finally exits the app.
     */
    @Override
    public void onBackPressed() {
        // Close side panel if open
        if (sidePanelController != null
                && sidePanelController.isVisible()) {
            sidePanelController.setVisible(false);
            return;
        }

        // Leave edit mode of the download view
        if (downloadView != null && downloadView.isEditMode()) {
            // The edit-mode test does not require the download view to be visible, so a hidden
            // view still in edit mode takes this back press.
            downloadView.setEditMode(false);
            return;
        }

        // Leave edit mode of the bookmark view or go up one level
        if (isBookmarkViewShown()) {
            // Edit mode is left before navigation. At the root folder the press falls through to
            // the checks below.
            if (bookmarkView.isEditMode()) {
                bookmarkView.setEditMode(false);
                return;
            }
            if (!bookmarkView.isAtRoot()) {
                bookmarkView.navigateUp();
                return;
            }
        }

        // Collapse home panel
        if (homePanel != null && homePanel.isExpanded()) {
            homePanel.collapse();
            return;
        }

        // Leave the download or bookmark view
        if (isDownloadViewShown() || isBookmarkViewShown()) {
            // Same path as the forward button uses to leave an overlay.
            bottombar.collapse();
            return;
        }

        // Close tab panel
        if (compositorViewHolder.isTabsPanelShowing()) {
            compositorViewHolder.hideTabsPanel();
            return;
        }

        // Navigate back in tab history
        TabSession currentTab = tabManager.getCurrentTab();
        // History comes first. With no history, the tab decides between an immediate exit through
        // exitApp and the double-press confirmation.
        if (currentTab != null) {
            if (currentTab.canGoBack()) {
                currentTab.goBack();
            } else if (currentTab.shouldExitOnBack()) {
                exitApp();
            } else {
                exitOnDoubleBack();
            }
        } else {
            exitOnDoubleBack();
        }
    }

    // ===== View check helpers =====

    public final boolean isDownloadViewShown() {
        // View.isShown is true only if the view and all of its ancestors are visible, so an
        // inflated but hidden overlay reports false.
        return downloadView != null && downloadView.isShown();
    }

    public final boolean isBookmarkViewShown() {
        return bookmarkView != null && bookmarkView.isShown();
    }

    public final void hideCompositor() {
        if (compositorViewHolder != null) {
            compositorViewHolder.setVisibility(View.GONE);
        }
    }

    public final void hideBookmarkView() {
        if (bookmarkView != null) {
            bookmarkView.setVisibility(View.GONE);
        }
    }

    public final void hideDownloadView() {
        if (downloadView != null) {
            downloadView.setVisibility(View.GONE);
        }
    }

    // ===== Download Receiver =====

    public final void registerDownloadReceiver() {
        try {
            // Listens only for the download-complete action built from the app context. Failures
            // are reported to Tracker and leave downloadReceiver possibly unregistered.
            downloadReceiver = new DownloadCompleteReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DownloadActions.getCompleteAction(appContext));
            registerReceiver(downloadReceiver, intentFilter);
        } catch (Exception e) {
            Tracker.onError("", "", e);
        }
    }

    public final void unregisterDownloadReceiver() {
        try {
            // unregisterReceiver throws if the receiver was never registered, so the call is
            // wrapped to keep onDestroy going.
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            Tracker.onError("", "", e);
        }
    }

    /**
     * Check the night mode setting and apply accordingly.
     * - 0: follow the system dark/light theme
     * - 1, 2: passed on as the app-wide default night mode
     */
    public final void applyNightModeSetting() {
        // For mode 0, the system theme is copied into both the helper's flag and the web settings.
        // Values other than 0, 1 and 2 change nothing.
        int mode = webViewHelper.getNightMode();
        switch (mode) {
            case 0:
                boolean isSystemNightMode = ThemeUtil.isSystemNightMode(this);
                webViewHelper.setNightMode(isSystemNightMode);
                webSettings.setNightModeEnabled(isSystemNightMode);
                break;
            case 1:
            case 2:
                NightMode.setDefaultMode(mode);
                break;
        }
    }

    public final void releaseCompositor() {
        if (compositorViewHolder != null) {
            // The field is nulled after destroy, so anything using compositorViewHolder
            // afterwards, such as removeLayoutListener, must run first.
            compositorViewHolder.destroy();
            compositorViewHolder = null;
        }
    }

    public final void releaseToolbar() {
        if (toolbarController != null) {
            toolbarController.destroy();
            toolbarController = null;
        }
        if (toolbar != null) {
            // The delegate is cleared so the toolbar no longer calls back into this activity after
            // destruction.
            toolbar.setDelegate(null);
        }
    }

    public final void dismissAdDialog() {
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    public final void releaseDownloadView() {
        if (downloadView != null) {
            downloadView.release();
        }
    }

    public final void releaseBookmarkView() {
        if (bookmarkView != null) {
            bookmarkView.release();
        }
    }

    public void removeLayoutListener() {
        // Dereferences compositorViewHolder without a null check, which is why onDestroy calls
        // this before releaseCompositor.
        compositorViewHolder.getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume current tab
        TabSession currentTab = tabManager.getCurrentTab();
        if (currentTab != null) {
            // Mirrors onPause. Timers are resumed unconditionally, even though onPause may have
            // skipped pausing them.
            currentTab.onResume();
            currentTab.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TabSession currentTab = tabManager.getCurrentTab();
        if (currentTab != null) {
            currentTab.onPause();
            // Timers keep running while an ad is showing. Otherwise the current tab's timers are
            // paused with the activity.
            if (!AdManager.getInstance().isAdShowing()) {
                currentTab.pauseTimers();
            }
        }
        // Close side panel if open
        if (sidePanelController != null
                && sidePanelController.isVisible()) {
            sidePanelController.setVisible(false);
        }
        // Save tabs
        if (webViewHelper.isRestoreTabsEnabled()) {
            // Saving happens only when restore is enabled, matching restoreTabState, which clears
            // saved state otherwise.
            tabManager.saveState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Close tab panel if visible
        if (compositorViewHolder.isTabsPanelShowing()) {
            // The tabs panel is closed on rotation or other config changes before the side panel
            // is laid out again.
            compositorViewHolder.hideTabsPanel();
        }
        // Update side panel
        if (sidePanelController != null) {
            sidePanelController.updateLayout();
        }
        // Handle fullscreen config change
        if (fullscreenManager != null) {
            // The current tab may be null here and is passed on as is.
            fullscreenManager.updateForTab(tabManager.getCurrentTab());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order matters: the layout listener and toolbar are detached while compositorViewHolder
        // is still set, and the shared tab state and side panel are released before the compositor
        // is destroyed and nulled.
        removeLayoutListener();
        releaseToolbar();
        cleanUpBrowserState();
        releaseCompositor();
        hideHomePanel();
        releaseBookmarkView();
        releaseDownloadView();
        dismissAdDialog();
        unregisterDownloadReceiver();
        SettingsBus.getInstance().unregister(this);
        DebugLog.log("BrowserActivity onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that arrive while the activity is alive go through the same handler as the
        // launch intent in onCreate.
        IntentHandler.handle(this, tabManager, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on with the tab manager so the handler can act on the current tab.
        ActivityResultHandler.handle(this, tabManager, requestCode,
                resultCode, data);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Called when a setting changes; applies it to the affected component.
     */
    @EventHandler
    public void onSettingsChanged(SettingsEvent event) {
        // Two independent if-chains test the key. The first serves only the side panel keys 262
        // and 514. The second maps each remaining key to one action, so no key matches more than
        // one branch of a chain.
        int key = event.getKey();
        if (key == 262) {
            if (sidePanelController != null) {
                sidePanelController.onSettingChanged(key);
            }
        } else if (key == 514) {
            if (sidePanelController != null) {
                sidePanelController.refresh();
            }
        }

        // Most branches act only on the current tab, if any. Failures inside the try blocks, such
        // as a value of the wrong type, are printed and otherwise ignored.
        if (key == 256) {
            if (fullscreenManager != null) {
                fullscreenManager.applyFullscreenSetting(tabManager.getCurrentTab());
            }
        } else if (key == 1281 || key == 1282) {
            try {
                TabSession currentTab = tabManager.getCurrentTab();
                if (currentTab != null) {
                    currentTab.reload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key == 1283) {
            try {
                // The event value must be a List, or the cast throws and no dialog appears.
                List list = (List) event.getValue();
                new ItemListDialog(this, list).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key == 265) {
            TabSession currentTab = tabManager.getCurrentTab();
            if (currentTab != null) {
                currentTab.applyTextSize(webSettings.getTextSize());
            }
        } else if (key == 272) {
            TabSession currentTab = tabManager.getCurrentTab();
            if (currentTab != null) {
                currentTab.applyUserAgent(webSettings.getUserAgent());
            }
        } else if (key == 513) {
            HomeBookmarkView currentBookmarkView = bookmarkView;
            if (currentBookmarkView != null) {
                currentBookmarkView.refresh();
            }
        } else if (key == 1537) {
            PromptHelper.show(this);
        } else if (key == 274) {
            try {
                RuleStore ruleStore = RuleStore.getInstance();
                ruleStore.clear();
                // The store is emptied before the new list is added, so the value replaces all
                // rules. Example: "a,b" leaves exactly the rules "a" and "b", each added with 1.
                String[] rules = ((String) event.getValue()).split(",");
                for (String rule : rules) {
                    ruleStore.addRule(rule, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key == 275) {
            try {
                AdManager.getInstance().updateConfig((String) event.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key == 276) {
            try {
                // The list is saved only while UpdateGuard is unlocked, and is dropped otherwise.
                if (!UpdateGuard.getInstance().isLocked()) {
                    List list = (List) event.getValue();
                    DataRepository.getInstance().getItemStore().saveAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key == 1793) {
            // Goes through the same gating as any other popup-ad request.
            showPopupAd();
        }
    }

    public final void showPopupAd() {
        try {
            AdConfig adConfig = AdManager.getInstance().getPopupAdConfig();
            // An ad is requested only when a popup config exists and is enabled, and no dialog is
            // already held in adDialog.
            if (adConfig != null && adConfig.isEnabled() && adDialog == null) {
                AdUsageStore usageStore =
                        DataRepository.getInstance().getAdUsageStore();
                AdUsage usage = usageStore.getAdUsage();
                // A missing usage record passes the play count test. Example: with a maximum of 3,
                // a count of 2 passes, but 3 does not. The usage store's own limit must also not
                // be reached.
                if ((usage == null || usage.getPlayFinishAd() < adConfig.getMaxPlayFinishAd())
                        && !AdUsageStore.isLimitReached(usage)) {
                    adDialog = new AdDialog(this, 11,
                            adConfig,
                            new AdDialogListener() {
                                @Override
                                public void onRequest() {
                                }
                                @Override
                                public void onLoaded() {
                                }
                                @Override
                                public void onShown() {
                                }
                                @Override
                                public void onSkipped() {
                                }
                                @Override
                                public void onClosed() {
                                    // Reads the dialog through the static accessor from inside the
                                    // anonymous listener, then records a show with the same value
                                    // 11 that the dialog was built with.
                                    getAdDialogOf(BrowserActivity.this).release();
                                    usageStore.recordShown(11);
                                }
                                @Override
                                public void onError(int code) {
                                }
                                @Override
                                public void onAdClicked() {
                                    // Clicks are recorded against the usage record read before the
                                    // dialog was created.
                                    usageStore.recordClick(usage);
                                }
                            });
                    adDialog.show();
                }
            }
        } catch (Exception e) {
            // the ad is optional; failures are ignored
        }
    }

    // ===== Static accessors =====

    public static boolean isDownloadViewShownOf(BrowserActivity a) {
        // These static accessors give the anonymous bottom-bar callback access to the activity's
        // state.
        return a.isDownloadViewShown();
    }

    public static void toggleCompositorOf(BrowserActivity a) {
        a.toggleCompositorView();
    }

    public static boolean isBookmarkViewShownOf(BrowserActivity a) {
        return a.isBookmarkViewShown();
    }

    public static Bottombar getBottombarOf(BrowserActivity a) {
        return a.bottombar;
    }

    public static CompositorViewHolder getCompositorOf(BrowserActivity a) {
        return a.compositorViewHolder;
    }

    public static AdDialog getAdDialogOf(BrowserActivity a) {
        return a.adDialog;
    }

    // ===== Private helpers =====

    /**
     * Hides the bottombar while the soft keyboard takes up the screen.
     */
    private void updateBottombarVisibility() {
        try {
            // Example: with a threshold of 720 px, a root height of 1920 px and a compositor
            // height of 1000 px give a gap of 920 px. The bottom bar is hidden and the home panel
            // is told the keyboard is shown.
            View rootView = compositorViewHolder.getRootView();
            int heightDiff = rootView.getHeight() - compositorViewHolder.getHeight();
            if (heightDiff > keyboardHeightThreshold) {
                bottombar.setVisibility(View.GONE);
                homePanel.setKeyboardShown(true);
            } else {
                bottombar.setVisibility(View.VISIBLE);
                homePanel.setKeyboardShown(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void toggleCompositorView() {
        // A press while the compositor is already visible opens the tabs panel. Otherwise the
        // compositor is brought back and both overlays are hidden, and the bookmark view leaves
        // edit mode.
        if (compositorViewHolder.isShown()) {
            compositorViewHolder.openTabsPanel();
        } else {
            compositorViewHolder.setVisibility(View.VISIBLE);
            hideBookmarkView();
            hideDownloadView();
            if (bookmarkView != null && bookmarkView.isEditMode()) {
                bookmarkView.setEditMode(false);
            }
        }
    }

    /**
     * Opens a finished download when automatic opening is enabled.
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Static, so it holds no reference to the activity and uses only the context it
            // receives. Every failure is caught and printed.
            try {
                if (DownloadPrefs.getInstance().isAutoOpenEnabled()) {
                    String action = intent.getAction();
                    if (DownloadActions.getCompleteAction(context).equals(action)) {
                        // A missing "id" extra yields -1, and nothing is opened.
                        int id = intent.getIntExtra("id", -1);
                        if (id != -1) {
                            DownloadInfo info = DownloadStore.getInstance().getDownload(id);
                            // Opens the download only when its record exists and the normalized
                            // status equals 8.
                            if (info != null && DownloadStatus.normalize(info.getStatus()) == 8) {
                                DownloadOpener.open(context, info, true, false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
