package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calnevia.browser.BrowserActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Reaches a settings screen as a user does: launcher start, main menu, Settings, then a row of the
 * settings hub; unlike {@link Journey#start()} it keeps the app state the test has set up.
 */
public final class SettingsHub {

    /** Starts BrowserActivity, picks Settings from its menu, taps the hub's row with the given id and returns the screen it starts. */
    public static <T extends Activity> T open(int rowId, Class<T> screen) {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        T started = Journey.tap(Journey.openSettings(browser), rowId, screen).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return started;
    }
}
