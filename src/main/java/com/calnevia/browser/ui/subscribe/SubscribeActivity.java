/*
 * Sells the plans: it loads product details for the configured purchase IDs, fills the monthly,
 * yearly and lifetime cards with names, prices and a savings percentage, and starts a purchase for
 * the selected card. onCreate binds views, registers a purchase listener with the billing
 * singleton, connects and queries, then preselects a default card; onDestroy removes the listener.
 * Queries go out in one-time and subscription batches counted in pendingQueries, and
 * handleSkuDetails gathers replies in skuDetailsList, filling the cards only once every batch has
 * answered. A successful purchase shows a welcome dialog shortly afterwards, and confirming it
 * closes the screen.
 */
package com.calnevia.browser.ui.subscribe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.commonview.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.di.ServiceLocator;

import app.billing.BillingManager;

import ui.listeners.SubscribeClickListener;
import ui.listeners.SubscribeResultListener;
import ui.listeners.SubscribeUpdateTask;

import app.config2.ProductConfig;

import app.util2.HandlerUtils;

import pure.video.downloader.videodownloader.R;

public class SubscribeActivity extends BaseActivity implements View.OnClickListener {

    public final BillingManager billingManager = BillingManager.getInstance();
    /**
     * Supplies the purchase IDs to query and the ID that picks the preselected card.
     */
    public final ProductConfig productCatalog = ServiceLocator.getInstance().getDownloadTracker().getConfig();
    /**
     * Accumulates replies from every query batch; nothing in this class clears it.
     */
    public final List<ProductDetails> skuDetailsList = new ArrayList<>();
    /**
     * Queries still unanswered: raised before each query starts and lowered by handleSkuDetails
     * for each reply.
     */
    public final AtomicInteger pendingQueries = new AtomicInteger(0);

    public AppCompatImageView closeButton;
    public AppCompatTextView monthlyLabel;
    public AppCompatTextView monthlyPrice;
    public AppCompatTextView yearlyLabel;
    public AppCompatTextView yearlyPrice;
    public AppCompatTextView yearlySaveRate;
    public AppCompatTextView lifetimeLabel;
    public AppCompatTextView lifetimePrice;
    public AppCompatTextView lifetimeSaveRate;
    public MaterialButton subscribeButton;

    public ConstraintLayout monthlyLayout;
    public ConstraintLayout yearlyLayout;
    public ConstraintLayout lifetimeLayout;
    /**
     * Each stays null until a reply contains a matching product ID, and purchaseSelectedPlan skips
     * a selected card whose product is still null.
     */
    public ProductDetails monthlyProduct;
    public ProductDetails yearlyProduct;
    public ProductDetails lifetimeProduct;

    /**
     * Kept in a field so onDestroy removes the same instance that was added; a second method
     * reference would be a different object.
     */
    public final BillingManager.PurchaseListener purchaseListener = this::onPurchaseResult;

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        monthlyLayout.setOnClickListener(this);
        yearlyLayout.setOnClickListener(this);
        lifetimeLayout.setOnClickListener(this);
        // Registered here and removed in onDestroy.
        billingManager.addPurchaseListener(purchaseListener);
    }

    /**
     * Static forwarders for helper classes that hold a reference to this activity.
     */
    public static void dispatchProductDetails(SubscribeActivity activity, List<ProductDetails> details) {
        activity.acknowledgePurchases(details);
    }

    public static void dispatchPlanClick(SubscribeActivity activity, View view) {
        activity.onPlanClick(view);
    }

    public static void dispatchSkuDetailsResult(SubscribeActivity activity, List<ProductDetails> details) {
        activity.onSkuDetailsResult(details);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void bindViews() {
        closeButton = findViewById(R.id.close);
        subscribeButton = findViewById(R.id.go_subscribe);

        monthlyLayout = findViewById(R.id.monthly_plan_layout);
        monthlyLabel = findViewById(R.id.monthly_plan_label);
        monthlyPrice = findViewById(R.id.monthly_plan_price);
        yearlyLayout = findViewById(R.id.yearly_plan_layout);
        yearlyLabel = findViewById(R.id.yearly_plan_label);
        yearlyPrice = findViewById(R.id.yearly_plan_price);
        yearlySaveRate = findViewById(R.id.yearly_plan_save_rate);

        lifetimeLayout = findViewById(R.id.lifetime_plan_layout);
        lifetimeLabel = findViewById(R.id.lifetime_plan_label);
        lifetimePrice = findViewById(R.id.lifetime_plan_price);
        lifetimeSaveRate = findViewById(R.id.lifetime_plan_save_rate);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subscribe;
    }

    public final void purchaseSelectedPlan() {
        // Cards are checked in monthly, yearly, lifetime order, and nothing is bought if the
        // selected card's details have not arrived.
        if (monthlyLayout.isSelected() && monthlyProduct != null) {
            billingManager.purchase(this, monthlyProduct);
        } else if (yearlyLayout.isSelected() && yearlyProduct != null) {
            billingManager.purchase(this, yearlyProduct);
        } else if (lifetimeLayout.isSelected() && lifetimeProduct != null) {
            billingManager.purchase(this, lifetimeProduct);
        }
    }

    public final void selectDefaultPlan() {
        String selected = productCatalog.getSelectedId();
        // Any selected ID without "lifetime", a monthly one included, preselects the yearly card.
        if (selected.contains("lifetime")) {
            lifetimeLayout.setSelected(true);
        } else {
            yearlyLayout.setSelected(true);
        }
    }

    public final void loadSkuDetails() {
        // querySkus runs as the connection callback, so queries only start once billing is
        // connected.
        billingManager.connect(this::querySkus);
    }

    public final void onPlanClick(View v) {
        purchaseSelectedPlan();
    }

    public final void acknowledgePurchases(List<ProductDetails> details) {
        // The details are handled later by a posted task rather than inline.
        HandlerUtils.post2(new SubscribeUpdateTask(this, details));
    }

    public final void querySkus() {
        try {
            String[] purchaseIds = productCatalog.getPurchaseIds();
            List<Pair<String, String>> inapps = new ArrayList<>();
            List<Pair<String, String>> subs = new ArrayList<>();
            // IDs containing "lifetime" are queried as one-time "inapp" products and every other
            // ID as a "subs" subscription.
            for (String item : purchaseIds) {
                if (item.contains("lifetime")) {
                    inapps.add(new Pair<>("inapp", item));
                } else {
                    subs.add(new Pair<>("subs", item));
                }
            }

            SubscribeResultListener listener = new SubscribeResultListener(this);

            // The counter is raised before each query starts, so with both batches it reads 2,
            // then 1 after the first reply and 0 after the second, and an early first reply cannot
            // reach zero while the other batch is still out.
            if (!inapps.isEmpty()) {
                pendingQueries.incrementAndGet();
                billingManager.queryProductDetails(inapps, listener);
            }

            if (!subs.isEmpty()) {
                pendingQueries.incrementAndGet();
                billingManager.queryProductDetails(subs, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPurchaseResult(int code, Purchase purchase) {
        // 0 is the billing "OK" response code
        if (code == 0) {
            scheduleWelcomeDialog();
        }
    }

    public final void onWelcomeConfirmed(DialogInterface dialog, int whichOption) {
        finish();
    }

    public final void showWelcomeDialog() {
        try {
            // The 100 ms delay lets the activity start finishing before the dialog shows, and this
            // check skips the dialog in that case.
            if (!isFinishing()) {
                // Not cancelable, so the confirm button, which finishes the activity, is the only
                // way to dismiss it.
                new MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.vip_welcome_enjoy)
                        .setMessage(R.string.label_become_vip)
                        .setPositiveButton(R.string.confirm, this::onWelcomeConfirmed)
                        .setCancelable(false).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleWelcomeDialog() {
        HandlerUtils.postDelayedRunnableFirst(this::showWelcomeDialog, 100L);
    }

    public final void handleSkuDetails(List<ProductDetails> details) {
        // A null reply still counts as answered but skips the fill, so if the final reply is null
        // the cards stay unfilled.
        int count = pendingQueries.decrementAndGet();
        if (details != null) {
            try {
                skuDetailsList.addAll(details);
                // only fill in the plans once every pending query has answered
                if (count <= 0) {
                    // Matching is by substring; IDs with none of the three markers are ignored,
                    // and a later match overwrites an earlier one.
                    for (ProductDetails detail : skuDetailsList) {
                        String sku = detail.getProductId();
                        if (sku.contains("30days")) {
                            monthlyProduct = detail;
                        } else if (sku.contains("365days")) {
                            yearlyProduct = detail;
                        } else if (sku.contains("lifetime")) {
                            lifetimeProduct = detail;
                        }
                    }

                    // Stays 0 if the monthly plan or its price is missing; the savings divisions
                    // below then throw ArithmeticException, which the catch prints, leaving that
                    // savings label and any later card unfilled.
                    long monthlyPriceValue = 0;

                    if (monthlyProduct != null) {
                        monthlyLabel.setText(monthlyProduct.getName());
                        List<ProductDetails.SubscriptionOfferDetails> offers = monthlyProduct.getSubscriptionOfferDetails();
                        if (offers != null && !offers.isEmpty()) {
                            // Only the first offer and its first pricing phase are used; prices
                            // are in micros, millionths of the currency unit.
                            List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                            if (!phases.isEmpty()) {
                                monthlyPriceValue = phases.get(0).getPriceAmountMicros();
                                String priceText = phases.get(0).getFormattedPrice() + "/" + getString(R.string.unit_month);
                                monthlyPrice.setText(priceText);
                            }
                        }
                    }

                    if (yearlyProduct != null) {
                        yearlyLabel.setText(yearlyProduct.getName());
                        List<ProductDetails.SubscriptionOfferDetails> offers = yearlyProduct.getSubscriptionOfferDetails();
                        if (offers != null && !offers.isEmpty()) {
                            List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                            if (!phases.isEmpty()) {
                                long priceValue = phases.get(0).getPriceAmountMicros();
                                String priceText = phases.get(0).getFormattedPrice() + "/" + getString(R.string.unit_year);
                                yearlyPrice.setText(priceText);
                                // A twelfth of the yearly price is compared with one month, e.g.
                                // 9,990,000 monthly and 59,990,000 yearly micros give 4,999,166
                                // per month and (9,990,000 - 4,999,166) * 100 / 9,990,000 = 49
                                // after integer truncation.
                                long percent = (monthlyPriceValue - priceValue / 12) * 100 / monthlyPriceValue;
                                yearlySaveRate.setVisibility(View.VISIBLE);
                                // The percent text, e.g. "49%", fills the placeholder in the
                                // des_price_save format.
                                yearlySaveRate.setText(String.format(getString(R.string.des_price_save), percent + "%"));
                            }
                        }
                    }

                    if (lifetimeProduct != null) {
                        lifetimeLabel.setText(lifetimeProduct.getName());
                        // Lifetime is a one-time product, so its price comes from the one-time
                        // offer rather than subscription phases.
                        ProductDetails.OneTimePurchaseOfferDetails offers = lifetimeProduct.getOneTimePurchaseOfferDetails();
                        if (offers != null) {
                            long priceValue = offers.getPriceAmountMicros();
                            String priceText = offers.getFormattedPrice() + "/" + getString(R.string.unit_lifetime);
                            lifetimePrice.setText(priceText);
                            // The lifetime price is spread over 24 months, e.g. 9,990,000 monthly
                            // and 99,990,000 lifetime micros give 4,166,250 per month and
                            // (9,990,000 - 4,166,250) * 100 / 9,990,000 = 58; a higher lifetime
                            // price gives a negative percent.
                            long percent = (monthlyPriceValue - priceValue / 24) * 100 / monthlyPriceValue;
                            lifetimeSaveRate.setVisibility(View.VISIBLE);
                            lifetimeSaveRate.setText(String.format(getString(R.string.des_price_save), percent + "%"));
                        }
                    }
                }
            } catch (Exception e) {
                // One exception stops the rest of the fill; text already set stays.
                e.printStackTrace();
            }
        }
    }

    public final void onSkuDetailsResult(List<ProductDetails> details) {
        handleSkuDetails(details);
    }

    @Override
    public void onClick(View v) {
        // Selection is exclusive: the tapped card is flagged, the other two are cleared, then a
        // purchase starts at once for that card.
        if (v == monthlyLayout) {
            monthlyLayout.setSelected(true);
            yearlyLayout.setSelected(false);
            lifetimeLayout.setSelected(false);
            purchaseSelectedPlan();
        } else if (v == yearlyLayout) {
            monthlyLayout.setSelected(false);
            yearlyLayout.setSelected(true);
            lifetimeLayout.setSelected(false);
            purchaseSelectedPlan();
        } else if (v == lifetimeLayout) {
            monthlyLayout.setSelected(false);
            yearlyLayout.setSelected(false);
            lifetimeLayout.setSelected(true);
            purchaseSelectedPlan();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        bindListeners();
        // selectDefaultPlan only flags a card, so no purchase starts until a card is tapped.
        loadSkuDetails();
        selectDefaultPlan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the instance added in bindListeners so purchase results no longer reach this
        // destroyed activity.
        billingManager.removePurchaseListener(purchaseListener);
    }
}
