/*
 * Hosts one browser page as a drawer layout whose main child stacks a pull-to-refresh wrapper
 * around a provider-supplied web view and a floating media button, with a resource list drawer
 * added on first use. Nearly every WebViewController call is forwarded to webProvider when it
 * exists and otherwise does nothing or returns a fixed default. createWebView builds the provider,
 * hooks a TabWebClient subclass and listeners into it, stores it and loads pageInfo. It runs
 * either from initPage or initPageWithInfo, or later from onResume when creation was deferred. The
 * float button, the side drawer, the swipe refresh and the hit-test context menus all call back
 * into this page to read its URL, provider and settings.
 */
package com.calnevia.browser.core.impl.view;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslCertificate;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.apis.IKWebSettings;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.calnevia.commonview.swiperefresh.CustomSwipeToRefresh;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

import app.download.UrlActionHelper;

import app.webview.api.CacheChangeListener;
import app.webview.api.DownloadListener2;
import app.webview.api.FindListener;
import app.webview.api.HitTestResultApi;
import app.webview.api.OnScrollChangedListener;
import app.webview.api.TouchEventListener;
import app.webview.api.WebChromeCallback;
import app.webview.api.WebViewClientCallback;
import app.webview.api.WebViewController;

import media.FileNamer;
import media.ImageData;
import video.VideoInfo;

import app.download2.DownloadQueue;
import app.download2.SiteDomains;
import app.download2.VideoItem;

import app.parser.PlaylistParser;

import app.stream.M3u8Parser;

import app.tab.LoadUrlParams;
import app.tab.TabImpl;
import app.tab.TabInterface;

import app.video.parser.VideoParser;

import app.thumbnail.TabWebClient;

import app.res.AppComponents;
import base.ColorIds;
import app.res.ContextMenuIds;
import base.DrawableRes;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ResourceStrings;

import app.util2.DensityUtils;
import app.util2.HandlerUtils;
import app.util2.MediaTypes;
import app.util2.UrlUtils;

import app.log.CrashReporter;

import app.ssl.SslWarningDialogs;

import browser.contextmenu.ContextMenuActionHandler;
import browser.contextmenu.LinkContextInfo;
import browser.contextmenu.LinkContextMenu;

import display.ForceRoomHelper;

import app.video.fetch.VideoInfoLoader;

/**
 * 单个浏览页面的容器 View。
 *
 * <p>页面布局从底到顶依次为：
 * <ol>
 *   <li>contentContainer (FrameLayout)
 *     <ul>
 *       <li>SwipeRefreshLayout（包裹 WebView，承载下拉刷新能力）</li>
 *       <li>FloatButtonView（右下角浮动按钮，控制嗅探）</li>
 *     </ul>
 *   </li>
 *   <li>resourceView（侧边资源列表抽屉）</li>
 * </ol>
 */
public class KWebPage extends DrawerLayout implements WebViewController, TabInterface {

    /**
     * Shared by every page instance and passed as the size arguments to each LinkContextMenu.show
     * call in handleHitTestResult.
     */
    public static int mediaDialogWidth;
    public static int mediaDialogHeight;

    /**
     * Start values come from initPage or initPageWithInfo. getTitle and getUrl overwrite them from
     * webClient whenever a client exists, so these fields only hold the initial values until
     * createWebView has run.
     */
    public String title;
    public String currentUrl;
    public final Context context;

    /**
     * Stays null until createWebView finishes wiring the provider, which is why almost every
     * method checks it before forwarding.
     */
    public WebViewController webProvider;
    /**
     * createWebView assigns this before webProvider, so wherever webProvider is non-null after
     * that method, this client is set too. loadRequest relies on that ordering.
     */
    public TabWebClient webClient;
    /**
     * Must be set before createWebView runs, because that method reads isIncognito from it and
     * notifyPageReady calls notifyLoaded on it.
     */
    public TabImpl pageCallback;
    public final PreferenceWebSettings appSettings;
    public Activity activity;

    /**
     * Parent of both the swipe-refresh wrapper and the float button. The constructor must create
     * it before either of them is added.
     */
    public FrameLayout contentContainer;
    public FloatButtonView floatButton;

    /**
     * Created lazily by setSidePanelVisible, so the drawer listener and releaseResourceView both
     * check it for null.
     */
    public KResourceView resourceView;

    /**
     * The request that createWebView loads. The cache path also passes it to cancelRequest.
     */
    public LoadUrlParams pageInfo;
    /**
     * Only showNoVideoFoundDialog stores a dialog here. onReportClick dismisses it and clears the
     * reference.
     */
    public AlertDialog dialog;

    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Kept in a field so that destroy can remove the same listener instance that was added.
     */
    public DrawerLayout.DrawerListener drawerListener;

    public KWebPage(Context context) {
        this(context, null);
    }

    public KWebPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The call order matters: the content container must exist before the swipe refresh and the
     * float button are added to it. The float button is added after the refresh wrapper, so in the
     * frame layout it is drawn above the web view area.
     */
    public KWebPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.appSettings = PreferenceWebSettings.peekInstance();
        this.setupDrawerListener();
        this.addContentContainer();
        this.setupSwipeRefresh();
        this.setupFloatButton();
    }

    /**
     * Calls setDrawerLockMode(1) on the superclass and adds a listener whose only action is to
     * reload the resource list each time a drawer finishes opening.
     */
    public final void setupDrawerListener() {
        super.setDrawerLockMode(1);
        this.drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float offset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The listener is registered in the constructor, long before setupResourceView may
                // create the panel, so the view can still be absent here.
                if (resourceView != null) resourceView.loadResources();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        };
        this.addDrawerListener(this.drawerListener);
    }

    /**
     * When deferWebView is true, webProvider stays null and onResume builds the web view later.
     * activity and pageCallback are assigned first because createWebView dereferences both.
     */
    public void initPage(String title, String url, Activity activity, TabImpl pageCallback, boolean deferWebView) {
        this.title = title;
        this.currentUrl = url;
        this.pageInfo = new LoadUrlParams(url);
        this.pageCallback = pageCallback;
        this.activity = activity;
        if (!deferWebView) {
            this.createWebView();
        }

    }

    /**
     * Same as initPage, but it keeps the caller's LoadUrlParams as pageInfo instead of building
     * one from the URL, so any extra request data reaches createWebView's load.
     */
    public void initPageWithInfo(String title, LoadUrlParams params, Activity activity, TabImpl pageCallback, boolean deferWebView) {
        this.title = title;
        this.pageInfo = params;
        this.currentUrl = params.getUrl();
        this.pageCallback = pageCallback;
        this.activity = activity;
        if (!deferWebView) {
            this.createWebView();
        }

    }

    @Override
    public void pauseTimers() {
        if (this.webProvider != null) {
            this.webProvider.pauseTimers();
        }

    }

    @Override
    public boolean isLoading() {
        return this.webClient != null && this.webClient.isLoading();
    }

    @Override
    public void clearFormData() {
        if (this.webProvider != null) {
            this.webProvider.clearFormData();
        }

    }

    /**
     * The URL-change notice is sent only when a provider exists, so a page without a web view
     * reports nothing.
     */
    @Override
    public void reload() {
        if (this.webProvider != null) {
            this.webProvider.reload();
            if (this.pageCallback != null) {
                this.pageCallback.notifyUrlChanged();
            }
        }

    }

    @Override
    public void findNext(boolean forward) {
        if (this.webProvider != null) {
            this.webProvider.findNext(forward);
        }

    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        if (this.webProvider != null) {
            this.webProvider.clearCache(includeDiskFiles);
        }

    }

    /**
     * A null or empty URL, or a missing provider, leaves every field untouched. Otherwise the new
     * URL is cached and the client's load state becomes 1 when UrlUtils.isSecureUrl accepts it and
     * 0 otherwise. That load state is what getSecurityLevel later returns and showSiteInfo reads.
     */
    @Override
    public void loadRequest(LoadUrlParams params) {
        String url = params.getUrl();
        if (this.webProvider != null && !TextUtils.isEmpty(url)) {
            this.webProvider.loadRequest(params);
            this.currentUrl = url;
            this.webClient.setLoadState(UrlUtils.isSecureUrl(url) ? 1 : 0);
            this.webClient.setLoading(true);
        }

    }

    @Override
    public boolean isDarkModeSupported() {
        return this.webProvider != null && this.webProvider.isDarkModeSupported();
    }

    @Override
    public void resumeTimers() {
        if (this.webProvider != null) {
            this.webProvider.resumeTimers();
        }

    }

    @Override
    public void runScript(String script, boolean flag) {
        if (this.webProvider != null) {
            this.webProvider.runScript(script, flag);
        }

    }

    @Override
    public void goForward() {
        if (this.webProvider != null) {
            this.webProvider.goForward();
        }

    }

    @Override
    public boolean canGoForward() {
        return this.webProvider != null && this.webProvider.canGoForward();
    }

    @Override
    public void stopLoading() {
        if (this.webProvider != null) {
            this.webProvider.stopLoading();
        }

    }

    @Override
    public void findAllMatches(String text) {
        if (this.webProvider != null) {
            this.webProvider.findAllMatches(text);
        }
    }

    @Override
    public void clearMatches() {
        if (this.webProvider != null) {
            this.webProvider.clearMatches();
        }
    }

    /**
     * Switches between the two user-agent strings held by the app settings. isDesktopMode later
     * detects the mode by an exact comparison with the desktop string. A reload is issued only
     * when asked for and when a provider exists.
     */
    @Override
    public void setDesktopMode(boolean flag, boolean reload) {
        if (this.webProvider != null) {
            String userAgent = flag ? this.appSettings.getDesktopUserAgent() : this.appSettings.getUserAgent();
            this.webProvider.getSettings().setUserAgentString(userAgent);
            if (reload) {
                this.webProvider.reload();
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.webClient != null) {
            this.webClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * floatButton is built in the constructor, so this needs no null check, unlike the
     * provider-backed methods.
     */
    @Override
    public boolean isFloatButtonTouching() {
        return this.floatButton.isTouching();
    }

    @Override
    public void addJsInterface(Object bridge, String name) {
        if (this.webProvider != null) {
            this.webProvider.addJsInterface(bridge, name);
        }

    }

    @Override
    public void showSiteInfo() {
        // Shows the SSL/site-info dialog for the current page. It is
        // skipped when there is no provider or the activity is finishing.
        if (this.webProvider != null && !this.activity.isFinishing()) {
            String url = this.webProvider.getUrl();
            SslCertificate certificate = this.webProvider.getCertificate();
            // Without a web client the level is 0, so the dialog is then judged only by
            // SslWarningDialogs.
            int securityLevel = this.getSecurityLevel();
            // A level of 3 marks the page untrusted whatever the certificate is. Any other level
            // defers to SslWarningDialogs.isTrustedCertificate for this URL and certificate.
            boolean trusted = securityLevel != 3 && SslWarningDialogs.isTrustedCertificate(url, certificate);
            // Level 4 only swaps the icon for the plain info icon. The title and message below
            // still follow the trusted flag.
            boolean infoOnly = securityLevel == 4;
            View dialogView = LayoutInflater.from(this.activity).inflate(LayoutIds.dlg_website_ssl_info, null);
            AppCompatImageView iconView = (AppCompatImageView) dialogView.findViewById(ContextMenuIds.icon);
            AppCompatTextView titleView = (AppCompatTextView) dialogView.findViewById(ContextMenuIds.title);
            AppCompatTextView urlView = (AppCompatTextView) dialogView.findViewById(ContextMenuIds.url);
            AppCompatTextView messageView = (AppCompatTextView) dialogView.findViewById(ContextMenuIds.message);
            if (infoOnly) {
                iconView.setImageResource(DrawableRes.urlbar_website_info_selector);
            } else if (trusted) {
                iconView.setImageResource(DrawableRes.urlbar_https_valid_selector);
            } else {
                iconView.setImageResource(DrawableResources.urlbar_https_invalid_warning);
            }

            if (trusted) {
                titleView.setText(ResourceStrings.ssl_valid_title);
                messageView.setText(ResourceStrings.ssl_valid_message);
            } else {
                titleView.setText(ResourceStrings.ssl_invalid_title);
                messageView.setText(ResourceStrings.ssl_invalid_message);
            }

            // length of the "https"/"http" scheme to colour
            int prefixLength = url.startsWith("https") ? 5 : (url.startsWith("http") ? 4 : 0);
            if (prefixLength > 0) {
                int color;
                if (trusted) {
                    color = ContextCompat.getColor(this.context, ColorIds.green_0FBC6D);
                } else {
                    color = ContextCompat.getColor(this.context, ColorIds.red_EB4335);
                }

                SpannableString spannable = new SpannableString(url);
                spannable.setSpan(new ForegroundColorSpan(color), 0, prefixLength, 18);
                urlView.setText(spannable);
            } else {
                urlView.setText(url);
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity).setView(dialogView).setCancelable(true);
            // The view-certificate button is offered only when the provider returned a
            // certificate. Otherwise the dialog has just the cancelable content.
            if (certificate != null) {
                builder.setNeutralButton(ResourceStrings.view_certificate, new SslCertificateClickListener(this, certificate));
            }

            builder.create().show();
        }

    }

    @Override
    public void runScriptWithCallback(String js, boolean flag, ValueCallback callback) {
        if (this.webProvider != null) {
            this.webProvider.runScriptWithCallback(js, flag, callback);
        }

    }

    /**
     * Returns false while loading or without a provider. When loading has finished, for example a
     * scroll range of 3000 against a view height of 1800 gives true, and a range equal to the
     * height gives false.
     */
    @Override
    public boolean isScrollable() {
        return this.webProvider != null && !this.isLoading() && this.webProvider.getVerticalScrollRange() > this.webProvider.getView().getHeight();
    }

    @Override
    public void requestVideoInfo() {
        if (this.webProvider != null) {
            this.webProvider.requestVideoInfo();
        }

    }

    @Override
    public void requestFocusNodeHref(Message message) {
        if (this.webProvider != null) {
            this.webProvider.requestFocusNodeHref(message);
        }

    }

    @Override
    public void clearVideos() {

    }

    /**
     * The check is an exact string match against the desktop user agent, so any other string,
     * including a custom one, counts as mobile mode.
     */
    @Override
    public boolean isDesktopMode() {
        if (this.webProvider != null) {
            String userAgent = this.webProvider.getSettings().getUserAgentString();
            return this.appSettings.getDesktopUserAgent().equals(userAgent);
        } else {
            return false;
        }
    }

    @Override
    public void activateVideoButton() {
        this.floatButton.setVideoButtonActivated(true);
    }

    @Override
    public void removeJsInterface(String name) {
        if (this.webProvider != null) {
            this.webProvider.removeJsInterface(name);
        }

    }

    @Override
    public void cancelRequest(LoadUrlParams info) {
    }

    @Override
    public void runScriptEx(String js, boolean first, boolean second, ValueCallback callback) {
        if (webProvider != null) {
            webProvider.runScriptEx(js, first, second, callback);
        }
    }

    /**
     * The image count is refreshed only when image data exists and reports images. Otherwise the
     * button is activated but keeps whatever count it last showed.
     */
    @Override
    public void activateImageButton() {
        this.floatButton.setImageButtonActivated(true);
        ImageData imageData = this.getImageData();
        if (imageData != null && imageData.hasImages()) {
            this.floatButton.setImageCount(imageData.getCount());
        }
    }

    /**
     * When super.isDrawerOpen(8388613) is true, back is always available, and goBack closes the side
     * panel instead of navigating.
     */
    @Override
    public boolean canGoBack() {
        if (super.isDrawerOpen(8388613)) {
            return true;
        } else {
            return this.webProvider != null && this.webProvider.canGoBack();
        }
    }

    /**
     * The client is destroyed and the settings are detached before the provider itself is
     * destroyed. The drawer listener is removed and the resource view is notified even when no web
     * view was ever created.
     */
    @Override
    public void destroy() {
        if (this.webProvider != null) {
            if (this.webClient != null) {
                this.webClient.destroy();
            }

            this.appSettings.unregisterSettings(this.webProvider.getSettings(), this.webClient);
            this.webProvider.destroy();
        }

        this.removeDrawerListener();
        this.releaseResourceView();
    }

    @Override
    public SslCertificate getCertificate() {
        return this.webProvider != null ? this.webProvider.getCertificate() : null;
    }

    @Override
    public int getContentHeight() {
        return this.webProvider != null ? this.webProvider.getContentHeight() : 0;
    }

    @Override
    public Bitmap getFavicon() {
        return this.webClient == null ? null : this.webClient.getFavicon();
    }

    @Override
    public HitTestResultApi getHitTestResult() {
        return this.webProvider != null ? this.webProvider.getHitTestResult() : null;
    }

    @Override
    public ImageData getImageData() {
        return this.webProvider != null ? this.webProvider.getImageData() : null;
    }

    @Override
    public int getProgress() {
        return this.webProvider != null ? this.webProvider.getProgress() : 0;
    }

    /**
     * Without a provider, the string getters here return an empty string rather than null, while
     * the object getters return null and the numeric ones return 0.
     */
    @Override
    public String getLoadUrl() {
        return this.webProvider != null ? this.webProvider.getLoadUrl() : "";
    }

    @Override
    public String getOriginalUrl() {
        return this.webProvider != null ? this.webProvider.getOriginalUrl() : "";
    }

    public View getProviderView() {
        return this.webProvider != null ? this.webProvider.getView() : null;
    }

    @Override
    public View getProviderWebView() {
        return this.webProvider != null ? this.webProvider.getWebView() : null;
    }

    @Override
    public int getSecurityLevel() {
        return this.webClient == null ? 0 : this.webClient.getLoadState();
    }

    @Override
    public IKWebSettings getSettings() {
        return this.webProvider != null ? this.webProvider.getSettings() : null;
    }

    /**
     * This has a side effect: each call replaces the cached title with the client's current title,
     * so the value passed to initPage is lost once a client exists.
     */
    @Override
    public String getTitle() {
        if (this.webClient != null) {
            title = webClient.getCurrentTitle();
        }
        return title;
    }

    /**
     * Like getTitle, this overwrites currentUrl with the client's URL on every call when a client
     * exists.
     */
    @Override
    public String getUrl() {
        if (this.webClient != null) {
            currentUrl = webClient.getCurrentUrl();
        }
        return currentUrl;
    }

    @Override
    public String getUserAgentString() {
        return this.webProvider == null ? "" : this.webProvider.getSettings().getUserAgentString();
    }

    @Override
    public int getVerticalScrollRange() {
        return this.webProvider != null ? this.webProvider.getVerticalScrollRange() : 0;
    }

    @Override
    public VideoInfo getVideoData() {
        return this.webProvider != null ? this.webProvider.getVideoData() : null;
    }

    @Override
    public List<VideoItem> getVideos() {
        return this.webProvider != null ? this.webProvider.getVideos() : null;
    }

    /**
     * Returns this drawer container, not the web view. Use getProviderView or getProviderWebView
     * for the inner views.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public AWebView getWebView() {
        return this.webProvider != null ? this.webProvider.getWebView() : null;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * If the resource drawer is open, back only closes it. Browser history is used only when the
     * drawer is closed, which matches canGoBack.
     */
    @Override
    public void goBack() {
        if (super.isDrawerOpen(8388613)) {
            this.setSidePanelVisible(false);
        } else if (this.webProvider != null) {
            this.webProvider.goBack();
        }

    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (this.webProvider != null) {
            this.webProvider.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

    }

    @Override
    public void onPause() {
        if (this.webProvider != null) {
            this.webProvider.onPause();
        }

    }

    /**
     * Covers the deferred case: the first resume after initPage with deferWebView builds and loads
     * the web view. It assumes initPage or initPageWithInfo has already set activity and
     * pageCallback.
     */
    @Override
    public void onResume() {
        if (this.webProvider == null) {
            this.createWebView();
        }

        if (this.webProvider != null) {
            this.webProvider.onResume();
        }

    }

    /**
     * Colours both the container and the provider. When createWebView calls this in night mode the
     * provider is not stored yet, so that method later paints the inner web view black on its own.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (this.webProvider != null) {
            this.webProvider.setBackgroundColor(color);
        }

    }

    @Override
    public void setCacheChangeListener(CacheChangeListener listener) {
        if (this.webProvider != null) {
            this.webProvider.setCacheChangeListener(listener);
        }

    }

    @Override
    public void setDarkMode(boolean enabled) {
        if (this.webProvider != null) {
            this.webProvider.setDarkMode(enabled);
        }

    }

    @Override
    public void setDownloadListener(DownloadListener2 listener) {
        if (this.webProvider != null) {
            this.webProvider.setDownloadListener(listener);
        }

    }

    @Override
    public void setFindListener(FindListener listener) {
        if (this.webProvider != null) {
            this.webProvider.setFindListener(listener);
        }

    }

    /**
     * Uses the activity's application context, so activity must be set, as initPage does.
     */
    @Override
    public void setForceZoom(boolean enabled) {
        if (this.webProvider != null) {
            ForceRoomHelper.apply(this.activity.getApplicationContext(), this.webProvider, enabled);
        }
    }

    @Override
    public void setImageData(ImageData imageData) {

    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        if (this.webProvider != null) {
            this.webProvider.setOnLongClickListener(listener);
        }

    }

    @Override
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        if (this.webProvider != null) {
            this.webProvider.setOnScrollChangedListener(listener);
        }

    }

    @Override
    public void setOnTouchEventListener(TouchEventListener listener) {
        if (this.webProvider != null) {
            this.webProvider.setOnTouchEventListener(listener);
        }

    }

    /**
     * Settings-driven enabling also happens in setupSwipeRefresh and again on each loaded resource
     * in createWebView's client, which can override this call.
     */
    @Override
    public void setSwipeRefresh(boolean enabled) {
        this.swipeRefresh.setEnabled(enabled);
    }

    @Override
    public void setVideoData(VideoInfo videoInfo) {

    }

    @Override
    public void setVideos(List videoItems) {

    }

    @Override
    public void setWebViewChromeClient(WebChromeCallback chromeClient) {
        if (this.webProvider != null) {
            this.webProvider.setWebViewChromeClient(chromeClient);
        }

    }

    @Override
    public void setWebViewClient(WebViewClientCallback client) {
        if (this.webProvider != null) {
            this.webProvider.setWebViewClient(client);
        }

    }

    /**
     * The container fills the drawer layout in both directions, with -1 as the match-parent size.
     */
    public final void addContentContainer() {
        this.contentContainer = new FrameLayout(this.context);
        this.addView(this.contentContainer, new LayoutParams(-1, -1));
    }

    /**
     * Both buttons first check whether the current URL is a YouTube URL and then show only the
     * not-supported notice. Any exception from the dialogs is caught and printed, so a failing
     * click never propagates out of the listener.
     */
    public final void setupFloatButton() {
        this.floatButton = new FloatButtonView(this.context);
        this.floatButton.setFloatButtonClickListener(new FloatButtonView.FloatButtonClickListener() {
            @Override
            public void onVideoButtonClick() {
                try {
                    if (MediaTypes.isYoutubeUrl(KWebPage.this.getUrl())) {
                        showYoutubeNotice(KWebPage.this);
                        return;
                    }

                    // The video button always responds: when activated it opens the sniffer,
                    // otherwise it explains that no video was found. An inactive image button does
                    // nothing.
                    if (floatButton.isVideoButtonActivated()) {
                        showVideoSniffer(KWebPage.this);
                    } else {
                        showNoVideoDialog(KWebPage.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onImageButtonClick() {
                try {
                    if (MediaTypes.isYoutubeUrl(getUrl())) {
                        showYoutubeNotice(KWebPage.this);
                        return;
                    }

                    if (floatButton.isImageButtonActivated()) {
                        showImageSniffer(KWebPage.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The 24 dp margin is converted once and used for both the bottom and the right edge,
        // which pins the button to the bottom-end corner of the content container.
        int margin = DensityUtils.dpToPx(this.context, 24.0F);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = GravityCompat.END | Gravity.BOTTOM;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        this.contentContainer.addView(this.floatButton, params);
    }

    /**
     * The panel takes four fifths of the screen width, for example 864 px on a 1080 px wide
     * screen, using integer division. Its gravity of 8388613 is the same value that canGoBack,
     * goBack and the open and close calls use.
     */
    public final void setupResourceView() {
        this.resourceView = new KResourceView(this.context);
        int width = DensityUtils.getScreenWidth(this.context) * 4 / 5;
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(width, -1);
        params.gravity = 8388613;
        this.addView(this.resourceView, params);
        KWebPage page = this;
        // The panel's callback only closes the drawer, through setSidePanelVisible(false).
        this.resourceView.setCallBack(() -> page.closeSidePanel());
    }

    public final void setupSwipeRefresh() {
        // The trigger distance is 96 times the display density, truncated to an int. At a density
        // of 2.75 that is 264 px of pull before a refresh fires.
        int triggerDistance = (int) (this.getResources().getDisplayMetrics().density * 96.0F);
        this.swipeRefresh = new CustomSwipeToRefresh(this.context);
        this.swipeRefresh.setColorSchemeResources(ColorIds.blue_600);
        this.swipeRefresh.setProgressBackgroundColorSchemeResource(ColorIds.color_swipe_refresh_bg);
        // The spinner starts at 50 dp and ends at 100 dp, each converted by DensityUtils.dpToPx.
        this.swipeRefresh.setProgressViewOffset(false, DensityUtils.dpToPx(this.context, 50.0F), DensityUtils.dpToPx(this.context, 100.0F));
        this.swipeRefresh.setDistanceToTriggerSync(triggerDistance);
        // The wrapper is added to the container with wrap-content height. createWebView later adds
        // the provider's view inside it at full size.
        this.contentContainer.addView(this.swipeRefresh, new FrameLayout.LayoutParams(-1, -2));
        this.swipeRefresh.setOnRefreshListener(new PageRefreshListener(this));
        KWebPage page = this;
        // Pull-to-refresh may start only when the web view is scrolled to the very top. Any
        // positive scrollY lets the web view keep the gesture.
        this.swipeRefresh.setOnChildScrollUpCallback((layout, view) -> page.canChildScrollUp(layout, view));
        this.swipeRefresh.setEnabled(this.appSettings.isPullRefresh());
    }

    /**
     * The order matters: the client is built before the provider is stored, listeners and settings
     * are attached, and only then does loadRequest run, since loadRequest ignores calls while
     * webProvider is null. The view is put into the swipe wrapper last.
     */
    public final void createWebView() {
        if (this.appSettings.isNightMode()) {
            this.setBackgroundColor(Color.BLACK);
        }

        boolean useCache = this.appSettings.isWebviewCache();
        // The provider comes from the history store's factory, which is told whether the tab is
        // incognito and whether web view caching is on.
        WebViewController provider = AppComponents.getInstance().getHistoryStore().createWebView(this.activity, this.pageCallback.isIncognito(), useCache);
        this.webClient = new TabWebClient(this.activity, this.pageCallback, provider) {
            @Override
            public void onLoadResource(String url) {
                super.onLoadResource(url);
                if (KWebPage.this.swipeRefresh != null) {
                    KWebPage.this.swipeRefresh.setRefreshing(false);
                    // Each loaded resource stops the spinner and recomputes whether
                    // pull-to-refresh is allowed. A null URL, or any URL containing "map" such as
                    // ".../maps/tile.png", disables it even when the setting is on.
                    KWebPage.this.swipeRefresh.setEnabled(KWebPage.this.appSettings.isPullRefresh() && url != null && !url.contains("map"));
                }
            }

            @Override
            public void onReceivedError(WebViewController view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (KWebPage.this.swipeRefresh != null) {
                    KWebPage.this.swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onReceivedIcon(String url, Bitmap bitmap) {
                super.onReceivedIcon(url, bitmap);
                // A new favicon resets both float buttons to inactive. activateVideoButton and
                // activateImageButton activate them again.
                KWebPage.this.floatButton.setVideoButtonActivated(false);
                KWebPage.this.floatButton.setImageButtonActivated(false);
            }
        };
        provider.setWebViewClient(this.webClient);
        provider.setWebViewChromeClient(this.webClient);
        provider.setDownloadListener(new DownloadStartListener(this));
        provider.setOnLongClickListener(view -> KWebPage.this.onWebViewLongClick(view));
        // With caching on, the cache listener reports the page as loaded to pageCallback and
        // pageInfo is handed to cancelRequest. Only the non-cache branch registers the provider's
        // settings with the app settings.
        if (useCache) {
            provider.setCacheChangeListener(() -> KWebPage.this.notifyPageReady());
            provider.cancelRequest(this.pageInfo);
        } else {
            this.appSettings.registerSettings(provider.getSettings(), this.webClient);
        }

        boolean darkModeSupported = provider.isDarkModeSupported();
        this.webClient.setDarkModeSupported(darkModeSupported);
        if (this.appSettings.isNightMode()) {
            provider.getWebView().setBackgroundColor(Color.BLACK);
        }

        // From this assignment on, the forwarding methods reach the provider. JS bridges are
        // registered and the stored request is loaded only afterwards.
        this.webProvider = provider;
        this.webClient.registerJsBridges();
        this.loadRequest(this.pageInfo);
        this.swipeRefresh.addView(provider.getView(), new FrameLayout.LayoutParams(-1, -1));
    }


    /**
     * Works only when the view's own context is a live Activity. The layout itself is inflated
     * from the separate activity field.
     */
    public final void showNoVideoReportDialog() {
        if (this.context instanceof Activity) {
            Activity hostActivity = (Activity) this.context;
            if (!hostActivity.isFinishing()) {
                View dialogView = LayoutInflater.from(this.activity).inflate(LayoutIds.dlg_report_no_video, null);
                AppCompatTextView urlView = (AppCompatTextView) dialogView.findViewById(ContextMenuIds.url);
                urlView.setText(this.getUrl());
                (new MaterialAlertDialogBuilder(hostActivity)).setView(dialogView).setTitle(ResourceStrings.no_video_found_report_title).setPositiveButton(ResourceStrings.confirm, null).create().show();
            }
        }

    }

    public final void openResourcePanel() {
        this.openDrawer(8388613);
    }

    /**
     * The report dialog is shown before the stored no-video dialog is dismissed. A failure while
     * dismissing is ignored, and the report event is logged either way.
     */
    public final void onReportClick(View view) {
        this.showNoVideoReportDialog();
        if (this.dialog != null) {
            try {
                this.dialog.dismiss();
                this.dialog = null;
            } catch (Exception ignored) {
            }
        }

        this.reportUrl();
    }

    public final void reportUrl() {
        try {
            String url = this.getUrl();
            if (url.startsWith("http")) {
                URL parsed = new URL(url);
                String host = parsed.getHost();
                HashMap params = new HashMap();
                params.put("url", url);
                params.put("host", host);
                CrashReporter.logEventWithMap("report_url", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showCertificateInfo(SslCertificate certificate, DialogInterface dialog, int which) {
        SslWarningDialogs.showCertificateDialog(this.activity, certificate, ResourceStrings.certificate_info_titile, -1, "");
    }

    public final void reloadWebView() {
        if (this.webProvider != null) {
            this.webProvider.reload();
        }

    }

    public final boolean canChildScrollUp(SwipeRefreshLayout layout, View view) {
        return this.getWebView() != null && this.getWebView().getScrollY() > 0;
    }

    /**
     * Returning false leaves the long press unconsumed, so the provider's default handling still
     * runs after the context menu request.
     */
    public final boolean onWebViewLongClick(View view) {
        if (this.webProvider != null) {
            this.handleHitTestResult(this.webProvider.getHitTestResult());
        }

        return false;
    }


    public final void notifyPageReady() {
        this.pageCallback.notifyLoaded();
    }

    /**
     * Hit types 0 and 9 are ignored. For other types a handler on the calling thread's looper
     * receives the focus-node message, so this must run on a thread that has a looper. The message
     * data is read under the keys "title", "url" and "src", and any other type still returns
     * inside the handler without a menu.
     */
    public final void handleHitTestResult(HitTestResultApi result) {
        if (result != null) {
            int type = result.getType();
            if (type != 9 && type != 0) {
                Handler handler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        BaseBundle data = message.getData();
                        String title;
                        String url;
                        String src;
                        if (data != null) {
                            title = data.getString("title");
                            url = data.getString("url");
                            src = data.getString("src");
                        } else {
                            url = null;
                            title = null;
                            src = null;
                        }

                        // link hit types (1, 7) open the link menu, image hit types (5, 8) the image menu
                        if (type != 1 && type != 7) {
                            if (type != 5 && type != 8) {
                                return;
                            }
                            // The image URL prefers the bundle's src and otherwise falls back to
                            // the hit result's extra. Type 5 passes an empty link, while type 8
                            // keeps the bundle URL as the link. If both image sources are empty,
                            // no menu appears.
                            String imageUrl = TextUtils.isEmpty(src) ? result.getExtra() : src;
                            String linkUrl = type == 5 ? "" : url;
                            if (!TextUtils.isEmpty(imageUrl)) {
                                LinkContextInfo info = LinkContextInfo.create(1, KWebPage.this.getUrl(), linkUrl, title, "", imageUrl, title);
                                (new LinkContextMenu(KWebPage.this.activity, info, new ContextMenuActionHandler(KWebPage.this.pageCallback, KWebPage.this.webProvider, KWebPage.this.activity))).show(KWebPage.this, KWebPage.this.appSettings.isNightMode(), mediaDialogWidth, mediaDialogHeight, KWebPage.this.appSettings.isAdBlock());
                            }
                            return;
                        }

                        // For link hits, the bundle URL wins and the hit result's extra is the
                        // fallback. The menu is created with kind 0 here and kind 1 for images.
                        String linkUrl = TextUtils.isEmpty(url) ? result.getExtra() : url;
                        LinkContextInfo info = LinkContextInfo.create(0, KWebPage.this.getUrl(), linkUrl, title, "", src, title);
                        (new LinkContextMenu(KWebPage.this.activity, info, new ContextMenuActionHandler(KWebPage.this.pageCallback, KWebPage.this.webProvider, KWebPage.this.activity))).show(KWebPage.this, KWebPage.this.appSettings.isNightMode(), mediaDialogWidth, mediaDialogHeight, KWebPage.this.appSettings.isAdBlock());
                    }
                };
                this.requestFocusNodeHref(handler.obtainMessage());
            }
        }
    }

    public final void removeDrawerListener() {
        super.removeDrawerListener(this.drawerListener);
    }

    /**
     * Passes the download straight to UrlActionHelper with the two trailing arguments null.
     */
    public final void downloadFile(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        UrlActionHelper.handleUrlAction(activity, url, userAgent, contentDisposition, mimeType, contentLength, null, null);
    }

    public final void closeSidePanel() {
        this.setSidePanelVisible(false);
    }

    /**
     * Shows nothing when there is no image data, when it holds no images, or when the context is
     * not a live Activity. The event is logged only when the dialog is actually shown.
     */
    public final void showImageSnifferDialog() {
        ImageData imageData = this.getImageData();
        if (imageData != null && imageData.hasImages()) {
            if (this.context instanceof Activity) {
                Activity hostActivity = (Activity) this.context;
                if (!hostActivity.isFinishing()) {
                    (new ImageSelectDialog(hostActivity, imageData)).show();
                    CrashReporter.logEventWithParam("image_sniffer", "image_dialog");
                }
            }
        }

    }

    /**
     * Tries the sources in order and shows the first usable one. First the provider's VideoInfo,
     * then SiteDomains.getCachedValue for URLs one of the three parsers accepts, then the provider's
     * video list, then a list resolved by SiteDomains. The context is cast to Activity without a
     * check, so this page must be built with an Activity.
     */
    public final void showVideoList() {
        Activity activity = (Activity) this.context;
        VideoInfo info = getVideoData();
        if (info != null && info.isValid()) {
            (new VideoDownloadDialog2(activity, info)).show();
            CrashReporter.logEventWithParam("video_sniffer", "video_dialog");
        } else {
            String url = getUrl();
            // SiteDomains.getCachedValue may return something other than a VideoInfo here. In that case
            // this branch falls through to the list handling below.
            if (VideoInfoLoader.isVideoUrl(url) || M3u8Parser.hasPrimaryMarker(url) || VideoParser.isVideoPage(url)) {
                Object object = SiteDomains.getCachedValue(url);
                if (object instanceof VideoInfo) {
                    (new VideoDownloadDialog2(activity, (VideoInfo) object)).show();
                    CrashReporter.logEventWithParam("video_sniffer", "video_dialog");
                    return;
                }
            }
            List videos = this.getVideos();
            // SiteDomains.getCachedValue is cast to List without a check. A ClassCastException, or any
            // resolver failure, is caught and leaves videos null.
            if (videos == null && (VideoParser.isVideoPage(url) || PlaylistParser.hasMarker(url))) {
                try {
                    videos = (List) SiteDomains.getCachedValue(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // FileNamer.create turns the list into one VideoInfo. If that result is valid, the
            // single-video dialog is used, otherwise the list dialog. Both paths log the same
            // event.
            if (videos != null && !videos.isEmpty()) {
                VideoInfo videoItem = FileNamer.create(getUrl(), videos);
                if (videoItem != null && videoItem.isValid()) {
                    (new VideoDownloadDialog2(activity, videoItem)).show();
                } else {
                    (new VideoDownloadDialog(activity, videos)).showDialog();
                }
                CrashReporter.logEventWithParam("video_sniffer", "video_dialog");
            } else {//如果没有视频信息，请求视频信息
                requestVideoInfo();
                // The request for video info is issued every time. The side panel opens only when
                // the download queue already holds entries.
                if (!DownloadQueue.isQueueEmpty()) {
                    setSidePanelVisible(true);
                    CrashReporter.logEventWithParam("video_sniffer", "video_list");
                }
            }
        }
    }

    /**
     * The dialog is kept in the dialog field so that onReportClick can dismiss it. The message is
     * formatted with the app name as its argument.
     */
    public final void showNoVideoFoundDialog() {
        if (this.context instanceof Activity) {
            Activity hostActivity = (Activity) this.context;
            if (!hostActivity.isFinishing()) {
                try {
                    View dialogView = LayoutInflater.from(this.activity).inflate(LayoutIds.dlg_no_video_found, null);
                    AppCompatTextView messageView = (AppCompatTextView) dialogView.findViewById(ContextMenuIds.no_video_msg);
                    messageView.setText(String.format(this.context.getString(ResourceStrings.no_video_found_msg), this.context.getString(ResourceStrings.app_name)));
                    dialogView.findViewById(ContextMenuIds.report).setOnClickListener(clicked -> KWebPage.this.onReportClick(clicked));
                    this.dialog = (new MaterialAlertDialogBuilder(hostActivity)).setView(dialogView).setTitle(ResourceStrings.no_video_found_title).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void showYoutubeNotSupported() {
        if (this.context instanceof Activity) {
            Activity hostActivity = (Activity) this.context;
            if (!hostActivity.isFinishing()) {
                (new MaterialAlertDialogBuilder(hostActivity)).setTitle(ResourceStrings.not_support_youtube_video).setMessage(ResourceStrings.qa_youtube_dec_1).setPositiveButton(ResourceStrings.confirm, null).create().show();
            }
        }

    }

    /**
     * Calling this, even with false, creates the resource panel on first use. When the panel has
     * just been added, opening is posted with a 50 ms delay instead of opening the drawer at once.
     */
    public void setSidePanelVisible(boolean visible) {
        boolean created = false;
        if (this.resourceView == null) {
            this.setupResourceView();
            created = true;
        }

        if (visible) {
            if (created) {
                HandlerUtils.postDelayedRunnableFirst(() -> KWebPage.this.openResourcePanel(), 50L);
            } else {
                super.openDrawer(8388613);
            }
        } else {
            super.closeDrawer(8388613);
        }

    }

    /**
     * Despite the name, this only calls onDataChanged on an existing panel. It does not remove the
     * view or clear the field.
     */
    public final void releaseResourceView() {
        if (this.resourceView != null) {
            this.resourceView.onDataChanged();
        }

    }

    /**
     * These static methods forward to the instance methods and fields of the given page. In this
     * file, the float button handlers use the show methods. PageRefreshListener,
     * DownloadStartListener and SslCertificateClickListener are each given this page.
     */
    public static void reloadPage(KWebPage page) {
        page.reloadWebView();
    }

    public static void onCertificateInfoClick(KWebPage page, SslCertificate certificate, DialogInterface dialog, int which) {
        page.showCertificateInfo(certificate, dialog, which);
    }

    public static WebViewController getWebProvider(KWebPage page) {
        return page.webProvider;
    }

    public static Activity getActivity(KWebPage page) {
        return page.activity;
    }

    public static CustomSwipeToRefresh getSwipeRefresh(KWebPage page) {
        return page.swipeRefresh;
    }

    public static KResourceView getResourceView(KWebPage page) {
        return page.resourceView;
    }

    public static TabImpl getPageCallback(KWebPage page) {
        return page.pageCallback;
    }

    public static PreferenceWebSettings getAppSettings(KWebPage page) {
        return page.appSettings;
    }

    public static void showYoutubeNotice(KWebPage page) {
        page.showYoutubeNotSupported();
    }

    public static void showImageSniffer(KWebPage page) {
        page.showImageSnifferDialog();
    }

    public static void showNoVideoDialog(KWebPage page) {
        page.showNoVideoFoundDialog();
    }

    public static void showVideoSniffer(KWebPage page) {
        page.showVideoList();
    }

    public static void startDownload(KWebPage page, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        page.downloadFile(url, userAgent, contentDisposition, mimeType, contentLength);
    }

    public static FloatButtonView getFloatButton(KWebPage page) {
        return page.floatButton;
    }
}
