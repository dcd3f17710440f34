/*
 * Drives a browser toolbar view that shows a tab's URL, a security icon or favicon, refresh and
 * stop buttons, and a load progress bar. Tab state arrives through setData, which runs bindState.
 * Load progress arrives through setProgress, showProgress and setLoading; these move the progress
 * bar and swap stop for refresh. Every button click goes through onClick, which fetches the
 * current tab from the data provider, lets the delegate close an open overlay first, runs the
 * matching tab action and logs an event. The delegate, data provider and menu handler are injected
 * through setters.
 */
package com.vs.browser.ui.toolbar;

import base.browser.common.analytics.UsageTracker;
import app.browser.page.util.TabSession;
import base.browser.ui.widget.delegate.ToolbarDelegate;
import base.browser.ui.widget.menu.AppMenuHandler;
import base.browser.ui.widget.provider.ToolbarDataProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.browser.ui.toolbar.progressbar.ToolbarProgressBar;

import pure.video.downloader.videodownloader.R;

public class Toolbar extends FrameLayout implements View.OnClickListener {
    
    public ToolbarDelegate delegate;
    public ToolbarDataProvider dataProvider;
    
    public AppCompatTextView urlText;
    public AppCompatImageButton securityButton;
    public AppCompatImageButton refreshButton;
    public AppCompatImageButton stopButton;
    public ToolbarProgressBar progressBar;
    public AppCompatImageButton homeButton;
    public AppCompatImageButton menuButton;
    public AppMenuHandler appMenuHandler;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated first so findViews finds its children. findViews must run before
     * listener binding and progress-bar setup, because both dereference the fields it fills.
     */
    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.gj, this);
        setBackgroundResource(R.color.bz);
        findViews();
        bindClickListeners();
        setupProgressBar();
    }

    public final void findViews() {
        urlText = findViewById(R.id.x8);
        
        securityButton = findViewById(R.id.r5);
        refreshButton = findViewById(R.id.dh);
        stopButton = findViewById(R.id.dl);
        progressBar = findViewById(R.id.vz);
        homeButton = findViewById(R.id.j_);
        menuButton = findViewById(R.id.mi);
    }

    public final void bindClickListeners() {
        urlText.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        securityButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    public void setupProgressBar() {
        // The top margin is the first dimension minus the second; the bar receives it and this
        // view as its container before initialize.
        int height = getResources().getDimensionPixelOffset(R.dimen.r_)
                - getResources().getDimensionPixelOffset(R.dimen.ra);
        progressBar.setTopMargin(height);
        progressBar.setControlContainer(this);
        progressBar.initialize();
    }

    public void setAppMenuHandler(AppMenuHandler appMenuHandler) {
        this.appMenuHandler = appMenuHandler;
    }

    public void setDelegate(ToolbarDelegate delegate) {
        this.delegate = delegate;
    }

    public void setToolbarDataProvider(ToolbarDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Both setters ignore a null tab and otherwise rebind the buttons, URL and security icon from
     * it.
     */
    public void setData(TabSession tabSession) {
        if (tabSession == null) {
            return;
        }
        bindState(tabSession);
    }

    public void setDataFromProvider(TabSession tabSession) {
        if (tabSession == null) {
            return;
        }
        bindState(tabSession);
    }

    public void setProgress(int progress) {
        // Progress is a percentage floored at 5 and turned into a fraction: 0 becomes 0.05 and 60
        // becomes 0.6. Only a raw value of exactly 100 finishes the bar and shows refresh instead
        // of stop.
        int p = Math.max(progress, 5);
        progressBar.setProgress(p / 100f);
        if (progress == 100) {
            progressBar.finish(true);
            updateButtons(1);
        }
    }

    public void setLoading(boolean isLoading) {
        // Finishes the bar with the given flag and shows refresh whatever the flag is.
        progressBar.finish(isLoading);
        updateButtons(1);
    }

    public void updateSecurityIcon(TabSession tabSession) {
        if (tabSession == null) {
            return;
        }
        int securityLevel = tabSession.getSecurityLevel();
        int secId = iconResForState(securityLevel);

        // States without a dedicated icon show the page favicon, or a default image when there is
        // none, and disable the button. A dedicated icon enables it.
        if (secId == 0) {
            Bitmap favicon = tabSession.getFavicon();
            if (favicon != null) {
                securityButton.setImageBitmap(favicon);
                securityButton.setVisibility(View.VISIBLE);
            } else {
                securityButton.setImageResource(R.mipmap.a0);
            }
            securityButton.setEnabled(false);
        } else {
            securityButton.setVisibility(View.VISIBLE);
            securityButton.setImageResource(secId);
            securityButton.setEnabled(true);
        }
    }

    // 0 means no dedicated security icon for this state
    public static int iconResForState(int securityState) {
        // For example, state 2 returns 0 and so falls back to the favicon in updateSecurityIcon.
        if (securityState == 1) {
            return R.drawable.fk;
        }
        if (securityState == 3) {
            return R.drawable.fj;
        }
        return 0;
    }

    public void setUrl(String url) {
        urlText.setText(url);
    }

    public void showProgress() {
        // start is only called when the bar has not started, so repeated calls leave a running bar
        // as is; the stop button then replaces refresh.
        if (!progressBar.isStarted()) {
            progressBar.start();
        }
        progressBar.setVisibility(View.VISIBLE);
        updateButtons(2);
    }

    public void onUrlFocusChanged(boolean hasFocus) {

    }

    public final void bindState(TabSession tabSession) {
        // Native pages hide the progress bar and leave the buttons untouched. Web pages show stop
        // while loading and refresh otherwise.
        if (tabSession.isNativePage()) {
            progressBar.setVisibility(View.GONE);
        } else {
            int progressState = tabSession.isLoading() ? 2 : 1;
            updateButtons(progressState);
        }
        setUrl(tabSession.getDisplayUrl());
        updateSecurityIcon(tabSession);
    }

    public final void updateButtons(int state) {
        // State 1 shows refresh and state 2 shows stop; any other value changes nothing.
        if (state == 1) {
            stopButton.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            stopButton.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // dataProvider and delegate are dereferenced without checks, so both must be set before
        // any click arrives. A click with no current tab is ignored.
        TabSession tabSession = dataProvider.getTab();
        if (tabSession == null) {
            return;
        }

        // An open overlay consumes the click: the overlay is hidden, and no button action runs or
        // is logged.
        if (delegate.isOverlayShowing()) {
            delegate.hideOverlay();
            return;
        }
        
        String category = "toolbar";
        String action = "";
        if (v == urlText) {
            action = "search_input";
            delegate.showSearchInput(tabSession.getUrl());
        } else if (v == menuButton) {
            action = "menu";
            appMenuHandler.showAppMenu(menuButton, false);
        } else if (v == refreshButton) {
            action = "refresh";
            tabSession.reload();
        } else if (v == stopButton) {
            action = "stop";
            tabSession.stopLoading();
        } else if (v == homeButton) {
            action = "gohome";
            tabSession.goHome();
        } else if (v == securityButton) {
            action = "security";
            tabSession.showSecurityInfo();
        } else {
            // Clicks from any other view return without logging.
            return;
        }
        // Each handled click is logged under category "toolbar" with the action chosen above.
        UsageTracker.trackEvent(category, action);
    }
}
