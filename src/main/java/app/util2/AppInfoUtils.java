/*
 * Looks up the app's own package record for its version name and code, falling back to "" or 0
 * when the lookup fails, and loads the app's label. initStorage calls the two StoragePaths folder
 * getters and drops the paths they return. restartApp relaunches MainActivity and finishes the
 * caller; restart forwards to it.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.calnevia.browser.MainActivity;

/**
 * The app's name and version, its storage folders and a restart.
 */
public abstract class AppInfoUtils {
    /**
     * Flags 0 request no extra fields; any exception yields null, so every caller must check for
     * null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppDescriptor(Context context) {
        return getVersionName(context);
    }

    public static int getAppNumber(Context context) {
        return getVersionCode(context);
    }

    /**
     * Any country but China.
     */
    public static boolean isOverseasRegion(Context context) {
        // The country comes from the primary configuration locale; "cn" also counts as China
        // because the compare ignores case, and an empty country counts as overseas.
        return !"CN".equalsIgnoreCase(context.getResources().getConfiguration().locale.getCountry());
    }

    public static void initStorage(Context context) {
        StoragePaths.getDownloadDir(context);
        StoragePaths.getWebsiteDir(context);
    }

    /**
     * Starts the app again from its launcher screen on a fresh task, so new settings such as the
     * language apply everywhere.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; together they remove the task's existing
        // activities before MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void restart(Activity activity) {
        restartApp(activity);
    }
}
