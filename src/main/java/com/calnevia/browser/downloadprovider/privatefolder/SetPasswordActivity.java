/*
 * Runs the password screen for the private download folder. On creation it reads the stored
 * password from the settings store. It counts the password as set only when it is exactly six
 * characters, and that decides whether typed input unlocks the folder or becomes the new password.
 * The done button and the keyboard's Done action both go through submitPassword. submitPassword
 * accepts only six-character input and then opens PrivateDownloadActivity and closes this screen.
 * A text watcher enables the done button as the user types, and the eye button switches the
 * numeric field between masked and plain digits.
 */
package com.calnevia.browser.downloadprovider.privatefolder;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnevia.commonview.base.BaseActivity;

import app.di.ServiceLocator;

import app.settings.store.UiSettings;

import app.download.ui.ColorRes;
import app.download.ui.ViewIds;
import app.download.ui.DrawableIds;
import app.download.ui.StringIds;
import app.download.ui.LayoutRes;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public UiSettings passwordManager;
    /**
     * True when the stored password is non-empty and exactly six characters. It is set once in
     * onCreate and read by submitPassword to choose between unlocking and creating.
     */
    public boolean passwordSet = false;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public AppCompatTextView operateTitleView;
    public AppCompatEditText passwordInput;
    public AppCompatImageView showPasswordButton;

    /**
     * Launches with no extras; the screen works out unlock versus create by itself from the stored
     * password.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_set_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setupListeners();
        // This only styles the toolbar title and the done button and does not read the store, so
        // it can run before passwordManager is assigned. The button starts disabled.
        updateDoneButton();
        passwordManager = ServiceLocator.getInstance().getPrefsStore();
        String savedPassword = passwordManager.getPassword();
        // A stored value of any other length, for example five characters, counts as no password,
        // so the next valid entry overwrites it as a new password.
        passwordSet = !TextUtils.isEmpty(savedPassword) && savedPassword.length() == 6;
        if (passwordSet) {
            operateTitleView.setText(StringIds.hint_unlock_password);
        } else {
            operateTitleView.setText(StringIds.hint_set_password_start);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the field each time the screen comes back to the foreground.
        passwordInput.requestFocus();
    }

    private void findViews() {
        backButton = findViewById(ViewIds.back);
        titleView = findViewById(ViewIds.title);
        doneButton = findViewById(ViewIds.done);
        doneButton.setVisibility(View.VISIBLE);
        operateTitleView = findViewById(ViewIds.operate_title);
        passwordInput = findViewById(ViewIds.edittext);
        showPasswordButton = findViewById(ViewIds.show_password);
    }

    private void setupListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        showPasswordButton.setOnClickListener(this);
        passwordInput.setOnEditorActionListener(this::handleEditorAction);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enablement uses the trimmed length, so "123456" enables the button and "12345"
                // keeps it disabled.
                String input = editable.toString().trim();
                doneButton.setEnabled(input.length() >= 6);
            }
        });
    }

    /**
     * Returns an empty string instead of null when the field has no Editable, so callers can call
     * length() on the result directly.
     */
    public final String getPasswordText() {
        Editable e = passwordInput.getText();
        return e == null ? "" : e.toString();
    }

    /**
     * Only IME_ACTION_DONE submits. Returning false leaves the action unconsumed, so the
     * keyboard's default handling still runs.
     */
    public final boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPassword(getPasswordText());
        }
        return false;
    }

    public final void submitPassword(String input) {
        // Input of any length other than exactly six is ignored without showing an error.
        if (TextUtils.isEmpty(input) || input.length() != 6) {
            return;
        }
        // With a stored password the input unlocks; otherwise it becomes the new password.
        if (passwordSet) {
            if (input.equals(passwordManager.getPassword())) {
                PrivateDownloadActivity.start(this);
                finish();
            } else {
                // On a mismatch the field is cleared and an error hint appears; the screen stays
                // open for another try.
                passwordInput.setText(null);
                passwordInput.setError(getString(StringIds.hint_error_password));
            }
        } else {
            // On the first-time path the input is stored as the new password with no second
            // confirming entry, and the folder opens straight away.
            passwordManager.setPassword(input);
            PrivateDownloadActivity.start(this);
            finish();
        }
    }

    private void updateDoneButton() {
        titleView.setText(StringIds.private_folder);
        doneButton.setImageResource(DrawableIds.ic_selected);
        doneButton.setEnabled(false);
        doneButton.setImageTintList(ContextCompat.getColorStateList(this, ColorRes.color_done_tint_list));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == doneButton) {
            submitPassword(getPasswordText());
        } else if (v == showPasswordButton) {
            int inputType = passwordInput.getInputType();
            // Only these two numeric variants are swapped; any other input type leaves the field
            // and icon unchanged.
            if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
                // Puts the cursor back at the end of the text after the input type changes.
                passwordInput.setSelection(getPasswordText().length());
                showPasswordButton.setImageResource(DrawableIds.ic_show_password);
            } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL)) {
                passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                passwordInput.setSelection(getPasswordText().length());
                showPasswordButton.setImageResource(DrawableIds.ic_hide_password);
            }
        }
    }
}
