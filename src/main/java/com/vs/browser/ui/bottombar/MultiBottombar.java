/*
 * A container that inflates the layout holding the view stubs for the bottom bar variants and
 * looks those stubs up by id. A data provider is passed on only to activeBottombar, and nothing in
 * this class sets that field.
 */
package com.vs.browser.ui.bottombar;

import lib.browser.ui.toolbar.delegate.BrowserDelegate;
import lib.browser.ui.toolbar.provider.ToolbarDataProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.LinearLayout;

import pure.video.downloader.videodownloader.R;

public class MultiBottombar extends LinearLayout {
    public BaseBottombar activeBottombar;

    public MultiBottombar(Context context) {
        this(context, null);
    }

    public MultiBottombar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiBottombar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout as children of this view, so findStubs, which runs next,
        // can find the stubs.
        LayoutInflater.from(context).inflate(R.layout.f1, this);
        findStubs();
    }

    /**
     * Looks up six ViewStubs by id into local variables; it inflates none of them.
     */
    public final void findStubs() {
        ViewStub bottombarStub;
        ViewStub urlBottombar1;
        ViewStub urlBottombar2;
        ViewStub standardBottombar1;
        ViewStub standardBottombar2;
        ViewStub standardBottombar3;

        bottombarStub = findViewById(R.id.cv);
        urlBottombar1 = findViewById(R.id.de);
        urlBottombar2 = findViewById(R.id.dd);
        standardBottombar1 = findViewById(R.id.dc);
        standardBottombar2 = findViewById(R.id.d3);
        standardBottombar3 = findViewById(R.id.cz);

    }

    public void setToolbarDataProvider(ToolbarDataProvider dataProvider) {
        // When no bar is active the provider is dropped, not stored, so a later active bar will
        // not get it.
        if (activeBottombar != null) {
            activeBottombar.setToolbarDataProvider(dataProvider);
        }
    }

    public void setBrowserDelegate(BrowserDelegate browserDelegate) {
        // The delegate is not forwarded.
    }

}
