package app.ads2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /** The shipped splash placement's app-open ad loads once the process comes to the foreground. */
    @Test
    public void appOpenAdLoadsWhenTheAppComesToTheForeground() {
        // the ad of an earlier test's process is dropped; the start builds this one's
        AdConfigManager.getInstance().googleAd = null;
        // the host creates the manifest's providers as the process starts
        Robolectric.setupContentProvider(InitializationProvider.class);
        Journey.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(AdConfigManager.getInstance().getGoogleAd().appOpenAd);
    }
}
