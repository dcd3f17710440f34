/*
 * Lets the user pick a text zoom percentage on a seek bar and toggle night mode, with a sample
 * text that previews the chosen size. onCreate fetches the shared IWebSettings, binds the views,
 * fills them from the settings and then attaches listeners. The seek bar works in step units,
 * which valueToProgress and progressToValue convert to and from percentages. currentValue holds
 * the chosen percentage between calls, and onPause writes it and the checkbox state back through
 * webSettings when they differ from the values read from it.
 */
package com.vs.browser.settings.font;

import app.browser.main.instance.BrowserInstance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class FontSettingActivity extends BaseActivity {

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatTextView previewText;
    public AppCompatSeekBar seekBar;
    public AppCompatTextView percentText;
    public RelativeLayout checkBoxContainer;
    public MaterialCheckBox checkBox;

    public IWebSettings webSettings;

    /**
     * Range and step for the seek bar mapping, assigned in loadSettings, so valueToProgress and
     * progressToValue give meaningful results only after that call.
     */
    public int minValue;
    public int maxValue;
    public int stepValue;
    /**
     * Chosen percentage, updated on each user drag and read by applyPreviewSize and onPause.
     */
    public int currentValue;

    public static void start(Context context) {
        Intent intent = new Intent(context, FontSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webSettings must be assigned before loadSettings reads it, and findViews must run before
        // any method that touches the view fields.
        webSettings = BrowserInstance.getInstance().getWebSettings();
        findViews();
        setupTitle();
        loadSettings();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving in onPause stores the choice whenever the screen leaves the foreground, and each
        // setter is called only when its value changed.
        int threads = webSettings.getDownloadThreads();
        if (currentValue != threads)
            webSettings.setTextZoom(currentValue);

        boolean nightMode = checkBox.isChecked();
        if (nightMode != webSettings.isNightMode())
            webSettings.setNightMode(nightMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ah;
    }

    public final void setupTitle() {
        titleText.setText(R.string.mq);
        backButton.setOnClickListener(this::closeActivity);
    }

    public final void findViews() {
        toolbar = findViewById(R.id.vx);

        backButton = findViewById(R.id.c8);

        titleText = findViewById(com.applovin.sdk.R.id.title);

        AppCompatTextView desc = findViewById(R.id.qj);
        previewText = findViewById(R.id.pm);

        seekBar = findViewById(R.id.r7);
        percentText = findViewById(R.id.r8);

        checkBoxContainer = findViewById(R.id.io);
        AppCompatTextView minText = findViewById(R.id.ip);
        AppCompatTextView maxText = findViewById(R.id.in);

        checkBox = findViewById(com.applovin.sdk.R.id.checkbox);
    }

    public final void setListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update currentValue, so the setProgress call in loadSettings
                // changes nothing here; loadSettings sets currentValue and the preview itself.
                if (fromUser)
                    updateFromSeekBar();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Tapping anywhere on the row flips the checkbox, and the new state is stored only in
        // onPause.
        checkBoxContainer.setOnClickListener(this::toggleCheckBox);
    }

    public final void loadSettings() {
        minValue = 50;
        maxValue = 200;
        stepValue = 5;

        currentValue = webSettings.getDownloadThreads();

        // With 50..200 in steps of 5, the bar runs from 0 to 30 steps, and a stored 100 becomes
        // progress (100 - 50) / 5 = 10.
        seekBar.setMax(valueToProgress(maxValue));
        seekBar.setProgress(valueToProgress(currentValue));

        percentText.setText(currentValue + "%");

        checkBox.setChecked(webSettings.isNightMode());

        applyPreviewSize();
    }

    public final int valueToProgress(int value) {
        // Integer division truncates, so 102 maps to progress 10, which reads back as 100, and
        // off-step values snap down to the step below.
        return (value - minValue) / stepValue;
    }

    public final int progressToValue(int progress) {
        // Inverse of valueToProgress: progress 10 gives 50 + 10 * 5 = 100.
        return minValue + progress * stepValue;
    }

    public final void onProgressUpdated() {
        int progress = seekBar.getProgress();
        currentValue = progressToValue(progress);
        percentText.setText(currentValue + "%");
        applyPreviewSize();
    }

    public final void applyPreviewSize() {
        float base = 13f; // dp
        // At 150 percent the preview is 13 * 1.5 = 19.5 dp, and at the minimum of 50 it is 6.5 dp.
        float scale = currentValue / 100f;
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, base * scale);
    }

    private void updateFromSeekBar() {
        onProgressUpdated();
    }

    private void toggleCheckBox(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    private void closeActivity(View view) {
        finish();
    }
}
