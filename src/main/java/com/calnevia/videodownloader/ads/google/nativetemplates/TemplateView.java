package com.calnevia.videodownloader.ads.google.nativetemplates;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Renders a native ad: headline, body and call-to-action button inside a NativeAdView.
 */
public class TemplateView extends FrameLayout {

    public NativeAd nativeAd;
    public final NativeAdView nativeAdView;
    public final TextView headlineView;
    public final TextView bodyView;
    public final Button callToActionView;

    public TemplateView(Context context) {
        super(context);
        nativeAdView = new NativeAdView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new Button(context);
        content.addView(headlineView);
        content.addView(bodyView);
        content.addView(callToActionView);
        nativeAdView.addView(content);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        addView(nativeAdView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
