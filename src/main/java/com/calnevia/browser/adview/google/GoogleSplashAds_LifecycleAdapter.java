/*
 * Implements the lifecycle library's GeneratedAdapter for GoogleSplashAds and holds the receiver
 * whose annotated method it invokes.
 */
package com.calnevia.browser.adview.google;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards the ON_START lifecycle event to {@link GoogleSplashAds}.
 */
public class GoogleSplashAds_LifecycleAdapter implements GeneratedAdapter {
    public final GoogleSplashAds ads;

    public GoogleSplashAds_LifecycleAdapter(GoogleSplashAds receiver) {
        this.ads = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all events need no handling, because the receiver's only annotated method is for
        // ON_START.
        if (onAny) {
        } else {
            if (event == Lifecycle.Event.ON_START) {
                // Without a logger the call runs directly; with one, approveCall("onStart", 1)
                // must approve it first.
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.ads.onStart();
                }
            }
        }
    }
}
