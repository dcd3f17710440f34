/*
 * Shows the about screen: a version line and rows for contact email, privacy policy, rating, a
 * soldaLia row and a notification switch. All clicks go through one onClick that dispatches by
 * view reference, and a click on the notification row flips its switch. The rating dialog shows a
 * feedback box only below the maximum star count. On confirm, a full rating opens the market,
 * while a lower rating with text shows a thank-you toast, and any nonzero rating is then logged as
 * an event.
 */
package com.calnevia.browser.settings.about;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.commonview.base.BaseActivity;

import app.billing.BillingManager;

import app.log.CrashReporter;

import app.util2.BrowserIntents;
import utils.IdRes;
import app.util2.ToastUtils;
import app.util2.AppInfoUtils;

import pure.video.downloader.videodownloader.R;

public class AboutActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    public AppCompatImageView backButton;
    public AppCompatTextView toolbarTitle, versionInfoText;
    public View emailLayout, privacyPolicyLayout, evaluateLayout,
            soldaLiaLayout, notificationLayout;
    public AppCompatTextView emailTitle, emailValue, privacyPolicyTitle,
            evaluateTitle, soldaLiaTitle, notificationTitle;
    public SwitchMaterial notificationToggle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViews();

        setClickListeners();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == emailLayout) {
            onEmailClick();
        } else if (view == privacyPolicyLayout) {
            openPrivacyPolicy();
        } else if (view == evaluateLayout) {
            showRatingDialog();
        } else if (view == soldaLiaLayout) {
            // Opens the soldaLia target through IdRes using the application context, then logs a
            // launch_market event with the value family_app.
            IdRes.openSoldaLia(appContext);
            CrashReporter.logEventWithParam("launch_market", "family_app");
        } else if (view == notificationLayout) {
            // Clicking anywhere in the row flips the switch, which also fires the checked-change
            // callback registered in setClickListeners.
            notificationToggle.setChecked(!notificationToggle.isChecked());
        }
    }

    private void findViews() {
        // toolbar
        backButton = findViewById(R.id.back);
        toolbarTitle = findViewById(R.id.title);
        toolbarTitle.setText(R.string.settings);

        // version info
        versionInfoText = findViewById(R.id.version_info);
        // Concatenation turns the resource CharSequence into a plain String, dropping any styling;
        // the version name is appended directly, with no separator other than what the resource
        // text contains.
        String version = getText(R.string.setting_version_info) +
                AppInfoUtils.getVersionName(this);
        versionInfoText.setText(version);

        // privacy policy
        privacyPolicyLayout = findViewById(R.id.setting_privacy_policy_layout);
        privacyPolicyTitle = privacyPolicyLayout.findViewById(R.id.title);
        privacyPolicyTitle.setText(R.string.setting_privacy_policy);

        // email
        emailLayout = findViewById(R.id.setting_email_layout);
        emailTitle = emailLayout.findViewById(R.id.title);
        emailValue = emailLayout.findViewById(R.id.value);

        emailTitle.setText(R.string.setting_about_email);
        emailValue.setText("contact@mail.example");


        // evaluate us
        evaluateLayout = findViewById(R.id.setting_evaluate_layout);
        evaluateTitle = evaluateLayout.findViewById(R.id.title);
        evaluateTitle.setText(R.string.setting_evaluate_us);

        // family apps
        soldaLiaLayout = findViewById(R.id.setting_family_apps_layout);
        soldaLiaTitle = soldaLiaLayout.findViewById(R.id.title);
        soldaLiaTitle.setText(R.string.menu_family_apps);

        notificationLayout = findViewById(R.id.setting_notification_layout);
        notificationTitle = notificationLayout.findViewById(R.id.title);
        notificationToggle = notificationLayout.findViewById(R.id.toggle);

        // The soldaLia row is hidden when billing is supported; its click listener is still set,
        // but a view that is GONE cannot be tapped.
        if (BillingManager.getInstance().isSupported()) {
            soldaLiaLayout.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        soldaLiaLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);

        notificationToggle.setOnCheckedChangeListener(this);
    }

    /**
     * ACTION_SENDTO with a mailto URI limits matches to apps that handle that scheme, and the
     * chooser has an empty title. If no app can handle it, the exception is caught and printed,
     * and the tap has no visible effect.
     */
    public final void onEmailClick() {
        try {
            Uri uri = Uri.parse("mailto:contact@mail.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openPrivacyPolicy() {
        String url = "https://policy.example/privacy/privacy_policy.html";
        BrowserIntents.openUrl(this, url, true);
    }

    public final void showRatingDialog() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.dlg_rating_us, null);
        AppCompatTextView appName = contentView.findViewById(R.id.evaluate_us_msg1);
        String descr = String.format(getString(R.string.setting_evaluate_us_msg1), getString(R.string.app_name));
        appName.setText(descr);
        AppCompatEditText editText = contentView.findViewById(R.id.edittext);
        AppCompatRatingBar ratingBar = contentView.findViewById(R.id.rating_bar);
        // Updates the feedback box live: the rating is rounded to whole stars, and the box is
        // visible only when that count is below the maximum. For example, 3.5 of 5 rounds to 4 and
        // shows the box, while 5 of 5 hides it.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            int wholeStar = (int) Math.round(rating);
            editText.setVisibility(wholeStar < ratingBar1.getNumStars() ?
                    View.VISIBLE : View.GONE);
        });
        // The dialog message repeats the same formatted text already placed in the content view.
        new MaterialAlertDialogBuilder(this)
                .setMessage(descr)
                .setView(contentView)
                .setPositiveButton(R.string.confirm,
                        (dialog, which) -> submitRating(ratingBar, editText, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Reads the rating at confirm time and rounds it, so 4.4 of 5 becomes 4 and takes the
     * lower-rating path. The typed text only decides whether the toast appears and is not sent
     * anywhere here. Exceptions are caught and printed.
     */
    public final void submitRating(AppCompatRatingBar ratingBar, AppCompatEditText editText,
                              DialogInterface dialog, int which) {
        try {
            int wholeStar = Math.round(ratingBar.getRating());
            // Zero stars returns before logging, so an unrated confirm leaves no event.
            if (wholeStar == 0) {
                return;
            }

            if (wholeStar < ratingBar.getNumStars()) {
                String explain = editText.getText().toString();
                if (!TextUtils.isEmpty(explain)) {
                    ToastUtils.showToast(appContext, R.string.setting_evaluate_us_success, Toast.LENGTH_SHORT);
                }
            } else {
                IdRes.openMarket(this);
            }

            // Logged for both the full and the lower-rating paths, with the star count passed as a
            // string such as "4".
            CrashReporter.logEventWithParam("rate us", "" + wholeStar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
