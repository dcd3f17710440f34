package com.vs.browser.settings.homepage;

import app.browser.common.event.AppEvent;
import app.browser.common.event.EventDispatcher;
import app.browser.image.InputValidator;
import app.browser.main.adblock.AdblockDataManager;
import app.browser.main.instance.BrowserInstance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

public class HomePageSettingActivity extends BaseSwipeBackActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public View row1;
    public AppCompatTextView row1Title;
    public SwitchMaterial row1Switch;
    public View row2;
    public AppCompatTextView row2Title;
    public SwitchMaterial row2Switch;
    public View row3;
    public AppCompatTextView row3Title;
    public AppCompatTextView homePageUrlText;

    public static void start(Context context) {
        Intent starter = new Intent(context, HomePageSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setupRow1();
        setupRow2();
        refreshHomePageText();
        // Listeners come last so that the setChecked calls in setupRow1 and setupRow2 do not reach
        // onCheckedChanged.
        setClickListeners();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ai;
    }

    public final void refreshHomePageText() {
        row3Title.setText(R.string.mc);
        // load settings ----------------------------
        IWebSettings settings = BrowserInstance.getInstance().getWebSettings();
        String home = settings.getHomePage();

        // The new tab address is shown as a readable label instead of the raw address, and any
        // other home page is shown as stored.
        if ("v://newtab/".equals(home)) {
            home = getString(R.string.me);
        }

        homePageUrlText.setText(home);
    }

    public final void setClickListeners() {
        backButton.setOnClickListener(this);
        row1.setOnClickListener(this);
        // Rows and switches both lead here: a row click flips its switch, which then triggers
        // onCheckedChanged, so storing happens in one place.
        row1Switch.setOnCheckedChangeListener(this);
        row2.setOnClickListener(this);
        row2Switch.setOnCheckedChangeListener(this);
        row3.setOnClickListener(this);
    }

    public final void setupRow1() {
        row1Title.setText(R.string.o4);
        // load settings ----------------------------
        row1Switch.setChecked(AdblockDataManager.getInstance().getSettings().isAdBlockEnabled());

    }

    public final void setupRow2() {
        row2Title.setText(R.string.g5);
        // load settings ----------------------------
        row2Switch.setChecked(AdblockDataManager.getInstance().getSettings().isPromptEnabled());
    }

    public final void findViews() {
        toolbar = findViewById(R.id.vx);
        backButton = findViewById(R.id.c8);
        titleText = findViewById(com.applovin.sdk.R.id.title);
        titleText.setText(R.string.o3);

        row1 = findViewById(R.id.sd);
        // Each row layout reuses the same child ids for title and switch, so the lookups go
        // through the row view rather than the activity to get distinct widgets per row.
        row1Title = row1.findViewById(com.applovin.sdk.R.id.title);
        row1Switch = row1.findViewById(R.id.vw);

        row2 = findViewById(R.id.sk);
        row2Title = row2.findViewById(com.applovin.sdk.R.id.title);
        row2Switch = row2.findViewById(R.id.vw);

        row3 = findViewById(R.id.rv);
        row3Title = row3.findViewById(com.applovin.sdk.R.id.title);
        homePageUrlText = row3.findViewById(R.id.xi);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Identity comparison decides which setting b applies to, and each change is stored first
        // and then announced with an AppEvent carrying a separate code per switch.
        if (compoundButton == row1Switch) {
            AdblockDataManager.getInstance().getSettings().setAdBlockEnabled(b);
            EventDispatcher.getInstance().post(new AppEvent(273));
        } else if (compoundButton == row2Switch) {
            AdblockDataManager.getInstance().getSettings().setPromptEnabled(b);
            EventDispatcher.getInstance().post(new AppEvent(262));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == row1) {
            row1Switch.setChecked(!row1Switch.isChecked());
        } else if (view == row2) {
            row2Switch.setChecked(!row2Switch.isChecked());
        } else if (view == row3) {
            showHomePageChoiceDialog();
        }
    }

    public final void showHomePageChoiceDialog() {
        IWebSettings settings = BrowserInstance.getInstance().getWebSettings();
        String home = settings.getHomePage();

        final String[] choices = new String[]{
            getString(R.string.me),
            getString(R.string.md),
        };

        // Index 0 is preselected for the new tab address and index 1 for any other home page,
        // matching the order of choices.
        int checked = 1;
        if ("v://newtab/".equals(home)) {
            checked = 0;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(R.string.mc);
        builder.OooOoO0(R.string.bf);
        builder.items(choices);
        builder.itemsCallbackSingleChoice(
                checked,
                (dialog, itemView, which, text) -> onHomePageOptionSelected(settings, dialog, itemView, which, text)
        );
        builder.Oooo000();
    }

    private boolean onHomePageOptionSelected(IWebSettings settings, MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Index 0 stores the new tab address and refreshes the row at once, while index 1 leaves
        // storing to the URL dialog; the callback returns false in both cases.
        if (which == 0) {
            settings.setHomePage("v://newtab/");
            refreshHomePageText();
        } else if (which == 1) {
            showCustomUrlDialog();
        }

        return false;
    }

    public final void showCustomUrlDialog() {
        IWebSettings settings = BrowserInstance.getInstance().getWebSettings();
        String home = settings.getHomePage();

        // For the new tab address the field starts empty rather than showing the raw address,
        // while a custom home page is prefilled for editing.
        if ("v://newtab/".equals(home))
            home = "";

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(R.string.mc);
        builder.OooOoO0(R.string.bf);
        // The decision to save is made in onCustomUrlAction when a button is pressed, not in this
        // input callback.
        builder.input("", home, false, (dialog, input) -> {
            if (input != null) {
                String url = input.toString();
                InputValidator.isValidUrl(url);
            }
        });
        builder.OooO0O0(false);
        builder.OooOoo((dialog, which) -> onCustomUrlAction(settings, dialog, which));
        builder.Oooo000();
    }

    private void onCustomUrlAction(IWebSettings settings, MaterialDialog dialog, DialogAction which) {
        // The positive action saves, refreshes and dismisses only for a URL that InputValidator
        // accepts; otherwise it sets an error message on the field and does not call dismiss. Any
        // exception while reading or saving is printed, and the dialog is left as it is.
        if (which == DialogAction.POSITIVE) {
            try {
                EditText editText = dialog.OooO0oo();
                String input = editText.getText().toString();
                if (InputValidator.isValidUrl(input)) {
                    settings.setHomePage(input);
                    refreshHomePageText();
                    dialog.dismiss();
                } else {
                    editText.setError(getString(R.string.fn));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (which == DialogAction.NEGATIVE) {
            // The negative action dismisses without storing anything, so the previous home page
            // stays in effect.
            dialog.dismiss();
        }
    }


}
