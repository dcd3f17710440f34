/*
 * Bridges WebView find-in-page results to a MultiTabWebView: each onFindResultReceived call passes
 * its active match ordinal, match count and done flag unchanged to owner.notifyFindResult.
 */
package app.webview;

public final class FindResultListener implements android.webkit.WebView.FindListener {
    public final com.calnevia.browser.core.androidwebview.MultiTabWebView owner;
    
    public FindResultListener(com.calnevia.browser.core.androidwebview.MultiTabWebView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        owner.notifyFindResult(activeMatchOrdinal, numberOfMatches, isDoneCounting);
    }
}
