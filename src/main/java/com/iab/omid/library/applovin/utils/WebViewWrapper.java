/*
 * Thin wrapper over WebMessageCompat: dispatch removes the named web message listener from a
 * WebView, and dispatchWithListener adds one restricted to the given allowed origins.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import webmessage.WebMessageCompat;

public class WebViewWrapper {
   public void dispatch(WebView webView, String name) {
      WebMessageCompat.removeListener(webView, name);
   }

   public void dispatchWithListener(WebView webView, String name, Set<String> allowedOrigins, WebMessageCompat.Listener listener) {
     WebMessageCompat.addListener(webView, name, allowedOrigins, listener);
   }
}
