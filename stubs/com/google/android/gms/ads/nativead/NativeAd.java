// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served
// here): a placeholder native ad whose assets are plain words.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private boolean destroyed;

    public String getHeadline() {
        return destroyed ? null : "Ad";
    }

    public String getBody() {
        return destroyed ? null : "";
    }

    public String getCallToAction() {
        return destroyed ? null : "Open";
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
