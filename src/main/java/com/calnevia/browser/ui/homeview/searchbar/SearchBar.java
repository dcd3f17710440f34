/*
 * Inflates the search bar layout into itself and routes taps on its four child views. A tap on the
 * bar area calls the delegate's onSearch with null, and a tap on the QR button asks the hosting
 * Activity for camera access; both log a toolbar event. The home button dispatches a
 * TaggedValue(1537) through MainThreadDispatcher, and the menu button asks the delegate for a
 * popup anchored on that button. setDelegate has to run before the bar area or the menu button is
 * tapped, because onClick uses delegate without a null check.
 */
package com.calnevia.browser.ui.homeview.searchbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import app.editbar.BrowserDelegate;

import app.res2.ConsentLevelType;
import app.res2.ConsentModeType;
import app.res2.ConsentStatusType;

import app.qrcode.CameraPermissionHelper;

import app.core.TaggedValue;
import app.core.MainThreadDispatcher;

import app.log.CrashReporter;

public class SearchBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept for the QR handler, which casts it to Activity, so the view must be created with an
     * Activity context.
     */
    public final Context context;

    public final View homeBarLayout;
    public final AppCompatImageButton qrCodeButton;
    public final AppCompatImageButton homeButton;
    public final AppCompatImageButton menuButton;

    /**
     * Stays null until setDelegate is called.
     */
    public BrowserDelegate delegate;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this view as the root attaches the children here, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(ConsentModeType.searchbar, this);

        setBackgroundResource(ConsentLevelType.colorPrimary);

        homeBarLayout = findViewById(ConsentStatusType.homebar_layout);
        qrCodeButton = findViewById(ConsentStatusType.qrcode);
        homeButton = findViewById(ConsentStatusType.home_button);
        menuButton = findViewById(ConsentStatusType.menu_button);

        homeBarLayout.setOnClickListener(this);
        qrCodeButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Identity comparison picks the tapped child, and a view that is not one of the four does
        // nothing.
        if (v == homeBarLayout) {
            delegate.onSearch(null);
            CrashReporter.logEventWithParam("toolbar", "search_input");
        } else if (v == qrCodeButton) {
            CameraPermissionHelper.requestCameraAccess((Activity) context);
            CrashReporter.logEventWithParam("toolbar", "qrcode");
        } else if (v == homeButton) {
            MainThreadDispatcher.getInstance().dispatch(new TaggedValue(1537));
        } else if (v == menuButton) {
            delegate.onShowPopupMenu(menuButton);
        }
    }

    public void setDelegate(BrowserDelegate delegate) {
        this.delegate = delegate;
    }
}
