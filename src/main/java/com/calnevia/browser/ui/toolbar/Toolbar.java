/*
 * Browser toolbar view that shows a tab's title, a security or favicon button, refresh, stop, home
 * and menu buttons, and a progress bar. The constructor inflates the layout, then looks up the
 * child views, then wires the buttons to this class as click listener, then configures the
 * progress bar; each step uses fields the one before it filled. Callers push tab state in through
 * bindTab, refreshTab and updateSecurityButton. Page-load events arrive through startLoading,
 * updateProgress and setLoading, which also switch between the stop and refresh buttons. Clicks
 * read the current tab from the data provider and act on it or on the delegate, so both must be
 * set first.
 */
package com.calnevia.browser.ui.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnevia.browser.ui.toolbar.progressbar.ToolbarProgressBar;

import app.editbar.BrowserDelegate;
import app.menu.AppMenuHandler;
import ui.toolbar.tabs.TabProvider;
import app.tab.TabImpl;

import pure.video.downloader.videodownloader.R;

public class Toolbar extends FrameLayout implements View.OnClickListener {

    public AppCompatTextView urlBar;
    public AppCompatImageButton securityButton;
    public AppCompatImageButton refreshButton;
    public AppCompatImageButton stopButton;
    public ToolbarProgressBar progressBar;
    public AppCompatImageButton homeButton;
    public AppCompatImageButton menuButton;

    public TabProvider dataProvider;
    public AppMenuHandler appMenuHandler;
    public BrowserDelegate delegate;


    public Toolbar(@NonNull Context context) {
        this(context, null);
    }

    public Toolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.toolbar, this);

        setBackgroundResource(R.color.colorPrimary);

        bindViews();

        setClickListeners();

        setupProgressBar();
    }

    // Level 1 shows the valid https icon, level 3 the invalid one, anything else none.
    public static int getSecurityIcon(int securityLevel) {
        switch (securityLevel) {
            case 1:
                return R.drawable.urlbar_https_valid_selector;
            case 3:
                return R.drawable.urlbar_https_invalid_selector;
            default:
                return 0;
        }
    }

    public void updateProgress(int progress) {
        // Progress is a percentage raised to at least 5, so a load that has just begun still shows
        // a sliver; it is then scaled to a fraction, e.g. 42 becomes 0.42.
        progress = Math.max(progress, 5);

        progressBar.setProgress(progress / 100f);

        // Only an exact 100 finishes the bar and swaps the stop button back to refresh.
        if (progress == 100) {
            progressBar.finish(true);
            updateButtonVisibility(1);
        }
    }

    public void setLoading(boolean started) {
        // Hands the flag unchanged to finish and, whatever its value, shows refresh instead of
        // stop.
        progressBar.finish(started);
        updateButtonVisibility(1);
    }

    public final void setClickListeners() {
        urlBar.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        securityButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    public void setupProgressBar() {
        // The top margin is the toolbar height minus the progress bar height, which leaves exactly
        // the bar's height below it inside the toolbar.
        final int height =
                getResources().getDimensionPixelOffset(R.dimen.toolbar_height)
                        - getResources().getDimensionPixelOffset(R.dimen.toolbar_progress_height);
        progressBar.setProgressBarTopMargin(height);
        progressBar.setControlContainer(this);
        progressBar.initialize();
    }

    public void bindTab(@Nullable TabImpl tab) {
        // A null tab leaves every view unchanged.
        if (tab == null) {
            return;
        }
        updateFromTab(tab);
    }

    public final void bindViews() {
        urlBar = findViewById(R.id.url_bar);
        securityButton = findViewById(R.id.security_button);
        refreshButton = findViewById(R.id.btn_refresh);
        stopButton = findViewById(R.id.btn_stop);
        progressBar = findViewById(R.id.toolbar_progress);
        homeButton = findViewById(R.id.home_button);
        menuButton = findViewById(R.id.menu_button);
    }

    public void refreshTab(@Nullable TabImpl tab) {
        // Same as bindTab: null is ignored, otherwise every tab-driven view is updated.
        if (tab == null) {
            return;
        }

        updateFromTab(tab);
    }

    public void startLoading() {
        // start is skipped if the bar already reports started; visibility and the stop button are
        // set either way.
        if (!progressBar.isStarted()) {
            progressBar.start();
        }
        progressBar.setVisibility(VISIBLE);
        updateButtonVisibility(2);
    }

    public void onStateChanged(boolean canGoForward) {

    }

    // 1 shows the refresh button, 2 shows the stop button.
    public final void updateButtonVisibility(int button) {
        // Any value other than 1 or 2 leaves both buttons as they are.
        if (button == 1) {
            stopButton.setVisibility(GONE);
            refreshButton.setVisibility(VISIBLE);
        } else if (button == 2) {
            stopButton.setVisibility(VISIBLE);
            refreshButton.setVisibility(GONE);
        }
    }

    public void updateSecurityButton(@Nullable TabImpl tab) {
        if (tab == null) {
            return;
        }
        // getSecurityIcon returns 0 for any level other than 1 or 3, which selects the favicon
        // branch.
        int icon = getSecurityIcon(tab.getSecurityLevel());

        if (icon == 0) {
            Bitmap favicon = tab.getFavicon();

            if (favicon != null) {
                securityButton.setImageBitmap(favicon);
                securityButton.setVisibility(VISIBLE);
            } else {
                securityButton.setImageResource(R.mipmap.ic_default_favicon);
            }
            // Without a security icon the button only shows an image, so it is disabled and cannot
            // be clicked.
            securityButton.setEnabled(false);
        } else {
            securityButton.setVisibility(VISIBLE);
            securityButton.setImageResource(icon);
            securityButton.setEnabled(true);
        }
    }

    public final void updateFromTab(@NonNull TabImpl tab) {
        // Native pages hide the progress bar and keep the current stop or refresh choice; other
        // pages show stop while loading and refresh otherwise.
        if (tab.isNativePage()) {
            progressBar.setVisibility(GONE);
        } else {
            updateButtonVisibility(tab.isLoading() ? 2 : 1);
        }

        // The url bar shows the tab's display title, not its URL; the URL is read only when the
        // bar is clicked.
        String displayUrl = tab.getDisplayTitle();
        setUrl(displayUrl);

        updateSecurityButton(tab);
    }

    public void setUrl(String url) {
        urlBar.setText(url);
    }


    @Override
    public void onClick(View v) {
        // dataProvider and delegate are used without null checks, so both setters must have run; a
        // menu click also needs an app menu handler.
        TabImpl tab = dataProvider.getTab();
        if (tab == null) {
            return;
        }

        // While the delegate can go back, any click, on whichever view, is taken by onBack, and
        // the view-specific actions below do not run.
        if (delegate.canGoBack()) {
            delegate.onBack();
            return;
        }

        if (v == urlBar) {
            delegate.onSearch(tab.getUrl());
            return;
        }
        if (v == menuButton) {
            appMenuHandler.showAppMenu(menuButton, false);
            return;
        }
        if (v == refreshButton) {
            tab.reload();
            return;
        }
        if (v == stopButton) {
            tab.stopLoading();
            return;
        }
        if (v == homeButton) {
            tab.goHome();
            return;
        }
        if (v == securityButton) {
            tab.onSecurityButtonClicked();
        }
    }

    public void setAppMenuHandler(AppMenuHandler appMenuHandler) {
        this.appMenuHandler = appMenuHandler;
    }

    public void setDelegate(BrowserDelegate delegate) {
        this.delegate = delegate;
    }

    public void setToolbarDataProvider(@NonNull TabProvider dataProvider) {
        this.dataProvider = dataProvider;
    }
}
