/*
 * Splash screen that waits half a second after creation, or after any permission result, and then
 * goes on to the consent screen or the browser screen. It finishes itself once it has handed off.
 */
package com.calnevia.browser;

import app.di.ServiceLocator;
import app.util2.HandlerUtils;

import android.content.Intent;
import android.os.Bundle;

import com.calnevia.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class MainActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    public final void openBrowserDelayed() {
        // Creation and each permission result both call this, so each call schedules its own 500
        // ms hop.
        HandlerUtils.postDelayedRunnableFirst(()->{
            openBrowser();
        }, 500);
    }

    private void openBrowser() {
        Intent intent = getIntent();
        // Until the user agrees, the consent screen comes first; it starts this screen again.
        if (!ServiceLocator.getInstance().getPrefsStore().isAgreeGdpr()) {
            intent = new Intent(this, GdprActivity.class);
        } else if (intent == null){
            intent = new Intent(this, BrowserActivity.class);
        }else{
            // Reusing the launch intent keeps its action, data and extras for the browser screen.
            intent.setClass(this, BrowserActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
        // No enter animation; the splash fades out as this screen exits.
        overridePendingTransition(0, R.anim.splash_activity_alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openBrowserDelayed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        openBrowserDelayed();
    }
}
