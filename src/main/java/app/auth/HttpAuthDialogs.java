package app.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.res.ResourceStrings;
import app.webview.api.HttpAuthHandler2;

/**
 * Asks for the user name and password a site's HTTP authentication wants.
 */
public abstract class HttpAuthDialogs {
    /**
     * Login hands both fields to the handler; cancel or dismissing the dialog cancels the request.
     */
    public static void showHttpAuthDialog(Activity activity, HttpAuthHandler2 handler, boolean nightMode) {
        EditText username = new EditText(activity);
        username.setContentDescription(activity.getString(ResourceStrings.accessibility_http_auth_username_input));
        EditText password = new EditText(activity);
        password.setContentDescription(activity.getString(ResourceStrings.accessibility_http_auth_password_input));
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(username);
        fields.addView(password);
        new AlertDialog.Builder(activity, nightMode
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(ResourceStrings.http_auth_title)
                // The WebView's request answers its host and realm under these two names.
                .setMessage(handler.getUsername() + "\n" + handler.getPassword())
                .setView(fields)
                .setPositiveButton(ResourceStrings.login, (dialog, which) ->
                        handler.proceed(username.getText().toString(), password.getText().toString()))
                .setNegativeButton(ResourceStrings.cancel, (dialog, which) -> handler.cancel())
                .setOnCancelListener(dialog -> handler.cancel())
                .show();
    }
}
