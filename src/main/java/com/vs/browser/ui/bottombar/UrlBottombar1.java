/*
 * A bottom bar that adds a search box, a URL text and a stop button to the base bar. The URL text
 * and stop button are bound to the base click handler, which opens the search input or stops the
 * current tab. setBarState is fully replaced: besides the base bar styling, it colors the URL text
 * and swaps the search box background and stop icon for each search-focus and theme case.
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

public class UrlBottombar1 extends BaseBottombar {
    public View searchBox;
    public ImageButton stopButton;
    public TextView urlText;

    public UrlBottombar1(Context context) {
        super(context);
    }

    public UrlBottombar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a built-in non-default theme's text color when it is nonzero, otherwise the bm color
     * resource. User-added, default and missing themes all get the resource color.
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
                        // On localhost a user theme in light mode gives style 4 with white URL
                        // text, and in dark mode style 3 with default text.
                        setBarStyle(lightMode ? 4 : 3);
                        setTextStyle(darkSearchText, lightMode);
                        urlText.setTextColor(lightMode ? lightTextColor : defaultTextColor);
                    } else {
                        setBarStyle(1);
                        setTextStyle(darkSearchText, false);
                        urlText.setTextColor(defaultTextColor);
                    }
                } else {
                    // A built-in theme colors the bar from the theme and keeps the default icons
                    // and text color.
                    setBackgroundColor(info.getBottomlbarColor());
                    backButton.setImageResource(R.drawable.d9);
                    forwardButton.setImageResource(R.drawable.da);
                    menuButton.setImageResource(R.drawable.de);
                    homeButton.setImageResource(R.drawable.dc);
                    setTextStyle(darkSearchText, false);
                    urlText.setTextColor(defaultTextColor);
                }
                // Every non-default theme ends with the b9 search box and dx stop icon, whichever
                // branch ran above.
                searchBox.setBackgroundResource(R.drawable.b9);
                stopButton.setImageResource(R.mipmap.dx);
            } else {
                setBarStyle(1);
                setTextStyle(darkSearchText, false);
                // With no theme or the default theme, the stop icon is left as it was last set.
                searchBox.setBackgroundResource(R.drawable.b7);
                urlText.setTextColor(defaultTextColor);
            }
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Runs after super, so both the base views and these extra views are bound; clicks on them
        // reach the v1 and ds cases in onClick.
        stopButton.setOnClickListener(this);
        urlText.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        stopButton.setOnClickListener(null);
        urlText.setOnClickListener(null);
        // The base unbind only turns off base views, so the URL text is made unclickable here.
        urlText.setClickable(false);
    }

    @Override
    public void findViews() {
        // Calls super first so the base buttons exist before the extra views are added.
        super.findViews();
        searchBox = findViewById(R.id.v7);
        urlText = findViewById(R.id.v1);
        stopButton = findViewById(R.id.ds);
    }

}
