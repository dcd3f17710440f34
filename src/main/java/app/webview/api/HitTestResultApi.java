/*
 * Read-only hit test: a type code plus its extra string.
 */
package app.webview.api;

public interface HitTestResultApi {
    String getExtra();

    int getType();
}
