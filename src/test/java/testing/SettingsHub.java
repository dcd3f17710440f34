package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.settings.CategorySettingsActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import pure.video.downloader.videodownloader.R;

/** Reaches a settings screen as a user does: launcher start, main menu, Settings, then a row of the settings hub. */
public final class SettingsHub {

    /** Starts BrowserActivity, picks Settings from its menu, taps the hub's row with the given id and returns the screen it starts. */
    public static <T extends Activity> T open(int rowId, Class<T> screen) {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        browser.findViewById(R.id.menu_button).performClick();
        idle();
        ListView list = browser.mAppMenuHandler.popup.getListView();
        String title = browser.getString(R.string.settings);
        int row = 0;
        while (!title.contentEquals(((MenuItem) list.getAdapter().getItem(row)).getTitle())) row++;
        // scrolls the row into the popup, as a user would
        list.setSelection(row);
        idle();
        list.getChildAt(row - list.getFirstVisiblePosition()).performClick();
        idle();
        CategorySettingsActivity hub = follow(browser, CategorySettingsActivity.class);
        hub.findViewById(rowId).performClick();
        return follow(hub, screen);
    }

    /** Builds the activity that the given one started last, checking it is of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
