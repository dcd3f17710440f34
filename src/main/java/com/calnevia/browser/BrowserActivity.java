/*
 * Hosts the browser's main screen, which is a tab compositor plus download, bookmark and from-app
 * panels inflated on demand, with toolbar, bottom bar, search input and menu all working on one
 * shared tab model. onCreate binds views and then builds collaborators in a fixed order: for
 * example, initFullscreen calls setHost on the ToolbarController that initMenus created, and
 * onDestroy releases them again. onApplyWindowInsets stores the system bar sizes in
 * statusBarHeight and bottomInset, and the show methods reuse those values each time a panel
 * appears. Back presses pass through a priority chain that ends in tab history, a double-press
 * exit or an exit dialog. Settings and page events arrive as integer codes through
 * onSettingsChanged.
 */
package com.calnevia.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.calnevia.browser.bookmark.homebookmarkhistory.HomeBookmarkView;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.browser.core.impl.view.VideoDownloadDialog;
import com.calnevia.browser.core.impl.view.VideoDownloadDialog2;
import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.calnevia.browser.downloadprovider.homedownloadview.HomeDownloadView;
import com.calnevia.browser.ui.bottombar.Bottombar;
import com.calnevia.browser.ui.compositor.CompositorViewHolder;
import com.calnevia.browser.ui.fromapp.AppType;
import com.calnevia.browser.ui.fromapp.HomeFromAppView;
import com.calnevia.browser.ui.searchinput.SearchInputPresenter;
import com.calnevia.browser.ui.toolbar.Toolbar;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.util.List;

import app.editbar.BrowserDelegate;
import app.editbar.EditBarController;

import app.browser.handlers.ActivityResultRouter;
import app.browser.handlers.BrowserLaunchTask;
import app.browser.handlers.IntentRouter;
import app.browser.handlers.LayoutChangeListener;
import app.browser.handlers.WindowInsetsListener;

import app.subscribe.SubscriptionRouter;

import app.tab.view.NewTabPage;

import app.res.AppComponents;

import app.di.ServiceLocator;

import app.ads2.AdConfigManager;
import app.ads2.AdController;
import app.ads2.AdManager;

import app.settings.store.UiModeUtils;

import app.download.settings.DownloadSettings;

import app.download3.DownloadHelper;
import app.download3.MediaSaver;

import app.menu.AppMenuHandler;
import app.menu.BrowserMenuCallback;

import app.billing.BillingManager;

import ui.findinpage.FindToolbarController;

import ui.exitdialog.ExitAppDialog;

import app.ellerio.LinkDetector;

import ui.toolbar.tabs.ToolbarController;
import ui.toolbar.tabs.TabListenerAdapter;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.log.CrashReporter;

import app.util2.DensityUtils;
import app.util2.HandlerUtils;
import app.util2.ToastUtils;

import downloader.res.DownloadIntents;

import logging.AppLogger;

import ads.mediation.AdConfig;

import video.VideoInfo;

import app.tab.TabImpl;

import fullscreen.FullscreenManager;

import androidx.core.graphics.Insets;

import events.Subscribe;

import launch.ResultLauncherHelper;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import pure.video.downloader.videodownloader.R;

@SuppressWarnings({"deprecation", "PointlessArithmeticExpression"})
public class BrowserActivity extends BaseBrowserActivity implements
		BrowserDelegate {

	// Created in initFullscreen around toolbarContainer; each insets pass sends it the current
	// status bar height.
	public FullscreenManager mFullscreen;
	public Toolbar mToolbar;
	public Bottombar mBottombar;
	public CompositorViewHolder mCompositorViewHolder;

	// Each stub is inflated at most once, by showDownloadView, showBookmarkView or
	// showFromAppView.
	public ViewStub mDownloadViewStub;
	public ViewStub mBookmarkViewStub;
	public ViewStub mFromAppViewStub;

	// These stay null until their stub is inflated, which is why every reader null-checks them.
	public HomeDownloadView mHomeDownloadView;
	public HomeBookmarkView mHomeBookmarkView;
	public HomeFromAppView mHomeFromAppView;
	public View toolbarContainer;

	public AppMenuHandler mAppMenuHandler;

	
	// Created in initHomeView; its content view becomes the new-tab page view. Back, pause and
	// fullscreen changes all switch its edit mode.
	public EditBarController homeController;
	public LinkDetector appLinkHandler;
	// Set by loadExitAd. While it is non-null, handleBackPress shows the exit dialog instead of
	// the double-press toast.
	public AdLoader2 exitAdLoader;
	public ToolbarController toolbarController;
	// Set only when the "open_url" ad config has items; while it is null, showOpenUrlAd and
	// releaseOpenUrlAd do nothing.
	public AdController openUrlController;
	
	// Holds the shared AdManager instance, and only when the "video_download" config has items.
	public AdManager videoDownloadController;
	public FindToolbarController mFindToolbarController;
	public SearchInputPresenter searchInput;
	
	// Registered in onCreate and unregistered in onDestroy.
	public DownloadCompleteReceiver downloadReceiver;
	// Time in milliseconds of the back press that last showed the "press again" toast; 0 until the
	// first such press.
	public long lastBackPressTime = 0;

	// A pixel difference between the root and compositor heights above this value is treated as an
	// open keyboard; computed in initKeyboardListener.
	public int keyboardThreshold;
	public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

	// Registered in a field initializer so registration happens during construction, before the
	// activity starts, which the Activity Result API requires; onCreate hands it to
	// ResultLauncherHelper.
	public final ActivityResultLauncher activityResultLauncher =
			registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), BrowserActivity::onLaunchResult);

	// Window insets support
	public int statusBarHeight = 0;
	// Navigation bar inset from the last insets pass; like statusBarHeight it is 0 until
	// onApplyWindowInsets runs.
	public int bottomInset = 0;

	// Every init method called from onCreate reads these fields, so this must run before them.
	private void bindViews() {
		mCompositorViewHolder = findViewById(R.id.compositor_view_holder);
		toolbarContainer = findViewById(R.id.toolbar_container);
		mToolbar = findViewById(R.id.toolbar);
		mBottombar = findViewById(R.id.bottombar);
		mDownloadViewStub = findViewById(R.id.download_view_stub);
		mBookmarkViewStub = findViewById(R.id.bookmark_view_stub);
		mFromAppViewStub = findViewById(R.id.from_app_view_stub);
	}

	@Override
	public void onOpenLink(String url) {
		// Opens the URL in a background tab whose parent is the current tab; onOpenInNewTab
		// differs only in using the foreground launch type.
		tabModel.openNewTab(url, TabModel.TabLaunchType.FROM_LONGPRESS_BACKGROUND,
				tabModel.getCurrentTab(), false);
	}

	@Override
	public void onOpenInNewTab(String url) {
		tabModel.openNewTab(url, TabModel.TabLaunchType.FROM_LONGPRESS_FOREGROUND,
				tabModel.getCurrentTab(), false);
	}

	@Override
	public void onBack() {
		// Closes the compositor drawer.
		mCompositorViewHolder.closeDrawer();
	}

	@Override
	public boolean canGoBack() {
		// Reports the drawer state, not page history; onShowPopupMenu uses it to close the drawer
		// before showing the menu.
		return mCompositorViewHolder.isDrawerOpen();
	}

	@Override
	public void onSearch(String url) {
		// searchInput is null until initSearchInput has run in onCreate.
		if (searchInput != null) {
			searchInput.show(url);
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onFullscreenChanged(boolean isFullscreen) {
		// Edit mode is turned on when fullscreen starts and off when it ends.
		if (homeController != null) {
			homeController.setEditMode(isFullscreen);
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_browser;
	}

	@Override
	public void exitActivity() {
		// Each branch consumes the press, and earlier branches win; tab history and exit logic run
		// only when no edit mode, panel, search input or drawer is open. Example: a bookmark panel
		// open inside a subfolder moves up one folder instead of switching views.
		if (homeController != null && homeController.isEditMode()) {
			homeController.setEditMode(false);
		} else if (mHomeDownloadView != null
				&& mHomeDownloadView.isEditMode()) {
			mHomeDownloadView.setEditMode(false);
		} else if (mHomeBookmarkView != null && mHomeBookmarkView.isBookmarkEditing()) {
			mHomeBookmarkView.setBookmarkEditMode(false);
		} else if (isBookmarkViewShown() && !mHomeBookmarkView.isBookmarkAtRoot()) {
			mHomeBookmarkView.navigateBookmarkUp();
		} else if (searchInput != null && searchInput.isShown()) {
			searchInput.hide();
		} else if (isDownloadViewShown() || isBookmarkViewShown() || isFromAppViewShown()) {
			// 下载视图/书签视图/从应用视图显示时，返回键等同于点击"多页"按钮
			mBottombar.clickMultiTabs();
		} else if (mCompositorViewHolder.isDrawerOpen()) {
			mCompositorViewHolder.closeDrawer();
		} else {
			// Reached only when no overlay is open; back navigates page history when it can.
			TabImpl currentTab = tabModel.getCurrentTab();
			if (currentTab != null) {
				if (currentTab.canNavigateBack()) {
					currentTab.navigateBack();
				} else {
					// A tab opened from another app with no history left leaves the app at once,
					// skipping the double-press check.
					if (currentTab.isFromExternalApp()) {
						exitApp();
						return;
					}
					handleBackPress();
				}
			} else {
				// With no current tab at all, the normal exit handling applies.
				handleBackPress();
			}
		}
	}

	@Override
	public boolean shouldFitSystemWindows() {
		// 手动处理 Edge-to-Edge，不使用系统 fitsSystemWindows
		// 使用 setupEdgeToEdge2() 来手动管理窗口插入
		return false;
	}

	@Override
	public boolean handleMenuItem(int id, boolean fromMenu) {
		// Without a current tab no menu item is handled here or in the superclass, and false is
		// returned.
		if (tabModel.getCurrentTab() == null) {
			return false;
		}
		if (id == R.id.new_tab_menu_id) {
			openNewTab();
			CrashReporter.logEventWithParam("mainmenu", "new_tab");
			return true;
		}
		if (id == R.id.find_in_page_menu_id) {
			mFindToolbarController.showFindToolbar();
			CrashReporter.logEventWithParam("mainmenu", "find_in_page");
			return true;
		}
		// Ids not matched above go to the base activity.
		return super.handleMenuItem(id, fromMenu);
	}

	/**
	 * Apply window insets to top and bottom views
	 */
	public void applyInsetsToViews(View topView, View bottomView) {
		// The top margin is applied only when the status bar height is known and the view sits in
		// a FrameLayout.
		if (topView != null && statusBarHeight > 0) {
			ViewGroup.LayoutParams lp = topView.getLayoutParams();
			if (lp instanceof FrameLayout.LayoutParams) {
				FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
				// Values are compared before being set, because setLayoutParams requests a new
				// layout even when nothing changed.
				if (flp.topMargin != statusBarHeight) {
					flp.topMargin = statusBarHeight;
					topView.setLayoutParams(flp);
				}
			}
		}

		if (bottomView != null) {
			ViewGroup.LayoutParams lp = bottomView.getLayoutParams();
			int bottombarHeight = getResources().getDimensionPixelSize(R.dimen.bottombar_height);
			// The bar's height becomes its base height plus the navigation inset, and the inset is
			// also used as bottom padding, so its content keeps the base height above the system
			// bar. Example: a 150 px bar with a 63 px inset becomes 213 px tall with 63 px of
			// bottom padding.
			int targetHeight = bottombarHeight + bottomInset;
			if (lp != null && lp.height != targetHeight) {
				lp.height = targetHeight;
				bottomView.setLayoutParams(lp);
			}
			if (bottomView.getPaddingBottom() != bottomInset) {
				bottomView.setPadding(
					bottomView.getPaddingLeft(),
					bottomView.getPaddingTop(),
					bottomView.getPaddingRight(),
					bottomInset
				);
			}
		}
	}

	/**
	 * Apply top margin to view for status bar clearance
	 */
	public final void applyTopMargin(View view) {
		// Same guards as applyInsetsToViews: nothing happens before the first insets pass or for
		// views whose parent is not a FrameLayout.
		if (view != null && statusBarHeight > 0) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			if (lp instanceof FrameLayout.LayoutParams) {
				FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
				if (flp.topMargin != statusBarHeight) {
					flp.topMargin = statusBarHeight;
					view.setLayoutParams(flp);
				}
			}
		}
	}

	public final void applyNightMode2() {
		// Mode 0 follows the system dark setting and copies it into the app config and the web
		// settings. Modes 1 and 2 force light or dark through AppCompatDelegate. Any other value
		// changes nothing.
		int mode = appConfig.getUiMode();
		if (mode == 0) {
			boolean isNightMode = UiModeUtils.isSystemDarkMode(this);
			appConfig.setNightMode(isNightMode);
			webSettings.setNightMode(isNightMode);
		} else if (mode == 1) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		} else if (mode == 2) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		}
	}

	// The close methods only hide a panel; the inflated view and its state stay in place for the
	// next show.
	public final void closeDownloadView() {
		if (mHomeDownloadView != null) {
			mHomeDownloadView.setVisibility(View.GONE);
		}
	}

	public final void closeBookmarkView() {
		if (mHomeBookmarkView != null) {
			mHomeBookmarkView.setVisibility(View.GONE);
		}
	}

	public final void closeFromAppView() {
		if (mHomeFromAppView != null) {
			mHomeFromAppView.setVisibility(View.GONE);
		}
	}

	public final void closeCompositorView() {
		if (mCompositorViewHolder != null) {
			mCompositorViewHolder.setVisibility(View.GONE);
		}
	}

	// Stops the ads of exitAdLoader, if one was loaded.
	public final void releaseExitAd() {
		if (exitAdLoader != null) {
			exitAdLoader.stopAllAds();
		}
	}

	public final void onKeyboardVisibilityChanged() {
		try {
			// The root view spans the whole window while the compositor shrinks when the keyboard
			// opens. Because the threshold already includes the toolbar and bottom bar heights,
			// the bars alone do not count as a keyboard.
			View view = mCompositorViewHolder.getRootView();
			int heightDiff = view.getHeight() - mCompositorViewHolder.getHeight();
			if (heightDiff > keyboardThreshold) {
				// 键盘弹出：隐藏底部工具栏
				mBottombar.setVisibility(View.GONE);
				// While the keyboard is up, the bottom bar is hidden and the search input helper
				// is shown; the else branch reverses both.
				searchInput.setInputHelperVisible2(true);
			} else {
				// 键盘隐藏：显示底部工具栏
				mBottombar.setVisibility(View.VISIBLE);
				searchInput.setInputHelperVisible2(false);
			}
		} catch (Exception e) {
			// Any failure is printed and leaves the visibility as it was.
			e.printStackTrace();
		}
	}

	

	// View.isShown is true only when the view and all its ancestors are visible, so a panel inside
	// a hidden parent reads as not shown.
	public final boolean isFromAppViewShown() {
		return mHomeFromAppView != null && mHomeFromAppView.isShown();
	}

	public boolean isCompositorShown() {
		return mCompositorViewHolder.isShown();
	}

	public final void loadExitAd(AdConfig config) {
		// Replaces any earlier loader. From then on, handleBackPress opens the exit dialog, which
		// receives this loader.
		exitAdLoader = new AdLoader2(this, config, new BrowserActivityAdCallback(this));
		exitAdLoader.loadNextAd();
	}

	public final void stopAppLinkHandling() {
		// Calls checkClipboardLink; onResume schedules this 500 ms after each resume.
		appLinkHandler.checkClipboardLink();
	}

	/**
	 * Sizes the status bar background, toolbar, bottom bar and content views from the window insets.
	 */
	public final WindowInsetsCompat onApplyWindowInsets(View target,
														WindowInsetsCompat windowInsets) {
		// Uses only the status bar top inset and the navigation bar bottom inset; other insets and
		// sides are ignored.
		Insets topInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
		Insets bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
		int top = topInsets.top;
		int bottom = bottomInsets.bottom;

		View statusBarBg = findViewById(R.id.status_bar_bg);
		if (statusBarBg != null) {
			ViewGroup.LayoutParams lp = statusBarBg.getLayoutParams();
			// The status bar background matches the status bar height, and the toolbar container
			// is pushed down by the same amount.
			lp.height = top;
			statusBarBg.setLayoutParams(lp);
		}

		if (toolbarContainer != null) {
			toolbarContainer.setBackgroundResource(R.color.colorPrimary);
			// The cast assumes the toolbar container's parent is a FrameLayout.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) toolbarContainer.getLayoutParams();
			lp.topMargin = top;
			lp.height = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
			toolbarContainer.setLayoutParams(lp);
			toolbarContainer.setPadding(0, 0, 0, 0);
		}

		if (mBottombar != null) {
			ViewGroup.LayoutParams lp = mBottombar.getLayoutParams();
			if (lp != null) {
				// Bottom bar height is the base bar height plus the navigation inset, with the
				// inset added as bottom padding, as in applyInsetsToViews.
				lp.height = getResources().getDimensionPixelSize(R.dimen.bottombar_height) + bottom;
				mBottombar.setLayoutParams(lp);
			}
			mBottombar.setPadding(mBottombar.getPaddingLeft(), mBottombar.getPaddingTop(),
					mBottombar.getPaddingRight(), bottom);
		}

		// Both values are stored before the applyTopMargin calls below, which read
		// statusBarHeight; moving these lines after those calls would apply the previous pass's
		// margin.
		statusBarHeight = top;
		bottomInset = bottom;

		View searchContainer = findViewById(R.id.search_input_container);
		if (searchContainer != null) {
			// The search panel is padded at both ends so its content stays clear of both system
			// bars.
			searchContainer.setPadding(0, top, 0, bottom);
		}

		if (mFullscreen != null) {
			mFullscreen.setStatusBarHeight(top);
		}

		if (mCompositorViewHolder != null) {
			mCompositorViewHolder.setStatusBarHeight(top);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCompositorViewHolder.getLayoutParams();
			if (lp != null) {
				// The compositor ends where the bottom bar begins: its bottom margin equals the
				// full bar height including the inset.
				lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bottombar_height) + bottom;
				mCompositorViewHolder.setLayoutParams(lp);
			}
		}

		// Panels that are already inflated get the new margin now; panels not yet inflated get it
		// when they are first shown.
		applyTopMargin(mHomeDownloadView);
		applyTopMargin(mHomeBookmarkView);
		applyTopMargin(mHomeFromAppView);
		applyTopMargin(findViewById(R.id.find_toolbar));
		applyInsetsToViews(findViewById(R.id.website_editmode_top), findViewById(R.id.website_editmode_done));
		return windowInsets;
	}

	public void openNewTab() {
		// Launches a new-tab page in whichever mode, incognito or normal, is currently selected.
		tabModel.getTabCreator(tabModel.isIncognitoSelected()).launchNtp();
	}

	public void openFromApp(AppType type, String pkg) {
		// After link detection for the package, a tap on the bottom bar's from-app button is
		// simulated, but only if that panel is not already visible.
		appLinkHandler.detectLinks(pkg);

		if (!isFromAppViewShown()) {
			showBottombarPanel();
		}
	}

	public final void registerDownloadReceiver() {
		try {
			// On API 33 and above the receiver is registered as not exported, so broadcasts from
			// other apps are not delivered to it; older platforms have no such flag argument.
			downloadReceiver = new DownloadCompleteReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(DownloadIntents.getQueueOutAction(appContext));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(downloadReceiver, filter, RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(downloadReceiver, filter);
			}
		} catch (Exception e) {
			// On failure the error is reported and the activity carries on without gallery
			// syncing.
			CrashReporter.recordError("", "", e);
		}
	}

	public final void destroyCompositor() {
		if (mCompositorViewHolder != null) {
			// After releasing fullscreen state the field is set to null.
			mCompositorViewHolder.releaseFullscreen();
			mCompositorViewHolder = null;
		}
	}

	public final void destroyDownloadView() {
		if (mHomeDownloadView != null) {
			mHomeDownloadView.release();
		}
	}

	public final void releaseVideoDownloadAd() {
		if (videoDownloadController != null) {
			videoDownloadController.releaseLoaders();
		}
	}

	public final void releaseHomeResources() {
		// Recycles the new-tab page bitmaps, then releases the home edit bar controller.
		NewTabPage.recycleBitmaps();
		homeController.release();
	}

	public final void destroyFromAppView() {
		if (mHomeFromAppView != null) {
			mHomeFromAppView.destroyAd();
		}
	}

	public void hideSearchInput() {
		searchInput.clearInput();
	}

	public final void persistTabData() {
		// Runs only when clear-history-on-exit is enabled. It deletes browsing history, search
		// history, cookies, cache and the current tab's history in that order; an exception skips
		// the remaining steps and is printed.
		if (appConfig.isClearHistoryOnExit()) {
			try {
				BrowserDatabaseManager.getInstance().deleteHistory();
				ServiceLocator.getInstance().getBrowserDatabase().clearSearchHistory();
				AppComponents.getInstance().getDataStore().clearCookies();
				AppComponents.getInstance().getFileStore().clearAllCache();
				TabImpl tab = tabModel.getCurrentTab();
				if (tab != null) {
					tab.clearHistory();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setSearchText(String url) {
		searchInput.setSearchUrl2(url);
	}

	public void showBookmarkView() {
		if (mHomeBookmarkView == null) {
			// A ViewStub can be inflated only once, so the inflated view is kept and reused on
			// later calls.
			mHomeBookmarkView = (HomeBookmarkView) mBookmarkViewStub.inflate();
		}
		// The margin is applied on each show because the view may have been inflated after the
		// last insets pass.
		applyTopMargin(mHomeBookmarkView);
		mHomeBookmarkView.setVisibility(View.VISIBLE);
		// Each show method hides the compositor and the other two panels, so at most one of them
		// is visible.
		closeCompositorView();
		closeDownloadView();
		closeFromAppView();
		// Leaving the download panel also ends its edit mode, so it reopens in normal mode.
		if (mHomeDownloadView != null && mHomeDownloadView.isEditMode()) {
			mHomeDownloadView.setEditMode(false);
		}
	}

	public void showDownloadView() {
		if (mHomeDownloadView == null) {
			mHomeDownloadView = (HomeDownloadView) mDownloadViewStub.inflate();
		}
		applyTopMargin(mHomeDownloadView);
		mHomeDownloadView.setVisibility(View.VISIBLE);
		closeCompositorView();
		closeBookmarkView();
		closeFromAppView();
		if (mHomeBookmarkView != null && mHomeBookmarkView.isBookmarkEditing()) {
			mHomeBookmarkView.setBookmarkEditMode(false);
		}
		if (mHomeDownloadView != null && mHomeDownloadView.isEditMode()) {
			mHomeDownloadView.setEditMode(false);
		}
	}

	public void showFromAppView() {
		if (mHomeFromAppView == null) {
			mHomeFromAppView = (HomeFromAppView) mFromAppViewStub.inflate();
		}
		applyTopMargin(mHomeFromAppView);
		mHomeFromAppView.setVisibility(View.VISIBLE);
		closeCompositorView();
		closeDownloadView();
		closeBookmarkView();
		if (mHomeDownloadView != null && mHomeDownloadView.isEditMode()) {
			mHomeDownloadView.setEditMode(false);
		}
	}

	public final void showExitDialog() {
		// Passes exitAdLoader into the dialog, which handleBackPress only calls for when that
		// loader exists.
		new ExitAppDialog(this, exitAdLoader).showExitDialog();
	}

	public final void showOpenUrlAd() {
		if (openUrlController != null) {
			// Asks the open-url ad controller to show its ad if eligible; nothing happens when no
			// controller was created.
			openUrlController.postShowIfEligible();
		}
	}

	public final void destroyBookmarkView() {
		if (mHomeBookmarkView != null) {
			mHomeBookmarkView.onEmptyAction();
		}
	}

	public void collapseBottombar() {
		mBottombar.clickMultiTabs();
	}

	/**
	 * Switch to Compositor View.
	 */
	public final void showCompositorView() {
		// When the compositor is already visible, the multi-tabs button toggles the tab drawer;
		// otherwise it switches back from whichever panel is open.
		if (mCompositorViewHolder.isShown()) {
			mCompositorViewHolder.toggleDrawer();
		} else {
			mCompositorViewHolder.setVisibility(View.VISIBLE);
			closeBookmarkView();
			closeDownloadView();
			closeFromAppView();

			if (mHomeBookmarkView != null && mHomeBookmarkView.isBookmarkEditing()) {
				mHomeBookmarkView.setBookmarkEditMode(false);
			}
		}
	}

	public void hideBottombarPanel() {
		mBottombar.clickDownload();
	}

	public void showBottombarPanel() {
		mBottombar.clickFromApp();
	}

	public void removeKeyboardListener() {
		// Removes the same listener instance that initKeyboardListener added.
		mCompositorViewHolder.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
	}

	public final void unregisterDownloadReceiver() {
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, for example when registration failed in onCreate; the exception is
			// recorded.
			unregisterReceiver(downloadReceiver);
		} catch (Exception e) {
			CrashReporter.recordError("", "", e);
		}
	}

	public final void releaseOpenUrlAd() {
		if (openUrlController != null) {
			openUrlController.releaseAd();
		}
	}

	public final void releaseToolbarController() {
		if (toolbarController != null) {
			// The controller is notified before its reference is dropped, and the toolbar's
			// delegate, which points back to this activity, is cleared.
			toolbarController.notifyTabListener();
			toolbarController = null;
		}
		if (mToolbar != null) {
			mToolbar.setDelegate(null);
		}
	}

	public final boolean isDownloadViewShown() {
		return mHomeDownloadView != null && mHomeDownloadView.isShown();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The tab model is passed along with the result so the router can act on tabs.
		ActivityResultRouter.handleActivityResult(this, tabModel, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// After a configuration change the drawer is closed, the home edit bar is hidden and the
		// fullscreen manager re-lays out the current tab.
		if (mCompositorViewHolder.isDrawerOpen()) {
			mCompositorViewHolder.closeDrawer();
		}

		if (homeController != null) {
			homeController.onHide();
		}

		if (mFullscreen != null) {
			TabImpl tab = tabModel.getCurrentTab();
			mFullscreen.onTabLayoutChanged(tab);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each init step reads fields set by earlier ones; for example initFullscreen needs
		// toolbarController from initMenus, and initKeyboardListener follows initSearchInput so
		// searchInput exists before keyboard changes reach it.
		bindViews();
		initCompositorLayout();
		initBottombarCallbacks();
		initMenus();
		initHomeView();
		initFullscreen();
		setupEdgeToEdge2();
		initFindInPage();
		initSearchInput();
		initKeyboardListener();
		// Tabs are restored only after the compositor has been given the tab model.
		restoreTabs();
		registerDownloadReceiver();
		initAppLinkHandler();
		initOpenUrlAd();
		initVideoDownloadAd();
		initExitAd();
		applyNightMode2();
		// Registers the activity so its @Subscribe method onSettingsChanged receives events;
		// onDestroy unregisters it.
		MainThreadDispatcher.getInstance().register(this);
		ResultLauncherHelper.Companion.attach(this, activityResultLauncher);
		// The launch intent is routed last, after tabs are restored, so any tab it opens is added
		// to the restored model.
		IntentRouter.handleIntent(this, tabModel, getIntent());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Listeners and references that point back to this activity are removed, then panels, ads,
		// the receiver and the event registration are released.
		removeKeyboardListener();
		releaseToolbarController();
		releaseHomeResources();
		destroyCompositor();
		hideSearchInput();
		destroyBookmarkView();
		destroyDownloadView();
		destroyFromAppView();
		releaseOpenUrlAd();
		releaseExitAd();
		unregisterDownloadReceiver();
		MainThreadDispatcher.getInstance().unregister(this);
		releaseVideoDownloadAd();
		AppLogger.log("BrowserActivity onDestroy");
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later intents to the running activity go through the same router as the launch intent.
		IntentRouter.handleIntent(this, tabModel, intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		TabImpl tab = tabModel.getCurrentTab();
		if (tab != null) {
			tab.onPause();
			// The page is always paused, but its timers are paused only when app-open ads are not
			// blocked; onResume resumes them either way.
			if (!AdConfigManager.getInstance().isAppOpenBlocked()) {
				tab.pauseTimers();
			}
		}
		if (homeController != null && homeController.isEditMode()) {
			homeController.setEditMode(false);
		}
		// State is saved only when restore-on-start is enabled; otherwise restoreTabs clears saved
		// state at the next start anyway.
		if (appConfig.isRestoreTabOnStart()) {
			tabModel.saveState();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		TabImpl tab = tabModel.getCurrentTab();
		if (tab != null) {
			tab.onResume();
			tab.resumeTimers();
		}
		BrowserActivity activity = this;
		// Posted with a 500 ms delay instead of being run directly.
		HandlerUtils.postDelayedRunnableFirst(
				activity::stopAppLinkHandling, 500L);
	}

	@Subscribe
	public void onSettingsChanged(TaggedValue value) {
		int type = value.getValue();
		// The first chain only updates the home edit bar; the second chain is checked
		// independently and dispatches every other code. Codes matched by neither do nothing.
		if (type == 262) {
			if (homeController != null) {
				homeController.updateState(type);
			}
		} else if (type == 514) {
			if (homeController != null) {
				homeController.resetView();
			}
		}
		if (type == 256) {
			if (mFullscreen != null) {
				TabImpl currentTab = tabModel.getCurrentTab();
				mFullscreen.onFullscreenSettingChanged(currentTab);
			}
		} else if (type == 1281 || type == 1282) {
			try {
				TabImpl tab = tabModel.getCurrentTab();
				if (tab != null) {
					tab.activateVideoButton();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (type == 1284) {
			// The page's images arrived (PureImageDownloadJs): the float image button goes active.
			TabImpl tab = tabModel.getCurrentTab();
			if (tab != null) {
				tab.activateImageButton();
			}
		} else if (type == 1283) {
			try {
				Object obj = value.getTag();
				// For this code the tag is either one VideoInfo, which opens the single-video
				// dialog, or a list, which opens the list dialog; any other type fails the cast
				// and is reported.
				if (obj instanceof VideoInfo) {
					VideoInfo info = (VideoInfo) obj;
					new VideoDownloadDialog2(this, info).show();
				} else {
					@SuppressWarnings("unchecked")
					List infoList = (List) obj;
					new VideoDownloadDialog(this, infoList).showDialog();
				}
			} catch (Exception e) {
				CrashReporter.recordException(e);
			}
		} else {
			try {
				if (type == 1285) {
					// The tag is a URL string. If a panel covers the compositor, the multi-tabs
					// button is clicked to return to it before the URL loads in the current tab.
					if (!isCompositorShown()) {
						collapseBottombar();
					}
					String url = (String) value.getTag();
					TabImpl tab = tabModel.getCurrentTab();
					if (tab != null) {
						tab.loadUrlString(url);
					}
				} else if (type == 1287) {
					TabImpl tab = tabModel.getCurrentTab();
					if (tab != null) {
						tab.reload();
					}
				}
			} catch (Exception e) {
				// ignored
			}
			if (type == 265) {
				TabImpl tab = tabModel.getCurrentTab();
				if (tab != null) {
					// Re-reads force-zoom from the web settings and applies it to the current tab
					// only.
					tab.setForceZoom(webSettings.isForceZoom());
				}
			} else if (type == 272) {
				TabImpl tab = tabModel.getCurrentTab();
				if (tab != null) {
					tab.setSwipeRefresh(webSettings.isPullRefresh());
				}
			} else if (type == 513) {
				if (mHomeBookmarkView != null) {
					mHomeBookmarkView.reloadBookmarks();
				}
			} else if (type == 1537) {
				SubscriptionRouter.openSubscriptionPage(this);
			} else if (type == 274) {
				try {
					BrowserDatabaseManager db = BrowserDatabaseManager.getInstance();
					// Replaces the whitelist: entries are deleted, then each comma-separated
					// domain in the tag is inserted with value 1. Example: "a.com,b.org" produces
					// two rows.
					db.deleteAdblockWhitelistBySource();
					String[] domains = ((String) value.getTag()).split(",");
					for (String domain : domains) {
						db.insertAdblockWhitelist(domain, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == 276) {
				try {
					BillingManager billingManager = BillingManager.getInstance();
					// The ad configs from the tag are merged only when billing is not supported.
					if (!billingManager.isSupported()) {
						@SuppressWarnings("unchecked")
						List configList = (List) value.getTag();
						ServiceLocator.getInstance().getAdRepository().mergeAll(configList);
					}
				} catch (Exception e) {
					CrashReporter.recordException(e);
				}
			}
		}
	}

	@Override
	public void onShowPopupMenu(View anchor) {
		// Closes the drawer first, and opens the menu only if it is not already showing.
		if (canGoBack()) {
			onBack();
		}
		if (!mAppMenuHandler.isShowing()) {
			mAppMenuHandler.show(anchor, false);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	public final void initBottombarCallbacks() {
		// The panel buttons each show their panel and then try the open-url ad; back runs the same
		// chain as the system back key.
		mBottombar.setBottombarCallback(new Bottombar.BottombarCallback() {
			@Override
			public void onDownloadClick() {
				showDownloadView();
				showOpenUrlAd();
			}

			@Override
			public void onForwardClick() {
				// 如果当前在下载页或书签页或来自应用页，前进键等同于点击"多页"按钮
				if (isDownloadViewShown() || isBookmarkViewShown() || isFromAppViewShown()) {
					mBottombar.clickMultiTabs();
				} else if (mCompositorViewHolder.isDrawerOpen()) {
					mCompositorViewHolder.closeDrawer();
				} else {
					TabImpl currentTab = tabModel.getCurrentTab();
					if (currentTab != null) {
						currentTab.goForward();
					}
				}
			}

			@Override
			public void onFromAppClick() {
				showFromAppView();
				showOpenUrlAd();
			}

			@Override
			public void onBookmarkClick() {
				showBookmarkView();
				showOpenUrlAd();
			}

			@Override
			public void onBackClick() {
				exitActivity();
			}

			@Override
			public void onMultiTabsClick() {
				showCompositorView();
				showOpenUrlAd();
			}
		});
	}

	public final void initCompositorLayout() {
		// 初始化 Compositor 视图
		mCompositorViewHolder.initTabModelSelector(tabModel,
				R.dimen.toolbar_height);
	}

	public final void initExitAd() {
		// BrowserLaunchTask is posted 100 ms later, and only when the "exit_app" config has items;
		// without it exitAdLoader stays null.
		AdConfig config = AdConfigManager.getInstance().getAdConfig("exit_app");
		if (config != null && config.hasItems()) {
			HandlerUtils.postDelayedRunnableFirst(
					new BrowserLaunchTask(this, config), 100L);
		}
	}

	public final void initFullscreen() {
		mFullscreen = new FullscreenManager(this, toolbarContainer);
		mCompositorViewHolder.setFullscreenManager(mFullscreen);
		// toolbarController must already exist here, which is why initMenus runs before this
		// method in onCreate.
		toolbarController.setHost(mFullscreen);
	}

	public void initKeyboardListener() {
		// The threshold is the converted 150 value plus the toolbar and bottom bar heights.
		// Example: with 300 px, 150 px and 150 px it is 600 px, so a gap of 600 px still counts as
		// no keyboard.
		keyboardThreshold = DensityUtils.dpToPx(appContext, 150.0F)
				+ getResources().getDimensionPixelSize(R.dimen.toolbar_height)
				+ getResources().getDimensionPixelSize(R.dimen.bottombar_height);

		keyboardLayoutListener = new LayoutChangeListener(this);
		mCompositorViewHolder.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
	}

	public final void initOpenUrlAd() {
		try {
			AdConfig config = AdConfigManager.getInstance().getAdConfig("open_url");
			if (config != null && config.hasItems()) {
				// An exception here is printed and leaves openUrlController null, so the open-url
				// ad is simply skipped.
				openUrlController = new AdController(this, config);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void initAppLinkHandler() {
		appLinkHandler = new LinkDetector(this);
	}

	public void initFindInPage() {
		// The find toolbar is bound to the shared tab model.
		mFindToolbarController = new FindToolbarController(this, tabModel, null);
	}

	public final boolean isBookmarkViewShown() {
		return mHomeBookmarkView != null && mHomeBookmarkView.isShown();
	}

	public final void restoreTabs() {
		// With restore-on-start disabled, saved state is cleared before loading, so loading yields
		// nothing to restore.
		if (!appConfig.isRestoreTabOnStart()) {
			tabModel.clearState();
		}

		tabModel.loadState();
		tabModel.restoreTabs(true);

		// A normal new-tab page opens when the total tab count is 0, or when both the current
		// model and the restored count are 0.
		if ((tabModel.getCurrentModel().getCount() > 0 || tabModel.getRestoredTabCount() > 0)
				&& tabModel.getTotalTabCount() != 0) {
			return;
		}

		tabModel.getTabCreator(false).launchNtp();
	}

	public void initSearchInput() {
		searchInput = new SearchInputPresenter(this,
				findViewById(R.id.search_input_container), this);
	}

	public final void initVideoDownloadAd() {
		try {
			AdConfig config = AdConfigManager.getInstance().getAdConfig("video_download");
			if (config != null && config.hasItems()) {
				videoDownloadController = AdManager.getInstance();
				videoDownloadController.init(this, config);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void handleBackPress() {
		// When an exit ad loader exists the dialog is shown. Otherwise a second press within 2000
		// ms finishes. Example: presses at 10000 and 11500 finish; presses at 10000 and 12500 show
		// the toast twice. persistTabData runs on both presses.
		if (exitAdLoader == null) {
			persistTabData();
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastBackPressTime < 2000) {
				finish();
			} else {
				ToastUtils.showToast(appContext, R.string.quit_press_back_again, 0);
				lastBackPressTime = currentTime;
			}
		} else {
			showExitDialog();
		}
	}

	public final void initHomeView() {
		homeController = new EditBarController(this);
		// The controller's callbacks come back to this activity through BrowserDelegate.
		homeController.setDelegate(this);
		NewTabPage.setView(homeController.getContentView());
		NewTabPage.setTitle(appContext.getString(R.string.menu_home));
	}

	public final void exitApp() {
		// Tab data is persisted and the activity finished; the process is then ended 300 ms later,
		// but only if no download is running, in which case it stays alive.
		persistTabData();
		finish();

		if (!DownloadHelper.isDownloadRunning()) {
			HandlerUtils.postDelayedRunnableFirst(
					() -> System.exit(0), 300L);
		}
	}

	/**
	 * Lets the content draw behind the system bars and applies the window insets manually.
	 */
	public final void setupEdgeToEdge2() {
		// Without root_layout no insets listener is installed, so statusBarHeight and bottomInset
		// stay 0 and the margin helpers do nothing.
		View rootView = findViewById(R.id.root_layout);

		if (rootView == null) {
			return;
		}

		// 内容可以延伸到系统栏下方，insets 手动处理
		rootView.setFitsSystemWindows(false);

		// 根据深色/浅色主题设置系统栏图标颜色
		WindowInsetsControllerCompat insetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

		if (insetsController != null) {
			// Status bar icons are set to light regardless of theme, while navigation bar icons
			// are dark only in the light theme.
			boolean isDark = isNightMode();
			insetsController.setAppearanceLightStatusBars(false);
		insetsController.setAppearanceLightNavigationBars(!isDark);
		}

		// 处理窗口 insets
		ViewCompat.setOnApplyWindowInsetsListener(
				rootView,
				new WindowInsetsListener(this));

		// Requests an insets pass so the new listener runs even if the insets were already
		// dispatched.
		ViewCompat.requestApplyInsets(rootView);
	}

	public final void initMenus() {
		// The menu callback handles menu selections, and handleMenuItem here covers the items this
		// activity owns.
		mAppMenuHandler = new AppMenuHandler(this,
				new BrowserMenuCallback(this), R.menu.main_menu);
		// ToolbarController links the toolbar, bottom bar, menu and tab model, and reports content
		// changes through the adapter below.
		toolbarController = new ToolbarController(mToolbar, mBottombar,
				mAppMenuHandler, tabModel, new TabListenerAdapter() {
					@Override
					public void onContentChanged(TabImpl tab) {
						// Returning to the home page calls showOpenUrlAd. That does nothing until
						// initOpenUrlAd has created a controller, which happens later in onCreate.
						if (tab.isNativePage()) {
							showOpenUrlAd();
						}
					}
				});
		// Toolbar events come back through BrowserDelegate; releaseToolbarController clears this
		// delegate again.
		mToolbar.setDelegate(this);
	}

	private static void onLaunchResult(ActivityResult result) {
	}

	// A static nested class, so the receiver holds no reference to the activity and reads all
	// state from singletons.
	public static class DownloadCompleteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				DownloadSettings downloadSettings = DownloadSettings
						.getInstance();
				// Only works when sync-to-gallery is enabled and the action is the queue-out
				// action registered in registerDownloadReceiver.
				if (downloadSettings.isSyncToGallery()) {
					String action = intent.getAction();
					if (DownloadIntents.getQueueOutAction(context).equals(action)) {
						int downloadId = intent.getIntExtra("id", -1);
						// A missing "id" extra gives -1, which is ignored, as is an id with no
						// stored download info.
						if (downloadId != -1) {
							DownloadInfo downloadInfo = DownloadManager.getInstance()
									.getDownloadInfo(downloadId);
							if (downloadInfo != null) {
								int status = DownloadStatus.toCategory(downloadInfo.getStatus());
								// Only downloads whose status category is 8 are copied to the
								// gallery.
								if (status == 8) {
									int i = (3 ^ 1) & 0;
									MediaSaver.syncToGallery(context, downloadInfo, true, false);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure is printed and the broadcast is dropped.
				e.printStackTrace();
			}
		}
	}
}
