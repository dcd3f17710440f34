/*
 * Edits one home-screen website entry. start packs the entry's id, title, URL, color and icon into
 * Intent extras. onCreate looks up the views, wires the clicks and copies the extras into the
 * fields. The done button validates the input, updates the database row for bookmarkId, posts
 * event 514 and closes the screen. The color is edited through a picker dialog that writes its
 * result back into colorText as #AARRGGBB hex, which is the text parsed to seed the next picker.
 */
package com.vs.browser.ui.homeview.website;

import app.common.ui.res.Drawables;
import app.common.ui.res.Ids;
import app.common.ui.res.Layouts;
import app.common.ui.res.Strings;
import app.browser.core.data.AdblockDataManager;
import app.browser.core.data.util.ColorValidator;
import app.browser.base.event.EventCenter;
import app.browser.base.event.EventMessage;
import app.browser.image.InputValidator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.commonview.base.BaseSwipeBackActivity;

/**
 * Back and done clicks arrive through onClick, while the color text has its own lambda listener.
 */
public class WebsiteEditActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public AppCompatEditText nameEdit;
    public AppCompatEditText urlEdit;
    public AppCompatImageView backButton;

    public AppCompatTextView titleView;
    
    public AppCompatImageView doneButton;
    public AppCompatTextView colorText, colorHint;
    
    /**
     * These values are copied from the launching Intent. bookmarkId is -1 when no id extra was
     * supplied, and that value is passed unchanged to updateWebsite.
     */
    public String bookmarkTitle, bookmarkUrl, bgColor;
    public long bookmarkId;

    /**
     * Any exception from building or starting the Intent is printed and swallowed, so the caller
     * gets no failure signal. The extra keys here must match the keys read in loadExtras.
     */
    public static void start(Context context, long websiteId, String websiteTitle, String webisteUrl, String webisteColor, String websiteIcon) {
        try {
            Intent intent = new Intent(context, WebsiteEditActivity.class);
            intent.putExtra("id", websiteId);
            intent.putExtra("title", websiteTitle);
            intent.putExtra("url", webisteUrl);
            intent.putExtra("bgColor", webisteColor);
            intent.putExtra("iconUrl", websiteIcon);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_edit_website;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because bindListeners and loadExtras use the view fields it
        // assigns and would throw NullPointerException on nulls.
        initViews();
        bindListeners();
        loadExtras(getIntent());
    }
    
    public final void bindListeners(){
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        // Tapping the color value text opens the picker; tapping the label next to it does not.
        colorText.setOnClickListener(view -> onColorHintClicked(view));
    }

    public final void loadExtras(Intent intent) {
        // A missing id extra defaults to -1, and a missing string extra comes back as null.
        bookmarkId = intent.getLongExtra("id", -1);
        bookmarkTitle = intent.getStringExtra("title");
        bookmarkUrl = intent.getStringExtra("url");
        bgColor = intent.getStringExtra("bgColor");
        intent.getStringExtra("iconUrl");
        nameEdit.setText(bookmarkTitle);
        urlEdit.setText(bookmarkUrl);
        colorText.setText(bgColor);
    }

    public final void initViews() {
        backButton = (AppCompatImageView) findViewById(Ids.back);
        titleView = (AppCompatTextView) findViewById(Ids.title);
        doneButton = (AppCompatImageView) findViewById(Ids.done);
        // The toolbar's done button is made visible here and given the check icon.
        doneButton.setVisibility(View.VISIBLE);
        titleView.setText(Strings.edit);
        doneButton.setImageResource(Drawables.ic_selected);

        nameEdit = (AppCompatEditText) findViewById(Ids.edittext_name);
        urlEdit = (AppCompatEditText) findViewById(Ids.edittext_url);
        colorHint = (AppCompatTextView) findViewById(Ids.edit_color_hint);
        // The label is the resource text with a colon appended.
        String hint = getString(Strings.bookmark_hint_color) + ":";
        colorHint.setText(hint);
        colorText = (AppCompatTextView) findViewById(Ids.edittext_color);
    }

    @Override
    public void onClick(final View v) {
        // Back closes the screen without saving, so any edits are discarded.
        if (v == backButton) {
            finish();
            
        } else if (v == doneButton) {
            // The checks run in order: name, empty URL, URL format, then color. The first failure
            // marks its field with an error and returns before anything is saved.
            String name = nameEdit.getEditableText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                nameEdit.setError(applicationContext.getString(Strings.hint_bookmark_title_empty));
                return;
            }
            String url = urlEdit.getEditableText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                urlEdit.setError(applicationContext.getString(Strings.hint_bookmark_url_empty));
                return;
            }
            if (!InputValidator.isValidUrl(url)) {
                urlEdit.setError(applicationContext.getString(Strings.hint_invalid_url));
                return;
            }
            String color = "";
            // isShown is false when colorText or any ancestor is hidden. In that case the color is
            // not checked and an empty color is stored.
            if (colorText.isShown()) {
                color = colorText.getText().toString().trim();
                if (!ColorValidator.isValidColor(color)) {
                    colorText.setError(applicationContext.getString(Strings.hint_invalid_color));
                    return;
                }
            }

            // The row is saved first, then EventCenter is notified with code 514 and a null
            // payload, and only then does the screen close.
            AdblockDataManager.getInstance().getDatabase().updateWebsite(bookmarkId, name, url, color);
            EventCenter.getInstance().post(new EventMessage(514, null));
            finish();

        }
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    private void onColorHintClicked(View view) {
        showColorPicker();
    }
    
    public final void showColorPicker() {
        // -1 is 0xFFFFFFFF, which is opaque white, and it stays the starting color when the text
        // does not parse.
        int selectedColor = -1;
        try {
            String color = colorText.getText().toString().trim();
            selectedColor = Color.parseColor(color);
        } catch (Exception ignord) {
            // an unparsable color keeps the default
        }
        try {
            // The builder receives the starting color, the bookmark_hint_color string resource id
            // and a set of fixed values, and then builds the dialog.
            OooO0OO.OooO0oO.OooO00o.OooO00o.OooO0OO_2.OooOo00 builder =
                    OooO0OO.OooO0oO.OooO00o.OooO00o.OooO0OO_2.OooOOO0();
            builder.OooO0Oo(selectedColor);
            builder.OooO0oO(Strings.bookmark_hint_color);
            builder.OooO0oo(0);
            builder.OooOO0(true);
            builder.OooO0o(123);
            builder.OooO0OO(true);
            final OooO0OO.OooO0oO.OooO00o.OooO00o.OooO0OO_2 colorPickerDialog = builder.OooO00o();
            
            // Only the two-argument callback acts; the one-argument callback ignores its id.
            colorPickerDialog.OooOOo(new OooO0OO.OooO0oO.OooO00o.OooO00o.OooO0o_2() {
                @Override
                public void OooO00o(int dialogId) {
                }
                @Override
                public void OooO0O0(int dialogId, int color) {
                    try {
                        // %08X always prints eight hex digits, so alpha is kept. For example,
                        // opaque -14575885 gives "#FF2196F3".
                        String color_hex = String.format("#%08X", color);
                        // The hex text goes into colorText through the static accessor.
                        // Color.parseColor accepts this #AARRGGBB form, so reopening the picker
                        // starts at the chosen color. Nothing is saved until done passes
                        // validation.
                        WebsiteEditActivity.getColorText(WebsiteEditActivity.this).setText(color_hex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Any failure while building or showing the dialog is printed and swallowed, and the
            // color text is left unchanged.
            colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
    
    /**
     * This static accessor lets the picker callback reach colorText.
     */
    public static AppCompatTextView getColorText(WebsiteEditActivity p) {
        return p.colorText;
    }

}
