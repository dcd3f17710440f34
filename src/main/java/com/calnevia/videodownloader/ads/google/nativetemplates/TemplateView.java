/*
 * Builds a vertical stack of a headline text, a body text and a button in code, then fills them
 * from a Google Mobile Ads NativeAd. The view keeps the ad it was given so that destroyNativeAd
 * can release it later.
 */
package com.calnevia.videodownloader.ads.google.nativetemplates;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Renders a native ad: headline, body and call-to-action button.
 */
public class TemplateView extends FrameLayout {

    public NativeAd nativeAd;
    public final TextView headlineView;
    public final TextView bodyView;
    public final Button callToActionView;

    public TemplateView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new Button(context);
        content.addView(headlineView);
        content.addView(bodyView);
        content.addView(callToActionView);
        addView(content);
    }

    /**
     * Replaces the kept ad and copies its headline, body and call-to-action text onto the three
     * views. The argument is dereferenced, so it must not be null.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
    }

    public void destroyNativeAd() {
        // Has no effect if setNativeAd was never called.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
