/*
 * Shows the account screen: plan type, expiry date, device ID and buttons to manage or buy a
 * subscription. onCreate binds views and sets the title and back action once, while onResume calls
 * refreshAccountState every time the screen comes back, so the state follows purchases made
 * elsewhere. The billing singleton's isSupported decides between the VIP and free layouts, and its
 * first purchase supplies the expiry, computed as the purchase time plus a year or a month from
 * the product ID. Managing a subscription opens the Play Store subscriptions page for that
 * purchase through a view intent.
 */
package com.calnevia.browser.ui.subscribe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;
import com.calnevia.commonview.base.BaseActivity;

import java.util.Calendar;
import java.util.List;

import app.billing.BillingManager;

import ui.listeners.AccountClickListener;

import pure.video.downloader.videodownloader.R;

import app.util2.DeviceInfo;

public class AccountActivity extends BaseActivity {
    /**
     * Shared billing singleton; this screen only reads its support state and purchase list.
     */
    public final BillingManager billingManager = BillingManager.getInstance();

    public AppCompatTextView titleView;
    public AppCompatImageView backButton;

    public AppCompatTextView accountTypeView;
    public RelativeLayout expireLayout;
    public AppCompatTextView expireDateView;
    public AppCompatEditText deviceEdit;

    public MaterialButton manageButton;
    public MaterialButton subscribeButton;

    /**
     * Static forwarder to openSubscriptionManagement for helpers that hold a reference to the
     * activity.
     */
    public static void handleManageClick(AccountActivity activity, View view) {
        activity.openSubscriptionManagement(view);
    }

    /**
     * Must run before setupListeners and refreshAccountState, which dereference these fields.
     */
    private void bindViews() {
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        accountTypeView = findViewById(R.id.account_type);
        expireLayout = findViewById(R.id.account_expire_layout);
        expireDateView = findViewById(R.id.account_expire_date);
        deviceEdit = findViewById(R.id.account_device);
        manageButton = findViewById(R.id.manage_subscription);
        subscribeButton = findViewById(R.id.go_subscribe);
    }

    private void setupListeners() {
        titleView.setText(R.string.account);
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account;
    }

    public final void onSubscribeClick(View v) {
        startActivity(new Intent(this, SubscribeActivity.class));
    }

    public final void refreshAccountState() {
        Purchase purchase = null;
        // isSupported alone selects the VIP layout; purchase stays null on the free path and when
        // the purchase list is empty.
        if (billingManager.isSupported()) {
            accountTypeView.setText(R.string.vip_account);
            manageButton.setVisibility(View.VISIBLE);
            subscribeButton.setVisibility(View.GONE);

            expireLayout.setVisibility(View.VISIBLE);

            List<Purchase> purchases = billingManager.getPurchases();
            if (purchases != null && !purchases.isEmpty()) {
                // Only the first purchase is considered.
                purchase = purchases.get(0);
            }
        } else {
            accountTypeView.setText(R.string.free_account);
            manageButton.setVisibility(View.GONE);
            subscribeButton.setVisibility(View.VISIBLE);

            expireLayout.setVisibility(View.GONE);
        }

        deviceEdit.setText(DeviceInfo.getInstance().getAndroidId());
        deviceEdit.setOnClickListener(this::revealDevice);

        if (purchase != null) {
            List<String> products = purchase.getProducts();
            // An empty product list yields "", which matches none of the branches below.
            String productId = products.isEmpty() ? "" : products.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(purchase.getPurchaseTime());
            // Expiry is derived, not read from billing; Calendar.add clamps the day, so a 30days
            // purchase made on the 31st shows the last day of a shorter next month.
            if (productId.contains("365days")) {
                calendar.add(Calendar.YEAR, 1);
                String localeTime = DateUtils.formatDateTime(appContext, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
                expireDateView.setText(localeTime);
            } else if (productId.contains("30days")) {
                calendar.add(Calendar.MONTH, 1);
                String localeTime = DateUtils.formatDateTime(appContext, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
                expireDateView.setText(localeTime);
            } else if (productId.contains("lifetime") || productId.contains("remove_ads_forever")) {
                expireDateView.setText(R.string.plan_lifetime);
            }
        } else {
            // Reached on the free path, where the expiry row is hidden, and for a supported
            // account with no purchases, where the lifetime label is shown.
            expireDateView.setText(R.string.plan_lifetime);
        }

        // These listeners are reassigned on every resume; setOnClickListener replaces the previous
        // one, so they do not accumulate.
        manageButton.setOnClickListener(new AccountClickListener(this));
        subscribeButton.setOnClickListener(this::onSubscribeClick);
    }

    /**
     * Tapping the device field switches its input type to the text-password variation.
     */
    public final void revealDevice(View unused) {
        deviceEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Does nothing when there are no purchases; otherwise opens the store page for the first one.
     */
    public final void openSubscriptionManagement(View unused) {
        List<Purchase> purchases = billingManager.getPurchases();
        if (purchases != null && !purchases.isEmpty()) {
            Purchase purchase = purchases.get(0);
            openPurchaseInStore(purchase);
        }
    }

    public final void openPurchaseInStore(Purchase p) {
        String link;
        if (p != null) {
            // The link carries the first product ID and this app's package name; an empty product
            // list leaves the sku value empty.
            link = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", p.getProducts().isEmpty() ? "" : p.getProducts().get(0), getPackageName());
        } else {
            // A null purchase gets the general subscriptions page without parameters.
            link = "https://play.google.com/store/account/subscriptions";
        }
        try {
            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
            storeIntent.setData(Uri.parse(link));
            // With no app able to handle the view intent, startActivity throws; the error is
            // printed and the screen stays as it is.
            startActivity(storeIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up purchases completed while the screen
        // was hidden, such as after returning from SubscribeActivity.
        refreshAccountState();
    }
}
