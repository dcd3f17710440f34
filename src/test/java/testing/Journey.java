package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.settings.CategorySettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Runs a job from the program's start: the launcher's browser, its main menu, then each screen it opens. */
public final class Journey {

    /** Starts the app and its launcher activity as the launcher does. */
    public static BrowserActivity start() {
        FreshApp.start();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return browser;
    }

    /**
     * Hands the intent that the app started last to the running browser, as the system does for
     * its single-task activity where the intent resolves to it, and returns the current tab's address.
     */
    public static String deliver(BrowserActivity browser) {
        Intent intent = shadowOf(browser.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(),
                browser.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        browser.onNewIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return browser.getTabModel().getCurrentTab().getUrl();
    }

    /** Opens the main menu from the toolbar and taps the row titled with the given string. */
    public static void pick(BrowserActivity browser, int titleRes) {
        browser.findViewById(pure.video.downloader.videodownloader.R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = browser.mAppMenuHandler.popup.getListView();
        String title = browser.getString(titleRes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                list.getChildAt(i - list.getFirstVisiblePosition()).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** Picks the main menu's settings row and builds the settings screen that it starts. */
    public static CategorySettingsActivity openSettings(BrowserActivity browser) {
        pick(browser, pure.video.downloader.videodownloader.R.string.settings);
        return follow(browser, CategorySettingsActivity.class).get();
    }

    /** Taps the row with the given id and builds the activity that it starts. */
    public static <T extends Activity> ActivityController<T> tap(Activity from, int rowId, Class<T> cls) {
        from.findViewById(rowId).performClick();
        return follow(from, cls);
    }

    /** Builds the activity that the given one started last, as the system would. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }
}
