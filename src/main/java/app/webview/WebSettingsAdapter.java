/*
 * Implements IKWebSettings over one WebView's Android WebSettings, passing most setters straight
 * through. Cookie acceptance goes instead to the process-wide CookieManager, which is also given
 * this adapter's WebView for the third-party setting. Dark mode picks between algorithmic
 * darkening and the older force-dark setting, depending on which feature WebFeatureChecker
 * reports. The private-browsing flag is only stored and read back. Several calls swallow
 * exceptions, so a failing setting does not reach the caller.
 */
package app.webview;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.apis.IKWebSettings;

import app.compat.WebFeatureChecker;
import app.compat.WebSettingsDarkHelper;

/**
 * Wrapper around Android {@link WebSettings} providing a uniform interface.
 */
public class WebSettingsAdapter implements IKWebSettings {

    /**
     * Every pass-through setter writes to this object, which the caller supplies.
     */
    public final WebSettings settings;
    /**
     * Used only by setAcceptCookies, because setAcceptThirdPartyCookies takes the WebView the
     * policy applies to.
     */
    public final AWebView webView;
    /**
     * Not final because setPrivateBrowsing may change it after construction; isPrivateBrowsing is
     * its only reader here.
     */
    public boolean privateBrowsing;

    public WebSettingsAdapter(AWebView webView, WebSettings settings, boolean privateBrowsing) {
        this.webView = webView;
        this.settings = settings;
        this.privateBrowsing = privateBrowsing;
    }

    @Override
    public boolean isPrivateBrowsing() {
        return privateBrowsing;
    }

    @Override
    public void setSavePassword(boolean savePassword) {
        settings.setSavePassword(savePassword);
    }

    /**
     * Maps the interface's LayoutAlgorithm onto the WebSettings enum one to one. Any constant not
     * listed falls back to NARROW_COLUMNS, and a null algorithm throws NullPointerException from
     * the switch.
     */
    public final WebSettings.LayoutAlgorithm toAndroidLayoutAlgorithm(LayoutAlgorithm algorithm) {
        switch (algorithm) {
            case NORMAL:
                return WebSettings.LayoutAlgorithm.NORMAL;
            case SINGLE_COLUMN:
                return WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
            case NARROW_COLUMNS:
                return WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
            case TEXT_AUTOSIZING:
                return WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING;
            default:
                return WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
        }
    }

    @Override
    public boolean isDarkModeSupported() {
        try {
            // Either feature is enough, matching the two paths setDarkMode tries; an exception
            // from the checker counts as unsupported.
            if (WebFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING") || WebFeatureChecker.isFeatureSupported("FORCE_DARK")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        try {
            settings.setJavaScriptEnabled(enabled);
        } catch (Exception e) {
        }
    }

    @Override
    public void setAcceptCookies(boolean accept) {
        // The first call sets a process-wide policy that affects every WebView, while the
        // third-party setting applies only to webView.
        CookieManager.getInstance().setAcceptCookie(accept);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    @Override
    public void setTextZoom(int textZoom) {
        settings.setTextZoom(textZoom);
    }

    @Override
    public void setPrivateBrowsing(boolean privateBrowsing) {
        this.privateBrowsing = privateBrowsing;
    }

    @Override
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(toAndroidLayoutAlgorithm(algorithm));
    }

    @Override
    public void setUseWideViewPort(boolean useWideViewPort) {
        settings.setUseWideViewPort(useWideViewPort);
    }

    @Override
    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void setAppCacheEnabled(boolean appCacheEnabled) {
        // no-op
    }

    @Override
    public void setSaveFormData(boolean saveFormData) {
        settings.setSaveFormData(saveFormData);
    }

    @Override
    public void setUserAgentString(String userAgentString) {
        try {
            // A null or empty value is skipped so the current user agent stays. Passing it on
            // would make WebSettings reset to its default user agent.
            if (!TextUtils.isEmpty(userAgentString)) {
                settings.setUserAgentString(userAgentString);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setSupportZoom(boolean enabled) {
        settings.setSupportZoom(enabled);
    }

    @Override
    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    @Override
    public void setBlockNetworkImage(boolean blockNetworkImage) {
        settings.setBlockNetworkImage(blockNetworkImage);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean javaScriptCanOpenWindowsAutomatically) {
        settings.setJavaScriptCanOpenWindowsAutomatically(javaScriptCanOpenWindowsAutomatically);
    }

    @Override
    public void setSupportMultipleWindows(boolean supportMultipleWindows) {
        settings.setSupportMultipleWindows(supportMultipleWindows);
    }

    @Override
    public void setLoadsImagesAutomatically(boolean loadsImagesAutomatically) {
        settings.setLoadsImagesAutomatically(loadsImagesAutomatically);
    }

    @Override
    public void setMinimumLogicalFontSize(int size) {
        settings.setMinimumLogicalFontSize(size);
    }

    @Override
    public void setMinimumFontSize(int size) {
        settings.setMinimumFontSize(size);
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        // no-op
    }

    @Override
    public void setDefaultTextEncodingName(String defaultTextEncodingName) {
        settings.setDefaultTextEncodingName(defaultTextEncodingName);
    }

    @Override
    public void setLoadWithOverviewMode(boolean loadWithOverviewMode) {
        settings.setLoadWithOverviewMode(loadWithOverviewMode);
    }

    @Override
    public void setDatabasePath(String databasePath) {
        settings.setDatabasePath(databasePath);
    }

    @Override
    public void setGeolocationDatabasePath(String geolocationDatabasePath) {
        settings.setGeolocationDatabasePath(geolocationDatabasePath);
    }

    @Override
    public void setDatabaseEnabled(boolean enabled) {
        settings.setDatabaseEnabled(true);
    }

    @Override
    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    @Override
    public void setAllowContentAccess(boolean allowContentAccess) {
        settings.setAllowContentAccess(allowContentAccess);
    }

    @Override
    public void setAllowFileAccess(boolean allowFileAccess) {
        settings.setAllowFileAccess(allowFileAccess);
    }

    @Override
    public void setDarkMode(boolean isDarkMode) {
        try {
            // Algorithmic darkening is preferred. On success the method returns at once, so force
            // dark is never also set.
            if (WebFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                WebSettingsDarkHelper.setAlgorithmicDarkening(settings, isDarkMode);
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Force dark is tried when algorithmic darkening is unsupported or its path fails
        try {
            if (WebFeatureChecker.isFeatureSupported("FORCE_DARK")) {
                // The boolean maps onto FORCE_DARK_ON or FORCE_DARK_OFF. If neither feature is
                // supported, nothing changes.
                WebSettingsDarkHelper.setForceDark(settings, isDarkMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
