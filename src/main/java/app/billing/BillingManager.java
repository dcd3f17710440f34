/*
 * Wraps one shared Play Billing client and keeps the VIP and no-ads flags in line with owned
 * purchases. init must run first: it builds the client with this object as purchase listener and
 * starts connecting. A successful setup queries subscription and one-time purchases, and
 * updateVipState sets the flags once both answers are in. New purchases are acknowledged before
 * they are recorded and reported to purchaseListeners. Failed or lost connections are retried with
 * growing delays, and purchase waits for a ready client through connect.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.di.ServiceLocator;

import app.ads2.AdConfigManager;

import app.settings.store.UiSettings;

import app.util2.HandlerUtils;

public class BillingManager {

    public static final BillingManager INSTANCE = new BillingManager();

    public Context context;
    public UiSettings subscriptionState;
    public BillingClient billingClient;

    /**
     * Set while startConnection is in flight so a second connect call does not start another
     * attempt; both setup callbacks clear it.
     */
    public boolean connecting;
    /**
     * Each is true once the purchase query of its product type has answered; updateVipState waits
     * until both are.
     */
    public boolean inappQueried;
    public boolean subsQueried;
    /**
     * Counts scheduled reconnects; scheduleRetry stops posting once it passes 3.
     */
    public int retryCount = 0;
    /**
     * Purchased and acknowledged purchases, from queries or from acknowledgements that succeeded.
     */
    public final List purchases = new ArrayList();
    /**
     * Purchases seen either outside the purchased state or purchased but not yet acknowledged.
     */
    public final List pendingPurchases = new ArrayList();
    public final List purchaseListeners = new ArrayList();
    /**
     * Response code of the last setup; 0 is the billing library's OK.
     */
    public int responseCode;

    public interface ProductListener {
        void onProductsLoaded(List products);
    }

    public interface PurchaseListener {
        void onPurchaseUpdated(int responseCode, Purchase purchase);
    }

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        this.subscriptionState = ServiceLocator.getInstance().getPrefsStore();
        BillingManager manager = this;
        this.billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                        .enablePrepaidPlans().build())
                .setListener((result, list) -> manager.onPurchasesUpdated(result, list))
                .build();
        // Connecting with no callback still triggers the purchase queries once setup succeeds.
        connect(null);
    }

    public boolean isSupported() {
        // True only when at least one acknowledged purchase is held, not when the billing service
        // is available.
        return !purchases.isEmpty();
    }

    public boolean isConnected() {
        return this.responseCode == 0;
    }

    public boolean isClientReady() {
        BillingClient client = this.billingClient;
        return client != null && client.isReady();
    }

    public void connect(Runnable callback) {
        try {
            // A ready client runs the callback at once. While another attempt is pending, the
            // method returns without keeping the callback, so that callback does not run.
            if (isClientReady()) {
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            if (connecting) {
                return;
            }
            connecting = true;
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    connecting = false;
                    onSetupFinished(result, callback);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    connecting = false;
                    retryConnectionNow();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryProductDetails(List productIds, ProductListener listener) {
        try {
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            List products = new ArrayList();
            // Each element must be a Pair of product type, then product id. Any other element
            // makes the cast fail, and the exception is only logged, so the listener is not
            // called.
            Iterator iterator = productIds.iterator();
            while (iterator.hasNext()) {
                Pair item = (Pair) iterator.next();
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductType((String) item.first)
                        .setProductId((String) item.second)
                        .build());
            }
            paramsBuilder.setProductList(products);
            billingClient.queryProductDetailsAsync(paramsBuilder.build(), new ProductDetailsListener(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void purchase(Activity activity, ProductDetails productDetails) {
        // The billing flow launches from connect: at once if the client is ready, otherwise after
        // a successful setup.
        connect(new PurchaseFlowTask(this, productDetails, activity));
    }

    public void addPurchaseListener(PurchaseListener listener) {
        purchaseListeners.add(listener);
    }

    public void removePurchaseListener(PurchaseListener listener) {
        purchaseListeners.remove(listener);
    }

    public List getPurchases() {
        if (isSupported()) {
            return purchases;
        } else {
            return null;
        }
    }

    public final void onSetupFinished(BillingResult result, Runnable callback) {
        try {
            responseCode = result.getResponseCode();
            if (responseCode == 0) {
                // Both flags are reset before the new queries so updateVipState waits for fresh
                // answers to both.
                inappQueried = false;
                subsQueried = false;
                queryPurchasesByType("subs");
                queryPurchasesByType("inapp");
                if (callback != null) {
                    callback.run();
                    return;
                }
                return;
            }
            scheduleRetry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void retryConnectionNow() {
        scheduleRetry();
    }

    public final void scheduleRetry() {
        // Counts 0 to 3 pass, so retries are posted after 1000, 2000, 3000 and 4000 ms; none is
        // posted once the count reaches 4.
        if (retryCount <= 3) {
            long retryDelayMs = (retryCount + 1) * 1000L;
            retryCount++;
            BillingManager manager = this;
            HandlerUtils.postDelayedRunnableFirst(() -> manager.reconnect(), retryDelayMs);
        }
    }

    public final void reconnect() {
        connect(null);
    }

    public final void queryPurchasesByType(String type) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(type).build();
        billingClient.queryPurchasesAsync(params, new PurchaseQueryListener(this, type));
    }

    public final void onQueryPurchases(String type, BillingResult result, List purchasesList) {
        // The flag is set even when the query failed, so a failed answer still completes the pair
        // for updateVipState.
        if ("subs".equals(type)) {
            subsQueried = true;
        } else if ("inapp".equals(type)) {
            inappQueried = true;
        }

        if (result.getResponseCode() == 0) {
            try {
                Iterator iterator = purchasesList.iterator();
                while (iterator.hasNext()) {
                    Purchase value = (Purchase) iterator.next();
                    // State 1 is the library's PURCHASED state; purchases in any other state are
                    // not kept by this query path.
                    if (value.getPurchaseState() == 1 && value.isAcknowledged()) {
                        purchases.add(value);
                    } else if (value.getPurchaseState() == 1) {
                        pendingPurchases.add(value);
                    }
                }
                updateVipState();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void updateVipState() {
        try {
            // Example: subscriptions answer with one acknowledged purchase while in-app has not
            // answered yet. Nothing changes until in-app answers, and then VIP and no-ads are both
            // set to true.
            if (subsQueried && inappQueried) {
                if (purchases.isEmpty()) {
                    subscriptionState.setVip(false);
                    AdConfigManager.getInstance().setNoAds(false);
                } else {
                    subscriptionState.setVip(true);
                    AdConfigManager.getInstance().setNoAds(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPurchasesUpdated(BillingResult result, List list) {
        // Non-OK codes, such as a user cancellation, are not passed to purchase listeners from
        // here.
        if (result.getResponseCode() == 0 && list != null) {
            handlePurchases(list);
        }
    }

    public final void handlePurchases(List purchasesList) {
        try {
            Iterator iterator = purchasesList.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // Anything not yet purchased, such as a pending payment, is parked in
                // pendingPurchases without acknowledgement.
                if (purchase.getPurchaseState() != 1) {
                    pendingPurchases.add(purchase);
                    continue;
                }
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // The lambda keeps the purchase so the async acknowledgement result can be matched
                // to it.
                billingClient.acknowledgePurchase(acknowledgeParams, result -> {
                    onPurchaseResult(purchase, (BillingResult) result);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPurchaseResult(Purchase purchase, BillingResult result) {
        // Only a successful acknowledgement records the purchase and grants VIP with no ads;
        // listeners hear the result code either way.
        if (result.getResponseCode() == 0) {
            purchases.add(purchase);
            subscriptionState.setVip(true);
            AdConfigManager.getInstance().setNoAds(true);
        }
        notifyPurchaseResult(result.getResponseCode(), purchase);
    }

    public final void notifyPurchaseResult(int responseCode, Purchase purchase) {
        for (PurchaseListener listener : (List<PurchaseListener>) purchaseListeners) {
            listener.onPurchaseUpdated(responseCode, purchase);
        }
    }

    public final void launchBillingFlow(ProductDetails productDetails, Activity activity) {
        try {
            if (isClientReady()) {
                List paramsList = new ArrayList();
                BillingFlowParams.ProductDetailsParams productDetailsParams;
                // Subscriptions need an offer token, and the first listed offer is used. A
                // subscription without offers, or a one-time product without a one-time offer,
                // leaves the params null, and nothing is launched.
                if ("subs".equals(productDetails.getProductType())) {
                    List subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                    if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                        productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getOfferToken())
                                .build();
                    } else {
                        productDetailsParams = null;
                    }
                } else if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build();
                } else {
                    productDetailsParams = null;
                }

                if (productDetailsParams != null) {
                    paramsList.add(productDetailsParams);
                    BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(paramsList)
                            .build();
                    billingClient.launchBillingFlow(activity, billingParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
