package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileOutputStream;

public abstract class BitmapUtils {
    public static Bitmap toBitmap(BitmapDrawable drawable) {
        return drawable.getBitmap();
    }

    /**
     * Writes the bitmap as PNG; false when there is no bitmap or the file cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(path);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(output);
        }
    }
}
