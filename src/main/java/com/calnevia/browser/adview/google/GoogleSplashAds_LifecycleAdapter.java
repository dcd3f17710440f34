package com.calnevia.browser.adview.google;

import OooO0O0.OooOOo0.OooOO0O;
import OooO0O0.OooOOo0.OooOo00;
import OooO0O0.OooOOo0.o000oOoO;

import androidx.lifecycle.Lifecycle;

/**
 * Forwards the ON_START lifecycle event to {@link GoogleSplashAds}.
 */
public class GoogleSplashAds_LifecycleAdapter implements OooOO0O {
    public final GoogleSplashAds ads;

    public GoogleSplashAds_LifecycleAdapter(GoogleSplashAds receiver) {
        this.ads = receiver;
    }

    @Override
    public void OooO00o(OooOo00 owner, Lifecycle.Event event, boolean onAny, o000oOoO logger) {
        boolean hasLogger = logger != null;
        // Calls dispatched for ON_ANY are ignored; only ON_START is forwarded.
        if (onAny) {
        } else {
            if (event == Lifecycle.Event.ON_START) {
                // With a logger, onStart runs only when the logger accepts the call; without one
                // it always runs.
                if (!hasLogger || logger.OooO00o("onStart", 1)) {
                    this.ads.onStart();
                }
            }
        }
    }
}
