/*
 * Builds a SearchInputView inside the given container, registers itself as that view's callback,
 * and turns submitted text into a page opened through BrowserIntents. Text that passes
 * UrlUtils.isUrl is normalized and opened directly. Other text first goes to
 * ExternalSchemeHandler, and if that does not handle it, the text becomes a search URL for the
 * stored engine. Outside incognito mode the raw keyword is saved to search history. show and hide
 * fade the container with alpha animations that are loaded once, and hide tells the
 * BrowserDelegate only after the fade ends.
 */
package com.calnevia.browser.ui.searchinput;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.net.URLEncoder;

import app.editbar.BrowserDelegate;

import app.res.AppComponents;

import app.di.ServiceLocator;

import app.searchengine.SearchEngineProvider;

import app.util2.UrlUtils;
import app.util2.BrowserIntents;
import app.util2.ExternalSchemeHandler;

import app.log.CrashReporter;

import pure.video.downloader.videodownloader.R;

public class SearchInputPresenter implements SearchInputView.SearchCallback {
    public final Context context;
    public final ViewGroup container;
    public final BrowserDelegate listener;
    public final SearchInputView searchView;

    /**
     * Both animations are loaded once in the constructor and reused by every show and hide call.
     */
    public final Animation showAnimation;
    public final Animation hideAnimation;

    public SearchInputPresenter(Context context, ViewGroup container, BrowserDelegate listener) {
        this.context = context;
        this.container = container;
        this.listener = listener;

        // The view is created and attached here, so it is already inside the container before any
        // show or hide.
        searchView = new SearchInputView(context);
        searchView.setCallback(this);
        container.addView(searchView);

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.common_alpha_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.common_alpha_out);
    }

    public void setSearchUrl2(String url) {
        if (searchView != null) {
            searchView.setSearchUrl(url);
        }
    }

    @Override
    public void onCancel() {
        hide();
    }

    @Override
    public void onSearch(String keyword) {
        // An empty or null keyword does nothing, not even hide, so the input stays open.
        if (!TextUtils.isEmpty(keyword)) {
            if (UrlUtils.isUrl(keyword)) {
                String normalizedUrl = UrlUtils.normalizeUrl(keyword);
                BrowserIntents.openUrl(context, normalizedUrl, false);
                if (!AppComponents.getInstance().getWebSettings().isIncognitoMode()) {
                    // History stores the keyword as typed, not the normalized URL.
                    ServiceLocator.getInstance().getBrowserDatabase().saveSearchHistory(keyword);
                }
            } else if (!ExternalSchemeHandler.tryHandle(context, keyword)) {
                // Build the search URL of the current search engine and open it.
                SearchEngineProvider engine = ServiceLocator.getInstance().getUserStore();
                String engineName = ServiceLocator.getInstance().getPrefsStore().getSearchEngine();
                String encodedKeyword;
                try {
                    // For example, "cats & dogs" becomes "cats+%26+dogs", so spaces and reserved
                    // characters cannot break the engine's query string.
                    encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
                } catch (Exception e) {
                    // If encoding fails, the raw keyword is used unencoded.
                    encodedKeyword = keyword;
                }
                String url = engine.buildSearchUrl(engineName, encodedKeyword);

                CrashReporter.logEventWithParam("search_engine", engineName);

                BrowserIntents.openUrl(context, url, false);
                if (!AppComponents.getInstance().getWebSettings().isIncognitoMode()) {
                    ServiceLocator.getInstance().getBrowserDatabase().saveSearchHistory(keyword);
                }
            }
            // Reached for every non-empty keyword, including one that an external scheme handler
            // took.
            hide();
        }
    }

    public boolean isShown() {
        // View.isShown is true only when the container and all of its ancestors are visible.
        return container.isShown();
    }

    public void hide() {
        // The listener is replaced on each call, so only the latest one is attached when the fade
        // ends.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Hiding the container and notifying the delegate wait until the fade-out
                // finishes, so the animation stays visible while it plays.
                container.setVisibility(View.GONE);
                listener.hideSearchInput();
            }
        });
        container.startAnimation(hideAnimation);
    }

    public void clearInput() {
        if (searchView != null) {
            searchView.detach();
        }
    }

    public void setInputHelperVisible2(boolean isVisible) {
        searchView.setInputHelperVisible(isVisible);
    }

    public void show(String url) {
        // The URL is set before the fade starts, so the field already holds it when it appears.
        // Hiding cleared the input and dropped its callback, so it is set again.
        searchView.setCallback(this);
        searchView.setSearchUrl(url);
        container.startAnimation(showAnimation);
        container.setVisibility(View.VISIBLE);
    }
}
