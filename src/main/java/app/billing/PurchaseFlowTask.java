/*
 * Holds the manager, product and activity so BillingManager.purchase can hand the billing-flow
 * launch to connect, which runs it once the billing client is ready.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseFlowTask implements Runnable {

    public final BillingManager billingManager;
    public final ProductDetails productDetails;
    public final Activity activity;

    public PurchaseFlowTask(BillingManager manager, ProductDetails productDetails, Activity activity) {
        this.billingManager = manager;
        this.productDetails = productDetails;
        this.activity = activity;
    }

    @Override
    public final void run() {
        billingManager.launchBillingFlow(productDetails, activity);
    }
}
