/*
 * Checks that picking a user agent on its settings screen stores the type and pushes its string to
 * a page registered with the shared web settings. It also checks that turning the browser menu's
 * desktop site on and then off for a loaded tab brings back that agent. The registered AWebView
 * and the stored type are reset in finally, so a failed assertion does not leave them for later
 * tests.
 */
package com.calnevia.browser.settings.useragent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.calnevia.browser.settings.browsing.BrowserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.AppComponents;
import app.webview.WebSettingsAdapter;

import pure.video.downloader.videodownloader.R;

import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class UserAgentActivityTest {

    @Test
    public void pickedUserAgentIsWhatTheOpenPagesSendFromThen() {
        BrowserActivity browser = Journey.start();
        Application app = browser.getApplication();
        PreferenceWebSettings settings = (PreferenceWebSettings) AppComponents.getInstance().getWebSettings();
        // Starts at type 0, and the iPhone row is expected to change it to 1.
        settings.setUserAgentType(0);
        AWebView page = new AWebView(app);
        WebSettingsAdapter pageSettings = new WebSettingsAdapter(page, page.getSettings(), false);
        settings.registerSettings(pageSettings, null);
        try {
            UserAgentActivity activity = Journey.tap(
                    Journey.tap(Journey.openSettings(browser), R.id.setting_browser_settings_layout, BrowserSettingsActivity.class).get(),
                    R.id.setting_useragent_layout, UserAgentActivity.class).get();
            activity.iphoneLayout.performClick();

            // Index 1 of ua_value_array is the agent string expected for type 1, read from
            // resources.
            String iphone = app.getResources().getStringArray(R.array.ua_value_array)[1];
            assertEquals(1, settings.getUserAgentType());
            assertEquals(iphone, page.getSettings().getUserAgentString());

            // On a web page, the menu's desktop site on and then off gives the chosen agent again
            browser.getTabModel().getCurrentTab().loadUrlString("https://a.example/page");
            WebView tabPage = (WebView) browser.getTabModel().getCurrentTab().getView();
            Journey.pick(browser, R.string.menu_desktop_site);
            // With desktop site on, the tab reports the settings' desktop agent.
            assertEquals(settings.getDesktopUserAgent(), tabPage.getSettings().getUserAgentString());
            // Picking the same menu entry a second time turns desktop site off.
            Journey.pick(browser, R.string.menu_desktop_site);
            assertEquals(iphone, tabPage.getSettings().getUserAgentString());
        } finally {
            settings.unregisterSettings(pageSettings, null);
            settings.setUserAgentType(0);
        }
    }
}
