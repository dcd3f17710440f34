/*
 * Shows and edits five web-engine settings kept in the shared IWebSettings object. JavaScript,
 * third-party app opening and the WebView cache option are switches, while location access and SSL
 * warning handling are three-choice dialogs. onCreate fetches the settings, binds the row views
 * and fills every row from the stored values, and only then attaches listeners. Tapping a switch
 * row flips its switch, and the switch's change callback is the only place that writes the value
 * back. Tapping a choice row opens a single-choice dialog whose callback saves the picked index
 * and updates the row's value text.
 */
package com.calnevia.browser.settings.advenced;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.commonview.base.BaseActivity;

import app.res.AppComponents;

import pure.video.downloader.videodownloader.R;

public class AdvancedSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * View fields are assigned by findViews and stay null until onCreate has run it.
     */
    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;

    public View javaScriptLayout;
    public AppCompatTextView javaScriptTitle;
    public SwitchMaterial javaScriptSwitch;

    public View accessLocationLayout;
    public AppCompatTextView accessLocationTitle;
    public AppCompatTextView accessLocationValue;

    public View thirdAppLayout;
    public SwitchMaterial thirdAppSwitch;
    public AppCompatTextView thirdAppTitle;

    public View sslLayout;
    public AppCompatTextView sslTitle;
    public AppCompatTextView sslValue;

    public View superCacheLayout;
    public AppCompatTextView superCacheTitle;
    public SwitchMaterial superCacheSwitch;

    /**
     * Assigned in onCreate from AppComponents; every update method and handler reads it, so none
     * of them may run before onCreate.
     */
    public IWebSettings webSettings;


    /**
     * Switch rows get both a row click listener and a checked-change listener. The two choice rows
     * get only a click listener, because their value changes through a dialog instead.
     */
    private void bindClickListeners() {
        javaScriptLayout.setOnClickListener(this);
        javaScriptSwitch.setOnCheckedChangeListener(this);

        accessLocationLayout.setOnClickListener(this);

        thirdAppLayout.setOnClickListener(this);
        thirdAppSwitch.setOnCheckedChangeListener(this);

        sslLayout.setOnClickListener(this);

        superCacheLayout.setOnClickListener(this);
        superCacheSwitch.setOnCheckedChangeListener(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void initToolbar() {
        titleText.setText(R.string.setting_advanced_settings);
        backButton.setOnClickListener(this::onBackClicked);

    }

    /**
     * Every row reuses the same child ids (title, toggle, value), so each child is looked up
     * inside its own row view rather than across the whole activity, where the first match in the
     * tree would win.
     */
    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);

        javaScriptLayout = findViewById(R.id.setting_java_script_layout);
        javaScriptTitle = javaScriptLayout.findViewById(R.id.title);
        javaScriptSwitch = javaScriptLayout.findViewById(R.id.toggle);

        accessLocationLayout = findViewById(R.id.setting_access_location_layout);
        accessLocationTitle = accessLocationLayout.findViewById(R.id.title);
        accessLocationValue = accessLocationLayout.findViewById(R.id.value);

        thirdAppLayout = findViewById(R.id.setting_open_thirdapp_layout);
        thirdAppTitle = thirdAppLayout.findViewById(R.id.title);
        thirdAppSwitch = thirdAppLayout.findViewById(R.id.toggle);

        sslLayout = findViewById(R.id.setting_ssl_warning_layout);
        sslTitle = sslLayout.findViewById(R.id.title);
        sslValue = sslLayout.findViewById(R.id.value);

        superCacheLayout = findViewById(R.id.setting_supercache_layout);
        superCacheTitle = superCacheLayout.findViewById(R.id.title);
        superCacheSwitch = superCacheLayout.findViewById(R.id.toggle);

    }


    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdvancedSettingsActivity.class);
        context.startActivity(intent);

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_advanced_settings;
    }

    /**
     * The stored value is an index into the three labels. Anything outside 0..2, for example -1 or
     * 5, is shown as index 0 instead of throwing ArrayIndexOutOfBoundsException.
     * showLocationDialog builds the labels in the same order, so the shown text matches the
     * dialog's checked item.
     */
    public final void updateAccessLocation() {
        String[] accessTypes = {getString(R.string.setting_custom_homepage_default),
                getString(R.string.allow),
                getString(R.string.deny)};
        int type = webSettings.getAccessLocation();
        if (type < 0 || type > 2) {
            type = 0;
        }
        accessLocationTitle.setText(R.string.setting_access_location);
        accessLocationValue.setText(accessTypes[type]);
    }

    public final void updateThirdApp() {
        this.thirdAppTitle.setText(R.string.setting_open_third_app);
        // In onCreate this setChecked runs before bindClickListeners, so it does not reach
        // onCheckedChanged and does not write the value back.
        thirdAppSwitch.setChecked(webSettings.isThirdApp());
    }

    public final void updateJavaScript() {
        this.javaScriptTitle.setText(R.string.setting_enable_javascript);
        this.javaScriptSwitch.setChecked(webSettings.isJavaScriptEnabled());
    }

    /**
     * Uses the same 0..2 clamping as updateAccessLocation, applied to the stored SSL warning
     * index.
     */
    public final void updateSslMode() {
        String[] sslTypes = {getString(R.string.setting_custom_homepage_default),
                getString(R.string.allow),
                getString(R.string.deny)};

        int type = webSettings.getSslWarning();
        if (type < 0 || type > 2) {
            type = 0;
        }
        sslTitle.setText(R.string.setting_http_ssl_waring);
        sslValue.setText(sslTypes[type]);
    }

    public final void updateSuperCache() {
        superCacheTitle.setText(R.string.setting_goback_without_reload);
        superCacheSwitch.setChecked(webSettings.isWebviewCache());
    }

    /**
     * which is the picked item's position (0..2), so it indexes sslTypes directly and is stored as
     * the new mode. The dialog closes on the first pick, with no confirm button.
     */
    public final void onSslModeSelected(String[] sslTypes, DialogInterface dialog, int which) {
        webSettings.setSslWarning(which);
        sslValue.setText(sslTypes[which]);
        dialog.dismiss();
    }


    /**
     * Same flow as onSslModeSelected, for the location access index.
     */
    public final void onLocationSelected(String[] accessTypes, DialogInterface dialog, int which) {
        webSettings.setAccessLocation(which);
        accessLocationValue.setText(accessTypes[which]);
        dialog.dismiss();
    }


    /**
     * The stored value, clamped to 0 when out of range, becomes the preselected item. Cancel only
     * closes the dialog, since only the item callback writes to webSettings.
     */
    public final void showLocationDialog() {
        String[] accessTypes = {
                getString(R.string.setting_custom_homepage_default),
                getString(R.string.allow),
                getString(R.string.deny)
        };
        int type = webSettings.getAccessLocation();
        if (type < 0 || type > 2) {
            type = 0;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.setting_access_location)
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems(accessTypes, type, (dialog, which) -> onLocationSelected(accessTypes, dialog, which))
                .show();
    }


    public final void showSslDialog() {
        String[] sslTypes = {getString(R.string.setting_custom_homepage_default),
                getString(R.string.allow),
                getString(R.string.deny)
        };
        int type = webSettings.getSslWarning();
        if (type < 0 || type > 2) {
            type = 0;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.setting_http_ssl_waring)
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems(sslTypes, type, (dialog, which) -> onSslModeSelected(sslTypes, dialog, which))
                .show();
    }



    /**
     * Single place where the three switches are saved. It is reached both from a direct tap on a
     * switch and from onClick flipping the switch in code.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == javaScriptSwitch) {
            webSettings.setJavaScriptEnabled(isChecked);
        } else if (buttonView == thirdAppSwitch) {
            webSettings.setThirdApp(isChecked);
        } else if (buttonView == superCacheSwitch) {
            webSettings.setWebviewCache(isChecked);
        }

    }

    /**
     * A switch row flips its switch, which then triggers onCheckedChanged to save; a choice row
     * opens its dialog. A click on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == javaScriptLayout) {
            javaScriptSwitch.setChecked(!javaScriptSwitch.isChecked());
        } else if (v == accessLocationLayout) {
            showLocationDialog();
        } else if (v == thirdAppLayout) {
            thirdAppSwitch.setChecked(!thirdAppSwitch.isChecked());
        } else if (v == sslLayout) {
            showSslDialog();
        } else if (v == superCacheLayout) {
            superCacheSwitch.setChecked(!superCacheSwitch.isChecked());
        }
    }


    /**
     * Order matters: webSettings must be set before the update calls read it, findViews must run
     * before anything touches the views, and listeners are bound last so the initial setChecked
     * calls do not echo back into webSettings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webSettings = AppComponents.getInstance().getWebSettings();
        findViews();
        initToolbar();
        updateJavaScript();
        updateAccessLocation();
        updateThirdApp();
        updateSslMode();
        updateSuperCache();
        bindClickListeners();
    }

    /**
     * Both lifecycle overrides only delegate to the superclass; rows are filled in onCreate, not
     * refreshed on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
