/*
 * A bottom bar with a search box, a URL text and a stop button added to the base buttons. Clicks
 * on the URL text open the search input, and clicks on the stop button stop the current tab,
 * through the inherited handler. Its own setBarState styles the base bar and also sets the URL
 * text color, search box background and stop icon from search focus and the current theme.
 */
package com.vs.browser.ui.bottombar;

import lib.browser.ui.skin.SkinManager;

import support.res.color.Colors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.vs.browser.database.ThemeInfo;

import pure.video.downloader.videodownloader.R;

public class UrlBottombar2 extends BaseBottombar {
    public View searchBox;
    public ImageButton stopButton;
    public TextView urlText;

    public UrlBottombar2(Context context) {
        super(context);
    }

    public UrlBottombar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prefers a nonzero text color from a built-in non-default theme and otherwise falls back to
     * the bm color resource.
     */
    private int getThemeTextColor() {
        ThemeInfo info = SkinManager.getInstance().getThemeHolder().getCurrentTheme();
        if (info != null && !info.isDefault() && !info.getUserAdd()) {
            int color = info.getDefaultTextColor();
            if (color != 0) {
                return color;
            }
        }
        return Colors.getColor(context, R.color.bm);
    }

    @Override
    public void setBarState(boolean localhost, boolean search_focused, boolean darkSearchText) {
        highlighted = search_focused;
        if (search_focused) {
            setBarStyle(2);
            setTextStyle(darkSearchText, false);
            searchBox.setBackgroundResource(R.drawable.b8);
            urlText.setTextColor(Colors.getColor(context, R.color.am));
            stopButton.setImageResource(R.mipmap.dy);
        } else {
            ThemeInfo info = SkinManager.getInstance().getThemeHolder().getCurrentTheme();
            if (info != null && !info.isDefault()) {
                final boolean lightMode = info.isLightMode();
                if (info.getUserAdd()) {
                    if (localhost) {
                        // Only user-added themes on localhost use styles 3 or 4; light mode also
                        // turns the URL text white.
                        setBarStyle(lightMode ? 4 : 3);
                        setTextStyle(darkSearchText, lightMode);
                        urlText.setTextColor(lightMode ? lightTextColor : defaultTextColor);
                    } else {
                        // A user theme on other pages looks like the default bar.
                        setBarStyle(1);
                        setTextStyle(darkSearchText, false);
                        urlText.setTextColor(defaultTextColor);
                    }
                } else {
                    // A built-in theme paints the bar with its bottom bar color and uses the
                    // default icon set.
                    setBackgroundColor(info.getBottomlbarColor());
                    backButton.setImageResource(R.drawable.d9);
                    forwardButton.setImageResource(R.drawable.da);
                    menuButton.setImageResource(R.drawable.de);
                    homeButton.setImageResource(R.drawable.dc);
                    setTextStyle(darkSearchText, false);
                    urlText.setTextColor(defaultTextColor);
                }
                // Shared by every non-default theme branch: the b9 search box and dx stop icon.
                searchBox.setBackgroundResource(R.drawable.b9);
                stopButton.setImageResource(R.mipmap.dx);
            } else {
                setBarStyle(1);
                setTextStyle(darkSearchText, false);
                // The default or missing theme gets the b7 box, and the stop icon keeps its
                // previous image.
                searchBox.setBackgroundResource(R.drawable.b7);
                urlText.setTextColor(defaultTextColor);
            }
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Registered after the base views, so the URL text and stop button reach the v1 and ds
        // cases of onClick.
        stopButton.setOnClickListener(this);
        urlText.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        stopButton.setOnClickListener(null);
        urlText.setOnClickListener(null);
        // Needed because the base method only makes its own views unclickable.
        urlText.setClickable(false);
    }

    @Override
    public void findViews() {
        // Calls super first so the inherited button fields are filled before these lookups.
        super.findViews();
        searchBox = findViewById(R.id.v7);
        urlText = findViewById(R.id.v1);
        stopButton = findViewById(R.id.ds);
    }

}
