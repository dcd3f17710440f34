/*
 * Builds the home screen's top bar from the searchbar layout and routes taps on its four clickable
 * views. The bar area asks the delegate to open search input, and the QR button starts a scan from
 * the hosting activity. The home button posts an app event while the remove-ads icon is shown, and
 * the menu button asks the delegate for a popup anchored to itself. Every handled tap except the
 * menu is logged under the "toolbar" category. setDelegate must be called before the bar or menu
 * is tapped, since onClick calls the delegate directly.
 */
package com.vs.browser.ui.homeview.searchbar;

import app.browser.core.home.delegate.SearchBarDelegate;
import app.browser.core.qrcode.QrCodeScanner;
import app.browser.util.analytics.UsageTracker;
import app.browser.util.event.AppEvent;
import app.browser.util.event.EventDispatcher;
import app.home.ui.R;
import app.home.ui.billing.PurchaseManager;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 顶部栏
 */
public class SearchBar extends RelativeLayout implements View.OnClickListener{

    /**
     * Kept so onClick can cast it to Activity when starting a QR scan, so the bar must be created
     * with an Activity context or that cast fails.
     */
    public final Context context;

    public final AppCompatImageButton qrcodeButton;
    public final AppCompatImageButton homeButton;
    public final AppCompatImageButton menuButton;
    public final View homebarLayout;
    /**
     * Set when the home button shows the remove-ads icon; onClick reads it to pick between posting
     * the remove-ads event and just logging "gohome".
     */
    public boolean removeAdsVisible;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.searchbar, this);
        setBackgroundResource(R.color.colorPrimary);

        homebarLayout = findViewById(R.id.homebar_layout);
        qrcodeButton = findViewById(R.id.qrcode);
        homeButton = findViewById(R.id.home_button);
        menuButton = findViewById(R.id.menu_button);

        homebarLayout.setOnClickListener(this);
        qrcodeButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        refreshRemoveAdsIcon();
    }

    /**
     * Only non-premium users get the remove-ads icon and the flag set; for premium users neither
     * the image nor the flag is changed here.
     */
    public final void refreshRemoveAdsIcon() {
        if (!PurchaseManager.getInstance().isPremium()) {
            homeButton.setImageResource(R.drawable.ic_toolbar_remove_ads);
            removeAdsVisible = true;
        }
    }

    public SearchBarDelegate delegate;

    public void setDelegate(SearchBarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Tracking label for the tapped view; the menu branch and unknown views return before
        // logging, so they are never tracked.
        String map = null;
        if (v == homebarLayout) {
            delegate.showSearchInput(null);
            map = "search_input";
        } else if (v == qrcodeButton) {
            QrCodeScanner.startScan((Activity)context);
            map = "qrcode";
        } else if (v == homeButton) {
            if (removeAdsVisible){
                EventDispatcher.getInstance().post(new AppEvent(1537));
                map = "remove_ads";
            }else {
                map = "gohome";
            }
        } else if (v == menuButton) {
            delegate.onShowPopupMenu(menuButton);
            return;
        } else {
            return;
        }
        UsageTracker.logEvent("toolbar", map);
    }


}
