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

    public boolean connecting;
    public boolean inappQueried;
    public boolean subsQueried;
    public int retryCount = 0;
    public final List purchases = new ArrayList();
    public final List pendingPurchases = new ArrayList();
    public final List purchaseListeners = new ArrayList();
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
        this.billingClient = BillingClient.OooO0Oo(context.getApplicationContext())
                .OooO0O0(PendingPurchasesParams.OooO0OO().OooO0O0()
                        .OooO0OO().OooO00o())
                .OooO0OO((result, list) -> manager.onPurchasesUpdated(result, list))
                .OooO00o();
        connect(null);
    }

    public boolean isSupported() {
        return !purchases.isEmpty();
    }

    public boolean isConnected() {
        return this.responseCode == 0;
    }

    public boolean isClientReady() {
        BillingClient client = this.billingClient;
        return client != null && client.OooO0O0();
    }

    public void connect(Runnable callback) {
        try {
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
            billingClient.OooO0oO(new BillingClientStateListener() {
                @Override
                public void OooO00o(BillingResult result) {
                    connecting = false;
                    onSetupFinished(result, callback);
                }

                @Override
                public void OooO0O0() {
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
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.OooO00o();
            List products = new ArrayList();
            Iterator iterator = productIds.iterator();
            while (iterator.hasNext()) {
                Pair item = (Pair) iterator.next();
                products.add(QueryProductDetailsParams.Product.OooO00o()
                        .OooO0OO((String) item.first)
                        .OooO0O0((String) item.second)
                        .OooO00o());
            }
            paramsBuilder.OooO0O0(products);
            billingClient.OooO0o0(paramsBuilder.OooO00o(), new ProductDetailsListener(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void purchase(Activity activity, ProductDetails productDetails) {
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
            responseCode = result.OooO0OO();
            if (responseCode == 0) {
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
        QueryPurchasesParams params = QueryPurchasesParams.OooO0O0().OooO0O0(type).OooO00o();
        billingClient.OooO0o(params, new PurchaseQueryListener(this, type));
    }

    public final void onQueryPurchases(String type, BillingResult result, List purchasesList) {
        if ("subs".equals(type)) {
            subsQueried = true;
        } else if ("inapp".equals(type)) {
            inappQueried = true;
        }

        if (result.OooO0OO() == 0) {
            try {
                Iterator iterator = purchasesList.iterator();
                while (iterator.hasNext()) {
                    Purchase value = (Purchase) iterator.next();
                    if (value.OooO0OO() == 1 && value.OooO0oO()) {
                        purchases.add(value);
                    } else if (value.OooO0OO() == 1) {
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
        if (result.OooO0OO() == 0 && list != null) {
            handlePurchases(list);
        }
    }

    public final void handlePurchases(List purchasesList) {
        try {
            Iterator iterator = purchasesList.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase.OooO0OO() != 1) {
                    pendingPurchases.add(purchase);
                    continue;
                }
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.OooO0O0()
                        .OooO0O0(purchase.OooO0o0())
                        .OooO00o();
                billingClient.OooO00o(acknowledgeParams, result -> {
                    onPurchaseResult(purchase, (BillingResult) result);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPurchaseResult(Purchase purchase, BillingResult result) {
        if (result.OooO0OO() == 0) {
            purchases.add(purchase);
            subscriptionState.setVip(true);
            AdConfigManager.getInstance().setNoAds(true);
        }
        notifyPurchaseResult(result.OooO0OO(), purchase);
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
                if ("subs".equals(productDetails.OooO0o0())) {
                    List subscriptionOfferDetails = productDetails.OooO0o();
                    if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                        productDetailsParams = BillingFlowParams.ProductDetailsParams.OooO0O0()
                                .OooO0OO(productDetails)
                                .OooO0O0(((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).OooO00o())
                                .OooO00o();
                    } else {
                        productDetailsParams = null;
                    }
                } else if (productDetails.OooO0O0() != null) {
                    productDetailsParams = BillingFlowParams.ProductDetailsParams.OooO0O0()
                            .OooO0OO(productDetails)
                            .OooO00o();
                } else {
                    productDetailsParams = null;
                }

                if (productDetailsParams != null) {
                    paramsList.add(productDetailsParams);
                    BillingFlowParams billingParams = BillingFlowParams.OooO0O0()
                            .OooO0O0(paramsList)
                            .OooO00o();
                    billingClient.OooO0OO(activity, billingParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
