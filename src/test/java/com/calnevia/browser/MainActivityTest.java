/*
 * Drives the full first-launch path. The test lets the splash run, follows each started intent
 * into the next activity, and checks that activity's class name. It ends when the browser has a
 * current tab showing a native page. Each activity is built from the exact intent the previous one
 * started, so the extras and flags they pass along are kept.
 */
package com.calnevia.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.tab.TabImpl;
import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A launcher tap on a fresh install: the splash hands over to the consent screen after 500 ms,
     * agreeing starts the splash again, and that one opens the browser on its home page.
     */
    @Test
    public void launcherTapReachesBrowserThroughConsent() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Advancing the paused main looper by 500 ms runs the splash's delayed hand-off, which
        // queues the started intent read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent consent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GdprActivity.class.getName(), consent.getComponent().getClassName());

        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class, consent).setup().get();
        // Pressing agree is expected to start the splash again rather than the browser directly.
        gdpr.findViewById(R.id.gdpr_agree).performClick();
        Intent again = shadowOf(gdpr).getNextStartedActivity();
        // On this second pass through the splash, consent has been given, so the same 500 ms
        // hand-off must lead to the browser instead of the consent screen.
        MainActivity splash2 = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent open = shadowOf(splash2).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        TabImpl tab = browser.getTabModel().getCurrentTab();
        assertNotNull(tab);
        // A native page here means the browser opened on its own page rather than a loaded web
        // URL.
        assertTrue(tab.isNativePage());
    }
}
