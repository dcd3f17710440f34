/*
 * Stores a bitmap as PNG bytes under a name through the database manager's updateFavicon. Running
 * a saver only schedules the work: run hands a ThumbnailSaveRunner to the task executor, and that
 * runner calls back into saveBitmap.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.calnevia.browser.core.db.BrowserDatabaseManager;

import java.io.ByteArrayOutputStream;

import app.download.task.TaskExecutor;

import app.util2.IoUtils;

public class ThumbnailSaver implements Runnable {
    public final Bitmap bitmap;
    public final Context context;
    public final String name;

    public ThumbnailSaver(Context context, String name, Bitmap bitmap) {
        this.context = context;
        this.name = name;
        this.bitmap = bitmap;
    }

    public static void executeSave(ThumbnailSaver saver) {
        saver.saveBitmap();
    }

    /**
     * Compresses the bitmap into memory and writes the bytes in a single update. Any failure is
     * swallowed after the stream is closed quietly, so nothing is stored.
     */
    public final void saveBitmap() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            new BitmapDrawable(this.context.getResources(), this.bitmap).getBitmap().compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            BrowserDatabaseManager.getInstance().updateFavicon(this.name, toByteArray);
            byteArrayOutputStream.close();
        } catch (Exception e) {
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    @Override
    public void run() {
        // A null bitmap means nothing is scheduled.
        if (this.bitmap != null) {
            TaskExecutor.getInstance().execute(new ThumbnailSaveRunner(this));
        }
    }
}
