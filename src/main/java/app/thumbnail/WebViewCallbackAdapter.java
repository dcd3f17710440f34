/*
 * A no-op base for WebViewClientCallback. It returns null from shouldInterceptRequest and false
 * from shouldOverrideKeyEvent, and ignores overscroll, so subclasses override only the callbacks
 * they need.
 */
package app.thumbnail;

import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import app.webview.api.WebViewClientCallback;

public abstract class WebViewCallbackAdapter implements WebViewClientCallback {
	@Override
	public WebResourceResponse shouldInterceptRequest(String url) {
		return null;
	}
	
	@Override
	public boolean shouldOverrideKeyEvent(KeyEvent event) {
		return false;
	}
	
	@Override
	public void onOverScrolled(float x, float y) {
	
	}
}
