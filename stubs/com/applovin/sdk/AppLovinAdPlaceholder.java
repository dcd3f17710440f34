// Part of the AppLovin MAX stand-in (no SDK class of this name): what its ads share. An ad "loads"
// with no network and answers on the main thread, as the SDK does; what it shows is a plain
// placeholder: a labelled view, or for a full-screen ad a dialog over the activity in front with
// a close button.
package com.applovin.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinAdPlaceholder {
    public static final int UNSPECIFIED = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppLovinAdPlaceholder() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static Context context() {
        return AppLovinSdk.current().getContext();
    }

    public static Activity currentActivity() {
        return AppLovinSdk.current().getCurrentActivity();
    }

    public static MaxAd ad(String adUnitId) {
        return () -> adUnitId;
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    /** An empty ad unit id is refused, as the SDK refuses it; any other loads. */
    public static MaxError checkAdUnitId(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? error(UNSPECIFIED, "Invalid ad unit ID") : null;
    }

    public static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /**
     * Shows a full-screen ad: the listener hears it displayed; a tap on the placeholder is a click;
     * closing it (button or back) runs onClosed (a reward is earned there) and then hides it.
     * Returns false, after telling the listener, when no activity is in front to show it over.
     */
    public static boolean showFullScreen(Activity activity, MaxAd ad, MaxAdListener listener, Runnable onClosed) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, error(UNSPECIFIED, "No activity to show the ad in"));
            }
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView placeholder = label(activity, "Ad");
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        });
        layout.addView(placeholder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) {
                onClosed.run();
            }
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        return true;
    }
}
