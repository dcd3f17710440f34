/*
 * Both tests open the about screen through SettingsHub on a fresh app and check the intents its
 * rows start. The privacy row uses the app's browser action with InNewTab set and an https
 * address. Five stars in the rating dialog lead to a store address ending in the app's package
 * name. Contact us wraps a SENDTO mail intent in a chooser, and the test's package manager must
 * resolve that mail intent.
 */
package com.calnevia.browser.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util2.BrowserIntents;

import pure.video.downloader.videodownloader.R;

import testing.FreshApp;
import testing.SettingsHub;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void privacyPolicyOpensInTheBrowserAndFiveStarsGoToTheStore() {
        FreshApp.start();
        AboutActivity activity = SettingsHub.open(R.id.setting_about_layout, AboutActivity.class);
        // The leading space means the version number follows a label in the same text.
        assertTrue(activity.versionInfoText.getText().toString().endsWith(" 1.0"));

        activity.privacyPolicyLayout.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserIntents.action, policy.getAction());
        assertTrue(policy.getBooleanExtra("InNewTab", false));
        assertTrue(policy.getDataString().startsWith("https://"));

        activity.evaluateLayout.performClick();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store address names the app by its own package name, read at run time.
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void contactUsOffersTheMailAppsAndTheNotificationRowHasWords() {
        FreshApp.start();
        AboutActivity activity = SettingsHub.open(R.id.setting_about_layout, AboutActivity.class);
        assertEquals("Notifications", activity.notificationTitle.getText().toString());

        activity.emailLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real intent in EXTRA_INTENT, so the mail action and address are
        // checked there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        // A non-empty list means at least one activity known to the test's package manager answers
        // the mail intent.
        assertFalse(activity.getPackageManager().queryIntentActivities(mail, 0).isEmpty());
    }
}
