/*
 * Lets the user pick the browser's text scale as a percentage and turn forced zoom on or off, with
 * a sample text that previews the scale as it changes. onCreate gets the shared web settings,
 * binds the views, loads the stored values into the controls and only then attaches listeners.
 * Dragging the seek bar updates the in-memory fontSize field, the percent label and the preview.
 * Neither the size nor the checkbox is written back until onPause, which stores each one only if
 * it differs from the saved value.
 */
package com.calnevia.browser.settings.font;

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
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.commonview.base.BaseActivity;

import app.res.AppComponents;

import pure.video.downloader.videodownloader.R;

public class FontSettingActivity extends BaseActivity {

	public View toolbar;

	public AppCompatImageView backButton;
	public AppCompatTextView titleView;

	public AppCompatTextView scaleTitle;
	public AppCompatTextView previewText;
	public AppCompatSeekBar seekBar;
	public AppCompatTextView seekBarAmount;

	public RelativeLayout forceZoomLayout;
	public AppCompatTextView forceZoomTitle;
	public AppCompatTextView forceZoomDesc;
	public MaterialCheckBox forceZoomCheckBox;

	public IWebSettings webSettings;

	public int fontSize;
	public int minFontSize;
	public int maxFontSize;
	public int fontSizeStep;

	public static void launch(Context context) {
		Intent intent = new Intent(context, FontSettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_font_settings;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webSettings = AppComponents.getInstance().getWebSettings();

		bindViews();
		setupToolbar();
		// Runs before setupListeners, so loading the stored values into the controls triggers no
		// change handling.
		applyPreferences();
		setupListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void bindViews() {
		toolbar = findViewById(R.id.toolbar);
		backButton = findViewById(R.id.back);
		titleView = findViewById(R.id.title);

		scaleTitle = findViewById(R.id.scale_title);
		previewText = findViewById(R.id.preview);
		seekBar = findViewById(R.id.seekbar);
		seekBarAmount = findViewById(R.id.seekbar_amount);

		forceZoomLayout = findViewById(R.id.force_zoom_layout);
		forceZoomTitle = findViewById(R.id.force_zoom_title);
		forceZoomDesc = findViewById(R.id.force_zoom_desc);
		forceZoomCheckBox = findViewById(R.id.checkbox);
	}

	private void setupToolbar() {
		titleView.setText(R.string.setting_font_size);

		backButton.setOnClickListener(this::onBackClicked);
	}

	// Maps a font size percentage to a seek bar position
	public final int progressForFontSize(int size) {
		// Integer division rounds down sizes that fall between steps: 103 gives (103 - 50) / 5 =
		// 10, the same position as 100.
		return (size - minFontSize) / fontSizeStep;
	}

	// Maps a seek bar position to a font size percentage
	public final int fontSizeForProgress(int progress) {
		// Reverses progressForFontSize: position 10 gives 50 + 10 * 5 = 100.
		return minFontSize + progress * fontSizeStep;
	}

	public final void applyPreferences() {
		// These three values define the slider: its max is (200 - 50) / 5 = 30, giving 31
		// positions from 50% to 200%.
		minFontSize = 50;
		maxFontSize = 200;
		fontSizeStep = 5;

		// fontSize keeps the stored value as read, even if it falls between steps; only a user
		// drag snaps it to the 5-point grid.
		fontSize = webSettings.getTextSize();
		seekBar.setMax(progressForFontSize(maxFontSize));
		seekBar.setProgress(progressForFontSize(fontSize));
		seekBarAmount.setText(fontSize + "%");
		forceZoomCheckBox.setChecked(webSettings.isTextForceZoom());
		applyPreviewTextSize();
	}

	public final void applyPreviewTextSize() {
		float textSizeDfp = 13;
		// Scales a 13 dp base by the percentage, so 150% gives 1.5 * 13 = 19.5 dp.
		float previewTextSize = (fontSize / 100f) * textSizeDfp;
		previewText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, previewTextSize);
	}

	private void setupListeners() {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Ignores progress set in code, such as in applyPreferences, so only a drag
				// replaces fontSize.
				if (fromUser) {
					updateFontSizeFromProgress();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		forceZoomLayout.setOnClickListener(this::onForceZoomLayoutClick);
	}

	public final void updateFontSizeFromProgress() {
		fontSize = fontSizeForProgress(seekBar.getProgress());
		seekBarAmount.setText(fontSize + "%");
		applyPreviewTextSize();
	}

	private void onForceZoomLayoutClick(View view) {
		// Makes the whole row a tap target; the checked state is read back only in onPause.
		forceZoomCheckBox.setChecked(!forceZoomCheckBox.isChecked());
	}

	private void onBackClicked(View view) {
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();

		// The comparison skips the write when nothing changed; saving here covers both the back
		// button and leaving the screen any other way.
		if (fontSize != webSettings.getTextSize()) {
			webSettings.setTextSize(fontSize);
		}

		boolean forceZoom = forceZoomCheckBox.isChecked();
		if (forceZoom != webSettings.isTextForceZoom()) {
			webSettings.setTextForceZoom(forceZoom);
		}
	}
}
