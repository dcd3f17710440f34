package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * File names and files of downloads: safe names, base names, extensions, sizes, folders.
 */
public abstract class DownloadNotificationBase {
    /**
     * Replaces the characters file systems refuse (\ / : * ? " &lt; &gt; | and control characters)
     * with '_' and trims; null stays null.
     */
    public static String toSafeFileName(String name) {
        if (name == null) {
            return null;
        }
        return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
    }

    public static String sanitizeFileName(String name) {
        return toSafeFileName(name);
    }

    public static String sanitize(String name) {
        return toSafeFileName(name);
    }

    public static String fromSourceName(String name) {
        return toSafeFileName(name);
    }

    /**
     * The name without its last ".ext"; "a.b.mp4" gives "a.b", a name with no dot stays whole.
     */
    public static String getFileBaseName(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getNameWithoutExtension(String name) {
        return getFileBaseName(name);
    }

    public static String removeExtension(String name) {
        return getFileBaseName(name);
    }

    /**
     * The text after the last dot of the name, lower case; "" when there is none.
     */
    public static String getFileExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        int slash = name.lastIndexOf('/');
        return dot > slash && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public static String getExtension(String name) {
        return getFileExtension(name);
    }

    public static long getFileSize(String path) {
        return path == null ? 0L : new File(path).length();
    }

    public static long getFileLength(String path) {
        return getFileSize(path);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDirectory(String path) {
        return path != null && deleteTree(new File(path));
    }

    public static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean makeDirs(String path) {
        return createDir(path);
    }

    public static boolean createDirectory(String path) {
        return createDir(path);
    }
}
