/*
 * Shows a settings screen where the user turns the home page's most-visited card on or off.
 * onCreate finds the views and colours them from a "nightMode" intent extra or the current theme.
 * It then loads the toggle from the shared settings, and only after that attaches listeners, so
 * the initial setChecked does not fire onCheckedChanged. Tapping the row flips the toggle, which
 * goes through onCheckedChanged to save the value and post a RefreshEvent. Tapping the title
 * closes the screen.
 */
package com.vs.browser.ui.homeview.managecards;

import core.browser.common.util.StatusBarUtil;
import core.browser.app.manager.ThemeManager;
import core.browser.common.event.EventBus;
import core.browser.common.event.RefreshEvent;
import core.widget.res.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.vs.browser.database.ThemeInfo;
import com.vs.commonview.base.BaseSwipeBackActivity;

public class ManageCardsActivity extends BaseSwipeBackActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public View rootLayout;
    public View toolbar;
    public TextView title;
    public LinearLayout generalCardView;

    public View mostVisitLayout;
    public TextView mostVisitTitle;
    public ToggleButton mostVisitToggle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_cards;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The extra defaults to false, so a caller that omits it gets the day or theme colours.
        boolean nightMode = getIntent().getBooleanExtra("nightMode", false);
        applyNightMode(nightMode);

        // Binding must come before bindListeners; if it came after, loading the stored value would
        // re-save it and post a refresh on every open.
        bindMostVisitCard();

        bindListeners();
    }

    public final void bindMostVisitCard() {
        mostVisitTitle.setText(R.string.home_most_visit);

        mostVisitToggle.setChecked(ThemeManager.getInstance().getSettings().isMostVisitShown());
    }

    public final void bindListeners() {
        title.setOnClickListener(this);
        mostVisitLayout.setOnClickListener(this);
        mostVisitToggle.setOnCheckedChangeListener(this);
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.root_layout);
        toolbar = findViewById(R.id.toolbar);
        title = (TextView) findViewById(R.id.title);
        title.setText(R.string.home_manage_cards);
        // The card container is looked up inside rootLayout, which applyNightMode also uses as the
        // themed background behind it.
        generalCardView = (LinearLayout) rootLayout.findViewById(R.id.cardview_general);

        mostVisitLayout = findViewById(R.id.most_visit_layout);
        // The row has its own child with the R.id.title id, so the lookup is scoped to
        // mostVisitLayout. This returns the row's label rather than whichever title view the
        // activity-wide search finds first.
        mostVisitTitle = (TextView) mostVisitLayout.findViewById(R.id.title);
        mostVisitToggle = (ToggleButton) mostVisitLayout.findViewById(R.id.toggle);

    }

    public void applyNightMode(boolean nightMode) {
        int bgColorRes;
        if (nightMode) {
            StatusBarUtil.setStatusBar(this, true);
            rootLayout.setBackgroundResource(R.color.content_bg_night);
            toolbar.setBackgroundResource(R.drawable.toolbar_bg_night);
            bgColorRes = R.color.black_1d252d;
        } else {

            // The theme is consulted only in day mode; night mode ignores it entirely.
            ThemeInfo info = ThemeManager.getInstance().getRepository().getCurrentTheme();
            // A missing, default or user-added theme falls back to the stock light resources. Any
            // other theme supplies its own status bar colour, toolbar colour and background
            // drawable.
            if (info == null || info.isDefault() || info.getUserAdd()) {
                StatusBarUtil.setStatusBar(this, false);
                rootLayout.setBackgroundResource(R.color.content_bg);
                toolbar.setBackgroundResource(R.drawable.toolbar_bg);
                bgColorRes = R.color.white;

            } else {
                StatusBarUtil.setStatusBar(this, false, info.getStatusBarColor());
                toolbar.setBackgroundColor(info.getToolbarColor());
                Drawable drawable = info.getThemeDrawable(context);
                rootLayout.setBackground(drawable);
                // The card is made transparent so the theme drawable set on rootLayout shows
                // through it.
                bgColorRes = R.color.transparent;
            }

        }
        // bgColorRes is a colour resource id from one of the three branches, resolved to a colour
        // int here.
        generalCardView.setBackgroundColor(ContextCompat.getColor(context, bgColorRes));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The identity check limits handling to the one toggle this activity listens to.
        if (buttonView == mostVisitToggle) {
            ThemeManager.getInstance().getSettings().setMostVisitShown(isChecked);
            // notify listeners that the setting changed
            EventBus.getDefault().post(new RefreshEvent(262));
        }
    }


    @Override
    public void onClick(View v) {
        if (v == title) {
            finish();
        } else if (v == mostVisitLayout) {
            // Flipping via setChecked routes row taps through onCheckedChanged, so the setting is
            // saved and the event posted in one place only.
            mostVisitToggle.setChecked(!mostVisitToggle.isChecked());
        }
    }
}
