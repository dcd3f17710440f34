/*
 * Edits the per-site settings for one URL: an enable switch, user agent, adblock, JavaScript,
 * image blocking and incognito. Input comes from the optional "url" and "websiteConfig" extras and
 * is copied into fields that seed the rows. The enable switch turns the other controls on or off.
 * The user-agent row opens a dialog whose choice updates the fields and reloads the current tab.
 * finish runs saveConfig, which either adds a new WebsiteConfig or updates the one passed in,
 * reading the switches directly.
 */
package com.vs.browser.settings.websiteconfig;

import lib.app.browser.core.BrowserInstance;
import lib.app.browser.core.data.AdblockWhitelistManager;
import app.browser.tabs.util.BrowserTab;
import app.browser.page.util.TabSession;
import app.browser.image.InputValidator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.browser.core.db.UserAgent;
import com.vs.browser.core.db.WebsiteConfig;
import com.vs.commonview.base.BaseSwipeBackActivity;

import java.net.URL;

import pure.video.downloader.videodownloader.R;

public class CustomWebsiteConfigActivity extends BaseSwipeBackActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Null when the caller passed only a config; updateHostText then falls back to the config's
     * host or url.
     */
    public String url;

    public WebsiteConfig websiteConfig;

    /**
     * Seeded by loadConfigFromIntent. saveConfig re-reads enabled from its switch, and the four
     * feature flags below only set the initial switch states.
     */
    public boolean enabled;
    /**
     * These three change only through the user-agent dialog and are saved as they stand.
     */
    public int uaIndex;
    public String uaTitle;
    public String uaValue;

    public boolean adblockEnabled;
    public boolean javaScriptEnabled;
    public boolean blockImageEnabled;
    public boolean incognitoEnabled;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public View hostRow;
    public AppCompatTextView hostText;
    public SwitchMaterial enableSwitch;
    public View uaRow;
    public AppCompatTextView uaLabel;
    public AppCompatTextView uaValueText;
    public View adblockRow;
    public AppCompatTextView adblockLabel;
    public SwitchMaterial adblockSwitch;
    public View cookieRow;
    public AppCompatTextView cookieLabel;
    public View javaScriptRow;
    public AppCompatTextView javaScriptLabel;
    public SwitchMaterial javaScriptSwitch;
    public View blockImageRow;
    public AppCompatTextView blockImageLabel;
    public SwitchMaterial blockImageSwitch;
    public View incognitoRow;
    public AppCompatTextView incognitoLabel;
    public SwitchMaterial incognitoSwitch;

    /**
     * Both extras are optional; an omitted one reads back as null in loadConfigFromIntent.
     */
    public static void start(Activity context, String url, WebsiteConfig config, int requestCode) {
        Intent intent = new Intent(context, CustomWebsiteConfigActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }

        if (config != null) {
            intent.putExtra("websiteConfig", config);
        }

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.au;
    }

    /**
     * Only indices 0 to length minus 2 come from the string array. Any other index shows uaTitle,
     * or a fallback string when it is empty. Example: with 5 entries, indices 0 to 3 use the array
     * and 4 uses the title.
     */
    public final String resolveUaName(int index) {
        String[] userAgentList = applicationContext.getResources().getStringArray(R.array.n);
        if (index >= 0 && index < userAgentList.length - 1) {
            return userAgentList[index];
        } else {
            return TextUtils.isEmpty(uaTitle)
                    ? getString(R.string.og)
                    : uaTitle;
        }
    }

    public final void updateAdblock() {
        adblockLabel.setText(R.string.ll);
        adblockSwitch.setChecked(adblockEnabled);
    }

    public final void updateCookieLabel() {
        cookieLabel.setText(R.string.hr);
    }

    public final void updateHostText() {
        String hostname = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                hostname = new URL(url).getHost();
            } catch (Exception ignore) {
                hostname = url;
            }
        }

        if (TextUtils.isEmpty(hostname) && websiteConfig != null) {
            hostname = websiteConfig.getHost();
            if (TextUtils.isEmpty(hostname)) {
                hostname = websiteConfig.getUrl();
            }
        }

        hostText.setText(String.format(getString(R.string.mj), hostname));
        // Setting the switch here fires no callback, because bindSwitchListener runs last in
        // onCreate.
        enableSwitch.setChecked(enabled);
    }

    public final void updateBlockImage() {
        blockImageLabel.setText(R.string.i1);
        blockImageSwitch.setChecked(blockImageEnabled);
    }

    public final void bindSwitchListener() {
        enableSwitch.setOnCheckedChangeListener(this);
    }

    public final void updateIncognito() {
        incognitoLabel.setText(R.string.hy);
        incognitoSwitch.setChecked(incognitoEnabled);
    }

    public final void loadConfigFromIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        websiteConfig = (WebsiteConfig) intent.getSerializableExtra("websiteConfig");
        // With no config, the defaults are: disabled, the Default user-agent ordinal, adblock and
        // JavaScript on, and images and incognito off.
        if (websiteConfig == null) {
            enabled = false;
            uaIndex = UserAgent.UserAgentIndex.Default.ordinal();
            uaTitle = "";
            uaValue = "";
            adblockEnabled = true;
            javaScriptEnabled = true;
            blockImageEnabled = false;
            incognitoEnabled = false;
        } else {
            enabled = websiteConfig.getEnable();
            uaIndex = websiteConfig.getUaIndex();
            uaTitle = websiteConfig.getUaTitle();
            uaValue = websiteConfig.getUaValue();
            adblockEnabled = websiteConfig.getAdblock();
            javaScriptEnabled = websiteConfig.getJavaScript();
            blockImageEnabled = websiteConfig.getBlockImage();
            incognitoEnabled = websiteConfig.getIncognitoMode();
        }
    }

    /**
     * Saving happens in finish, so the back button, which calls finish, always stores the edits
     * first.
     */
    @Override
    public void finish() {
        saveConfig();
        super.finish();
    }

    public final void updateJavaScript() {
        javaScriptLabel.setText(R.string.mi);
        javaScriptSwitch.setChecked(javaScriptEnabled);
    }

    public final void updateUaDisplay() {
        uaLabel.setText(R.string.on);
        uaValueText.setText(resolveUaName(uaIndex));
    }

    public final void findViews() {
        backButton = findViewById(R.id.c8);
        titleView = findViewById(com.applovin.sdk.R.id.title);

        hostRow = findViewById(R.id.s8);
        hostText = hostRow.findViewById(com.applovin.sdk.R.id.title);
        enableSwitch = hostRow.findViewById(R.id.vw);

        uaRow = findViewById(R.id.t1);
        uaLabel = uaRow.findViewById(com.applovin.sdk.R.id.title);
        uaValueText = uaRow.findViewById(R.id.xi);

        adblockRow = findViewById(R.id.rm);
        adblockLabel = adblockRow.findViewById(com.applovin.sdk.R.id.title);
        adblockSwitch = adblockRow.findViewById(R.id.vw);

        cookieRow = findViewById(R.id.rw);
        cookieLabel = cookieRow.findViewById(com.applovin.sdk.R.id.title);
        SwitchMaterial cookieSwitch = cookieRow.findViewById(R.id.vw);

        javaScriptRow = findViewById(R.id.sg);
        javaScriptLabel = javaScriptRow.findViewById(com.applovin.sdk.R.id.title);
        javaScriptSwitch = javaScriptRow.findViewById(R.id.vw);

        blockImageRow = findViewById(R.id.se);
        blockImageLabel = blockImageRow.findViewById(com.applovin.sdk.R.id.title);
        blockImageSwitch = blockImageRow.findViewById(R.id.vw);

        incognitoRow = findViewById(R.id.sf);
        incognitoLabel = incognitoRow.findViewById(com.applovin.sdk.R.id.title);
        incognitoSwitch = incognitoRow.findViewById(R.id.vw);
    }

    public final void showUaDialog() {
        try {
            UserAgentSelectView uaView = new UserAgentSelectView(this);
            // Preselects the current index and value so the dialog opens on the active choice.
            uaView.updateSelection(uaIndex, uaValue);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(uaView, true);

            // The dialog is built before the listener is set so the lambda can capture it and
            // dismiss it.
            final MaterialDialog dialog = builder.build();
            uaView.setListener((index, title, value) ->
                    applyUserAgent(dialog, index, title, value));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the fields and display. Storage waits for saveConfig on finish. The current tab
     * is reloaded only when both a tab and its session exist.
     */
    private void applyUserAgent(MaterialDialog dialog, int index, String title, String value) {
        try {
            dialog.dismiss();
            uaIndex = index;
            uaTitle = title;
            uaValue = value;
            updateUaDisplay();

            BrowserTab currentTab = BrowserInstance.getInstance().getCurrentTab();
            if (currentTab != null) {
                TabSession session = currentTab.getSession();
                if (session != null) {
                    session.reload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindClickListeners() {
        View.OnClickListener listener = this::onViewClicked;
        // The screen title is set here as well, so this must run after findViews.
        titleView.setText(R.string.op);

        backButton.setOnClickListener(listener);
        uaRow.setOnClickListener(listener);
    }

    public final void saveConfig() {
        try {
            AdblockWhitelistManager whitelistManager = AdblockWhitelistManager.getInstance();
            // Read from the switch, because the user may have toggled it since loading.
            enabled = enableSwitch.isChecked();

            // Example: with no config, an invalid url, or a valid one with the switch off, stores
            // nothing and returns before setResult.
            if (websiteConfig == null) {
                // A new config is only stored for a valid url with the switch turned on
                if (!InputValidator.isValidUrl(url)) {
                    return;
                }

                String host;
                try {
                    host = new URL(url).getHost();
                } catch (Exception e) {
                    host = url;
                }

                if (!enabled) {
                    return;
                }

                // The host fills two slots, and the creation time is the current clock.
                websiteConfig = new WebsiteConfig(null, host, url, host, System.currentTimeMillis(), enabled,
                        uaIndex, uaTitle, uaValue,
                        adblockSwitch.isChecked(),
                        javaScriptSwitch.isChecked(),
                        blockImageSwitch.isChecked(),
                        incognitoSwitch.isChecked(),
                        false, true, null, null, null);

                whitelistManager.addWebsiteConfig(websiteConfig);
            } else {
                websiteConfig.setEnable(enabled);

                websiteConfig.setUaIndex(uaIndex);
                websiteConfig.setUaTitle(uaTitle);
                websiteConfig.setUaValue(uaValue);

                websiteConfig.setAdblock(adblockSwitch.isChecked());
                websiteConfig.setBlockImage(blockImageSwitch.isChecked());
                websiteConfig.setJavaScript(javaScriptSwitch.isChecked());
                websiteConfig.setIncognitoMode(incognitoSwitch.isChecked());

                whitelistManager.updateWebsiteConfig(websiteConfig);
            }

            // Any exception skips this line, but onPause also sets RESULT_OK.
            setResult(Activity.RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A disabled row takes no clicks, so the user-agent dialog cannot open while the site is
     * disabled.
     */
    public final void setControlsEnabled(boolean isChecked) {
        uaRow.setEnabled(isChecked);
        adblockSwitch.setEnabled(isChecked);
        blockImageSwitch.setEnabled(isChecked);
        javaScriptSwitch.setEnabled(isChecked);
        incognitoSwitch.setEnabled(isChecked);
    }

    private void onViewClicked(View v) {
        if (v == backButton) {
            finish();
        } else if (v == uaRow) {
            showUaDialog();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the enable switch is registered, so this check keeps other buttons from toggling
        // the controls.
        if (buttonView == enableSwitch) {
            setControlsEnabled(isChecked);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: views first, then state from the intent, then the control states and row
        // text. The switch listener comes last so the initial setChecked calls stay silent.
        findViews();

        bindClickListeners();

        loadConfigFromIntent();

        setControlsEnabled(enabled);

        updateHostText();

        updateUaDisplay();

        updateAdblock();

        updateCookieLabel();

        updateJavaScript();

        updateBlockImage();

        updateIncognito();

        bindSwitchListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets OK every time the screen pauses, whether or not saveConfig stored anything.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
