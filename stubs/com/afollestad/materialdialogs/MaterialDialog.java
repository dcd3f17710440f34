package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs; the served 0.9.6.0 needs
 * the old support library, which cannot run beside AndroidX), built on the AppCompat AlertDialog:
 * a title, a custom view or a text input, and positive/negative buttons whose presses go to the
 * onAny callback (and the input callback on positive) and, unless autoDismiss is off, close it.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private EditText inputEditText;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        View content = builder.customView;
        if (builder.inputCallback != null) {
            inputEditText = new EditText(builder.context);
            inputEditText.setHint(builder.inputHint);
            if (builder.inputPrefill != null) {
                inputEditText.setText(builder.inputPrefill);
                inputEditText.setSelection(inputEditText.length());
            }
            content = inputEditText;
        }
        if (content != null) {
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(content, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content = scrollView;
            }
            int padding = Math.round(20 * builder.context.getResources().getDisplayMetrics().density);
            setView(content, padding, padding / 2, padding, 0);
        }
        if (builder.positiveText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, builder.positiveText, (OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons get their own listeners so that a press closes the dialog only when
        // autoDismiss is on.
        bindButton(DialogInterface.BUTTON_POSITIVE, DialogAction.POSITIVE);
        bindButton(DialogInterface.BUTTON_NEGATIVE, DialogAction.NEGATIVE);
    }

    private void bindButton(int which, DialogAction action) {
        Button button = getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> onActionClicked(action));
        }
    }

    private void onActionClicked(DialogAction action) {
        if (action == DialogAction.POSITIVE && builder.inputCallback != null) {
            builder.inputCallback.onInput(this, inputEditText.getText());
        }
        if (builder.onAnyCallback != null) {
            builder.onAnyCallback.onClick(this, action);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /** The text field of a dialog built with Builder.input, else null. */
    public final EditText getInputEditText() {
        return inputEditText;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected View customView;
        protected boolean wrapInScrollView;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected boolean cancelable = true;
        protected boolean autoDismiss = true;
        protected SingleButtonCallback onAnyCallback;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** Shows a text field; the callback gets its text when the positive button is pressed. */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        /** Whether back and a touch outside close the dialog. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a button press closes the dialog after its callbacks ran. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /** Told of a press of any button. */
        public Builder onAny(SingleButtonCallback callback) {
            this.onAnyCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
