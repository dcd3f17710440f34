package ui.listeners;

import app.billing.BillingManager;

import com.calnevia.browser.ui.subscribe.SubscribeActivity;

import java.util.List;

/**
 * Hands each loaded product list, unchanged, to SubscribeActivity.dispatchProductDetails for the
 * activity captured at construction.
 */
public final class SubscribeResultListener implements BillingManager.ProductListener {
    public final SubscribeActivity activity;

    public SubscribeResultListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductsLoaded(List list) {
        SubscribeActivity.dispatchProductDetails(activity, list);
    }
}
