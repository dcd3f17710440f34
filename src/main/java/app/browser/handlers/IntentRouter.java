/*
 * Dispatches an incoming Intent by its action: the browser's own action, web searches, VIEW links,
 * shared text, an action equal to the download-directory string, and a fallback that reads a "url"
 * extra. Each branch either loads into the current tab or opens a new one through TabManager.
 * Several branches then collapse the BrowserActivity bottom bar. Only the first matching branch
 * runs.
 */
package app.browser.handlers;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.browser.ui.fromapp.AppType;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.tab.LoadUrlParams;
import app.tab.TabImpl;

import app.di.ServiceLocator;

import app.download3.DownloadHelper;

import app.util2.BrowserIntents;
import app.util2.HandlerUtils;
import app.util2.UrlUtils;

public abstract class IntentRouter {

    public static void handleIntent(Context context, TabManager tabManager, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(BrowserIntents.action)) {
            String url = intent.getDataString();
            if (!TextUtils.isEmpty(url)) {

                if (url.startsWith("v://")) {
                    url = url.substring(4);
                    if (TextUtils.isEmpty(url)) return;
                }
                // Case-insensitive check of the first ten characters after trimming, so "
                // JavaScript:x" returns here too. The trim applies only to the check; url itself
                // is kept untrimmed.
                if (url.trim().regionMatches(true, 0, "javascript", 0, 10)) return;

                boolean switchTab = intent.getBooleanExtra("switchTab", false);
                boolean inNewTab = intent.getBooleanExtra("InNewTab", false);
                // The "blockAds" extra feeds isInteractive and "showAds" feeds needReloadPage;
                // both default to true when absent.
                boolean isInteractive = intent.getBooleanExtra("blockAds", true);
                boolean needReloadPage = intent.getBooleanExtra("showAds", true);

                // The new tab takes the manager's current incognito state, and the current tab is
                // passed along with it.
                if (inNewTab) {
                    tabManager.openUrlInNewTab(url, TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, tabManager.getCurrentTab(), tabManager.isIncognito(), isInteractive, needReloadPage);
                } else {
                    // Both flags are set on the current tab before loadUrlString. Without a
                    // current tab, nothing loads.
                    TabImpl currentTab = tabManager.getCurrentTab();
                    if (currentTab != null) {
                        currentTab.setInteractive(isInteractive);
                        currentTab.setNeedsReload(needReloadPage);
                        currentTab.loadUrlString(url);
                    }
                }


                // Runs after either load path, but only when switchTab is set and the context is a
                // BrowserActivity.
                if (switchTab && context instanceof BrowserActivity) {
                    ((BrowserActivity) context).collapseBottombar();
                }
            }
        } else if (Intent.ACTION_WEB_SEARCH.equals(action)) {
            // web search query from another app
            String text = intent.getStringExtra(SearchManager.QUERY);
            // A null or empty query does nothing.
            if (!TextUtils.isEmpty(text)) {
                try {
                    String engine = ServiceLocator.getInstance().getPrefsStore().getSearchEngine();
                    String url = ServiceLocator.getInstance().getUserStore().buildSearchUrl(engine, URLEncoder.encode(text, "UTF-8"));
                    TabImpl currTab = tabManager.getCurrentTab();
                    if (currTab != null) {
                        currTab.loadUrlWithParams(new LoadUrlParams(url));
                    }

                    if (context instanceof BrowserActivity) {
                        BrowserActivity activity = (BrowserActivity) context;
                        // The bottom bar is collapsed only while the compositor is not shown.
                        if (!activity.isCompositorShown()) {
                            activity.collapseBottombar();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            // launch from url scheme
            String url = intent.getDataString();
            if (!TextUtils.isEmpty(url)) {
                // Compared after trimming whitespace. External URLs always open in a new tab that is not
                // incognito, with the interactive flag off.
                if (url.trim().regionMatches(true, 0, "javascript", 0, 10)) return;
                tabManager.openUrlInNewTab(url, TabModel.TabLaunchType.FROM_EXTERNAL_APP, tabManager.getCurrentTab(), false, false, true);
                if (context instanceof BrowserActivity) {
                    BrowserActivity activity = (BrowserActivity) context;
                    if (!activity.isCompositorShown()) {
                        activity.collapseBottombar();
                    }
                }
            }
        } else if (Intent.ACTION_SEND.equals(action)) {
            try {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!TextUtils.isEmpty(text)) {

                    Pattern p = Patterns.WEB_URL;
                    Matcher m = p.matcher(text);
                    // Only the first substring matched by Patterns.WEB_URL is used; for example
                    // "see example.com now" yields "example.com".
                    if (m.find()) {
                        String url = m.group();

                        // The cast is unconditional, so a context that is not a BrowserActivity
                        // throws ClassCastException. The catch below absorbs it and the share is
                        // dropped.
                        BrowserActivity activity = (BrowserActivity) context;
                        AppType appType = AppType.fromUrl(url);

                        if (appType != AppType.Other) {
                            // Recognized app types are opened through openFromApp after a 500 ms
                            // delay. Other URLs open a new tab without the interactive or reload
                            // flags.
                            HandlerUtils.postDelayedRunnableFirst(() -> activity.openFromApp(appType, url), 500);
                        } else {
                            tabManager.openNewTab(url, TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, tabManager.getCurrentTab(), tabManager.isIncognito());
                            if (!activity.isCompositorShown()) {
                                activity.collapseBottombar();
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (DownloadHelper.getDownloadDirectory(context).equals(action)) {
            HandlerUtils.postDelayedRunnableFirst(() -> {
                if (context instanceof BrowserActivity) ((BrowserActivity) context).hideBottombarPanel();
            }, 300);
        } else {
            // Actions that match none of the earlier checks land here. The "url" extra is loaded,
            // normalized, only if isValidUrl accepts it.
            String url = intent.getStringExtra("url");
            if (UrlUtils.isValidUrl(url)) {
                TabImpl currTab = tabManager.getCurrentTab();
                if (currTab != null) {
                    currTab.loadUrlWithParams(new LoadUrlParams(UrlUtils.normalizeUrl(url)));
                }
            }
        }
    }
}
