/*
 * A six-digit password gate for the private download folder. When the activity is created it reads
 * the stored password from the browsing-data options: if one exists, the user must retype it to
 * unlock; if not, the typed value is saved as the new password. Both the keyboard's done action
 * and the done button go through submitPassword. On success it opens PrivateDownloadActivity and
 * finishes itself. The input is expected to start with a number input type, and the eye button
 * toggles it between masked and plain digits.
 */
package com.vs.browser.downloadprovider.privatefolder;

import OooO0O0.OooO.OooO0o0.OooO00o_2;
import app.browser.main.data.AdblockDataManager;
import app.browser.main.data.prefs.BrowsingDataOptions;
import app.browser.main.download.Colors;
import app.browser.main.download.Drawables;
import app.browser.main.download.Ids;
import app.browser.main.download.Layouts;
import app.browser.main.download.Strings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import com.vs.commonview.base.BaseSwipeBackActivity;

public class SetPasswordActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        context.startActivity(intent);
    }

    public AppCompatImageView backButton, doneButton, showPasswordButton;
    public AppCompatTextView titleView, operateTitleView;
    public AppCompatEditText passwordEdit;

    public BrowsingDataOptions passwordStore;
    /**
     * True only when the stored password is exactly six characters. It decides whether
     * submitPassword compares against the stored value or overwrites it.
     */
    public boolean isPasswordSet = false;

    @Override
    public int getLayoutId() {
        return Layouts.activity_set_password;
    }

    public final void findViews() {

        backButton = (AppCompatImageView) findViewById(Ids.back);

        titleView = (AppCompatTextView) findViewById(Ids.title);

        doneButton = (AppCompatImageView) findViewById(Ids.done);
        doneButton.setVisibility(View.VISIBLE);

        operateTitleView = (AppCompatTextView) findViewById(Ids.operate_title);
        passwordEdit = (AppCompatEditText) findViewById(Ids.edittext);
        showPasswordButton = (AppCompatImageView) findViewById(Ids.show_password);
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        showPasswordButton.setOnClickListener(this);

        passwordEdit.setOnEditorActionListener(
                (view, i, keyEvent) -> onEditorAction(view, i,keyEvent));

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString().trim();

                // Trimmed length of 6 or more enables the done button. Anything shorter, including
                // an empty field, disables it.
                if (inputText.length() >= 6) {
                    doneButton.setEnabled(true);
                } else {
                    doneButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Disables the done button here so it starts greyed out until the text watcher sees enough
     * input. The tint list needs API 21, because setImageTintList does not exist below that level.
     */
    public final void initDoneState() {
        titleView.setText(Strings.private_folder);
        doneButton.setImageResource(Drawables.ic_selected);
        doneButton.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            doneButton.setImageTintList(OooO00o_2.OooO0Oo(this, Colors.color_done_tint_list));
        }
    }

    /**
     * Only IME_ACTION_DONE submits. Other editor actions pass through untouched.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String password = getPasswordText();
            submitPassword(password);
        }

        return false;
    }

    /**
     * Returns "" instead of null, so callers can always call length() and equals() on the result.
     */
    public final String getPasswordText() {
        Editable editable = passwordEdit.getText();
        if (editable == null) {
            return "";
        }
        return editable.toString();
    }

    /**
     * Any length other than exactly 6 returns silently with no error shown. With a stored
     * password, a mismatch clears the field and shows the error hint. Otherwise the value is
     * saved; for example, typing 123456 on first use stores it and unlocks.
     */
    public final void submitPassword(String password) {

        if (TextUtils.isEmpty(password) || password.length() != 6) {
            return;
        }

        if (isPasswordSet) {
            String pwd = passwordStore.getPrivateFolderPassword();
            if (!password.equals(pwd)) {
                passwordEdit.setText(null);
                passwordEdit.setError(getString(Strings.hint_error_password));
                return;
            }
        } else {
            passwordStore.setPrivateFolderPassword(password);
        }

        PrivateDownloadActivity.start(this);

        // Finishing removes this gate from the back stack, so going back from the private folder
        // does not land on the password screen again.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == doneButton) {
            String password = getPasswordText();
            submitPassword(password);
        } else if (v == showPasswordButton) {
            // Only the two number-based types are toggled. Masked number input becomes plain
            // number input with the show icon, and plain becomes masked with the hide icon. Any
            // other input type leaves the field unchanged.
            int type = passwordEdit.getInputType();

            if (type == (InputType.TYPE_NUMBER_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_NUMBER)) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                passwordEdit.setSelection(getPasswordText().length());

                showPasswordButton.setImageResource(Drawables.ic_show_password);
            } else if (type == InputType.TYPE_CLASS_NUMBER) {
                passwordEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_NUMBER);
                passwordEdit.setSelection(getPasswordText().length());

                showPasswordButton.setImageResource(Drawables.ic_hide_password);
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViews();
        bindListeners();

        initDoneState();

        // Must run before submitPassword can be reached. Listeners are bound above, but they only
        // fire on later user input.
        passwordStore = AdblockDataManager.getInstance().getBrowsingDataOptions();
        String password = passwordStore.getPrivateFolderPassword();

        // A stored value that is null, empty or not six characters counts as unset. For example, a
        // stored "1234" means the next valid entry replaces it.
        isPasswordSet = !(TextUtils.isEmpty(password) || (password.length() != 6));

        if (isPasswordSet) {
            operateTitleView.setText(Strings.hint_unlock_password);
        } else {
            operateTitleView.setText(Strings.hint_set_password_start);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focuses the field each time the screen comes to the foreground, ready for typing.
        passwordEdit.requestFocus();
    }
}
