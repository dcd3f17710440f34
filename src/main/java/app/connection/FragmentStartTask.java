/*
 * Holds an intent, a lifecycle fragment and a request code. When OooO00o runs, it asks the
 * fragment to start the intent's activity for a result with that code.
 */
package app.connection;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

/**
 * Starts an activity for a result from a lifecycle fragment.
 */
public final class FragmentStartTask extends zag {

    public final Intent intent;

    public final LifecycleFragment fragment;

    private final int requestCode;

    public FragmentStartTask(Intent intent, LifecycleFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void OooO00o() {
        Intent intent = this.intent;
        // A null intent makes the task do nothing.
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
