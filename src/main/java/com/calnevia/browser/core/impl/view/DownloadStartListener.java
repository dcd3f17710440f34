/*
 * Receives download-start events from the web view API and passes the URL, user agent, content
 * disposition, MIME type and length to the static KWebPage.startDownload. The page held since
 * construction goes with them.
 */
package com.calnevia.browser.core.impl.view;

import app.webview.api.DownloadListener2;

public final class DownloadStartListener implements DownloadListener2 {

    public final KWebPage webPage;

    public DownloadStartListener(KWebPage webPage) {
        this.webPage = webPage;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        KWebPage.startDownload(this.webPage, url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
