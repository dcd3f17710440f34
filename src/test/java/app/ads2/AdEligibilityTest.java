/*
 * Checks that AdEligibility.loadEligibleAd returns an ad for a placement only while the usage
 * recorded through AdUsageManager stays within the limits of the config each test installs. Each
 * test starts a fresh app, builds a plain activity to load into and replaces the config with a
 * single home placement. It then records impressions until either the daily max or the interval
 * refuses the next request.
 */
package app.ads2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.calnevia.browser.dataprovider.ads.AdUsageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.FreshApp;

@RunWith(RobolectricTestRunner.class)
public class AdEligibilityTest {

    @Test
    public void placementServesAdsUntilItsDailyCapThenStops() {
        FreshApp.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The home banner may be shown twice a day (set after the start has applied the bundled
        // defaults).
        AdConfigManager.getInstance().updateConfig("{\"config\":[{\"pos\":\"home\",\"toggle\":true,\"max\":2,"
                + "\"source\":[{\"name\":\"google\",\"id\":\"home-banner\",\"type\":\"banner\"}]}]}");
        AdCallbackAdapter listener = new AdCallbackAdapter() {};

        assertNotNull(AdEligibility.loadEligibleAd(activity, "home", false, listener));
        // The installed config lists no file_manager placement, so no ad comes back for it.
        assertNull(AdEligibility.loadEligibleAd(activity, "file_manager", false, listener));

        AdUsageManager.recordUsage("home", AdUsageManager.Action.Impression);
        AdUsageManager.recordUsage("home", AdUsageManager.Action.Impression);
        // Two impressions use up max 2, so this third request for home gets null.
        assertNull(AdEligibility.loadEligibleAd(activity, "home", false, listener));
    }

    @Test
    public void placementWaitsItsIntervalAfterAnImpression() {
        FreshApp.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Five a day, an hour apart, with no click cap.
        AdConfigManager.getInstance().updateConfig("{\"config\":[{\"pos\":\"home\",\"toggle\":true,\"max\":5,"
                + "\"interval\":3600,\"source\":[{\"name\":\"google\",\"id\":\"home-banner\",\"type\":\"banner\"}]}]}");
        AdCallbackAdapter listener = new AdCallbackAdapter() {};

        AdUsageManager.recordUsage("home", AdUsageManager.Action.Impression);
        // Only 1 of the 5 daily impressions is used, so the null here comes from the 3600-second
        // interval alone.
        assertNull(AdEligibility.loadEligibleAd(activity, "home", false, listener));
    }
}
