package app.tab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.webview.api.FindListener;

/**
 * Per-page handle given to Tab.onPageSwitched through the callback Tab passes to its TabNavigator.
 * Tab does not implement this interface.
 */
public interface TabInterface {

    /**
     * Gets the current progress of the tab.
     */
    int getProgress();

    /**
     * Gets the page title.
     */
    String getTitle();

    /**
     * Gets the url.
     */
    String getUrl();

    int getType();

    /**
     * Gets the view associated with this tab.
     */
    View getView();

    boolean canGoBack();

    View getProviderWebView();

    void showSiteInfo();

    boolean isFloatButtonTouching();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void activateVideoButton();

    void activateImageButton();

    void stopLoading();


    void destroy();

    void findNext(boolean forward);

    void clearMatches();

    Bitmap getFavicon();

    void setForceZoom(boolean force);

    void onPause();

    void onResume();

    void resumeTimers();

    String getUserAgentString();

    /**
     * params.headers may be null when no extra headers are sent.
     */
    void loadRequest(LoadUrlParams params);

    void reload();

    void findAllMatches(String query);

    void clearCache(boolean when);

    void clearFormData();

    void runScript(String script, boolean useSelection);

    boolean isDesktopMode();

    void pauseTimers();

    void goBack();

    void setDesktopMode(boolean desktop, boolean reload);

    boolean isScrollable();

    boolean isLoading();

    void setFindListener(FindListener listener);

    void goForward();

    void setSwipeRefresh(boolean enabled);

    boolean canGoForward();

    /**
     * Gets the current security level of this tab.
     */
    int getSecurityLevel();
}
