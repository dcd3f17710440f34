/*
 * Holds an intent, an AndroidX fragment and a request code. When OooO00o runs, the fragment starts
 * the intent's activity for a result with that code.
 */
package app.connection;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.zag;

/**
 * Starts an activity for a result from a fragment.
 */
public final class SupportFragmentStartTask extends zag {

    public final Intent intent;

    public final Fragment fragment;

    public final int requestCode;

    public SupportFragmentStartTask(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void OooO00o() {
        Intent intent = this.intent;
        // Nothing happens when the intent is null.
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
