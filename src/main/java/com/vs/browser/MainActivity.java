package com.vs.browser;

import app.browser.image.ThreadUtils;

import android.content.Intent;
import android.os.Bundle;

import com.vs.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

/**
 * Launch screen that forwards its intent to BrowserActivity after a short delay and then finishes.
 */
public class MainActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.am;
    }

    public final void openBrowserDelayed() {
        // Posts to the main thread with a 500 ms delay before switching screens.
        ThreadUtils.runOnMainThreadDelayed(()->{
            openBrowser();
        }, 500);
    }

    private void openBrowser() {
        Intent intent = getIntent();
        if (intent == null){
            intent = new Intent(this, BrowserActivity.class);
        }else{
            intent.setClass(this, BrowserActivity.class);
        }
        startActivity(intent);
        finish();
        // No enter animation; R.anim.be plays as this screen exits.
        overridePendingTransition(0, R.anim.be);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openBrowserDelayed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result opens the browser, whatever was granted.
        openBrowserDelayed();
    }
}
