/*
 * Receives forwarded find-in-page results: the current match, the total match count and whether
 * counting has finished.
 */
package app.webview.api;

public interface FindListener {
    void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
}
