package util;

import java.io.File;

/**
 * File helpers for the download engine.
 */
public abstract class FileUtils {

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDirectory(String path) {
        return deleteRecursively(new File(path));
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
