package com.calnevia.browser.core.apis;

/**
 * The settings of one page's web view, as the app applies them.
 */
public interface IKWebSettings {
    enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS,
        TEXT_AUTOSIZING
    }

    boolean isJavaScriptEnabled();

    void setJavaScriptEnabled(boolean enabled);

    boolean isDomStorageEnabled();

    void setDomStorageEnabled(boolean enabled);

    void setLoadsImagesAutomatically(boolean accept);

    void setTextZoom(int textZoom);

    void setSupportZoom(boolean supportZoom);

    void setLayoutAlgorithm(LayoutAlgorithm algorithm);

    void setUseWideViewPort(boolean useWideViewPort);

    void setBlockNetworkImage(boolean blockNetworkImage);

    void setJavaScriptCanOpenWindowsAutomatically(boolean javaScriptCanOpenWindowsAutomatically);

    void setSaveFormData(boolean saveFormData);

    void setDatabasePath(String databasePath);

    void setGeolocationEnabled(boolean enabled);

    void setAppCacheEnabled(boolean appCacheEnabled);

    void setBuiltInZoomControls(boolean builtInZoomControls);

    void setDisplayZoomControls(boolean displayZoomControls);

    void setMediaPlaybackRequiresUserGesture(boolean required);

    void setLoadWithOverviewMode(boolean loadWithOverviewMode);

    void setMixedContentMode(int mixedContentMode);

    void setCacheMode(int cacheMode);

    void setUserAgentString(String userAgentString);

    void setDefaultTextEncodingName(String defaultTextEncodingName);

    void setSavePassword(boolean savePassword);

    void setAppCachePath(String appCachePath);

    void setGeolocationDatabasePath(String geolocationDatabasePath);

    void setAllowUniversalAccessFromFileURLs(boolean allowUniversalAccessFromFileURLs);

    String getUserAgentString();

    void setAllowContentAccess(boolean allowContentAccess);

    void setAllowFileAccess(boolean allowFileAccess);

    void setDarkMode(boolean isDarkMode);
}
