/*
 * Decides dark theme from a stored mode: 0 follows the system night setting, 2 forces dark, and 1
 * or any other value gives light.
 */
package app.settings.store;

import android.content.Context;

public abstract class UiModeUtils {
    public static boolean isSystemDarkMode(Context context) {
        try {
            // Night-mask bits equal to night-yes mean the system is dark; any exception yields
            // false.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean shouldUseDarkMode(Context context, int mode) {
        if (mode == 0) {
            return isSystemDarkMode(context);
        } else if (mode == 1) {
            return false;
        } else {
            return mode == 2;
        }
    }
}
