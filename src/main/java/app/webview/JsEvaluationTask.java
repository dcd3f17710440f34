/*
 * Runnable that captures a MultiTabWebView, a flag, a script string and a ValueCallback. The call
 * owner.evaluateJs(enabled, value, callback) can then be deferred and run later, on whichever
 * thread executes it, with exactly those values.
 */
package app.webview;

public final class JsEvaluationTask implements Runnable {
    public final com.calnevia.browser.core.androidwebview.MultiTabWebView owner;
    public final boolean enabled;
    public final String value;
    public final android.webkit.ValueCallback callback;
    
    public JsEvaluationTask(com.calnevia.browser.core.androidwebview.MultiTabWebView owner, boolean enabled, String value, android.webkit.ValueCallback callback) {
        this.owner = owner;
        this.enabled = enabled;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        owner.evaluateJs(enabled, value, callback);
    }
}
