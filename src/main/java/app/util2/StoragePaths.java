/*
 * Returns directory paths in storage that the app owns, and creates each subdirectory with
 * FileUtils.makeDirs before returning it. Every subdirectory path ends in a slash, so callers can
 * append a file name directly. The download and offline folders sit under the files root, the
 * share folder under the cache, and the website folder in private internal storage.
 */
package app.util2;

import android.content.Context;

import java.io.File;

/** 存储路径 */
public abstract class StoragePaths {

    public static String getFilesRootPath(Context context) {
        // 外部存储应用专属目录
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory keeps the result non-null.
        if (dir == null) dir = context.getFilesDir(); // 防止外部存储不存在
        return dir.getPath();
    }

    public static String getDownloadDir(Context context) {
        String dir = getFilesRootPath(context) + "/download/";
        FileUtils.makeDirs(dir);
        return dir;
    }

    public static String getOfflineDir(Context context) {
        String dir = getFilesRootPath(context) + "/offline/";
        FileUtils.makeDirs(dir);
        return dir;
    }

    public static String getShareDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) cacheDir = context.getCacheDir(); // 防止外部存储不存在
        // Joining the File with a string uses its path text, giving "<cache path>/share/".
        String dir = cacheDir + "/share/";
        FileUtils.makeDirs(dir);
        return dir;
    }

    public static String getWebsiteDir(Context context) {
        // getDir creates, when needed, a private internal directory whose name carries an "app_"
        // prefix, so website files never go to external storage.
        String dir = context.getDir("update", Context.MODE_PRIVATE) + "/website/";
        FileUtils.makeDirs(dir);
        return dir;
    }
}
