/*
 * Shows a settings screen of five rows backed by the shared IWebSettings from BrowserInstance:
 * three rows hold switches and two open single-choice dialogs with three entries each. onCreate
 * looks up the views, fills each row from the current settings and only then attaches listeners,
 * so the initial setChecked calls are not written back. Tapping a switch row flips its switch,
 * which reaches onCheckedChanged and writes the new state; tapping a choice row opens a
 * MaterialDialog whose callback writes the picked index and updates the row's value text.
 */
package com.vs.browser.settings.advenced;

import app.shared.browser.engine.BrowserInstance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

/**
 * Acts as its own click and checked-change listener; both handlers tell rows apart by comparing
 * the view argument with the fields filled in findViews.
 */
public class AdvancedSettingsActivity extends BaseSwipeBackActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public AppCompatImageView backButton;
    public View titleBar;
    public AppCompatTextView titleText;
    public View firstRow;
    public AppCompatTextView firstRowLabel;
    public SwitchMaterial firstRowSwitch;
    public View secondRow;
    public AppCompatTextView secondRowLabel;
    public AppCompatTextView secondRowValue;
    public View thirdRow;
    public AppCompatTextView thirdRowLabel;
    public SwitchMaterial thirdRowSwitch;
    public View fourthRow;
    public AppCompatTextView fourthRowLabel;
    public AppCompatTextView fourthRowValue;
    public View fifthRow;
    public AppCompatTextView fifthRowLabel;
    public SwitchMaterial fifthRowSwitch;
    /**
     * Taken in onCreate; every bind, dialog and handler method reads or writes through it, so none
     * of them may run before onCreate sets it.
     */
    public IWebSettings webSettings;

    public static void start(Context context) {
        Intent intent = new Intent(context, AdvancedSettingsActivity.class);

        context.startActivity(intent);
    }

    /**
     * The switch is on when images are blocked; onCheckedChanged writes the inverse back through
     * setImagesEnabled, so a checked switch means images off.
     */
    public final void bindFirstRow() {
        firstRowLabel.setText(R.string.mi);
        firstRowSwitch.setChecked(webSettings.isImageBlocked());
    }

    public final void bindFifthRow() {
        fifthRowLabel.setText(R.string.mx);
        fifthRowSwitch.setChecked(webSettings.isDomStorageEnabled());
    }

    /**
     * Reads getBlockImageMode and treats any value outside 0..2 as 0 before indexing the three
     * names, so a stored 5 or -1 shows the first name instead of throwing
     * ArrayIndexOutOfBoundsException.
     */
    public final void bindFourthRow() {
        String[] names = new String[]{
                getString(R.string.me),
                getString(R.string.ab),
                getString(R.string.cq),
        };
        int mixedContentMode = webSettings.getBlockImageMode();

        if (mixedContentMode < 0 || mixedContentMode > 2) {
            mixedContentMode = 0;
        }

        fourthRowLabel.setText(R.string.my);
        fourthRowValue.setText(names[mixedContentMode]);
    }

    /**
     * Same clamp as bindFourthRow, applied to getTextZoomLevel: a stored 2 shows the third string,
     * a stored 3 falls back to the first.
     */
    public final void bindSecondRow() {
        String[] levels = new String[]{
                getString(R.string.me),
                getString(R.string.ab),
                getString(R.string.cq),
        };
        int textZoomLevel = webSettings.getTextZoomLevel();

        if (textZoomLevel < 0 || textZoomLevel > 2) {
            textZoomLevel = 0;
        }

        secondRowLabel.setText(R.string.lk);
        secondRowValue.setText(levels[textZoomLevel]);
    }

    public final void bindThirdRow() {
        thirdRowLabel.setText(R.string.nd);
        thirdRowSwitch.setChecked(webSettings.isAutoPlayEnabled());
    }

    public final void bindTitleAndBack() {
        titleText.setText(R.string.lx);
        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * The rows reuse the same child ids, so each label, value and switch is looked up inside its
     * own row view; titleText is looked up on the whole activity and gets the first view with that
     * id in the hierarchy.
     */
    public final void findViews() {
        titleBar = findViewById(R.id.vx);
        backButton = findViewById(R.id.c8);
        titleText = findViewById(com.applovin.sdk.R.id.title);
        firstRow = findViewById(R.id.sg);
        firstRowLabel = firstRow.findViewById(com.applovin.sdk.R.id.title);
        firstRowSwitch = firstRow.findViewById(R.id.vw);
        secondRow = findViewById(R.id.rk);
        secondRowLabel = secondRow.findViewById(com.applovin.sdk.R.id.title);
        secondRowValue = secondRow.findViewById(R.id.xi);
        thirdRow = findViewById(R.id.sm);
        thirdRowLabel = thirdRow.findViewById(com.applovin.sdk.R.id.title);
        thirdRowSwitch = thirdRow.findViewById(R.id.vw);
        fourthRow = findViewById(R.id.sx);
        fourthRowLabel = fourthRow.findViewById(com.applovin.sdk.R.id.title);
        fourthRowValue = fourthRow.findViewById(R.id.xi);
        fifthRow = findViewById(R.id.sy);
        fifthRowLabel = fifthRow.findViewById(com.applovin.sdk.R.id.title);
        fifthRowSwitch = fifthRow.findViewById(R.id.vw);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Fourth-row dialog callback: position is the chosen index 0..2 and goes to
     * setMixedContentMode, while text is the chosen entry, shown directly so the row need not be
     * rebound.
     */
    private boolean onFourthRowChoice(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        webSettings.setMixedContentMode(position);
        fourthRowValue.setText(text);

        return false;
    }

    /**
     * Second-row callback: stores the chosen index with setDownloadThreads and shows the chosen
     * entry's text.
     */
    private boolean onSecondRowChoice(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        webSettings.setDownloadThreads(position);
        secondRowValue.setText(text);

        return false;
    }

    /**
     * Called last in onCreate, after every bind method, so the setChecked calls made while binding
     * do not reach onCheckedChanged.
     */
    public final void setListeners() {
        firstRow.setOnClickListener(this);
        firstRowSwitch.setOnCheckedChangeListener(this);
        secondRow.setOnClickListener(this);
        thirdRow.setOnClickListener(this);
        thirdRowSwitch.setOnCheckedChangeListener(this);
        fourthRow.setOnClickListener(this);
        fifthRow.setOnClickListener(this);
        fifthRowSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * The preselected entry uses the same read and clamp as bindFourthRow, so the dialog opens on
     * the choice the row shows.
     */
    public final void showFourthChoiceDialog() {
        String[] values = new String[]{
                getString(R.string.me),
                getString(R.string.ab),
                getString(R.string.cq),
        };
        int mixedContentMode = webSettings.getBlockImageMode();

        if (mixedContentMode < 0 || mixedContentMode > 2) {
            mixedContentMode = 0;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.Oooo00o(R.string.my);
        builder.OooOoO0(R.string.bf);
        builder.items(values);
        builder.itemsCallbackSingleChoice(
                mixedContentMode,
                this::onFourthRowChoice);
        builder.Oooo000();
    }

    /**
     * Preselects the entry from getTextZoomLevel, with out-of-range values clamped to 0 as in
     * bindSecondRow.
     */
    public final void showSecondChoiceDialog() {
        String[] values = new String[]{
                getString(R.string.me),
                getString(R.string.ab),
                getString(R.string.cq),
        };
        int textZoomLevel = webSettings.getTextZoomLevel();

        if (textZoomLevel < 0 || textZoomLevel > 2) {
            textZoomLevel = 0;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.Oooo00o(R.string.lk);
        builder.OooOoO0(R.string.bf);
        builder.items(values);
        builder.itemsCallbackSingleChoice(
                textZoomLevel,
                this::onSecondRowChoice);
        builder.Oooo000();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the three switches are registered here; any other button falls through without
        // effect.
        if (buttonView == firstRowSwitch) {
            webSettings.setImagesEnabled(!isChecked);
        } else if (buttonView == thirdRowSwitch) {
            webSettings.setAdBlockEnabled(isChecked);
        } else if (buttonView == fifthRowSwitch) {
            webSettings.setPrivateMode(isChecked);
        }
    }

    /**
     * Switch rows toggle their switch instead of writing settings directly; setChecked with a
     * changed state fires onCheckedChanged, which does the write, so a row tap and a direct switch
     * tap take the same path. Choice rows return early after opening their dialog.
     */
    @Override
    public void onClick(View v) {
        SwitchMaterial switchMaterial;

        if (v == firstRow) {
            switchMaterial = firstRowSwitch;
        } else if (v == secondRow) {
            showSecondChoiceDialog();

            return;
        } else if (v == thirdRow) {
            switchMaterial = thirdRowSwitch;
        } else if (v == fourthRow) {
            showFourthChoiceDialog();

            return;
        } else if (v == fifthRow) {
            switchMaterial = fifthRowSwitch;
        } else {
            return;
        }

        switchMaterial.setChecked(!switchMaterial.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the bind calls, which all read from webSettings.
        webSettings = BrowserInstance.getInstance().getWebSettings();
        findViews();
        bindTitleAndBack();
        bindFirstRow();
        bindSecondRow();
        bindThirdRow();
        bindFourthRow();
        bindFifthRow();
        setListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
