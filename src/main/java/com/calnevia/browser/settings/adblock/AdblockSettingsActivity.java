/*
 * Shows and edits the ad-block settings kept in IWebSettings: a master switch, two dependent
 * switches for powerful blocking and hints, a blocked-ad counter the user can reset, and rows that
 * open the marked-ad and whitelist screens. onCreate fetches the settings and copies each value
 * into its view, and only then attaches listeners. After that, every switch change goes through
 * onCheckedChanged, which saves it at once. Tapping a row flips its switch and so reaches the same
 * path. Toolbar taps arrive through AdblockSettingsClickListener and end in handleClick.
 */
package com.calnevia.browser.settings.adblock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.commonview.base.BaseActivity;

import app.res.AppComponents;

import pure.video.downloader.videodownloader.R;

public class AdblockSettingsActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Fetched from AppComponents in onCreate and null until then; every refresh and listener
     * method reads or writes through it.
     */
    public IWebSettings webSettings;

    public AppCompatTextView titleText;
    public AppCompatImageView backButton, doneButton;

    public RelativeLayout adblockInfoLayout;
    public AppCompatTextView adblockCountText;

    public View adblockLayout;
    public AppCompatTextView adblockTitle;
    public SwitchMaterial adblockSwitch;

    public View powerfulAdblockLayout;
    public AppCompatTextView powerfulAdblockTitle;
    public SwitchMaterial powerfulAdblockSwitch;

    public View adblockHintLayout;
    public AppCompatTextView adblockHintTitle;
    public SwitchMaterial adblockHintSwitch;

    public View markAdLayout;
    public AppCompatTextView markAdTitle;

    public View whiteListLayout;
    public AppCompatTextView whiteListTitle;

    // Entry point for the toolbar click listener.
    public static void dispatchClick(AdblockSettingsActivity activity, View view) {
        activity.handleClick(view);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AdblockSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adblock_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the refresh calls below, because all of them read from it.
        webSettings = AppComponents.getInstance().getWebSettings();
        initViews();
        initToolbar();
        refreshAdblockState();
        refreshPowerfulSetting();
        refreshHintSetting();
        refreshAdblockCount();
        refreshMarkAdText();
        refreshWhiteListTitle();
        // Listeners are bound last because the setChecked calls in the refresh methods would
        // otherwise fire onCheckedChanged and save back the value that was just read.
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        backButton = (AppCompatImageView) findViewById(R.id.back);
        titleText = (AppCompatTextView) findViewById(R.id.title);
        doneButton = (AppCompatImageView) findViewById(R.id.done);
        adblockInfoLayout = (RelativeLayout) findViewById(R.id.adblock_info_layout);
        adblockCountText = (AppCompatTextView) findViewById(R.id.adblock_number);
        adblockLayout = findViewById(R.id.setting_adblock_layout);
        // Each setting row reuses the same child ids, title and toggle, so these lookups are
        // scoped to the row's own layout. Searching the whole activity would return the first
        // match for every row.
        adblockTitle = (AppCompatTextView) adblockLayout.findViewById(R.id.title);
        adblockSwitch = (SwitchMaterial) adblockLayout.findViewById(R.id.toggle);
        powerfulAdblockLayout = findViewById(R.id.setting_powerful_adblock_layout);
        powerfulAdblockTitle = (AppCompatTextView) powerfulAdblockLayout.findViewById(R.id.title);
        powerfulAdblockSwitch = (SwitchMaterial) powerfulAdblockLayout.findViewById(R.id.toggle);
        adblockHintLayout = findViewById(R.id.setting_adblock_hint_layout);
        adblockHintTitle = (AppCompatTextView) adblockHintLayout.findViewById(R.id.title);
        adblockHintSwitch = (SwitchMaterial) adblockHintLayout.findViewById(R.id.toggle);
        markAdLayout = findViewById(R.id.setting_markad_layout);
        markAdTitle = (AppCompatTextView) markAdLayout.findViewById(R.id.title);
        whiteListLayout = findViewById(R.id.setting_white_list_layout);
        whiteListTitle = (AppCompatTextView) whiteListLayout.findViewById(R.id.title);
    }

    public final void refreshMarkAdText() {
        markAdTitle.setText(R.string.setting_adblock_mark_ad);
    }

    public final void refreshWhiteListTitle() {
        whiteListTitle.setText(R.string.setting_adblock_white_list);
    }

    /**
     * While ad blocking is off, the powerful and hint rows and switches start disabled. Nothing here re-enables
     * them when it is on.
     */
    private void refreshAdblockState() {
        boolean enabled = webSettings.isAdBlock();
        adblockTitle.setText(R.string.setting_adblock);
        adblockSwitch.setChecked(enabled);
        if (!enabled) {
            powerfulAdblockLayout.setEnabled(false);
            powerfulAdblockSwitch.setEnabled(false);
            adblockHintLayout.setEnabled(false);
            adblockHintSwitch.setEnabled(false);
        }
    }

    public final void refreshPowerfulSetting() {
        powerfulAdblockTitle.setText(R.string.setting_powerful_adblock);
        boolean enabled = webSettings.isPowerAdblock();
        powerfulAdblockSwitch.setChecked(enabled);
    }

    public final void refreshHintSetting() {
        adblockHintTitle.setText(R.string.setting_adblock_hint);
        boolean enabled = webSettings.isAdBlockHint();
        adblockHintSwitch.setChecked(enabled);
    }

    public final void refreshAdblockCount() {
        // Concatenating with an empty string renders the long counter as decimal text; for
        // example, 1523 becomes "1523".
        adblockCountText.setText("" + webSettings.getAdBlockCount());
    }

    private void bindListeners() {
        adblockLayout.setOnClickListener(this);
        adblockSwitch.setOnCheckedChangeListener(this);
        powerfulAdblockLayout.setOnClickListener(this);
        powerfulAdblockSwitch.setOnCheckedChangeListener(this);
        adblockHintLayout.setOnClickListener(this);
        adblockHintSwitch.setOnCheckedChangeListener(this);
        markAdLayout.setOnClickListener(this);
        whiteListLayout.setOnClickListener(this);
    }


    /**
     * One listener serves both toolbar buttons, and handleClick tells them apart by identity. The
     * done slot is shown with a clear icon and acts as the reset-counter button.
     */
    private void initToolbar() {
        AdblockSettingsClickListener listener = new AdblockSettingsClickListener(this);
        titleText.setText(R.string.setting_adblock);
        backButton.setOnClickListener(listener);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setImageResource(R.mipmap.ic_clear);
        doneButton.setOnClickListener(listener);
    }

    /**
     * Compares the view by identity with the two toolbar buttons, and any other view does nothing.
     * Back closes the screen, while done asks for confirmation before resetting.
     */
    public final void handleClick(View view) {
        if (view == backButton) {
            finish();
            return;
        }
        if (view == doneButton) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.setting_adblock_clear_title)
                    .setMessage(R.string.setting_adblock_clear_msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // Resets the stored count to zero, redraws the number and marks the result
                        // as OK for the caller. Cancelling leaves all three untouched.
                        webSettings.setAdBlockCount(0L);
                        refreshAdblockCount();
                        setResult(Activity.RESULT_OK);
                    })
                    .show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The master switch saves its value and enables or disables both dependent rows and
        // switches to match, in both directions, whereas refreshAdblockState only disables them.
        // The dependent switches keep their checked values while disabled.
        if (buttonView == adblockSwitch) {
            webSettings.setAdBlock(isChecked);
            powerfulAdblockLayout.setEnabled(isChecked);
            powerfulAdblockSwitch.setEnabled(isChecked);
            adblockHintLayout.setEnabled(isChecked);
            adblockHintSwitch.setEnabled(isChecked);
        } else if (buttonView == powerfulAdblockSwitch) {
            webSettings.setPowerAdblock(isChecked);
        } else if (buttonView == adblockHintSwitch) {
            webSettings.setAdBlockHint(isChecked);
        }
    }

    /**
     * Row taps toggle the row's switch rather than saving directly; the checked change then runs
     * onCheckedChanged, so each value is saved in one place. The marked-ad and whitelist rows open
     * their own screens instead.
     */
    @Override
    public void onClick(View v) {
        if (v == adblockLayout) {
            adblockSwitch.setChecked(!adblockSwitch.isChecked());
        } else if (v == powerfulAdblockLayout) {
            powerfulAdblockSwitch.setChecked(!powerfulAdblockSwitch.isChecked());
        } else if (v == adblockHintLayout) {
            adblockHintSwitch.setChecked(!adblockHintSwitch.isChecked());
        } else if (v == markAdLayout) {
            AdblockMarkedActivity.start(this);
        } else if (v == whiteListLayout) {
            AdblockWhiteListActivity.start(this);
        }
    }

}
