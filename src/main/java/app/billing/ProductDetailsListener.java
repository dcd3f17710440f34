/*
 * Adapts the billing library's product-details callback to BillingManager.ProductListener.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

public final class ProductDetailsListener implements ProductDetailsResponseListener {

    public final BillingManager.ProductListener listener;

    public ProductDetailsListener(BillingManager.ProductListener productListener) {
        this.listener = productListener;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult productResult) {
        // The result code is not checked: the details list is forwarded as returned, whatever the
        // outcome.
        listener.onProductsLoaded(productResult.getProductDetailsList());
    }
}
