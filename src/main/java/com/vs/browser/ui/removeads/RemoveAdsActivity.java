/*
 * Shows a screen with one button that buys the first product returned by PurchaseManager's product
 * query. onCreate binds the button, installs its click handler, starts the query and then connects
 * the manager. A click does nothing until the query callback has stored a product.
 */
package com.vs.browser.ui.removeads;

import core.billing.api.model.PurchaseItem;
import core.browser.data.billing.PurchaseManager;

import android.os.Bundle;
import android.widget.TextView;

import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

/**
 * 购买去广告界面
 */
public class RemoveAdsActivity extends BaseSwipeBackActivity {

    public PurchaseManager adsManager;
    public TextView removeAdsButton;
    public PurchaseItem product;

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }

    public final void loadProduct() {
        adsManager.queryProducts(result -> {
            if (result == null || result.isEmpty()) {
                return;
            }
            // Only the first item of a non-empty result is kept; a null or empty result leaves
            // product as it was, so clicks stay inert.
            product = result.get(0);
        });
    }

    public final void setupPurchaseClick() {
        removeAdsButton.setOnClickListener(v -> {
            // The field is read once into a local, so the null check and the purchase use the same
            // item.
            PurchaseItem item = product;
            if (item != null) {
                adsManager.purchase(this, item);
            }
        });
    }

    public final void bindViews() {
        removeAdsButton = (TextView) findViewById(R.id.oe);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = PurchaseManager.getInstance();
        bindViews();
        setupPurchaseClick();
        loadProduct();
        adsManager.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
