/*
 * Bottom-bar variant that adds a container, a label and an action button to the inherited bar, and
 * restyles them on each setBarState call from the speed-up flag and the current theme. findViews
 * must run before bindListeners or setBarState, because both dereference the fields it fills.
 * unbindListeners undoes bindListeners. The base class supplies context, the text colours, the
 * navigation buttons, setBarStyle and setTextStyle.
 */
package com.vs.browser.ui.bottombar;

import core.browser.base.app.AppComponent;
import support.content.res.ColorHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.vs.browser.database.ThemeInfo;

import pure.video.downloader.videodownloader.R;

public class UrlBottombar3 extends BaseBottombar {

    public View containerView;
    public TextView labelView;
    public ImageButton actionButton;

    public UrlBottombar3(Context context) {
        super(context);
    }

    public UrlBottombar3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the theme's own text colour only for a theme that is non-default and not user-added and
     * whose colour is non-zero. Zero counts as "unset", so an all-zero colour value falls back to
     * the resource colour.
     */
    private int getThemeTextColor() {
        ThemeInfo ti = AppComponent.getInstance().getThemeManager().getCurrentTheme();
        if (ti != null && !ti.isDefault() && !ti.getUserAdd()) {
            int color = ti.getDefaultTextColor();
            if (color != 0) {
                return color;
            }
        }
        return ColorHelper.getColor(context, R.color.bm);
    }

    @Override
    public void setBarState(boolean isRunTask, boolean isSpeedUp, boolean isSupportLoad) {
        // Stored before any branch runs, so the inherited flag always matches the latest call.
        speedUpMode = isSpeedUp;
        boolean boost = isSpeedUp;
        // Speed-up takes precedence: the theme is never read and isRunTask is ignored in this
        // branch.
        if (boost) {
            setBarStyle(2);
            setTextStyle(isSupportLoad, false);
            containerView.setBackgroundResource(R.drawable.b8);
            labelView.setTextColor(ColorHelper.getColor(context, R.color.am));
            actionButton.setImageResource(R.mipmap.dy);
        } else {
            ThemeInfo ti = AppComponent.getInstance().getThemeManager().getCurrentTheme();
            // A missing theme is styled exactly like the default theme.
            if (ti == null || ti.isDefault()) {
                setBarStyle(1);
                setTextStyle(isSupportLoad, false);
                containerView.setBackgroundResource(R.drawable.b7);
                labelView.setTextColor(defaultTextColor);
            } else {
                boolean lightMode = ti.isLightMode();
                boolean userTheme = ti.getUserAdd();
                // For a user-added theme, isRunTask decides the style. With a running task, light
                // mode gives style 4 with lightTextColor and dark gives 3 with defaultTextColor.
                // Without a task it uses the same style 1 as the default theme.
                if (userTheme) {
                    if (isRunTask) {
                        setBarStyle(lightMode ? 4 : 3);
                        setTextStyle(isSupportLoad, lightMode);
                        labelView.setTextColor(lightMode ? lightTextColor : defaultTextColor);
                    } else {
                        setBarStyle(1);
                        setTextStyle(isSupportLoad, false);
                        labelView.setTextColor(defaultTextColor);
                    }
                } else {
                    // Built-in, non-default themes skip setBarStyle. They paint the bar with the
                    // theme's bottom-bar colour and swap all four navigation icons instead.
                    setBackgroundColor(ti.getBottomlbarColor());
                    backButton.setImageResource(R.drawable.d9);
                    forwardButton.setImageResource(R.drawable.da);
                    menuButton.setImageResource(R.drawable.de);
                    homeButton.setImageResource(R.drawable.dc);
                    setTextStyle(isSupportLoad, false);
                    labelView.setTextColor(defaultTextColor);
                }
                // Shared by both non-default theme branches, whether the theme is user-added or
                // built-in.
                containerView.setBackgroundResource(R.drawable.b9);
                actionButton.setImageResource(R.mipmap.dx);
            }
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Passing this compiles only because the class is a View.OnClickListener through its base,
        // so these taps go to the inherited click handling.
        actionButton.setOnClickListener(this);
        labelView.setOnClickListener(this);
    }

    @Override
    public void findViews() {
        super.findViews();
        containerView = findViewById(R.id.v7);
        labelView = (TextView) findViewById(R.id.v1);
        actionButton = (ImageButton) findViewById(R.id.ds);
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        actionButton.setOnClickListener(null);
        labelView.setOnClickListener(null);
        // Clearing the listener with null does not reset the clickable flag that
        // setOnClickListener turned on, so it is switched off explicitly for the label.
        labelView.setClickable(false);
    }

}
