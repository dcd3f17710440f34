package app.webview.api;

/**
 * Told when a web view scrolls, with the new and old scroll positions.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int left, int top, int oldLeft, int oldTop);
}
