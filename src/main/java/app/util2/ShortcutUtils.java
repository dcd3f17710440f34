/*
 * Wraps the creation of a ShortcutInfo.Builder for an id; the annotation marks the API 25
 * requirement, which callers must check.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.os.Build;

public abstract class ShortcutUtils {

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
