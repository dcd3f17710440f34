/*
 * Opens one of two screens: when BillingManager reports support it starts AccountActivity,
 * otherwise SubscribeActivity. Any exception from the check or the launch is printed, not thrown.
 */
package app.subscribe;

import android.app.Activity;
import android.content.Intent;

import com.calnevia.browser.ui.subscribe.AccountActivity;
import com.calnevia.browser.ui.subscribe.SubscribeActivity;

import app.billing.BillingManager;

abstract public class SubscriptionRouter {
  public static void openSubscriptionPage(Activity activity) {
    try {
      activity.startActivity(
          BillingManager.getInstance().isSupported()
              ? new Intent(activity, AccountActivity.class)
              : new Intent(activity, SubscribeActivity.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
