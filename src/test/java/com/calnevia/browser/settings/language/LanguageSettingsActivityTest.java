/*
 * Checks the language screen reached from the settings hub on a fresh app. Choosing an entry
 * stores its code, restarts through MainActivity and makes newly built activities use that locale.
 * The default entry brings them back to the system locale. Positions are looked up in the
 * support_language_code array, so the test follows the array's order instead of fixed indexes.
 */
package com.calnevia.browser.settings.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;

import com.calnevia.browser.MainActivity;
import com.calnevia.browser.settings.about.AboutActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.ServiceLocator;

import pure.video.downloader.videodownloader.R;

import testing.FreshApp;
import testing.SettingsHub;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsActivityTest {

    @Test
    public void chosenLanguageIsStoredTheAppRestartsAndTheNextScreenSpeaksItUntilSystemDefault() {
        Application app = FreshApp.start();
        String[] codes = app.getResources().getStringArray(R.array.support_language_code);
        // indexOf returns -1 if the array lacks the code, and that -1 would then be passed to
        // onItemClick.
        int pick = Arrays.asList(codes).indexOf("de");
        LanguageSettingsActivity activity = SettingsHub.open(R.id.setting_language_settings_layout, LanguageSettingsActivity.class);

        // onItemClick is called directly with a null view; the position alone selects the
        // language.
        activity.onItemClick(activity.languageAdapter, null, pick);

        assertEquals("de", ServiceLocator.getInstance().getPrefsStore().getAppLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A new activity is built after the choice, and its resources must report the chosen
        // language first.
        AboutActivity next = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Back to "system default", the next screen speaks the system's language again
        activity.onItemClick(activity.languageAdapter, null, Arrays.asList(codes).indexOf("default"));
        next = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(Resources.getSystem().getConfiguration().getLocales().get(0),
                next.getResources().getConfiguration().getLocales().get(0));
    }
}
