/*
 * Builds a bottom toolbar from a layout and forwards its button taps to one BottombarCallback.
 * Four buttons act as a group in which the last one tapped stays highlighted, and the tab counter
 * title follows its multi-tabs button. Back and forward only report the tap. Those two are enabled
 * from the current tab's navigation state, which arrives on tab change or update or is pulled from
 * the TabProvider by refreshState. The click helpers go through performClick, so they take the
 * same path as a real tap.
 */
package com.calnevia.browser.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.tab.TabImpl;

import ui.toolbar.tabs.TabProvider;

import pure.video.downloader.videodownloader.R;

/**
 * 底部工具栏
 */
public class Bottombar extends LinearLayout implements View.OnClickListener {

    /**
     * Receives each button tap; while it is unset, every tap is ignored.
     */
    public interface BottombarCallback {
        void onMultiTabsClick();
        void onFromAppClick();
        void onDownloadClick();
        void onBookmarkClick();
        void onBackClick();
        void onForwardClick();
    }


    public View multiTabsButton;
    public AppCompatTextView multiTabsTitle;
    public AppCompatTextView fromAppButton;
    public AppCompatTextView downloadButton;
    public AppCompatTextView bookmarkButton;
    public AppCompatTextView backwardButton;
    public AppCompatTextView forwardButton;

    public BottombarCallback bottombarCallback;
    public TabProvider toolbarDataProvider;

    public Bottombar(Context context) {
        this(context, null);
    }

    public Bottombar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Bottombar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated into this view first, since findViews looks the buttons up among
        // its children and bindClickListeners needs them found.
        LayoutInflater.from(context).inflate(R.layout.bottombar, this);
        setBackgroundResource(R.drawable.bg_bottombar);
        findViews();
        bindClickListeners();
    }

    public void onTabChanged(TabImpl tab) {
        updateNavState(tab);
    }

    public void onTabClosed() {

    }

    public void onTabUpdated(TabImpl tab) {
        updateNavState(tab);
    }

    public void clickMultiTabs() {
        // Runs onClick as a real tap would, including the change of highlight, and does nothing
        // while no callback is set.
        multiTabsButton.performClick();
    }

    public void clickDownload() {
        downloadButton.performClick();
    }

    public void clickFromApp() {
        fromAppButton.performClick();
    }

    /**
     * Clears the highlight on the four grouped buttons and the tab counter; back and forward are
     * left alone.
     */
    public final void resetSelection() {
        multiTabsButton.setSelected(false);
        multiTabsTitle.setSelected(false);
        bookmarkButton.setSelected(false);
        downloadButton.setSelected(false);
        fromAppButton.setSelected(false);
    }

    public void refreshState() {
        // Needs setToolbarDataProvider to have been called first.
        TabImpl tab = toolbarDataProvider.getTab();
        updateNavState(tab);
    }

    public final void updateNavState(TabImpl tab) {
        // With no tab, both buttons keep their previous enabled state.
        if (tab == null) {
            return;
        }
        backwardButton.setEnabled(tab.canNavigateBack());
        forwardButton.setEnabled(tab.canGoForward());
    }

    public void setTabCount(int count) {
        // Appending to an empty string turns the count into plain decimal text, so 3 becomes "3".
        multiTabsTitle.setText(count + "");
    }

    public final void bindClickListeners() {
        multiTabsButton.setOnClickListener(this);
        fromAppButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    public final void findViews() {
        multiTabsButton = findViewById(R.id.nav_multitabs);
        multiTabsTitle = findViewById(R.id.nav_multitabs_title);
        fromAppButton = findViewById(R.id.nav_from_app);
        downloadButton = findViewById(R.id.nav_download);
        bookmarkButton = findViewById(R.id.nav_bookmark);
        backwardButton = findViewById(R.id.nav_backward);
        forwardButton = findViewById(R.id.nav_forward);

        // The multi-tabs button and its counter start out highlighted before any tap.
        multiTabsButton.setSelected(true);
        multiTabsTitle.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Checked first, so without a callback even the highlight does not change.
        if (bottombarCallback == null) {
            return;
        }
        // For the grouped buttons, the old highlight is cleared before the callback and the tapped
        // one is marked after it, which leaves exactly one highlighted. For multi tabs the counter
        // title is marked too.
        if (v == multiTabsButton) {
            resetSelection();
            bottombarCallback.onMultiTabsClick();
            multiTabsButton.setSelected(true);
            multiTabsTitle.setSelected(true);
        } else if (v == fromAppButton) {
            resetSelection();
            bottombarCallback.onFromAppClick();
            fromAppButton.setSelected(true);
        } else if (v == downloadButton) {
            resetSelection();
            bottombarCallback.onDownloadClick();
            downloadButton.setSelected(true);
        } else if (v == bookmarkButton) {
            resetSelection();
            bottombarCallback.onBookmarkClick();
            bookmarkButton.setSelected(true);
        } else if (v == backwardButton) {
            bottombarCallback.onBackClick();
        } else if (v == forwardButton) {
            bottombarCallback.onForwardClick();
        }
    }


    public void setBottombarCallback(BottombarCallback callback) {
        bottombarCallback = callback;
    }

    public void setToolbarDataProvider(TabProvider provider) {
        toolbarDataProvider = provider;
    }
}
