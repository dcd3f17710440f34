/*
 * Inflates the bottom navigation bar and sends clicks on its five buttons to one click handler,
 * which passes each press to a BottombarCallback and then logs it with UsageTracker. The tabs,
 * download and bookmark buttons form a one-at-a-time selection, and the tabs button starts out
 * selected. Back and forward are enabled from the current TabSession, which is either passed in or
 * fetched through the ToolbarDataProvider in refreshState. Callback and provider are only set
 * through setters after construction.
 */
package com.vs.browser.ui.bottombar;

import app.browser.main.ui.toolbar.ToolbarDataProvider;
import app.browser.common.analytics.UsageTracker;
import app.browser.page.util.TabSession;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import pure.video.downloader.videodownloader.R;

public class Bottombar extends LinearLayout implements View.OnClickListener {

    public View tabsButton;
    public AppCompatTextView tabCountView;
    public AppCompatTextView downloadButton;
    public AppCompatTextView bookmarkButton;
    public AppCompatTextView backButton;
    public AppCompatTextView forwardButton;

    public BottombarCallback bottombarCallback;
    public ToolbarDataProvider toolbarDataProvider;

    public interface BottombarCallback {

        void onShowTabs();

        void onDownload();

        void onBookmark();

        void onBackward();

        void onForward();
    }

    public Bottombar(Context context) {
        this(context, null);
    }

    public Bottombar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Bottombar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to come first because findViews looks the buttons up among the children
        // added here.
        LayoutInflater.from(context).inflate(R.layout.az, this);
        setBackgroundResource(R.drawable.bz);

        // findViews must run before setClickListeners, which dereferences the fields it fills.
        findViews();

        setClickListeners();
    }

    public void doNothing() {
    }

    /**
     * Back and forward never get a selected state, so only the four selectable views are cleared.
     */
    public final void clearSelection() {
        tabsButton.setSelected(false);
        tabCountView.setSelected(false);
        bookmarkButton.setSelected(false);

        downloadButton.setSelected(false);
    }

    /**
     * Needs setToolbarDataProvider to have been called first, or the call on the null provider
     * throws NullPointerException.
     */
    public void refreshState() {
        TabSession tab = toolbarDataProvider.getCurrentTab();

        updateNavigation(tab);
    }

    public final void setClickListeners() {
        tabsButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    public final void findViews() {
        tabsButton = findViewById(R.id.o8);
        tabCountView = findViewById(R.id.o9);
        downloadButton = findViewById(R.id.o5);
        bookmarkButton = findViewById(R.id.o4);
        backButton = findViewById(R.id.o3);
        forwardButton = findViewById(R.id.o6);

        // Tabs start selected, matching the state onClick leaves after a tabs press.
        tabsButton.setSelected(true);
        tabCountView.setSelected(true);
    }

    public void updateForTab(TabSession tab) {
        updateNavigation(tab);

    }

    public void updateForTabStatus(TabSession tab) {
        updateNavigation(tab);
    }

    public void clickDownload() {
        downloadButton.performClick();
    }

    public void clickTabs() {
        tabsButton.performClick();
    }

    /**
     * A null tab leaves both buttons as they were rather than disabling them.
     */
    public final void updateNavigation(TabSession tab) {
        if (tab != null) {
            backButton.setEnabled(tab.canGoBack());
            forwardButton.setEnabled(tab.canGoForward());
        }
    }

    public void setTabCount(int count) {
        // Concatenation turns the number into its decimal text, e.g. 3 becomes "3".
        tabCountView.setText(count + "");
    }

    @Override
    public void onClick(View view) {
        // With no callback, a press changes no selection and is not tracked.
        if (bottombarCallback == null)
            return;

        String eventAction;


        if (view == tabsButton) {
            eventAction = "multitabs";
            // Selection is cleared before the callback and set again after it, so the pressed
            // button ends up as the only selected one.
            clearSelection();
            bottombarCallback.onShowTabs();
            tabsButton.setSelected(true);
            tabCountView.setSelected(true);

        } else if (view == downloadButton) {
            eventAction = "download";
            clearSelection();
            bottombarCallback.onDownload();
            downloadButton.setSelected(true);

        } else if (view == bookmarkButton) {
            eventAction = "bookmark";
            clearSelection();
            bottombarCallback.onBookmark();
            bookmarkButton.setSelected(true);

        } else if (view == backButton) {
            // Back and forward only navigate and leave the current selection as it is.
            eventAction = "backward";
            bottombarCallback.onBackward();
        } else if (view == forwardButton) {
            eventAction = "forward";
            bottombarCallback.onForward();
        } else {
            // A click from any other view returns here, so it is never tracked.
            return;
        }
        // Every handled press is logged under the category "bottombar" with the action chosen
        // above.
        UsageTracker.trackEvent("bottombar", eventAction);
    }

    public void setBottombarCallback(BottombarCallback bottombarCallback) {
        this.bottombarCallback = bottombarCallback;
    }

    public void setToolbarDataProvider(ToolbarDataProvider toolbarDataProvider) {
        this.toolbarDataProvider = toolbarDataProvider;
    }
}
