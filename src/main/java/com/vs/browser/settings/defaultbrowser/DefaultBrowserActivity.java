/*
 * Shows a screen with two numbered instruction lines built from string resources, each ending in a
 * quoted resource string. After the first layout pass it widens the root layout to at least the
 * screen width. The close button finishes the activity.
 */
package com.vs.browser.settings.defaultbrowser;

import lib.browser.common.display.DisplayUtils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vs.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class DefaultBrowserActivity extends BaseActivity {
    public LinearLayout rootLayout;
    public TextView step2Text;
    public TextView step1Text;
    public Button closeButton;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    public int getLayoutId() {
        return R.layout.ax;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = findViewById(R.id.oo);
        step2Text = findViewById(R.id.em);
        step1Text = findViewById(R.id.en);
        closeButton = findViewById(R.id.dr);
        StringBuilder stringBuilder = new StringBuilder();
        // Step one reads as "1." then a string resource, a space, and the app name in double
        // quotes.
        stringBuilder.append("1.").append(getString(R.string.m1)).append(" ").append("\"").append(getString(com.mopub.mobileads.ironsource.R.string.app_name)).append('"');
        step1Text.setText(stringBuilder.toString());
        // Clears the builder so it can be reused; without this, step two's text would begin with
        // step one's text.
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append("2.").append(getString(R.string.m2)).append(" ").append("\"").append(getString(R.string.m0)).append('"');
        step2Text.setText(stringBuilder.toString());
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the width runs only once, because setMinimumWidth sets
                // off another layout pass that would call this listener again.
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                int optimizeWidth = DisplayUtils.getScreenWidth(activityContext);
                rootLayout.setMinimumWidth(optimizeWidth);
            }
        };
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
