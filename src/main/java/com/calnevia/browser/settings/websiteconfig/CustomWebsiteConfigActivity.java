/*
 * Edits per-site browser settings: an enable flag, the user agent, adblock, JavaScript, image
 * blocking and incognito mode. The caller starts it for a result with an optional URL and an
 * optional serialized WebsiteConfig. onCreate copies these into fields, fills each row, and only
 * then listens to the enable switch, which turns the other controls on or off. The switch values
 * are read back only when finish is called: saveConfig updates the passed record, or inserts a new
 * one if the switch is on and the URL is valid. The user-agent choice is held in fields and
 * reloads the current tab as soon as it is picked.
 */
package com.calnevia.browser.settings.websiteconfig;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.UserAgent;
import com.calnevia.browser.core.db.WebsiteConfig;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.commonview.base.BaseActivity;

import java.net.URL;

import app.res.AppComponents;

import app.tab.TabImpl;

import app.util2.UrlUtils;

import pure.video.downloader.videodownloader.R;

public class CustomWebsiteConfigActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Copied from the intent, and used both for the title and to build a new record.
     */
    public String url;
    public WebsiteConfig websiteConfig;
    /**
     * Set from the config or a default, refreshed from the switch in saveConfig, and otherwise
     * used to set the initial switch state.
     */
    public boolean enabled;

    // user agent
    public int uaIndex;
    public String uaTitle;
    public String uaValue;

    // adblock
    public boolean adblockEnabled;

    // javascript
    public boolean javaScriptEnabled;

    // image mode
    public boolean blockImage;

    // incognito mode
    public boolean incognitoMode;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;

    public View enableLayout;
    public AppCompatTextView enableTitle;
    public SwitchMaterial enableSwitch;

    public View userAgentLayout;
    public SwitchMaterial desktopSiteSwitch;
    public AppCompatTextView userAgentTitle;
    public AppCompatTextView userAgentValue;

    public View adblockLayout;
    public AppCompatTextView adblockTitle;
    public SwitchMaterial adblockSwitch;

    public View desktopSiteLayout;
    public AppCompatTextView desktopSiteTitle;

    public View javaScriptLayout;
    public AppCompatTextView javaScriptTitle;
    public SwitchMaterial javaScriptSwitch;

    public View imageModeLayout;
    public AppCompatTextView imageModeTitle;
    public SwitchMaterial imageModeSwitch;

    public View incognitoLayout;
    public AppCompatTextView incognitoTitle;
    public SwitchMaterial incognitoSwitch;

    /**
     * A null url or config is left out of the intent, and readIntentExtras then reads it back as
     * null.
     */
    public static void start(Activity activity, String url, WebsiteConfig config, int requestCode) {
        Intent intent = new Intent(activity, CustomWebsiteConfigActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (config != null) {
            intent.putExtra("websiteConfig", config);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_website_config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setupListeners();
        readIntentExtras();

        // Runs while no listener is on the enable switch, so setting its checked state below does
        // not trigger onCheckedChanged.
        setSwitchesEnabled(enabled);
        updateUrlView();
        updateUserAgentView();
        updateAdblockView();
        updateDesktopSiteView();
        updateJavaScriptView();
        updateImageModeView();
        updateIncognitoView();

        setupSwitchListener();
    }

    /**
     * Each call to finish saves first, including the toolbar back button.
     */
    @Override
    public void finish() {
        saveConfig();
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each setting row reuses the child ids title, toggle and value, so every lookup is scoped to
     * that row's layout.
     */
    private void bindViews() {
        backButton = (AppCompatImageView) findViewById(R.id.back);
        titleView = (AppCompatTextView) findViewById(R.id.title);

        enableLayout = findViewById(R.id.setting_enable_layout);
        enableTitle = enableLayout.findViewById(R.id.title);
        enableSwitch = (SwitchMaterial) enableLayout.findViewById(R.id.toggle);

        userAgentLayout = findViewById(R.id.setting_useragent_layout);
        userAgentTitle = userAgentLayout.findViewById(R.id.title);
        userAgentValue = userAgentLayout.findViewById(R.id.value);

        adblockLayout = findViewById(R.id.setting_adblock_layout);
        adblockTitle = adblockLayout.findViewById(R.id.title);
        adblockSwitch = (SwitchMaterial) adblockLayout.findViewById(R.id.toggle);

        desktopSiteLayout = findViewById(R.id.setting_desktop_site_layout);
        desktopSiteTitle = desktopSiteLayout.findViewById(R.id.title);
        desktopSiteSwitch = (SwitchMaterial) desktopSiteLayout.findViewById(R.id.toggle);

        javaScriptLayout = findViewById(R.id.setting_java_script_layout);
        javaScriptTitle = javaScriptLayout.findViewById(R.id.title);
        javaScriptSwitch = (SwitchMaterial) javaScriptLayout.findViewById(R.id.toggle);

        imageModeLayout = findViewById(R.id.setting_image_mode_layout);
        imageModeTitle = imageModeLayout.findViewById(R.id.title);
        imageModeSwitch = (SwitchMaterial) imageModeLayout.findViewById(R.id.toggle);

        incognitoLayout = findViewById(R.id.setting_incognito_mode_layout);
        incognitoTitle = incognitoLayout.findViewById(R.id.title);
        incognitoSwitch = (SwitchMaterial) incognitoLayout.findViewById(R.id.toggle);
    }

    /**
     * Only the enable switch has a listener; the other switches are read when the config is saved.
     */
    private void setupSwitchListener() {
        enableSwitch.setOnCheckedChangeListener(this);
    }

    private void setupListeners() {
        final View.OnClickListener listener = this::onViewClicked;
        titleView.setText(R.string.setting_webpage_settings);
        backButton.setOnClickListener(listener);
        userAgentLayout.setOnClickListener(listener);
    }

    private void onViewClicked(View view) {
        if (view == backButton) {
            finish();
        } else if (view == userAgentLayout) {
            showUserAgentDialog();
        }
    }

    /**
     * With no config, the defaults are: disabled, default user agent, adblock and JavaScript on,
     * images shown, incognito off.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        websiteConfig = (WebsiteConfig) intent.getSerializableExtra("websiteConfig");
        if (websiteConfig == null) {
            enabled = false;
            uaIndex = UserAgent.UserAgentIndex.Default.ordinal();
            uaTitle = "";
            uaValue = "";
            adblockEnabled = true;
            javaScriptEnabled = true;
            blockImage = false;
            incognitoMode = false;
        } else {
            enabled = websiteConfig.getEnable();
            uaIndex = websiteConfig.getUaIndex();
            uaTitle = websiteConfig.getUaTitle();
            uaValue = websiteConfig.getUaValue();
            adblockEnabled = websiteConfig.getAdblock();
            javaScriptEnabled = websiteConfig.getJavaScript();
            blockImage = websiteConfig.getBlockImage();
            incognitoMode = websiteConfig.getIncognitoMode();
        }
    }

    /**
     * Uses the host parsed from url. If parsing throws, for example on a string with no protocol,
     * the raw url is used. If that leaves nothing, the config's host and then its url are used.
     */
    public final void updateUrlView() {
        String host = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                URL url1 = new URL(url);
                host = url1.getHost();
            } catch (Exception e) {
                host = url;
            }
        }
        if (TextUtils.isEmpty(host) && websiteConfig != null) {
            host = websiteConfig.getHost();
            if (TextUtils.isEmpty(host)) {
                host = websiteConfig.getUrl();
            }
        }

        enableTitle.setText(String.format(getString(R.string.setting_enable_webpage_config), host));
        enableSwitch.setChecked(enabled);
    }

    private void updateUserAgentView() {
        userAgentTitle.setText(R.string.setting_user_agent);
        String title = getUserAgentName(uaIndex);
        userAgentValue.setText(title);
    }

    public final void updateAdblockView() {
        adblockTitle.setText(R.string.setting_adblock);
        adblockSwitch.setChecked(adblockEnabled);
    }

    public final void updateDesktopSiteView() {
        desktopSiteTitle.setText(R.string.menu_desktop_site);
    }

    private void updateJavaScriptView() {
        javaScriptTitle.setText(R.string.setting_enable_javascript);
        javaScriptSwitch.setChecked(javaScriptEnabled);
    }

    public final void updateImageModeView() {
        imageModeTitle.setText(R.string.menu_no_image_mode);
        imageModeSwitch.setChecked(blockImage);
    }

    public final void updateIncognitoView() {
        incognitoTitle.setText(R.string.menu_incognito_mode);
        incognitoSwitch.setChecked(incognitoMode);
    }

    /**
     * Only indexes from 0 to length - 2 map to array titles. With 5 titles, indexes 0 to 3 show
     * their own title, while 4, -1 or anything larger show uaTitle, or the custom label when
     * uaTitle is empty.
     */
    public final String getUserAgentName(int index) {
        String title = "";
        Resources resources = getResources();
        String[] titles = resources.getStringArray(R.array.ua_title_array);
        if (index >= 0 && index < titles.length - 1) {
            title = titles[index];
        } else {
            if (TextUtils.isEmpty(uaTitle)) {
                title = getString(R.string.setting_ua_title_custom);
            } else {
                title = uaTitle;
            }
        }
        return title;
    }

    /**
     * The listener is set after build so that the callback can dismiss this dialog. Any failure is
     * printed and no dialog is shown.
     */
    public final void showUserAgentDialog() {
        try {
            UserAgentSelectView userAgentSelectView = new UserAgentSelectView(this);
            userAgentSelectView.setSelectedUserAgent(uaIndex, uaValue);
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .customView(userAgentSelectView, true)
                    .build();
            userAgentSelectView.setListener((i, s, s1) -> onUserAgentSelected(mDialog, i, s, s1));
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chosen values are kept only in fields until saveConfig runs.
     */
    public final void onUserAgentSelected(MaterialDialog dialog, int id, String title, String value) {
        try {
            dialog.dismiss();
            uaIndex = id;
            uaTitle = title;
            uaValue = value;
            updateUserAgentView();
            TabManager tabModel = AppComponents.getInstance().getTabModel();
            if (tabModel != null) {
                TabImpl tab = tabModel.getCurrentTab();
                if (tab != null) {
                    // The current tab is reloaded at once, before anything is saved
                    // and regardless of the enable switch.
                    tab.reload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are printed and ignored, so finish still closes the screen.
     */
    public final void saveConfig() {
        try {
            BrowserDatabaseManager dbManager = BrowserDatabaseManager.getInstance();
            // The enable switch is the source of truth at save time, not the enabled field.
            enabled = enableSwitch.isChecked();
            if (websiteConfig == null) {
                // With no config and an invalid or null url, nothing is stored.
                if (!UrlUtils.isValidUrl(url)) {
                    return;
                }
                String host = url;
                try {
                    URL url1 = new URL(url);
                    host = url1.getHost();
                } catch (Exception e) {
                    // If the URL cannot be parsed, the whole url string becomes the host.
                    host = url;
                }
                // A new record is inserted only when the switch is on. Otherwise no record is
                // created and no result is set here.
                if (enabled) {
                    // A new record takes uaIndex, uaTitle and uaValue, as an existing record
                    // below does.
                    websiteConfig = new WebsiteConfig(null, host, url,
                            host, System.currentTimeMillis(), enabled, uaIndex, uaTitle, uaValue,
                            adblockSwitch.isChecked(), javaScriptSwitch.isChecked(),
                            imageModeSwitch.isChecked(), incognitoSwitch.isChecked(),
                            false, true, null, null, null);
                    dbManager.insertWebsiteConfig(websiteConfig);
                    setResult(RESULT_OK);
                }
            } else {
                // An existing record is updated with every current value, even when it is being
                // disabled.
                websiteConfig.setEnable(enabled);
                websiteConfig.setUaIndex(uaIndex);
                websiteConfig.setUaTitle(uaTitle);
                websiteConfig.setUaValue(uaValue);
                websiteConfig.setAdblock(adblockSwitch.isChecked());
                websiteConfig.setBlockImage(imageModeSwitch.isChecked());
                websiteConfig.setJavaScript(javaScriptSwitch.isChecked());
                websiteConfig.setIncognitoMode(incognitoSwitch.isChecked());
                dbManager.updateWebsiteConfig(websiteConfig);
                setResult(RESULT_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabling the user-agent row stops its clicks from reaching onViewClicked. The enable switch
     * itself is never disabled here.
     */
    public final void setSwitchesEnabled(boolean enable) {
        userAgentLayout.setEnabled(enable);
        adblockSwitch.setEnabled(enable);
        imageModeSwitch.setEnabled(enable);
        javaScriptSwitch.setEnabled(enable);
        incognitoSwitch.setEnabled(enable);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == enableSwitch) {
            setSwitchesEnabled(isChecked);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause sets RESULT_OK, so the caller gets RESULT_OK whether or not saveConfig
        // stored anything.
        setResult(RESULT_OK);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
