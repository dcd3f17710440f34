/*
 * Binds a product type to one asynchronous purchase query, so BillingManager.onQueryPurchases
 * knows which query answered and which of its two completion flags to set.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {

    public final BillingManager billingManager;
    public final String type;

    public PurchaseQueryListener(BillingManager manager, String type) {
        this.billingManager = manager;
        this.type = type;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        billingManager.onQueryPurchases(type, result, list);
    }
}
