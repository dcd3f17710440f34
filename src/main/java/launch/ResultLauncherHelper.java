package launch;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.WeakHashMap;

/**
 * Keeps the activity-result launcher each activity registered, for starting activities for a
 * result from outside the activity.
 */
public final class ResultLauncherHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final WeakHashMap<Activity, ActivityResultLauncher<Intent>> launchers = new WeakHashMap<>();

        public void attach(Activity activity, ActivityResultLauncher<Intent> launcher) {
            launchers.put(activity, launcher);
        }
    }
}
