/*
 * Handles results that come back to BrowserActivity from a QR scan or a speech recognizer, and
 * acts only when the result code is RESULT_OK. A scan result's text is loaded into the current
 * tab, either as a URL if it is valid or as a search built from the saved engine. For speech, the
 * first recognized phrase becomes the activity's search text. Each branch catches and prints its
 * own exceptions, so a bad result is not thrown to the caller.
 */
package app.browser.handlers;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.TextUtils;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.tabmodel.TabManager;

import java.net.URLEncoder;
import java.util.List;

import app.di.ServiceLocator;

import app.qrcode.ScanResult;
import app.qrcode.ScanIntegrator;

import app.tab.TabImpl;

import app.util2.UrlUtils;

import logging.AppLogger;

public abstract class ActivityResultRouter {

    public static void handleActivityResult(BrowserActivity activity, TabManager tabManager, int requestCode,
                                          int resultCode, Intent data) {
        AppLogger.debug("handResult requestCode=%d, resultCode=%d", requestCode, resultCode);
        // Cancelled or failed results do nothing beyond the debug log above.
        if (resultCode == Activity.RESULT_OK) {
            // handle scan input intent callback
            if (requestCode == 49374) {
                try {
                    ScanResult result = ScanIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        String contents = result.getContents();
                        // Text that passes isValidUrl is normalized and loaded. Anything else is
                        // URL-encoded as UTF-8 and passed to buildSearchUrl with the engine from
                        // prefs; for example "hello world" becomes "hello+world" before it goes
                        // into the search URL.
                        String url = UrlUtils.isValidUrl(contents) ? UrlUtils.normalizeUrl(contents)
                                : ServiceLocator.getInstance().getUserStore().buildSearchUrl(ServiceLocator.getInstance().getPrefsStore().getSearchEngine(), URLEncoder.encode(contents, "UTF-8"));
                        TabImpl currentTab = tabManager.getCurrentTab();
                        // With no current tab the scanned result is dropped.
                        if (currentTab != null) {
                            currentTab.loadUrlString(url);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            // handle voice intent callback
            else if (requestCode == 16) {
                try {
                    // A null data Intent throws NullPointerException here, which the catch below
                    // absorbs.
                    List<String> resultLst = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (resultLst != null && !resultLst.isEmpty()) {
                        // Only the first entry of the results list is used.
                        String spokenText = resultLst.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            activity.setSearchText(spokenText);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
