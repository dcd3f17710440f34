/*
 * An abstract bottom toolbar: after inflation it finds the back, forward, menu, home, tab-switcher
 * and search views and binds itself as their click listener. Clicks act on the data provider's
 * current tab or on the browser delegate, then log the action under "bottombar" in Analytics.
 * setBarState picks a look from search focus and the current skin theme, and setBarStyle and
 * setTextStyle swap the resources. Both click handlers read the data provider without a null
 * check, so setToolbarDataProvider must be called before any click reaches the bar. Subclasses add
 * views by overriding findViews and the listener methods and calling super.
 */
package com.vs.browser.ui.bottombar;

import support.res.color.Colors;

import lib.browser.common.stats.Analytics;
import lib.browser.ui.skin.SkinManager;
import lib.browser.ui.tab.model.impl.Tab;
import lib.browser.ui.toolbar.delegate.BrowserDelegate;
import lib.browser.ui.toolbar.provider.ToolbarDataProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vs.browser.database.ThemeInfo;

import pure.video.downloader.videodownloader.R;

public abstract class BaseBottombar extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Mirrors the last search-focus value given to setBarState; setTextStyle reads it to choose
     * the highlighted search background.
     */
    public boolean highlighted;
    public Context context;
    /**
     * Resolved once in the constructor; a theme change does not update it.
     */
    public int defaultTextColor;
    /**
     * White; used for text when the theme is in light mode.
     */
    public int lightTextColor;
    public BrowserDelegate browserDelegate;
    public ToolbarDataProvider dataProvider;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton menuButton;
    public ImageButton homeButton;
    public View multitabsView;
    public TextView searchText;

    public BaseBottombar(Context context) {
        this(context, null);
    }

    public BaseBottombar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottombar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.defaultTextColor = Colors.getColor(this.context, R.color.bm);
        this.lightTextColor = Colors.getColor(this.context, com.mopub.mobileads.R.color.white);
    }

    public void setToolbarDataProvider(ToolbarDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setBrowserDelegate(BrowserDelegate browserDelegate) {
        this.browserDelegate = browserDelegate;
    }

    // 1: default, 2: highlighted, 3: user theme, 4: user theme in light mode
    public void setBarStyle(int style) {
        // Any value other than 1 to 4 changes nothing. Styles 1 and 3 use the same icons and
        // differ only in background. Style 4 uses mipmap icons.
        switch (style) {
            case 2:
                setBackgroundResource(R.drawable.ba);
                backButton.setImageResource(R.drawable.d_);
                forwardButton.setImageResource(R.drawable.db);
                menuButton.setImageResource(R.drawable.df);
                homeButton.setImageResource(R.drawable.dd);
                break;
            case 1:
                setBackgroundResource(R.drawable.b_);
                backButton.setImageResource(R.drawable.d9);
                forwardButton.setImageResource(R.drawable.da);
                menuButton.setImageResource(R.drawable.de);
                homeButton.setImageResource(R.drawable.dc);
                break;
            case 3:
                setBackgroundResource(R.drawable.ao);
                backButton.setImageResource(R.drawable.d9);
                forwardButton.setImageResource(R.drawable.da);
                menuButton.setImageResource(R.drawable.de);
                homeButton.setImageResource(R.drawable.dc);
                break;
            case 4:
                setBackgroundResource(R.drawable.ao);
                backButton.setImageResource(R.mipmap.d1);
                forwardButton.setImageResource(R.mipmap.d7);
                menuButton.setImageResource(R.mipmap.de);
                homeButton.setImageResource(R.mipmap.da);
                break;
            default:
                break;
        }
    }

    /**
     * darkSearchText overrides everything else. Otherwise highlighted beats light mode: with
     * highlighted false and isLightMode true, the search text gets the cv mipmap background and
     * white text.
     */
    public void setTextStyle(boolean darkSearchText, boolean isLightMode) {
        if (darkSearchText) {
            searchText.setBackgroundResource(R.mipmap.cr);
            searchText.setTextColor(Colors.getColor(context, R.color.fu));
        } else {
            searchText.setBackgroundResource(highlighted ? R.drawable.dh :
                    (isLightMode ? R.mipmap.cv : R.drawable.dg));
            searchText.setTextColor(isLightMode ? lightTextColor : defaultTextColor);
        }
    }

    public void setBarState(boolean localhost, boolean search_focused, boolean darkSearchText) {
        // Must be set before setTextStyle runs, since that method reads it.
        highlighted = search_focused;
        if (search_focused) {
            setBarStyle(2);
        } else {
            // The theme decides the look only when the search is not focused. A null or default
            // theme falls through to style 1.
            ThemeInfo info = SkinManager.getInstance().getThemeHolder().getCurrentTheme();
            if (info != null && !info.isDefault()) {
                final boolean lightMode = info.isLightMode();
                // A user-added theme changes the bar only on localhost; on other pages it falls
                // back to style 1.
                if (info.getUserAdd()) {
                    if (localhost) {
                        setBarStyle(lightMode ? 4 : 3);
                        setTextStyle(darkSearchText, lightMode);
                        // Returns here so that the final setTextStyle call, which passes false,
                        // does not undo the light-mode text style applied just above.
                        return;
                    }
                    setBarStyle(1);
                } else {
                    // A built-in theme colors the bar with its own bottom bar color and keeps the
                    // default icons.
                    setBackgroundColor(info.getBottomlbarColor());
                    backButton.setImageResource(R.drawable.d9);
                    forwardButton.setImageResource(R.drawable.da);
                    menuButton.setImageResource(R.drawable.de);
                    homeButton.setImageResource(R.drawable.dc);
                }
            } else {
                setBarStyle(1);
            }
        }
        setTextStyle(darkSearchText, false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // findViews must run first, because binding uses the views it finds.
        findViews();
        bindListeners();
    }

    /**
     * Only the menu and tab-switcher views get long-click listeners, matching the two cases that
     * onLongClick handles.
     */
    public void bindListeners() {
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        multitabsView.setOnClickListener(this);
        menuButton.setOnLongClickListener(this);
        multitabsView.setOnLongClickListener(this);
    }

    /**
     * Clears the click listeners and disables the views. The long-click listeners stay attached,
     * but setLongClickable(false) stops them from firing.
     */
    public void unbindListeners() {
        backButton.setOnClickListener(null);
        forwardButton.setOnClickListener(null);
        menuButton.setOnClickListener(null);
        homeButton.setOnClickListener(null);
        multitabsView.setOnClickListener(null);

        backButton.setClickable(false);
        backButton.setEnabled(false);
        forwardButton.setClickable(false);
        forwardButton.setEnabled(false);
        menuButton.setClickable(false);
        menuButton.setEnabled(false);
        menuButton.setLongClickable(false);
        homeButton.setClickable(false);
        homeButton.setEnabled(false);
        multitabsView.setClickable(false);
        multitabsView.setEnabled(false);
        multitabsView.setLongClickable(false);
    }

    public void findViews() {
        backButton = findViewById(R.id.m5);
        forwardButton = findViewById(R.id.m8);
        menuButton = findViewById(R.id.m_);
        homeButton = findViewById(R.id.m9);
        multitabsView = findViewById(R.id.ma);
        searchText = findViewById(R.id.mb);
    }

    @Override
    public void onClick(View v) {
        Tab toolbarActions = dataProvider.getCurrentTab();
        // With no current tab the click does nothing and is not logged.
        if (toolbarActions == null) {
            return;
        }
        // Every case that leaves the switch sets this; the default case returns, so logEvent never
        // gets null.
        String action = null;
        switch (v.getId()) {
            case R.id.m5:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                }
                toolbarActions.goBack();
                action = "goback";
                break;
            case R.id.m8:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                }
                toolbarActions.goForward();
                action = "forward";
                break;
            case R.id.m_:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                    browserDelegate.showMenu();
                }
                action = "menu";
                break;
            case R.id.m9:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                }
                toolbarActions.goHome();
                action = "gohome";
                break;
            // Unlike the other actions, opening the tab switcher does not dismiss popups first.
            case R.id.ma:
                if (browserDelegate != null) {
                    browserDelegate.showTabSwitcher();
                }
                action = "multitabs";
                break;
            // Ids v1 and ds belong to the URL text and stop button that the URL bar subclasses
            // find and bind to this listener.
            case R.id.v1:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                    // On native pages the search input opens empty; otherwise it is prefilled with
                    // the current URL.
                    browserDelegate.showSearchInput(toolbarActions.isNativePage() ? "" : toolbarActions.getUrl());
                }
                action = "search_input";
                break;
            case R.id.ds:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                }
                toolbarActions.stop();
                action = "stop";
                break;
            case R.id.dm:
                if (browserDelegate != null) {
                    browserDelegate.dismissPopups();
                }
                toolbarActions.reload();
                action = "refresh";
                break;
            default:
                return;
        }
        Analytics.logEvent("bottombar", action);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true, consuming the long click, only when a tab and a delegate exist and the
        // view is the menu or tab switcher.
        Tab toolbarActions = dataProvider.getCurrentTab();
        if (toolbarActions == null) {
            return false;
        }
        if (browserDelegate != null) {
            if (v == menuButton) {
                browserDelegate.dismissPopups();
                // A long press on the menu opens the search input with null instead of a URL.
                browserDelegate.showSearchInput(null);
                return true;
            } else if (v == multitabsView) {
                browserDelegate.onMultiTabsLongClick();
                browserDelegate.dismissPopups();
                return true;
            }
        }
        return false;
    }
}
