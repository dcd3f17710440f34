/*
 * Horizontal three-tab bar inflated from a layout: a first tab with a count label, plus two text
 * tabs. A tap clears every selection, notifies the BottombarCallback, then marks the tapped tab
 * selected. The first tab starts selected.
 */
package com.vs.browser.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pure.video.downloader.videodownloader.R;

public class VideoButtombar extends LinearLayout implements View.OnClickListener {

    public BottombarCallback bottombarCallback;

    public View firstButton;
    public TextView firstCount;
    public TextView secondLabel;
    public TextView thirdLabel;

    public VideoButtombar(Context context) {
        this(context, null, 0);
    }

    public VideoButtombar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoButtombar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);

        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, which lets findViews look them up right away.
        LayoutInflater.from(context).inflate(R.layout.bb, this);
        findViews();
        setClickListeners();
    }

    public void setCount(int count) {
        // Concatenating with an empty string turns the int into text. Passing the int alone to
        // setText would be read as a string resource id.
        firstCount.setText("" + count); //$NON-NLS-1$
    }

    public final void clearSelection() {
        firstButton.setSelected(false);
        firstCount.setSelected(false);
        thirdLabel.setSelected(false);
        secondLabel.setSelected(false);
    }

    public final void setClickListeners() {
        firstButton.setOnClickListener(this);
        secondLabel.setOnClickListener(this);
        thirdLabel.setOnClickListener(this);
    }

    public final void findViews() {
        firstButton = findViewById(R.id.ma);
        firstCount = (TextView) findViewById(R.id.mb);
        secondLabel = (TextView) findViewById(R.id.m7);
        thirdLabel = (TextView) findViewById(R.id.m6);

        // The initial selection matches what a tap on the first tab produces: both the button and
        // its count are selected.
        firstButton.setSelected(true);
        firstCount.setSelected(true);
    }

    public void clickSecondTab() {
        // performClick goes through onClick, so these programmatic taps update the selection and
        // notify the callback just like real taps, but only once a callback is set.
        secondLabel.performClick();
    }

    public void clickFirstTab() {
        firstButton.performClick();
    }

    public void clickFirstButton() {
        firstButton.performClick();
    }

    @Override
    public void onClick(View v) {
        // With no callback the tap is dropped before clearSelection, so the current selection
        // stays as it was.
        if (bottombarCallback == null) {
            return;
        }
        clearSelection();
        if (v == firstButton) {
            bottombarCallback.onFirstTab();
            // The count label is not clickable but is selected together with the first button so
            // the two render as one tab.
            firstButton.setSelected(true);
            firstCount.setSelected(true);
        } else if (v == secondLabel) {
            bottombarCallback.onSecondTab();
            secondLabel.setSelected(true);
        } else if (v == thirdLabel) {
            bottombarCallback.onThirdTab();
            thirdLabel.setSelected(true);
        }
    }

    public void setBottombarCallback(BottombarCallback bottombarCallback) {
        this.bottombarCallback = bottombarCallback;
    }

    public void setNightMode(boolean isNightMode) {
        setBackgroundResource(R.drawable.b_);
    }

    /**
     * Receives one call per tab, made from onClick before that tab is marked selected.
     */
    public interface BottombarCallback {

        void onSecondTab();

        void onThirdTab();

        void onFirstTab();

    }

}
