/*
 * Lets the user change a website tile's name, URL and background color, then writes the changes to
 * the browser database. The static start method puts the tile's fields into intent extras.
 * onCreate finds the views, wires the click handlers and then copies those extras into the fields
 * and inputs. Tapping the color text opens a color picker whose choice is written back as hex
 * text. The done button validates name, URL and, when visible, color before saving, posting a
 * change event and closing.
 */
package com.calnevia.browser.ui.homeview.website;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.calnevia.commonview.base.BaseActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.ads.ColorUtils;

import app.di.ServiceLocator;

import app.res2.ResourceIds;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.StringIds;

import app.util2.UrlUtils;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

/**
 * Screen for editing one website tile. It saves through updateWebsiteInfo, keyed by the id it was
 * started with.
 */
public class WebsiteEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once from the extras and used only as the key for updateWebsiteInfo.
     */
    private long bookmarkId;
    private String title;
    private String url;
    private String iconUrl;
    private String bgColor;

    private AppCompatImageView backButton;
    private AppCompatImageView doneButton;
    private AppCompatTextView titleView;
    private AppCompatEditText nameEdit;
    private AppCompatEditText urlEdit;
    private AppCompatTextView colorHintView;
    /**
     * The picker writes its result into this view's text, and onClick validates and saves that
     * text rather than the bgColor field.
     */
    private AppCompatTextView colorEdit;

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_edit_website;
    }

    /**
     * The five values go in under the keys that loadIntentExtras reads back. Any exception from
     * starting the activity is printed and swallowed, so the caller gets no signal that the screen
     * did not open.
     */
    public static void start(Context context, long id, String title2, String url2,String bgColor2,String iconUrl) {
        try {
            Intent bookmarkIntent = new Intent(context, WebsiteEditActivity.class);
            bookmarkIntent.putExtra("id", id);
            bookmarkIntent.putExtra("title", title2);
            bookmarkIntent.putExtra("url", url2);
            bookmarkIntent.putExtra("bgColor", bgColor2);
            bookmarkIntent.putExtra("iconUrl", iconUrl);
            context.startActivity(bookmarkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up first because bindListeners and loadIntentExtras both dereference
        // the view fields and would throw on null otherwise.
        initViews();
        bindListeners();
        loadIntentExtras(getIntent());
    }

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

    private void bindListeners() {
        this.backButton.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        // The color text has its own handler, so onClick only has to tell the back and done
        // buttons apart.
        this.colorEdit.setOnClickListener(this::onColorViewClick);
    }

    private void loadIntentExtras(Intent i) {
        // If the id extra is missing, it becomes -1, and that value is still what updateWebsiteInfo
        // receives on save.
        this.bookmarkId = i.getLongExtra("id", -1);
        this.title = i.getStringExtra("title");
        this.url = i.getStringExtra("url");
        this.bgColor = i.getStringExtra("bgColor");
        this.iconUrl = i.getStringExtra("iconUrl");

        this.nameEdit.setText(this.title);
        this.urlEdit.setText(this.url);
        this.colorEdit.setText(this.bgColor);
    }

    private void initViews() {
        this.backButton = (AppCompatImageView) findViewById(ViewIds.back);
        this.titleView = (AppCompatTextView) findViewById(ViewIds.title);
        this.doneButton = (AppCompatImageView) findViewById(ViewIds.done);

        // The shared title bar's done icon is shown with the check image, because this screen uses
        // it as the save button.
        this.doneButton.setVisibility(View.VISIBLE);
        this.titleView.setText(StringIds.edit);
        this.doneButton.setImageResource(ResourceIds.ic_selected);

        this.nameEdit = (AppCompatEditText) findViewById(ViewIds.edittext_name);
        this.urlEdit = (AppCompatEditText) findViewById(ViewIds.edittext_url);
        this.colorHintView  = (AppCompatTextView)findViewById(ViewIds.edit_color_hint);
        this.colorHintView.setText(WebsiteEditActivity.this.getString(StringIds.bookmark_hint_color)+":");
        this.colorEdit = (AppCompatTextView) findViewById(ViewIds.edittext_color);
    }

    private void onColorViewClick(View v){
        showColorPicker();
    }

    public final void showColorPicker() {
        // Falls back to -1 when the text is empty or not a color parseColor accepts. As an int
        // that is 0xFFFFFFFF, so the picker opens on opaque white.
        int colorInt = -1;
        try {
            colorInt = Color.parseColor( this.colorEdit.getText().toString().trim());
        } catch (Exception e) {
        }
        try {
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setColor(colorInt)
                    .setDialogTitle(StringIds.bookmark_hint_color)
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setShowAlphaSlider(true)
                    .setDialogId(123)
                    .setAllowPresets(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int id, int color) {
                    try {
                        // Formats all 32 ARGB bits as eight uppercase hex digits, so the alpha
                        // from the slider is kept. For example, opaque red 0xFFFF0000 becomes
                        // #FFFF0000.
                        String hex = String.format("#%08X", color);
                        WebsiteEditActivity.this.colorEdit.setText(hex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDialogDismissed(int id) {

                }
            });
            // Failures while building or showing the dialog are only printed, and the color text
            // stays unchanged.
            dialog.show(getSupportFragmentManager(), "color-picker-dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            finish();
        } else if (v == this.doneButton) {
            // Checks run in the order name, URL, color. Each failure sets an error on its own
            // field and returns, so nothing is saved until all pass. A blank name stops here even
            // when the URL is also bad.
            String newTitle = this.nameEdit.getEditableText().toString().trim();
            if (TextUtils.isEmpty(newTitle)) {
                this.nameEdit.setError(this.appContext.getString(StringIds.hint_bookmark_title_empty));
                return;
            }
            String newUrl = this.urlEdit.getEditableText().toString().trim();
            if (TextUtils.isEmpty(newUrl)) {
                this.urlEdit.setError(this.appContext.getString(StringIds.hint_bookmark_url_empty));
                return;
            } else if (!UrlUtils.isValidUrl(newUrl)) {
                this.urlEdit.setError(this.appContext.getString(StringIds.hint_invalid_url));
                return;
            } else {
                // Stays empty when the color view is not shown, and that empty string is what gets
                // saved.
                String colorStr = "";
                if(colorEdit.isShown()){
                    colorStr = this.colorEdit.getText().toString().trim();
                    if(!ColorUtils.isValidColor(colorStr)){
                        this.colorEdit.setError(this.appContext.getString(StringIds.hint_invalid_color));
                        return;
                    }
                }
                // Writes the trimmed name and URL typed by the user, not the original extras.
                ServiceLocator.getInstance().getBrowserDatabase().updateWebsiteInfo(this.bookmarkId, newTitle, newUrl,colorStr);
                // Notify listeners that the website list has changed
                MainThreadDispatcher.getInstance().post(new TaggedValue(514, null));
                finish();
            }
        }
    }
}
