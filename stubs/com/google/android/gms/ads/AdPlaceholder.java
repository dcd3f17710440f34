// Part of the Google Mobile Ads stand-in (no SDK class of this name): what its ads share. An ad
// "loads" with no network and answers on the main thread, as the SDK does; what it shows is a
// plain placeholder: a labelled view, or for a full-screen ad a dialog over the activity with a
// close button.
package com.google.android.gms.ads;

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

public final class AdPlaceholder {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** An empty ad unit id is refused, as the SDK refuses an invalid request; any other loads. */
    public static LoadAdError checkAdUnitId(String adUnitId) {
        return TextUtils.isEmpty(adUnitId)
                ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", DOMAIN)
                : null;
    }

    /** Answers a full-screen ad load on the main thread: the ad, or the error. */
    public static <AdT> void answerLoad(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        post(() -> {
            LoadAdError error = checkAdUnitId(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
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
     * Shows a full-screen ad: the callback hears it shown; a tap on the placeholder is a click;
     * closing it (button or back) runs onClosed (a reward is earned there) and then dismisses.
     * Returns false, after telling the callback, when the ad cannot show.
     */
    public static boolean showFullScreen(Activity activity, boolean alreadyShown,
                                         FullScreenContentCallback callback, Runnable onClosed) {
        if (alreadyShown || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(alreadyShown
                        ? new AdError(1, "The ad has already been shown.", DOMAIN)
                        : new AdError(3, "The ad can not be shown when app is not in foreground.", DOMAIN));
            }
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = label(activity, "Ad");
        ad.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) {
                onClosed.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        return true;
    }
}
