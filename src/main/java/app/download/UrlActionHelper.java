package app.download;

import android.content.Context;
import android.text.TextUtils;

import com.calnevia.browser.core.impl.tabmodel.TabManager;

import app.tab.TabImpl;

import app.res.AppComponents;

import app.download.ui.DownloadDialog;

import app.util2.UrlUtils;

/**
 * Starts the download flow for a URL.
 */
public abstract class UrlActionHelper {

    /**
     * Triggers the download flow for {@code targetUrl}, falling back to the
     * current tab's URL as referer when none is supplied.
     *
     * @param context context used to show the download dialog.
     * @param targetUrl download target.
     * @param userAgent user-agent string from the source page.
     * @param contentDisposition download string.
     * @param mimeType Mime deduced from the source page.
     * @param contentLength content length in bytes.
     * @param referer referer url.
     * @param cookie Cookie.
     */
    public static void handleUrlAction(Context context, String targetUrl, String userAgent, String contentDisposition, String mimeType, long contentLength, String referer, String cookie) {
        try {
            // When the URL is invalid nothing is shown and no error is reported.
            if (UrlUtils.isValidUrl(targetUrl)) {
                // The referer is filled only when empty. With no tab manager or current tab it
                // stays as passed.
                if (TextUtils.isEmpty(referer)) {
                    TabManager tabManager = AppComponents.getInstance().getTabModel();
                    if (tabManager != null) {
                        TabImpl curTab = tabManager.getCurrentTab();
                        if (curTab != null) {
                            referer = curTab.getUrl();
                        }
                    }
                }
                // The page cookie fills the third argument, and the same referer value fills two
                // consecutive arguments. Any exception is caught and only logged.
                new DownloadDialog(context).show(targetUrl, userAgent, AppComponents.getInstance().getDataStore().getCookie(targetUrl), contentDisposition, mimeType, contentLength, referer, referer, cookie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
