/*
 * Follows one user through the subscription path in a single test. With no purchase, the search
 * bar's crown opens the paywall, ads stay on, and a plan tap changes nothing. After a purchase is
 * put into the billing manager's list, the same crown opens the account page and ads turn off. The
 * purchase is removed in a finally block, because the manager is reached through getInstance and
 * would otherwise keep it.
 */
package app.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.ui.subscribe.AccountActivity;
import com.calnevia.browser.ui.subscribe.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads2.AdConfigManager;
import app.billing.BillingManager;

import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionRouterTest {

    @Test
    public void unpaidUserGetsThePaywallAndAdsOnlyAPurchaseOpensTheAccountPage() throws Exception {
        Application app = FreshApp.start();
        BillingManager billing = BillingManager.getInstance();
        // The billing manager is initialised and the looper idled before the activity is built, so
        // the activity starts against its settled state.
        billing.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        // The crown on the home page's search bar (event 1537 to the browser)
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View crown = activity.findViewById(R.id.search_bar).findViewById(R.id.home_button);

        // Play Billing answers here with no purchase: the check stays closed.
        assertFalse(billing.isSupported());
        assertFalse(AdConfigManager.getInstance().isAdFree());
        crown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The crown starts the paywall as a new activity; its intent is taken from the
        // started-activity queue and then used to build that activity.
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), paywall.getComponent().getClassName());
        // Without the store's product details a plan tap buys nothing.
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class, paywall).setup().get();
        // Tapping the yearly plan cannot complete a purchase here, so isSupported stays false
        // afterwards.
        subscribe.yearlyLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(billing.isSupported());

        // Paid, set by this test alone: an acknowledged purchase in the manager's list.
        billing.purchases.add(new Purchase("{\"productId\":\"vip_365days\",\"purchaseToken\":\"token\",\"acknowledged\":true}", ""));
        try {
            assertTrue(billing.isSupported());
            assertTrue(AdConfigManager.getInstance().isAdFree());
            crown.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each getNextStartedActivity call removes one intent, so this reads the one the
            // second crown tap started, not the paywall.
            assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            billing.purchases.clear();
        }
    }
}
