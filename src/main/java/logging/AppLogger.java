package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's debug log: messages, formatted with their arguments, go to logcat under one tag.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    public static void log(String format, Object... args) {
        INSTANCE.log(Log.INFO, format, args);
    }

    public static void debug(String format, Object... args) {
        INSTANCE.log(Log.DEBUG, format, args);
    }

    public void log(int priority, String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        Log.println(priority, "AppLogger", String.valueOf(message));
    }
}
