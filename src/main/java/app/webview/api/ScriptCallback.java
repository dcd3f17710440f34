/*
 * Two operations: fetch a cookie string for a given script and clear cookies.
 */
package app.webview.api;

public interface ScriptCallback {
    String getCookie(String script);

    void clearCookies();
}
