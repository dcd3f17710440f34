/*
 * Interface with no methods; PlainWebViewHost hands it to AWebView.setOnTouchEventListener.
 */
package app.webview.api;

public interface TouchEventListener {

}
