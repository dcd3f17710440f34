package app.connection;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

/**
 * Task that starts an activity for a result from the given activity when called.
 */
public final class ActivityStartTask extends zag {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStartTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void OooO00o() {
        Intent intent = this.intent;
        // A null intent makes this a no-op. Otherwise the result comes back to the activity's
        // onActivityResult tagged with requestCode.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
