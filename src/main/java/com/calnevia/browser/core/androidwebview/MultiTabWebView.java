/*
 * Presents a list of WebViews as one WebViewController, keeping each opened page in its own
 * TabState entry ordered like a history stack. Back and forward first use the current view's own
 * history and then step to the neighbouring entry, swapping the visible view through the container
 * layout. Adding an entry drops any entries ahead of the current one, and entries ten or more
 * steps behind lose their view until they are reached again and rebuilt. Every view is built by
 * createWebView with the shared clients and listeners, so find and download events come back
 * through notifyFindResult and notifyDownloadStart. The registry of JavaScript interfaces is
 * shared across entries, and each entry's flag records whether it already holds them.
 */
package com.calnevia.browser.core.androidwebview;

import android.content.Context;
import android.net.http.SslCertificate;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.calnevia.browser.core.apis.IKWebSettings;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tab.LoadUrlParams;
import app.tab.event.VisibilityListener;
import media.ImageData;
import video.VideoInfo;
import app.thumbnail.TabWebClient;
import app.util2.HandlerUtils;
import app.util2.UrlUtils;
import app.webview.ChromeClientAdapter;
import app.webview.FindResultListener;
import app.webview.HitTestData;
import app.webview.JsEvaluationTask;
import app.webview.WebSettingsAdapter;
import app.webview.WebViewClientAdapter;
import app.webview.api.CacheChangeListener;
import app.webview.api.DownloadListener2;
import app.webview.api.FindListener;
import app.webview.api.HitTestResultApi;
import app.webview.api.OnScrollChangedListener;
import app.webview.api.TouchEventListener;
import app.webview.api.WebChromeCallback;
import app.webview.api.WebViewClientCallback;
import app.webview.api.WebViewController;

public class MultiTabWebView implements WebViewController {

    // ==================== Data ====================

    public static class TabState {
        public AWebView webView;
        public WebSettingsAdapter settings;
        public String pageUrl;
        /**
         * Set by injectJavascriptInterfaces and addJsInterface, and cleared on removal or release;
         * it keeps interfaces from being added twice and lets a rebuilt view receive them again.
         */
        public boolean jsInterfacesInjected;
        public VideoInfo videoData;
        public List videos;
        public ImageData imageData;
    }

    // ==================== Fields ====================

    public final Context context;
    public final boolean privateMode;
    public final PreferenceWebSettings appSettings;

    /**
     * Ordered oldest to newest, with the same list instance handed to the container layout in
     * createContainer.
     */
    public final ArrayList<TabState> tabs = new ArrayList<>();
    /**
     * -1 means no entry; addTab raises it to 0 for the first entry, and getCurrentTab returns null
     * while it is out of range.
     */
    public int currentTabIndex = -1;

    /**
     * Follows the current entry's view; it stays null until loadUrlInNewTab or cancelRequest
     * creates an entry, so the methods that dereference it need one to exist.
     */
    public AWebView currentWebView;
    public WebSettingsAdapter currentSettings;
    /**
     * Set together with loadUrl when a load starts, but updateLoadUrl changes only loadUrl, so
     * this keeps the URL first requested.
     */
    public String originalUrl;
    public String loadUrl;

    public AFrameLayout containerLayout;

    public WebViewClientAdapter webViewClient;
    public ChromeClientAdapter webChromeClient;
    public WebView.FindListener findListener;

    public CacheChangeListener cacheChangeListener;
    public DownloadListener2 downloadCallback;
    public FindListener findResultListener;
    public DownloadListener downloadListener;
    public View.OnLongClickListener longClickListener;

    /**
     * Maps interface name to object; addJsInterface ignores a repeated name, so the first object
     * registered under a name stays.
     */
    public final HashMap javascriptInterfaces = new HashMap<>();

    // ==================== Constructor ====================

    public MultiTabWebView(Context context, boolean privateMode) {
        this.context = context;
        this.privateMode = privateMode;

        // The clients and listeners below must exist before any view is made, because
        // createWebView attaches them to each new view; the constructor itself creates no entry.
        appSettings = PreferenceWebSettings.peekInstance();

        createContainer();
        createWebViewClient();
        createChromeClient();
        setupDownloadListener();
        createFindListener();
    }

    /**
     * Static forwarder to notifyFindResult on the given instance.
     */
    public static void dispatchFindResult(MultiTabWebView webView, int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        webView.notifyFindResult(activeMatchOrdinal, numberOfMatches, isDoneCounting);
    }

    /**
     * Static forwarder to evaluateJs; with allTabs false only the current view runs the script.
     */
    public static void dispatchEvaluateJs(MultiTabWebView webView, boolean allTabs, String script, ValueCallback callback) {
        webView.evaluateJs(allTabs, script, callback);
    }

    // ==================== Lifecycle ====================

    @Override
    public void pauseTimers() {
        currentWebView.pauseTimers();
    }

    @Override
    public void reload() {
        // Only the current view is reloaded; when its own URL fails the check, the stored load URL
        // from getUrl is loaded instead.
        if (currentWebView != null) {
            String url = currentWebView.getUrl();
            if (UrlUtils.isValidUrl(url)) {
                currentWebView.reload();
            } else {
                currentWebView.loadUrl(getUrl());
            }
        }
    }

    @Override
    public void onPause() {
        currentWebView.onPause();
    }

    @Override
    public void onResume() {
        currentWebView.onResume();
    }

    @Override
    public void resumeTimers() {
        currentWebView.resumeTimers();
    }

    @Override
    public void findNext(boolean forward) {
        currentWebView.findNext(forward);
    }

    @Override
    public void loadRequest(LoadUrlParams params) {
        String url = params.getUrl();
        // Headers are passed only when present, using the loadUrl overload that takes extra
        // headers.
        HashMap headers = params.getHeaders();
        if (headers != null) {
            currentWebView.loadUrl(url, headers);
        } else {
            currentWebView.loadUrl(url);
        }
        loadUrl = url;
        originalUrl = url;
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        currentWebView.clearCache(includeDiskFiles);
    }

    @Override
    public void clearVideos() {
        // Empties the list before dropping it, so any other holder of the same list also sees it
        // empty.
        TabState tab = getCurrentTab();
        if (tab != null) {
            List videos = tab.videos;
            if (videos != null) {
                videos.clear();
                tab.videos = null;
            }
        }
    }

    @Override
    public void clearFormData() {
        currentWebView.clearFormData();
    }

    @Override
    public boolean canGoBack() {
        // True if the view has history, or if an earlier entry exists for goBack to step to.
        return currentWebView.canGoBack() || currentTabIndex > 0;
    }

    @Override
    public void destroy() {
        // Each entry with a live view loses its interfaces, view, settings registration and video
        // list; entries with a released view were already unregistered by trimOldTabs, and the
        // list of entries itself is not emptied.
        int count = tabs.size();
        for (int i = 0; i < count; i++) {
            TabState tab = tabs.get(i);
            if (tab.webView != null) {
                removeJavascriptInterfaces(tab);
                tab.webView.destroy();
                appSettings.unregisterSettings(tab.settings, (VisibilityListener) webViewClient.getListener());
                List videos = tab.videos;
                if (videos != null) {
                    videos.clear();
                }
            }
        }
        javascriptInterfaces.clear();
        containerLayout.onPageChanged();
    }

    // ==================== Navigation ====================

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        currentWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // Stores the base URL as the load URL, so getUrl falls back to it when the view reports no
        // valid URL.
        loadUrl = baseUrl;
        originalUrl = baseUrl;
    }

    @Override
    public void goForward() {
        // Unlike goBack this reads the current entry's view rather than currentWebView; both match
        // once switchTab has run.
        TabState tab = getCurrentTab();
        if (tab != null) {
            if (tab.webView.canGoForward()) {
                tab.webView.goForward();
            } else if (currentTabIndex < tabs.size() - 1) {
                TabState current = getCurrentTab();
                currentTabIndex++;
                TabState next = getCurrentTab();
                if (next != null) {
                    switchTab(current, next, false);
                    containerLayout.showNext();
                }
            }
        }
    }

    @Override
    public boolean canGoForward() {
        // Any later entry counts as forward, even if the current view has no forward history.
        if (currentTabIndex < tabs.size() - 1) {
            return true;
        }
        TabState tab = getCurrentTab();
        return tab != null && tab.webView.canGoForward();
    }

    @Override
    public void stopLoading() {
        currentWebView.stopLoading();
    }

    @Override
    public void findAllMatches(String query) {
        currentWebView.findAllAsync(query);
    }

    @Override
    public void clearMatches() {
        currentWebView.clearMatches();
    }

    @Override
    public void goBack() {
        if (currentWebView.canGoBack()) {
            currentWebView.goBack();
        } else if (currentTabIndex > 0) {
            TabState current = getCurrentTab();
            currentTabIndex--;
            TabState prev = getCurrentTab();
            if (prev != null) {
                switchTab(current, prev, true);
                containerLayout.showPrevious();
            }
        }
    }

    // ==================== JavaScript ====================

    @Override
    public void runScript(String script, boolean inAllTabs) {
        // The flag is passed on as the run-now choice; evaluateJavascriptOnAll always targets
        // every entry with a live view.
        runScriptWithCallback(script, inAllTabs, null);
    }

    @Override
    public void runScriptWithCallback(String script, boolean runNow, ValueCallback callback) {
        // When runNow is false the script runs later, from the task posted through
        // HandlerUtils.post2, instead of on this call.
        Runnable task = () -> evaluateJavascriptOnAll(script, callback);
        if (runNow) {
            task.run();
        } else {
            HandlerUtils.post2(task);
        }
    }

    @Override
    public void requestVideoInfo() {
        // Runs at once on every entry with a live view and discards results.
        runScriptWithCallback("getVideoInfo(document.URL)", true, null);
    }

    @Override
    public void runScriptEx(String script, boolean inAllTabs, boolean addSourceUrl, ValueCallback callback) {
        // Here the flag decides only whether the task runs at once or is posted; what the task
        // itself evaluates is decided in JsEvaluationTask.
        Runnable task = new JsEvaluationTask(this, addSourceUrl, script, callback);
        if (inAllTabs) {
            task.run();
        } else {
            HandlerUtils.post2(task);
        }
    }

    // ==================== JS Interfaces ====================

    @Override
    public void addJsInterface(Object o, String name) {
        // A name already present is ignored, so neither the object nor any view changes; views
        // released by trimOldTabs get the interface later through injectJavascriptInterfaces when
        // rebuilt.
        if (!javascriptInterfaces.containsKey(name)) {
            javascriptInterfaces.put(name, o);
            int count = tabs.size();
            for (int i = 0; i < count; i++) {
                TabState tab = tabs.get(i);
                if (tab.webView != null) {
                    tab.webView.addJavascriptInterface(o, name);
                    tab.jsInterfacesInjected = true;
                }
            }
        }
    }

    @Override
    public void removeJsInterface(String name) {
        int count = tabs.size();
        for (int i = 0; i < count; i++) {
            TabState tab = tabs.get(i);
            if (tab.webView != null) {
                tab.webView.removeJavascriptInterface(name);
                // The flag is cleared on each live entry even if other interfaces remain, so a
                // later injectJavascriptInterfaces adds every remaining map entry to that view
                // again.
                tab.jsInterfacesInjected = false;
            }
        }
        javascriptInterfaces.remove(name);
    }

    // ==================== Getters ====================

    @Override
    public SslCertificate getCertificate() {
        return currentWebView.getCertificate();
    }

    @Override
    public int getContentHeight() {
        return currentWebView.getContentHeight();
    }

    @Override
    public HitTestResultApi getHitTestResult() {
        // A thrown exception is printed and treated like a missing result, so callers get null.
        WebView.HitTestResult result = null;
        try {
            result = currentWebView.getHitTestResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result != null ? new HitTestData(result) : null;
    }

    @Override
    public ImageData getImageData() {
        TabState tab = getCurrentTab();
        return tab != null ? tab.imageData : null;
    }

    @Override
    public String getLoadUrl() {
        return loadUrl;
    }

    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public int getProgress() {
        return currentWebView.getProgress();
    }

    @Override
    public IKWebSettings getSettings() {
        return currentSettings;
    }

    @Override
    public String getTitle() {
        // Returns an empty string rather than null when no view exists yet.
        return currentWebView != null ? currentWebView.getTitle() : "";
    }

    @Override
    public String getUrl() {
        String url = null;
        // The view is only asked for its URL on the main thread; from other threads the stored
        // load URL is used.
        if (currentWebView != null && HandlerUtils.isMainThread()) {
            url = currentWebView.getUrl();
        }
        // Example: if the view reports no valid URL and loadUrl is null, the result is an empty
        // string, never null.
        if (!UrlUtils.isValidUrl(url)) {
            url = loadUrl != null ? loadUrl : "";
        }
        return url;
    }

    @Override
    public int getVerticalScrollRange() {
        return currentWebView.getVerticalScrollRange();
    }

    @Override
    public VideoInfo getVideoData() {
        TabState tab = getCurrentTab();
        return tab != null ? tab.videoData : null;
    }

    @Override
    public List getVideos() {
        TabState tab = getCurrentTab();
        return tab != null ? tab.videos : null;
    }

    @Override
    public View getView() {
        return containerLayout;
    }

    @Override
    public AWebView getWebView() {
        return currentWebView;
    }

    // ==================== Settings & State ====================

    @Override
    public boolean isDarkModeSupported() {
        return currentSettings.isDarkModeSupported();
    }

    @Override
    public void setBackgroundColor(int color) {
        currentWebView.setBackgroundColor(color);
    }

    @Override
    public void setCacheChangeListener(CacheChangeListener listener) {
        this.cacheChangeListener = listener;
    }

    /**
     * Applies to every entry that still has settings; released entries get fresh settings when
     * switchTab rebuilds them.
     */
    @Override
    public void setDarkMode(boolean enabled) {
        int count = tabs.size();
        for (int i = 0; i < count; i++) {
            WebSettingsAdapter settings = tabs.get(i).settings;
            if (settings != null) {
                settings.setDarkMode(enabled);
            }
        }
    }

    @Override
    public void setDownloadListener(DownloadListener2 listener) {
        this.downloadCallback = listener;
    }

    @Override
    public void setFindListener(FindListener listener) {
        this.findResultListener = listener;
    }

    @Override
    public void setImageData(ImageData data) {
        TabState tab = getCurrentTab();
        if (tab == null) return;

        // The first call stores the given object; later calls add its items to the stored one, so
        // data from one page accumulates.
        ImageData existing = tab.imageData;
        if (existing == null) {
            tab.imageData = data;
        } else {
            existing.addItems(data.getItems());
        }
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    }

    @Override
    public void setOnTouchEventListener(TouchEventListener listener) {
    }

    @Override
    public void setVideoData(VideoInfo data) {
        TabState tab = getCurrentTab();
        if (tab != null) {
            tab.videoData = data;
        }
    }

    @Override
    public void setVideos(List videos) {
        TabState tab = getCurrentTab();
        if (tab != null) {
            tab.videos = videos;
        }
    }

    @Override
    public void setWebViewChromeClient(WebChromeCallback client) {
        webChromeClient.setDelegate(client);
    }

    @Override
    public void setWebViewClient(WebViewClientCallback client) {
        webViewClient.setListener(client);
    }

    public boolean loadUrlInNewTab(String url) {
        // Only opens an entry when the last hit test found a target with extra data and a non-zero
        // type; otherwise nothing changes and false is returned.
        if (!hasHitTestTarget()) {
            return false;
        }

        TabState newTab = createTab(url);
        // addTab drops later entries and moves the index to the new entry before the current view
        // pointer is switched below.
        addTab(newTab);

        if (currentWebView != null) {
            // Pauses the previous view here because addTab does not go through switchTab.
            currentWebView.onPause();
        }
        currentWebView = newTab.webView;
        currentSettings = newTab.settings;

        WebViewClientCallback listener = webViewClient.getListener();
        // The listener is consulted after currentWebView points at the new view, so
        // registerJsBridges runs against it.
        if (listener instanceof TabWebClient) {
            ((TabWebClient) listener).registerJsBridges();
        }

        currentWebView.loadUrl(url);
        return true;
    }

    /**
     * Unlike reload, this loads the view's URL again with loadUrl rather than calling reload.
     */
    public void reloadCurrent() {
        if (currentWebView != null) {
            String url = currentWebView.getUrl();
            if (UrlUtils.isValidUrl(url)) {
                currentWebView.loadUrl(url);
            } else {
                currentWebView.loadUrl(getUrl());
            }
        }
    }

    @Override
    public void requestFocusNodeHref(Message msg) {
        currentWebView.requestFocusNodeHref(msg);
    }

    public void updateLoadUrl(String url) {
        // Keeps the previous value when the URL is empty, so getUrl still has a fallback.
        if (!UrlUtils.isEmpty(url)) {
            loadUrl = url;
        }
    }

    @Override
    public void cancelRequest(LoadUrlParams params) {
        // Builds a fresh view and entry for the request URL without loading it; the URL is only
        // stored as the entry's page URL.
        AWebView webView = createWebView();
        WebSettingsAdapter settings = new WebSettingsAdapter(webView, webView.getSettings(), privateMode);

        WebViewClientCallback listener = webViewClient.getListener();
        if (listener instanceof VisibilityListener) {
            // Settings are registered with the app preferences only when the client listener is a
            // VisibilityListener.
            appSettings.registerSettings(settings, (VisibilityListener) listener);
        }

        currentWebView = webView;
        currentSettings = settings;

        TabState tab = new TabState();
        tab.pageUrl = params.getUrl();
        tab.webView = webView;
        tab.settings = settings;

        addTab(tab);
    }

    // ==================== Internal ====================

    public final void injectJavascriptInterfaces(TabState tab) {
        // Skips released entries and entries that already hold the interfaces, so no name is added
        // twice.
        if (tab.webView == null || tab.jsInterfacesInjected) {
            return;
        }
        Set<Map.Entry> entries = javascriptInterfaces.entrySet();
        for (Map.Entry entry : entries) {
            Object value = entry.getValue();
            String key = (String) entry.getKey();
            tab.webView.addJavascriptInterface(value, key);
            // Set inside the loop, so an empty registry leaves the flag false and a later call
            // tries again.
            tab.jsInterfacesInjected = true;
        }
    }

    public final void removeJavascriptInterfaces(TabState tab) {
        // Runs only for live entries marked as holding interfaces; the flag is cleared inside the
        // loop, so an empty registry leaves it set.
        if (tab.webView == null || !tab.jsInterfacesInjected) {
            return;
        }
        Set<Map.Entry> entries = javascriptInterfaces.entrySet();
        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            tab.webView.removeJavascriptInterface(key);
            tab.jsInterfacesInjected = false;
        }
    }

    public final void switchTab(TabState from, TabState to, boolean restoring) {
        if (from != null) {
            // The old view is paused before the new one resumes, so only one view runs timers and
            // media at a time.
            from.webView.onPause();
        }
        if (to != null) {
            // The entry's web view may have been released; rebuild it and reload its page
            if (to.webView == null) {
                // Rebuilds the view the same way createTab does, then attaches the interfaces and
                // reloads the stored page URL, since its earlier history was lost on release.
                AWebView webView = createWebView();
                WebSettingsAdapter settings = new WebSettingsAdapter(webView, webView.getSettings(), privateMode);

                WebViewClientCallback listener = webViewClient.getListener();
                if (listener instanceof VisibilityListener) {
                    appSettings.registerSettings(settings, (VisibilityListener) listener);
                }

                to.webView = webView;
                to.settings = settings;
                injectJavascriptInterfaces(to);
                webView.loadUrl(to.pageUrl);
                containerLayout.refresh();
            }
            to.webView.onResume();
            currentWebView = to.webView;
            currentSettings = to.settings;
        }
        // Tells the listener after every switch, whether or not a view was rebuilt.
        if (cacheChangeListener != null) {
            cacheChangeListener.onCacheChanged();
        }
    }

    public final void addTab(TabState newTab) {
        // Drop every entry after the current one before appending the new one
        int maxIndex = tabs.size() - 1;
        // Example: with five entries and current index 1, entries 4, 3 and 2 are removed, the new
        // entry lands at index 2 and the index becomes 2.
        if (currentTabIndex >= 0 && currentTabIndex < maxIndex) {
            for (int i = maxIndex; i >= currentTabIndex + 1; i--) {
                TabState removed = tabs.remove(i);
                if (removed.webView != null) {
                    // Destruction is posted with a 100 ms delay while the settings are
                    // unregistered at once; the lambda reads the removed entry's view when it
                    // runs.
                    HandlerUtils.postDelayedRunnableFirst(() -> {
                        try {
                            AWebView wv = removed.webView;
                            if (wv != null) {
                                wv.destroy();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 100L);
                    appSettings.unregisterSettings(removed.settings, (VisibilityListener) webViewClient.getListener());
                }
            }
        }
        tabs.add(newTab);
        // Correct because every entry after the current one was just removed, so the new entry
        // sits at the next index; from -1 on an empty list it becomes 0.
        currentTabIndex++;
        containerLayout.showLast();
        trimOldTabs();
    }

    // Releases the web views of entries ten or more steps behind the current one
    public final void trimOldTabs() {
        // Example: with the current index at 12, entries 2, 1 and 0 are checked and any still
        // holding a view are released; below index 10 nothing runs.
        for (int i = currentTabIndex - 10; i >= 0; i--) {
            TabState tab = tabs.get(i);
            if (tab.webView != null) {
                removeJavascriptInterfaces(tab);
                tab.webView.destroy();
                appSettings.unregisterSettings(tab.settings, (VisibilityListener) webViewClient.getListener());
                tab.jsInterfacesInjected = false;
                // Nulling view and settings is what makes switchTab rebuild this entry and reload
                // its page URL later.
                tab.webView = null;
                tab.settings = null;
            }
        }
    }

    public final AWebView createWebView() {
        AWebView webView = new AWebView(context);
        if (appSettings.isNightMode()) {
            // The int is the ARGB value for opaque black, set when the app is in night mode.
            webView.setBackgroundColor(-16777216);
        }
        // All views share one web view client, chrome client and find and download listeners, so
        // their events reach this controller whichever entry fires them.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setOnLongClickListener(longClickListener);
        webView.setOnScrollChangedListener(null);
        webView.setOnTouchEventListener(null);
        webView.setFindListener(findListener);
        webView.setDownloadListener(downloadListener);
        return webView;
    }

    public final TabState createTab(String url) {
        AWebView webView = createWebView();
        // Settings are wrapped per view, so each entry has its own settings object and privateMode
        // applies to every view this controller builds.
        WebSettingsAdapter settings = new WebSettingsAdapter(webView, webView.getSettings(), privateMode);

        WebViewClientCallback listener = webViewClient.getListener();
        if (listener instanceof VisibilityListener) {
            appSettings.registerSettings(settings, (VisibilityListener) listener);
        }

        TabState tab = new TabState();
        tab.webView = webView;
        tab.pageUrl = url;
        tab.settings = settings;

        // Attaches the shared interfaces before the caller loads any page in the new view.
        injectJavascriptInterfaces(tab);
        return tab;
    }

    public final TabState getCurrentTab() {
        // Guards both bounds, so an index of -1 or beyond the list gives null instead of throwing.
        if (currentTabIndex >= 0 && currentTabIndex < tabs.size()) {
            return tabs.get(currentTabIndex);
        }
        return null;
    }

    public final boolean hasHitTestTarget() {
        HitTestResultApi result = getHitTestResult();
        // Goes through getHitTestResult, so an exception there also counts as no target.
        return result != null && result.getExtra() != null && result.getType() != 0;
    }

    public final void evaluateJavascriptOnAll(String script, ValueCallback callback) {
        try {
            int count = tabs.size();
            for (int i = 0; i < count; i++) {
                // Entries released by trimOldTabs are skipped, and the same callback receives one
                // result per live view.
                if (tabs.get(i).webView != null) {
                    tabs.get(i).webView.evaluateJavascript(script, callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void evaluateJs(boolean allTabs, String script, ValueCallback callback) {
        try {
            if (allTabs) {
                int count = tabs.size();
                for (int i = 0; i < count; i++) {
                    if (tabs.get(i).webView != null) {
                        tabs.get(i).webView.evaluateJavascript(script, callback);
                    }
                }
            } else if (currentWebView != null) {
                currentWebView.evaluateJavascript(script, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Setup ====================

    public final void createContainer() {
        containerLayout = new AFrameLayout(context, tabs);
    }

    public final void createWebViewClient() {
        webViewClient = new WebViewClientAdapter(this);
    }

    public final void createChromeClient() {
        webChromeClient = new ChromeClientAdapter();
    }

    public final void setupDownloadListener() {
        // Adapts the platform download callback to notifyDownloadStart, which passes all arguments
        // unchanged.
        downloadListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            notifyDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        };
    }

    public final void notifyDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads are dropped silently until setDownloadListener has stored a callback.
        if (downloadCallback != null) {
            downloadCallback.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

    public final void createFindListener() {
        // The same listener object is attached to every view built by createWebView.
        findListener = new FindResultListener(this);
    }

    public final void notifyFindResult(int activeMatchOrdinal, int numberOfMatches, boolean find) {
        // Find results are ignored until setFindListener has stored a listener.
        if (findResultListener != null) {
            findResultListener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, find);
        }
    }
}
