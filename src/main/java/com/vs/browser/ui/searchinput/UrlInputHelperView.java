/*
 * Shows a horizontal row of five buttons inflated from a layout, which SearchInputView uses to
 * insert each button's text into the search field. Setting a click listener on the row passes it
 * to each button instead of the layout, so the listener receives the button that was clicked and
 * can read its label. In locales that are not Chinese, the last button's label is set to ".cn"
 * during construction.
 */
package com.vs.browser.ui.searchinput;

import app.browser.common.util.LocaleUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import pure.video.downloader.videodownloader.R;

public class UrlInputHelperView extends LinearLayout {

    public final AppCompatButton helperButton1;
    public final AppCompatButton helperButton2;
    public final AppCompatButton helperButton3;
    public final AppCompatButton helperButton4;
    public final AppCompatButton dotCnButton;

    public UrlInputHelperView(Context context) {
        this(context, null);
    }

    public UrlInputHelperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlInputHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.cj);
        LayoutInflater.from(context).inflate(R.layout.h3, this);
        helperButton1 = findViewById(R.id.wi);
        helperButton2 = findViewById(R.id.wj);
        helperButton3 = findViewById(R.id.wk);
        helperButton4 = findViewById(R.id.wl);
        dotCnButton = findViewById(R.id.wm);

        applyLocaleSuffix();
    }

    public final void applyLocaleSuffix() {
        // Outside a Chinese locale the last button's label is replaced with ".cn"; otherwise the
        // label from the layout is kept.
        if (!LocaleUtils.isChineseLocale(getContext())) {
            dotCnButton.setText(".cn");
        }
    }

    /**
     * Passes the listener to the five buttons and never to the layout itself, so a tap on the row
     * outside a button is not handled.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        helperButton1.setOnClickListener(l);
        helperButton2.setOnClickListener(l);
        helperButton3.setOnClickListener(l);
        helperButton4.setOnClickListener(l);
        dotCnButton.setOnClickListener(l);
    }

}
