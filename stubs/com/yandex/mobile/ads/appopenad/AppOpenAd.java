// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAd (Yandex Mobile Ads SDK, not served here):
// shows once as a full-screen placeholder dialog over the activity; a tap on it is a click, and
// closing it (button or back) dismisses it.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdError;

/**
 * Reports onAdShown and then onAdImpression as soon as the dialog is up; unlike the Yandex SDK,
 * whose impression data describe the ad served, the raw impression data here are always the empty
 * JSON object.
 */
public class AppOpenAd {
    private AppOpenAdEventListener listener;
    private boolean shown;

    public void setAdEventListener(AppOpenAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdFailedToShow(new AdError(shown ? "Ad has already been shown" : "No activity to show the ad in"));
            }
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        layout.addView(placeholder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShown();
            listener.onAdImpression(() -> "{}");
        }
    }
}
