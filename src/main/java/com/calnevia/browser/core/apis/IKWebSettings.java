/*
 * Declares the settings of one page's web view that the app changes through this type, with
 * LayoutAlgorithm naming the four layout modes a caller can pick. Only three members read a value
 * back: isPrivateBrowsing, isDarkModeSupported and getUserAgentString. Every other member is a
 * setter that returns nothing, so a caller that needs a value it set must keep that value itself.
 */
package com.calnevia.browser.core.apis;

/**
 * The settings of one page's web view, as the app applies them.
 */
public interface IKWebSettings {
    /**
     * The only values setLayoutAlgorithm accepts; adding a constant means each implementation must
     * be able to apply it.
     */
    enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS,
        TEXT_AUTOSIZING
    }

    boolean isPrivateBrowsing();

    void setSavePassword(boolean savePassword);

    boolean isDarkModeSupported();

    void setJavaScriptEnabled(boolean enabled);

    void setAcceptCookies(boolean accept);

    void setTextZoom(int textZoom);

    void setPrivateBrowsing(boolean privateBrowsing);

    void setLayoutAlgorithm(LayoutAlgorithm algorithm);

    void setUseWideViewPort(boolean useWideViewPort);

    void setDomStorageEnabled(boolean enabled);

    void setAppCacheEnabled(boolean appCacheEnabled);

    void setSaveFormData(boolean saveFormData);

    void setUserAgentString(String userAgentString);

    void setSupportZoom(boolean enabled);

    void setGeolocationEnabled(boolean enabled);

    void setBlockNetworkImage(boolean blockNetworkImage);

    void setJavaScriptCanOpenWindowsAutomatically(boolean javaScriptCanOpenWindowsAutomatically);

    void setSupportMultipleWindows(boolean supportMultipleWindows);

    void setLoadsImagesAutomatically(boolean loadsImagesAutomatically);

    void setMinimumLogicalFontSize(int size);

    void setMinimumFontSize(int size);

    void setAppCachePath(String appCachePath);

    void setDefaultTextEncodingName(String defaultTextEncodingName);

    void setLoadWithOverviewMode(boolean loadWithOverviewMode);

    void setDatabasePath(String databasePath);

    void setGeolocationDatabasePath(String geolocationDatabasePath);

    void setDatabaseEnabled(boolean enabled);

    /**
     * The one string setting that can be read back, so a caller can change the user agent starting
     * from the current one.
     */
    String getUserAgentString();

    void setAllowContentAccess(boolean allowContentAccess);

    void setAllowFileAccess(boolean allowFileAccess);

    void setDarkMode(boolean isDarkMode);
}
