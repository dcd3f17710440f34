/*
 * Adapts one browser tab's web view callbacks. It keeps per-load state (URL, title, favicon,
 * loading flag, load/security state) and forwards changes to the tab callback. Around this it adds
 * ad blocking, night-mode scripts, media sniffing, JS bridges, permission and SSL prompts, and
 * routing of non-web URL schemes to other apps. JS bridges are registered on each icon and title
 * callback and removed in destroy. Destroy also nulls the tab callback, so later callbacks skip
 * notifications, and sets the destroyed flag so late SSL dialog answers are dropped.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;

import app.webview.api.WebViewController;
import app.webview.api.WebChromeCallback;
import app.webview.api.HttpAuthHandler2;

import app.js.ImageDownloadJs;
import app.js.ConsentEventType;

import app.tab.event.VisibilityListener;

import app.tab.LoadUrlParams;

import app.res.ResourceStrings;

import app.util2.UrlUtils;

import sniffer.bridge.SnifferJsBridge;

import adblock.filter.AdblockManager;

public class TabWebClient extends WebViewCallbackAdapter implements WebChromeCallback, VisibilityListener {
    public final Context appContext;
    public final PreferenceWebSettings settings;
    public final AdblockManager interceptor;
    public final WebViewController tab;
    public final Activity activity;
    public final SnifferJsBridge browserJsBridge;
    public final ImageDownloadJs imageDownloadJs;
    public final ConsentEventType videoDownloadJs;
    public final app.js.WebTab mediaJs;
    /**
     * Static and filled lazily by getErrorPageHtml, so the raw resource is read once and then
     * shared by every instance.
     */
    public static String errorPageHtml;
    /**
     * Created lazily by the first fullscreen, poster or loading-view callback, and then reused by
     * all three.
     */
    public FullscreenVideoHelper fullscreenVideoHelper;
    /**
     * Replaced on every chooser request; only the latest one receives onActivityResult or
     * cancelFileChooser.
     */
    public FileChooser fileChooser;
    /**
     * Nulled by destroy. Every notification checks it first, so callbacks after destroy still
     * update fields but notify nobody.
     */
    public app.tab.TabImpl tabCallback;
    /**
     * currentUrl is only a fallback for getCurrentUrl when there is no controller; title is
     * refreshed from the controller by getCurrentTitle.
     */
    public String title = "", currentUrl = "";
    public Bitmap favicon;
    /**
     * Set through setLoadState or directly. 3 is set on an SSL error and stops onLoadResource from
     * overwriting it with the certificate status; 0 is set after an SSL cancel by policy.
     */
    public int loadState = 0;
    /**
     * progressComplete latches the 80% script injection so it runs once, until onReceivedIcon
     * clears it.
     */
    public boolean isLoading, progressComplete;
    // 标记错误页面是否已经加载
    public boolean errorLoaded;
    /**
     * When true, night mode uses the controller's native dark mode and the injected night-mode
     * script is skipped everywhere.
     */
    public boolean darkModeSupported;
    /**
     * Checked by onSslDecision so a dialog answer that arrives after destroy is ignored.
     */
    public boolean destroyed = false;

    /**
     * Builds the four JS bridge objects once per client; registerJsBridges adds them to the page.
     * Settings are cast to PreferenceWebSettings, so the app component must supply that type.
     */
    public TabWebClient(Activity activity, app.tab.TabImpl tabCallback, WebViewController tab) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.tabCallback = tabCallback;
        this.tab = tab;
        this.browserJsBridge = new SnifferJsBridge(activity, tab);
        this.imageDownloadJs = new ImageDownloadJs(tab);
        this.videoDownloadJs = new ConsentEventType(activity, tab);
        this.mediaJs = new app.js.WebTab(activity, tab);
        this.settings = (PreferenceWebSettings) app.res.AppComponents.getInstance().getWebSettings();
        this.interceptor = AdblockManager.getInstance();
    }

    /**
     * 启动 Intent，忽略 ActivityNotFoundException
     */
    public static void startIntentSafely(Context context, Intent intent, 
            DialogInterface dialog, int which) {
        // The dialog and button index are not read; an ActivityNotFoundException is printed and
        // swallowed.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        if (tabCallback != null) {
            tabCallback.notifyProgressChanged(progress);
        }
        // inject site scripts once progress reaches 80%
        if (!progressComplete && progress >= 80) {
            // Set before injecting, so later progress events in the same load (e.g. 85, 100) don't
            // inject again.
            progressComplete = true;
            if (settings.isResourcesSniffer()) {
                app.download2.VideoPageHandler.injectSiteScripts(appContext, tab);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, final WebChromeClient.CustomViewCallback callback) {
        // Same lazy creation as getDefaultVideoPoster and getVideoLoadingProgressView, so all
        // three share one helper.
        if (fullscreenVideoHelper == null) {
            fullscreenVideoHelper = new FullscreenVideoHelper(activity);
        }
        fullscreenVideoHelper.showCustomView(view, callback);
    }

    @Override
    public void onShowCustomViewWithOrientation(View view, int requestedOrientation, final WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onCloseWindow() {
    }

    /**
     * Called when request focus.<br/>
     */
    @Override
    public void onRequestFocus() {
        // Leaves fullscreen video, if any, before focus is cleared from the web view.
        if (fullscreenVideoHelper != null) {
            fullscreenVideoHelper.hideCustomView();
        }
        if (tab != null) {
            View webView = tab.getWebView();
            if (webView != null) {
                webView.clearFocus();
            }
        }
    }

    @Override
    public void onReceivedTouchIcon(Bitmap icon) {
        // Skips null icons and icons pixel-equal to the current one (Bitmap.sameAs), which avoids
        // repeated caching and notifications.
        if (icon == null || (favicon != null && favicon.sameAs(icon))) {
            return;
        }
        favicon = icon;
        // Without a tab callback the icon is stored but neither cached nor announced.
        if (tabCallback != null) {
            // In incognito mode the icon stays in memory only.
            if (!settings.isIncognitoMode()) {
                // cache icon
                app.util2.HandlerUtils.post2(new ThumbnailSaver(appContext, tab.getUrl(), icon));
            }
            tabCallback.notifyFaviconUpdated();
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (fullscreenVideoHelper == null) {
            fullscreenVideoHelper = new FullscreenVideoHelper(activity);
        }
        return fullscreenVideoHelper.getDefaultPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (fullscreenVideoHelper == null) {
            fullscreenVideoHelper = new FullscreenVideoHelper(activity);
        }
        return fullscreenVideoHelper.getLoadingView();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   android.webkit.GeolocationPermissions.Callback callback) {
        // 0 asks the user each time without retaining the answer, 1 grants and retains, 2 denies;
        // other values invoke nothing.
        int accessLocation = settings.getAccessLocation();
        if (accessLocation == 0) {
            GeolocationHelper.handleGeolocation(activity, settings.isNightMode(), origin, callback);
        } else if (accessLocation == 1) {
            // The third argument true asks WebView to retain the grant for this origin.
            callback.invoke(origin, true, true);
        } else if (accessLocation == 2) {
            callback.invoke(origin, false, false);
        }
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        PermissionDialogs.showCapturePermissionDialog(activity, request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
    }



    @Override
    public boolean onJsTimeout() {
        return false;
    }

    @Override
    public boolean shouldOverrideKeyEvent(KeyEvent event) {
        return super.shouldOverrideKeyEvent(event);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        // Re-applies the night-mode script on each history update, unless native dark mode is
        // supported.
        if (!darkModeSupported && settings.isNightMode()) {
            app.nightmode.NightModeScript.applyNightMode(appContext, tab, true, darkModeSupported);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(String url) {
        // Only URLs starting with http are checked, and only while ad blocking is on.
        if (url.startsWith("http") && settings.isAdBlock()) {
            // Non-interactive tabs are not filtered; a missing tab callback counts as interactive.
            if (tabCallback == null || tabCallback.isInteractive()) {
                // The whitelist is checked against the page URL, not the request URL, so a
                // whitelisted page lets all its requests through.
                boolean whitelisted = interceptor.isWhitelistedUrl(tab.getUrl());
                if (!whitelisted) {
                    return interceptor.shouldBlock(tab.getUrl(), url);
                }
            }
        }
        // Requests that are not sent to the blocker fall through to the adapter's default.
        return super.shouldInterceptRequest(url);
    }

    @Override
    public void onReceivedIcon(String url, Bitmap icon) {
        // Per-load flags are reset here: progressComplete re-arms the 80% injection and
        // errorLoaded allows one error page again.
        currentUrl = url;
        isLoading = true;
        progressComplete = false;
        errorLoaded = false;
        // Written directly, so no security-level notification is sent; onLoadResource later
        // recomputes it from the certificate.
        loadState = 4;
        if (tabCallback != null) {
            tabCallback.notifyUrlChanged();
        }
        // update night mode according to web settings
        if (!darkModeSupported && settings.isNightMode()) {
            app.nightmode.NightModeScript.applyNightMode(appContext, tab, true, darkModeSupported);
        }
        // Bridges are registered here and again in onReceivedTitle.
        registerJsBridges();
        if (settings.isResourcesSniffer()) {
            // clear video before loading
            app.download2.DownloadQueue.clearQueue();
            tab.clearVideos();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        this.title = title;
        if (tabCallback != null) {
            tabCallback.notifyTitleUpdated();
        }
        registerJsBridges();
        // update night mode according to web settings
        if (!darkModeSupported && settings.isNightMode()) {
            app.nightmode.NightModeScript.applyNightMode(appContext, tab, true, darkModeSupported);
        }
        // The playlist check uses the controller's URL, not a URL passed to this callback.
        String url = getCurrentUrl();
        if (app.parser.PlaylistParser.hasMarker(url)) {
            app.parser.PlaylistParser.enqueueFetch(title, url);
        }
    }

    @Override
    public void onLoadResource(String url) {
        // Marks loading as finished and records the URL before notifying.
        currentUrl = url;
        isLoading = false;
        if (tabCallback != null) {
            tabCallback.notifyLoaded();
        }
        if (!settings.isIncognitoMode()) {
            String webviewUrl = tab.getUrl();
            // Only http(s) page URLs are cached, with the current title, posted through
            // HandlerUtils.post2.
            if (!TextUtils.isEmpty(webviewUrl)
                    && webviewUrl.startsWith("http")) {
                app.util2.HandlerUtils.post2(new app.thumbnail.UrlCacheWriter(
                        appContext, title, webviewUrl));
            }
        }
        // update night mode according to web settings
        if (!darkModeSupported && settings.isNightMode()) {
            app.nightmode.NightModeScript.applyNightMode(appContext, tab, true, darkModeSupported);
        }
        // inject site JS after page loading finished
        if (settings.isResourcesSniffer()) {
            // Site scripts are injected again here, in addition to the 80% injection in
            // onProgressChanged.
            app.download2.VideoPageHandler.injectSiteScripts(appContext, tab);
        }
        // run the user's enabled scripts of this page's domain
        app.shared.browser.core.script.inject.rules.ScriptInjector.getInstance().inject(tab, url);
        // inject force zoomable
        if (settings.isForceZoom()) {
            display.ForceRoomHelper.apply(appContext, tab, true);
        }

        // Runs after forceZoom, so desktop-mode pages end with their zoom reset even when force
        // zoom is on.
        if (tabCallback != null && tabCallback.isDesktopMode()) {
            // Desktop-mode tabs get their zoom reset even when force zoom was applied just above.
            app.zoom.ZoomHelper.resetZoom(appContext, tab);
        }

        // The blocked-count update is scheduled with the tab callback, which may be null here.
        if (url.startsWith("http") && settings.isAdBlock()) {
            // show blocked count after page loaded
            interceptor.scheduleApplyBlockedCount(settings, tabCallback);
        }
        // update certificate status when got certificate
        if (getLoadState() != 3) {
            // Unless an SSL error set state 3, the state is recomputed from the current URL and
            // certificate, and setLoadState announces it.
            setLoadState(app.ssl.SslWarningDialogs.getCertificateStatus(getCurrentUrl(), tab.getCertificate()));
        }
    }

    @Override
    public void onPageStarted(String url) {
        // Each requested URL is classified in order: video-info URL, stream URL with both markers,
        // video config URL, else generic media; the first match wins and any exception is
        // swallowed.
        if (settings.isResourcesSniffer()) {
            try {
                if (app.video.fetch.VideoInfoLoader.isVideoUrl(url)) {
                    // 拦截 VideoInfoLoader 格式 URL  查询视频信息
                    app.video.fetch.VideoInfoLoader.fetchVideoInfo(title, currentUrl, url);
                } else if (app.stream.M3u8Parser.hasBothMarkers(currentUrl, url)) {
                    // 1. Parse stream URL
                    app.stream.M3u8Parser.enqueueParse(title, currentUrl, url);
                } else if (app.video.parser.VideoParser.isConfigUrl(url)) {
                    app.video.parser.VideoParser.fetchVideo(title, currentUrl, url);
                } else {
                    // 2. Media Sniffer
                    app.download2.VideoPageHandler.enqueueMediaDownload(getCurrentTitle(), getCurrentUrl(), url);
                }
            } catch (final Exception e) {
                // ignore error
            }
        }
    }

    @Override
    public void onPageFinished(String url) {
    }

    public int getLoadState() {
        return loadState;
    }

    @Override
    public boolean onJsAlert(String url, String message, JsResult result) {
        // With popup blocking on, alerts, confirms and prompts are cancelled and reported handled,
        // so no dialog shows; otherwise false leaves default handling.
        boolean intercepted = settings.isBlockPopupWindow();
        if (result != null && intercepted) {
            result.cancel();
        }
        return intercepted;
    }

    @Override
    public boolean onJsConfirm(String url, String message, JsResult result) {
        boolean intercepted = settings.isBlockPopupWindow();
        if (result != null && intercepted) {
            result.cancel();
        }
        return intercepted;
    }

    @Override
    public boolean onJsPrompt(String url, String message, String defaultValue,
                              JsPromptResult result) {
        boolean intercepted = settings.isBlockPopupWindow();
        if (result != null && intercepted) {
            result.cancel();
        }
        return intercepted;
    }

    @Override
    public boolean onJsBeforeUnload(String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onCreateWindow(View view, boolean dialog, boolean userGesture, Message resultMsg) {
        // Only user-gesture popups open a tab; all others return false and no window is created.
        if (userGesture) {
            try {
                // The new tab opens in the foreground only if the opener is interactive or has no
                // callback.
                boolean foregroundTab = tabCallback == null || tabCallback
                        .isInteractive();
                TabManager tabModel = app.res.AppComponents.getInstance().getTabModel();
                if (tabModel != null) {
                    app.tab.TabImpl tab = tabModel.openTab("v://newwindow/", TabModel.TabLaunchType.FROM_LINK,
                            tabCallback, false, foregroundTab, foregroundTab);
                    if (tab != null) {
                        WebView webView = (WebView) tab.getView();
                        if (webView != null) {
                            // resultMsg.obj carries the WebViewTransport; setting the new tab's
                            // WebView and sending the message makes the popup load there.
                            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                            transport.setWebView(webView);
                            resultMsg.sendToTarget();
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // ignore error
                e.printStackTrace();
            }
        }
        // Non-gesture popups, failures, or a missing tab model, tab or view all end here with
        // false.
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uriCallback, String acceptedType,
                                String capture) {
        // Each request gets a new chooser; onActivityResult later feeds the picked result back to
        // it.
        fileChooser = new FileChooser(activity);
        fileChooser.showLegacyFileChooser(uriCallback, acceptedType);
    }

    @Override
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        fileChooser = new FileChooser(activity);
        fileChooser.showFileChooser(filePathCallback, fileChooserParams);
        // true tells WebView the file callback will be answered by the chooser.
        return true;
    }

    @Override
    public void onNightModeChanged(boolean nightMode) {
        // Dark mode follows night mode only where the web view supports native dark.
        if ((tab != null) && darkModeSupported) {
            try {
                tab.setDarkMode(nightMode);
            } catch (Exception e) {
                // ignore error
            }
        }
    }

    @Override
    public void onOverScrolled(float scrollX, float scrollY) {
        super.onOverScrolled(scrollX, scrollY);
    }

    @Override
    public void onReceivedError(WebViewController view, int errorCode, String description, String failingUrl) {
        String currentUrl = view.getUrl();
        if (TextUtils.isEmpty(failingUrl) || !failingUrl.startsWith("http")
                || !failingUrl.equals(currentUrl)) {
            return;
        }
        view.stopLoading();
        // errorLoaded limits the error page to one load per navigation; onReceivedIcon resets it.
        if (!errorLoaded) {
            errorLoaded = true;
            String htmlContent = getErrorPageHtml();
            // The failing URL is used as base and history URL, so the tab keeps showing the
            // address that failed.
            view.loadDataWithBaseURL(failingUrl, htmlContent,
                    "text/html", "utf-8", failingUrl);
        }
        isLoading = false;
        if (tabCallback != null) {
            tabCallback.notifyPageLoadFailed(errorCode);
        }
    }

    // get static error page content
    public final String getErrorPageHtml() {
        if (errorPageHtml == null) {
            errorPageHtml = app.util2.ResourceUtils.readRawText(appContext,
                    app.res.RawResources.errorpage);
        }
        return errorPageHtml;
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // true means the URL was handed off or suppressed and WebView must not load it.
        return isExternalUrl(url);
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler,
                                   final SslError error) {
        // 3 marks the certificate error; onLoadResource leaves this state in place.
        setLoadState(3);
        app.ssl.SslWarningDialogs.rememberDecision(error.getUrl(), error.getPrimaryError());
        int policy = settings.getSslWarning();
        // Policy 1 proceeds without asking, 2 cancels and stops loading, and any other value shows
        // the warning dialog, whose answer comes back through onSslDecision.
        if (policy == 1) {
            handler.proceed();
            onSslProceed(error);
            return;
        }
        if (policy == 2) {
            handler.cancel();
            tab.stopLoading();
            // Replaces the 3 set above once the load is cancelled.
            setLoadState(0);
            return;
        }
        try {
            app.ssl.SslWarningDialogs.showSslWarning(activity, handler, error, proceed -> onSslDecision(error, proceed));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(HttpAuthHandler2 authHandler) {
        app.auth.HttpAuthDialogs.showHttpAuthDialog(activity, authHandler, settings.isNightMode());
    }

    public void cancelFileChooser() {
        if (fileChooser == null) {
            return;
        }
        // Only a chooser with no delivered result is sent RESULT_CANCELED and then dropped.
        if (!fileChooser.isResultDelivered()) {
            fileChooser.onActivityResult(Activity.RESULT_CANCELED, null);
            fileChooser = null;
        }
    }

    public void destroy() {
        // The flag and the null callback come first, so callbacks during teardown skip
        // notifications; then the chooser is cancelled and the bridges are removed.
        destroyed = true;
        tabCallback = null;
        cancelFileChooser();
        unregisterJsBridges();
    }

    public Bitmap getFavicon() {
        return this.favicon;
    }

    public final boolean handleExternalUrl(Context context,
                                      boolean nightMode, String url) {
        try {
            // With third-party apps disabled the URL is swallowed: true keeps WebView from loading
            // it and nothing opens.
            if (!settings.isThirdApp()) {
                return true;
            }
            if (interceptor.matchesKeyword(url)) {
                return true;
            }
            if (app.util2.ExternalSchemeHandler.handle(context, url)) {
                return true;
            }
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Restricted to browsable activities, with explicit component and selector cleared, so
            // only normal intent matching picks the target.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            PackageManager pm = context.getPackageManager();
            ResolveInfo info;
            // If an activity resolves, the user is asked, naming the app by its label;
            // OpenIntentListener launches it on confirm.
            if ((info = pm.resolveActivity(intent, //      0x00010000
                    PackageManager.MATCH_DEFAULT_ONLY)) != null) {
                PackageInfo packageInfo = pm.getPackageInfo(
                        info.activityInfo.packageName, PackageManager.GET_ACTIVITIES);
                String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                String format = String.format(context.getString(app.res.ResourceStrings.hint_open_third_app_content), appName);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                        .setTitle(ResourceStrings.hint_open_third_app_title)
                        .setMessage(format)
                        .setPositiveButton(ResourceStrings.open,
                                new OpenIntentListener(context, intent))
                        .setNegativeButton(ResourceStrings.cancel, null);

                builder.show();
                return true;
            }
            // try to open fallback url
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String fallback = bundle.getString("browser_fallback_url");
                if (UrlUtils.isValidUrl(fallback)) {
                    tab.loadRequest(new LoadUrlParams(fallback));
                    return true;
                }
            }
            // try to launch appropriate app
            String packageName = intent.getPackage();
            // If the intent names a package, PackageLauncher.openPackage is called with it; true
            // is returned either way.
            if (!TextUtils.isEmpty(packageName)) {
                app.util2.PackageLauncher.openPackage(appContext, packageName);
            }
            return true;
        } catch (Exception e) {
            // ignore error as the intent may invalid
            e.printStackTrace();
        }
        // Every path returns true, so shouldOverrideUrlLoading always stops WebView for URLs
        // without an allowed scheme.
        return true;
    }

    public String getCurrentUrl() {
        if (tab != null) {
            return tab.getUrl();
        }
        return this.currentUrl;
    }

    public String getCurrentTitle() {
        if (tab != null) {
            // Also overwrites the cached title field with the controller's title.
            title = tab.getTitle();
        }
        return title;
    }

    public final boolean isExternalUrl(String url) {
        // don't override if has url scheme
        if (app.util.UrlUtils.hasAllowedScheme(url)) {
            return false;
        }
        // execute custom url scheme jump
        return handleExternalUrl(activity,
                settings.isNightMode(), url);
    }

    public void registerJsBridges() {
        // These four names are visible to page scripts; unregisterJsBridges removes the same four
        // names.
        tab.addJsInterface(browserJsBridge, "PureBrowser");
        tab.addJsInterface(videoDownloadJs, "PureVideoDownloadJs");
        tab.addJsInterface(imageDownloadJs, "PureImageDownloadJs");
        tab.addJsInterface(mediaJs, "PureMediaJs");
    }

    public final void onSslDecision(SslError error, boolean proceed) {
        // Answers that arrive after destroy are dropped.
        if (destroyed) {
            return;
        }
        try {
            if (proceed) {
                onSslProceed(error);
            } else {
                tab.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when policy 1 or the user proceeds past an SSL error; subclasses may override it.
     */
    public void onSslProceed(SslError error) {
        // default no-op
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Only request code 11 is routed to the file chooser; other codes are ignored.
            case 11:
                if (fileChooser != null) {
                    fileChooser.onActivityResult(resultCode, intent);
                }
                break;
        }
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public void setLoadState(int state) {
        // Every state change made here notifies the tab's security level, unlike the direct field
        // write in onReceivedIcon.
        this.loadState = state;
        if (tabCallback != null) {
            tabCallback.notifySecurityLevelChanged();
        }
    }

    public void setDarkModeSupported(boolean supported) {
        this.darkModeSupported = supported;
    }

    public final void unregisterJsBridges() {
        tab.removeJsInterface("PureBrowser");
        tab.removeJsInterface("PureVideoDownloadJs");
        tab.removeJsInterface("PureImageDownloadJs");
        tab.removeJsInterface("PureMediaJs");
    }

    public boolean isLoading() {
        return isLoading;
    }
}
