/*
 * Shows five user-agent choices (a default row, three fixed rows and a custom row) and keeps a
 * checkmark on the chosen one. onCreate gets the browser's IWebSettings, binds the views, sets the
 * title, wires the clicks and shows the check for the index read through getMinFontSize. A fixed
 * row writes its index 0 to 3 through setFontSize, returns it in the result and calls
 * onUserAgentChanged. The custom row opens CustomUserAgentActivity with request code 1, and its OK
 * result selects index 4 and shows the returned title.
 */
package com.vs.browser.settings.useragent;

import lib.app.browser.core.BrowserInstance;
import lib.app.browser.core.data.AdblockWhitelistManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.browser.core.db.UserAgent;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

public class UserAgentActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any method that reads it; the selected index is written with
     * setFontSize and read back with getMinFontSize.
     */
    public IWebSettings webSettings;

    public View headerView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public View defaultRow;
    public ImageView defaultCheck;
    public View row1;
    public ImageView check1;
    public View row2;
    public ImageView check2;
    public View row3;
    public ImageView check3;
    public View customRow;
    public AppCompatTextView customTitle;
    public ImageView customCheck;

    /**
     * The caller receives the picked index in the "uaIndex" extra of its onActivityResult.
     */
    public static void start(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, UserAgentActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    /**
     * Every clickable row and the back button share this activity as listener, and onClick tells
     * them apart by identity.
     */
    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        defaultRow.setOnClickListener(this);
        row1.setOnClickListener(this);
        row2.setOnClickListener(this);
        row3.setOnClickListener(this);
        customRow.setOnClickListener(this);
    }

    /**
     * Only turns one check visible and never hides the others. Callers that change the selection
     * go through selectRow instead.
     */
    public final void updateCheckmarks() {
        int storedIndex = webSettings.getMinFontSize();
        // Stored values outside 0 to 4 fall back to the default row; for example, 7 shows the
        // default check.
        if (storedIndex < 0 || storedIndex > 4) {
            storedIndex = 0;
        }
        if (storedIndex == 0) {
            defaultCheck.setVisibility(View.VISIBLE);
        } else if (storedIndex == 1) {
            check1.setVisibility(View.VISIBLE);
        } else if (storedIndex == 2) {
            check2.setVisibility(View.VISIBLE);
        } else if (storedIndex == 3) {
            check3.setVisibility(View.VISIBLE);
        } else if (storedIndex == 4) {
            customCheck.setVisibility(View.VISIBLE);
            // The custom row's title comes from the manager's selected agent. It stays unchanged
            // when none is selected.
            UserAgent selectedUserAgent = AdblockWhitelistManager.getInstance().getSelectedUserAgent();
            if (selectedUserAgent != null) {
                customTitle.setText(selectedUserAgent.getTitle());
            }
        }
    }

    public final void setTitleText() {
        titleView.setText(R.string.on);
    }

    /**
     * Must run before bindClickListeners and updateCheckmarks, which dereference the row and check
     * fields filled here.
     */
    public final void findViews() {
        headerView = findViewById(R.id.vx);
        backButton = findViewById(R.id.c8);
        titleView = findViewById(com.applovin.sdk.R.id.title);
        LinearLayout contentContainer = findViewById(R.id.dw);

        defaultRow = findViewById(R.id.wx);
        AppCompatTextView titleDefault = findViewById(R.id.wt);
        defaultCheck = findViewById(R.id.rc);

        row1 = findViewById(R.id.x1);
        AppCompatTextView titleRow1 = findViewById(R.id.ww);
        check1 = findViewById(R.id.rg);

        row2 = findViewById(R.id.x0);
        AppCompatTextView titleRow2 = findViewById(R.id.wv);
        check2 = findViewById(R.id.rf);

        row3 = findViewById(R.id.wy);
        AppCompatTextView titleRow3 = findViewById(R.id.x2);
        check3 = findViewById(R.id.rd);

        customRow = findViewById(R.id.wz);
        AppCompatTextView desktopAgentTitle = findViewById(R.id.wu);
        customTitle = findViewById(R.id.xi);
        customCheck = findViewById(R.id.re);
    }

    /**
     * Each pick replaces the previous result, so the caller gets the last selection made before
     * the activity closes.
     */
    public final void setResultIndex(int index) {
        Intent data = new Intent();
        data.putExtra("uaIndex", index);
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Hides all five checks, then shows the given one, so exactly one stays visible; checkView
     * must be one of the five check fields.
     */
    public final void selectRow(View checkView) {
        defaultCheck.setVisibility(View.GONE);
        check1.setVisibility(View.GONE);
        check2.setVisibility(View.GONE);
        check3.setVisibility(View.GONE);
        customCheck.setVisibility(View.GONE);
        checkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to CustomUserAgentActivity.startForResult in
        // onClick. data is read without a null check, so an OK result must carry an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String title = data.getStringExtra("title");
            selectRow(customCheck);
            customTitle.setText(title);

            int index;
            // The custom choice always maps to index 4, the upper end of the range that
            // updateCheckmarks accepts.
            index = 4;

            webSettings.setFontSize(index);
            setResultIndex(index);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
            return;
        }
        int index;
        if (v == defaultRow) {
            selectRow(defaultCheck);
            // A fixed row clears the custom title because the custom entry is no longer the
            // selection.
            customTitle.setText("");
            index = 0;
            webSettings.setFontSize(index);
            setResultIndex(index);
        } else if (v == row1) {
            selectRow(check1);
            customTitle.setText("");
            index = 1;
            webSettings.setFontSize(index);
            setResultIndex(index);
        } else if (v == row2) {
            selectRow(check2);
            customTitle.setText("");
            index = 2;
            webSettings.setFontSize(index);
            setResultIndex(index);
        } else if (v == row3) {
            selectRow(check3);
            customTitle.setText("");
            index = 3;
            webSettings.setFontSize(index);
            setResultIndex(index);
        } else if (v == customRow) {
            // Selection waits for the result in onActivityResult. The early return skips the
            // onUserAgentChanged call below.
            CustomUserAgentActivity.startForResult(this, 1);
            return;
        } else {
            return;
        }
        // Only the four fixed rows reach this line.
        AdblockWhitelistManager.getInstance().onUserAgentChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched first, because updateCheckmarks reads it.
        webSettings = BrowserInstance.getInstance().getWebSettings();

        findViews();

        setTitleText();

        bindClickListeners();

        updateCheckmarks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
