/*
 * Shows an about screen with the app version and rows that open a privacy page, a mail chooser, a
 * rating dialog or a market page, plus a row that flips a switch. bindViews binds and labels every
 * row and hides the market row under restriction. setListeners then routes clicks to onClick,
 * which dispatches by view identity. The rating dialog shows a comment box only for less than full
 * stars. Its positive button leads to onRatingSubmitted, which acts on the rounded rating and logs
 * it.
 */
package com.vs.browser.settings.about;

import app.modules.browser.support.RestrictionManager;
import app.modules.common.analytics.UsageTracker;
import app.browser.image.UrlOpener;
import app.browser.image.ToastUtils;
import app.modules.common.util.MarketHelper;
import app.modules.common.util.AppVersionUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

public class AboutActivity extends BaseSwipeBackActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public AppCompatTextView titleView, versionText, policyTitle, emailTitle, emailAddress, rateTitle, marketTitle;
    public AppCompatImageView backButton;

    public View policyItem, emailItem, rateItem, marketItem, switchItem;
    public SwitchMaterial toggleSwitch;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must come first, since setListeners attaches to the fields it assigns.
        bindViews();
        setListeners();
    }

    public final void setListeners() {
        backButton.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        policyItem.setOnClickListener(this);
        rateItem.setOnClickListener(this);
        marketItem.setOnClickListener(this);
        switchItem.setOnClickListener(this);
        toggleSwitch.setOnCheckedChangeListener(this);
    }

    public final void bindViews() {
        backButton = findViewById(R.id.c8);
        titleView = findViewById(R.id.title);
        titleView.setText(R.string.oq);
        versionText = findViewById(R.id.xj);
        // Appends the version name to a prefix string; the concatenation turns the CharSequence
        // from getText into a plain String.
        String version = getText(R.string.oo) + AppVersionUtils.getVersionName(this);
        versionText.setText(version);
        policyItem = findViewById(R.id.so);
        policyTitle = policyItem.findViewById(R.id.title);
        policyTitle.setText(R.string.nf);
        emailItem = findViewById(R.id.s7);
        emailTitle = emailItem.findViewById(R.id.title);
        emailAddress = emailItem.findViewById(R.id.xi);
        emailTitle.setText(R.string.lf);
        String email = "feedback@support.example";
        emailAddress.setText(email);
        rateItem = findViewById(R.id.s9);
        rateTitle = rateItem.findViewById(R.id.title);
        rateTitle.setText(R.string.mk);
        marketItem = findViewById(R.id.s_);
        marketTitle = marketItem.findViewById(R.id.title);
        marketTitle.setText(R.string.ht);
        switchItem = findViewById(R.id.sl);
        AppCompatTextView switchText = switchItem.findViewById(R.id.title);
        // The switch is looked up inside switchItem, so a click anywhere on the row can flip it
        // through onClick.
        toggleSwitch = switchItem.findViewById(R.id.vw);

        // Hide the market item if app is restricted.
        if (RestrictionManager.getInstance().isRestricted()) {
            // GONE removes the row and its space, so it can neither be seen nor clicked.
            marketItem.setVisibility(View.GONE);
        }
    }

    public final void openPrivacyPolicy() {
        String policy = "https://www.site.example/privacy/policy.html";
        UrlOpener.openUrl(this, policy, true);
    }

    public final void showRatingDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.c3, null);
        TextView messageText = dialogLayout.findViewById(R.id.hs);
        String hint = getString(R.string.mm);
        // The resource is a pattern filled with the app name; the same text serves as both the
        // dialog title and its message.
        String title = String.format(hint, getString(R.string.app_name));
        messageText.setText(title);
        AppCompatEditText commentText = dialogLayout.findViewById(R.id.hc);
        AppCompatRatingBar ratingBar = dialogLayout.findViewById(R.id.pu);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // Math.round on a float rounds half up. With 5 stars, 3.6 rounds to 4, which is below
            // 5, so the comment box shows; 4.5 rounds to 5 and hides it.
            if (Math.round(rating) < ratingBar1.getNumStars()) {
                commentText.setVisibility(View.VISIBLE);
            } else {
                commentText.setVisibility(View.GONE);
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo0(title);
        builder.Oooo0O0(GravityEnum.CENTER);
        builder.customView(dialogLayout, false);
        builder.OooO0oO(false);
        builder.OooOooO(R.string.c8);
        builder.OooOoO0(R.string.bf);
        // The lambda captures the rating bar and the comment field, so the handler reads their
        // state at the moment the button is pressed.
        builder.OooOoo((dialog, which) -> {
            onRatingSubmitted(ratingBar, commentText, dialog, which);
        });
        builder.build().show();
    }

    private void onRatingSubmitted(AppCompatRatingBar ratingBar, AppCompatEditText commentText, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            try {
                // Rounds the same way as the change listener, so the branch taken matches whether
                // the comment box was visible.
                int ratings = Math.round(ratingBar.getRating());
                // Zero stars returns early, so nothing is shown, opened or logged.
                if (ratings == 0) return;

                if (ratings < ratingBar.getNumStars()) {
                    // Below full stars, the comment text is only checked for emptiness, and a
                    // toast appears when it has content.
                    if (!TextUtils.isEmpty(commentText.getText().toString())) {
                        ToastUtils.show(applicationContext, R.string.mo, Toast.LENGTH_SHORT);
                    }
                } else {
                    MarketHelper.openRatePage(this);
                }
                // Logged for every non-zero rating, whichever branch ran.
                UsageTracker.logEvent("rate us", "" + ratings);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void sendFeedbackEmail() {
        try {
            // ACTION_SENDTO with a mailto URI targets mail apps; if no app can handle it,
            // startActivity throws and the catch logs the error.
            Uri uri = Uri.parse("mailto:feedback@support.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            String title = "";
            startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == backButton) {
            onBackPressed();
        } else if (v == emailItem) {
            sendFeedbackEmail();
        } else if (v == policyItem) {
            openPrivacyPolicy();
        } else if (v == rateItem) {
            showRatingDialog();
        } else if (v == marketItem) {
            // Opens the market page and records a usage event.
            MarketHelper.openMarketPage(applicationContext);
            UsageTracker.logEvent("launch_market", "family_app");
        } else if (v == switchItem) {
            // Flipping the checked state fires onCheckedChanged on this activity.
            toggleSwitch.setChecked(!toggleSwitch.isChecked());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
