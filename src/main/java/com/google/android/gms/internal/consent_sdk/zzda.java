/*
 * Runs a JavaScript string in a WebView. It checks once per process whether evaluateJavascript
 * works, and caches the answer in a static Boolean under the class lock. After that, every call
 * uses either evaluateJavascript or a "javascript:" URL load.
 */
package com.google.android.gms.internal.consent_sdk;

import android.webkit.WebView;

public final class zzda {
    public static Boolean OooO00o;

    private zzda() {
    }

    // Checks once whether evaluateJavascript works; otherwise falls back to a javascript: URL.
    public static void OooO00o(WebView webView, String str) {
        boolean supported;
        synchronized (zzda.class) {
            if (OooO00o == null) {
                try {
                    // Probes with an empty function. An IllegalStateException marks the method as
                    // unsupported.
                    webView.evaluateJavascript("(function(){})()", null);
                    OooO00o = Boolean.TRUE;
                } catch (IllegalStateException unused) {
                    OooO00o = Boolean.FALSE;
                }
            }
            supported = OooO00o.booleanValue();
        }
        // The script runs after the lock has been released.
        if (supported) {
            webView.evaluateJavascript(str, null);
        } else {
            webView.loadUrl("javascript:".concat(str));
        }
    }
}
