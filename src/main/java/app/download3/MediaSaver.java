/*
 * Copies a finished download from its save path into shared storage so media apps can see it, and
 * reads the device's audio, image and video libraries back as task objects. syncToGallery picks
 * the route from the file extension: video goes through SaveTask on TaskExecutor to saveVideo,
 * audio and images are copied on the calling thread, and other files go to Downloads through
 * saveDownloadAsync. Below API 29 each save checks storage permission, writes by file path into a
 * public directory and asks the media scanner to index the file. From API 29 each save inserts a
 * MediaStore row and streams into its URI. Every save ends in copyFile.
 */
package app.download3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.calnevia.tools.downloader.db.DownloadInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.download.ui.StringIds;

import app.download.model.AudioTask;
import app.download.model.DownloadTask;
import app.download.model.ImageTask;
import app.download.model.VideoTask;

import app.log.CrashReporter;

import app.util2.HandlerUtils;
import app.util2.ToastUtils;

import app.permission.PermissionUtils;

import app.util2.IoUtils;

import app.download.task.TaskExecutor;

public abstract class MediaSaver {

    /**
     * Each projection lists the same eight columns, and the query methods look up column indices
     * by name, so reordering an array does not change how rows are mapped.
     */
    public static final String[] AUDIO_PROJECTION = {"_id", "_data", "_size", "_display_name", "title", "date_added", "date_modified", "mime_type"};
    public static final String[] IMAGE_PROJECTION = {"_id", "_data", "_size", "_display_name", "title", "date_added", "date_modified", "mime_type"};
    public static final String[] VIDEO_PROJECTION = {"_id", "_data", "_size", "_display_name", "title", "date_added", "date_modified", "mime_type"};

    /**
     * Streams the file at filePath into outputStream in 32 KB chunks, then flushes. Returns true
     * only when the source was read to its end and the flush finished. Any exception, such as a
     * missing source file, is printed and yields false. The finally block passes the output stream
     * to IoUtils.closeQuietly along with both input streams, so callers must not write to it
     * afterwards.
     */
    public static boolean copyFile(OutputStream outputStream, String filePath) {
        boolean mResult = false;
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            byte[] buf = new byte[32768];
            int read;
            fileInputStream = new FileInputStream(filePath);
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            // read returns -1 only at end of file, and each pass writes just the bytes that read
            // returned; a 40000-byte file typically goes out as 32768 bytes and then 7232.
            while ((read = bufferedInputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, read);
            }
            outputStream.flush();
            mResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(bufferedInputStream);
            IoUtils.closeQuietly(outputStream);
        }
        return mResult;
    }

    /**
     * Lists the external audio library, newest-modified first, with one AudioTask per row. Returns
     * an empty list when the resolver gives no cursor, when there are no rows, or when the query
     * itself throws. An exception partway through the rows keeps the items already added. The
     * cursor is closed in the finally block either way.
     */
    public static List queryAudio(Context context) {
        Cursor query;
        ContentResolver contentResolver = context.getContentResolver();
        List arrayList = new ArrayList();
        try {
            query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION, null, null, "date_modified desc ");
            if (query != null) {
                try {
                    // moveToFirst is false for an empty result, which skips the column lookup and
                    // leaves the list empty.
                    if (query.moveToFirst()) {
                        // Indices are resolved once, before the loop, and reused for every row.
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("_data");
                        int columnIndex3 = query.getColumnIndex("_size");
                        int columnIndex4 = query.getColumnIndex("_display_name");
                        int columnIndex5 = query.getColumnIndex("title");
                        int columnIndex6 = query.getColumnIndex("date_added");
                        int columnIndex7 = query.getColumnIndex("date_modified");
                        int columnIndex8 = query.getColumnIndex("mime_type");
                        do {
                            int id = query.getInt(columnIndex);
                            String data = query.getString(columnIndex2);
                            long size = query.getLong(columnIndex3);
                            String displayName = query.getString(columnIndex4);
                            String title = query.getString(columnIndex5);
                            long dateAdded = query.getLong(columnIndex6);
                            long dateModified = query.getLong(columnIndex7);
                            String mimeType = query.getString(columnIndex8);
                            DownloadTask mediaItem = new AudioTask();
                            mediaItem.id = id;
                            // fileName receives the _data column, which is the row's file path and
                            // not the display name.
                            mediaItem.fileName = data;
                            mediaItem.size = size;
                            mediaItem.displayName = displayName;
                            mediaItem.title = title;
                            mediaItem.dateAdded = dateAdded;
                            mediaItem.dateModified = dateModified;
                            mediaItem.mimeType = mimeType;
                            // The item URI is the collection URI with the row id appended; for
                            // example, id 42 adds /42 to it.
                            mediaItem.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            arrayList.add(mediaItem);
                        } while (query.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Same walk as queryAudio, over the external image collection, producing ImageTask items whose
     * URIs are built on the image collection.
     */
    public static List queryImages(Context context) {
        Cursor query;
        ContentResolver contentResolver = context.getContentResolver();
        List arrayList = new ArrayList();
        try {
            query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, "date_modified desc ");
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("_data");
                        int columnIndex3 = query.getColumnIndex("_size");
                        int columnIndex4 = query.getColumnIndex("_display_name");
                        int columnIndex5 = query.getColumnIndex("title");
                        int columnIndex6 = query.getColumnIndex("date_added");
                        int columnIndex7 = query.getColumnIndex("date_modified");
                        int columnIndex8 = query.getColumnIndex("mime_type");
                        do {
                            int id = query.getInt(columnIndex);
                            String data = query.getString(columnIndex2);
                            long size = query.getLong(columnIndex3);
                            String displayName = query.getString(columnIndex4);
                            String title = query.getString(columnIndex5);
                            long dateAdded = query.getLong(columnIndex6);
                            long dateModified = query.getLong(columnIndex7);
                            String mimeType = query.getString(columnIndex8);
                            DownloadTask mediaItem = new ImageTask();
                            mediaItem.id = id;
                            mediaItem.fileName = data;
                            mediaItem.size = size;
                            mediaItem.displayName = displayName;
                            mediaItem.title = title;
                            mediaItem.dateAdded = dateAdded;
                            mediaItem.dateModified = dateModified;
                            mediaItem.mimeType = mimeType;
                            mediaItem.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            arrayList.add(mediaItem);
                        } while (query.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    public static void onScanCompleted(String path, Uri uri) {
    }

    /**
     * Calls the callback directly on the caller's thread; callback must not be null.
     */
    public static void notifyCallback(ResultCallback callback, boolean success) {
        callback.onResult(success);
    }

    /**
     * Copies a download into the shared Pictures collection and returns whether the copy
     * succeeded. Below API 29 it needs storage permission, writes by path into the public Pictures
     * directory and then triggers a media scan. From API 29 it inserts a MediaStore image row
     * named after the download and writes through the returned URI. Errors are caught and reported
     * as false.
     */
    public static boolean savePicture(Context context, DownloadInfo downloadInfo, String mimeType) {
        boolean copyFile;
        String fileName = downloadInfo.getFileName();
        if (Build.VERSION.SDK_INT < 29) {
            try {
                if (PermissionUtils.checkStoragePermission(context)) {
                    // The directory is created if it is absent, so the output stream can be opened
                    // inside it.
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!externalStoragePublicDirectory.exists()) {
                        externalStoragePublicDirectory.mkdirs();
                    }
                    // resolveTargetPath throws if the name would resolve outside Pictures; that
                    // throw lands in the catch below and the method returns false.
                    fileName = resolveTargetPath(externalStoragePublicDirectory, downloadInfo.getFileName());
                    copyFile = copyFile(new FileOutputStream(fileName), downloadInfo.getFullSaveFilePath());
                    // The scan runs after the copy whether or not the copy succeeded.
                    scanFile(context, new File(fileName));
                    return copyFile;
                }
            } catch (Exception e) {
                // Reached when the name is rejected or the output file cannot be opened; the error
                // goes to CrashReporter and the method falls through to false.
                CrashReporter.recordError("", "", e);
            }
            // Also the result when storage permission is missing.
            return false;
        }
        // On API 29 and above, the row carries its own relative_path and the display name is the
        // download's file name, passed without resolveTargetPath.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", mimeType);
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
        try {
            // insert returns null when the provider does not create the row, and nothing is
            // written in that case.
            Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insert == null) {
                return false;
            }
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
            copyFile = copyFile(openOutputStream, downloadInfo.getFullSaveFilePath());
            if (copyFile) {
                // Only after a successful copy are the same values written to the new row again.
                context.getContentResolver().update(insert, contentValues, null, null);
            }
            return copyFile;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Queues a SaveTask on the shared TaskExecutor and returns at once. The task saves through
     * saveVideo into Movies, and the result reaches callback through HandlerUtils.post2.
     */
    public static void saveDownload(Context context, DownloadInfo downloadInfo, String mimeType, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new SaveTask(context, downloadInfo, mimeType, callback));
    }

    /**
     * Audio counterpart of savePicture, targeting Music and the audio collection. It uses the same
     * permission, scan and MediaStore steps and returns its result on the calling thread.
     */
    public static boolean saveAudio(Context context, DownloadInfo downloadInfo, String mimeType) {
        if (Build.VERSION.SDK_INT < 29) {
            boolean copyFile = false;
            String fileName = null;
            try {
                if (PermissionUtils.checkStoragePermission(context)) {
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                    if (!externalStoragePublicDirectory.exists()) {
                        externalStoragePublicDirectory.mkdirs();
                    }
                    fileName = resolveTargetPath(externalStoragePublicDirectory, downloadInfo.getFileName());
                    copyFile = copyFile(new FileOutputStream(fileName), downloadInfo.getFullSaveFilePath());
                    scanFile(context, new File(fileName));
                }
            } catch (Exception e) {
                CrashReporter.recordError("", "", e);
            }
            // False when permission is missing, when the path is rejected, or when the copy fails.
            return copyFile;
        }
        String fileName2 = downloadInfo.getFileName();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName2);
        contentValues.put("mime_type", mimeType);
        contentValues.put("relative_path", Environment.DIRECTORY_MUSIC);
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
        try {
            Uri insert = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null row URI skips straight to the final return of false.
            if (insert != null) {
                OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                boolean copyFile2 = copyFile(openOutputStream, downloadInfo.getFullSaveFilePath());
                if (copyFile2) {
                    context.getContentResolver().update(insert, contentValues, null, null);
                    return copyFile2;
                }
                return copyFile2;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Saves any file into Downloads on TaskExecutor and, if resultCallback is given, reports the
     * outcome through HandlerUtils.post2. Below API 29 it uses the public Downloads directory and
     * a media scan; from API 29 it uses the MediaStore.Downloads collection, which exists only
     * from that level. Any exception leaves saved false.
     */
    public static void saveDownloadAsync(Context context, DownloadInfo downloadInfo, String mimeType, ResultCallback resultCallback) {
        TaskExecutor.getInstance().execute(() -> {
            boolean saved = false;
            try {
                if (Build.VERSION.SDK_INT < 29) {
                    if (PermissionUtils.checkStoragePermission(context)) {
                        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        if (!downloadsDir.exists()) {
                            downloadsDir.mkdirs();
                        }
                        String targetPath = resolveTargetPath(downloadsDir, downloadInfo.getFileName());
                        // Opening this stream creates the target file, which is scanned after the
                        // copy.
                        OutputStream fileOutputStream = new FileOutputStream(targetPath);
                        File file = new File(targetPath);
                        saved = copyFile(fileOutputStream, downloadInfo.getFullSaveFilePath());
                        scanFile(context, file);
                    }
                } else {
                    String fileName = downloadInfo.getFileName();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", mimeType);
                    contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                    contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
                    // mimeType may be null here when syncToGallery found no MimeTypeMap entry for
                    // the extension.
                    Uri insert = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                    if (insert != null) {
                        saved = copyFile(context.getContentResolver().openOutputStream(insert), downloadInfo.getFullSaveFilePath());
                        if (saved) {
                            context.getContentResolver().update(insert, contentValues, null, null);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultCallback != null) {
                // Copied into an effectively final local because the lambda cannot capture saved,
                // which is reassigned.
                boolean finalSaved = saved;
                HandlerUtils.post2(() -> resultCallback.onResult(finalSaved));
            }
        });
    }

    /**
     * Same walk as queryAudio, over the external video collection, producing VideoTask items.
     */
    public static List queryVideos(Context context) {
        Cursor query;
        ContentResolver contentResolver = context.getContentResolver();
        List arrayList = new ArrayList();
        try {
            query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null, "date_modified desc ");
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("_data");
                        int columnIndex3 = query.getColumnIndex("_size");
                        int columnIndex4 = query.getColumnIndex("_display_name");
                        int columnIndex5 = query.getColumnIndex("title");
                        int columnIndex6 = query.getColumnIndex("date_added");
                        int columnIndex7 = query.getColumnIndex("date_modified");
                        int columnIndex8 = query.getColumnIndex("mime_type");
                        do {
                            int id = query.getInt(columnIndex);
                            String data = query.getString(columnIndex2);
                            long size = query.getLong(columnIndex3);
                            String displayName = query.getString(columnIndex4);
                            String title = query.getString(columnIndex5);
                            long dateAdded = query.getLong(columnIndex6);
                            long dateModified = query.getLong(columnIndex7);
                            String mimeType = query.getString(columnIndex8);
                            DownloadTask mediaItem = new VideoTask();
                            mediaItem.id = id;
                            mediaItem.fileName = data;
                            mediaItem.size = size;
                            mediaItem.displayName = displayName;
                            mediaItem.title = title;
                            mediaItem.dateAdded = dateAdded;
                            mediaItem.dateModified = dateModified;
                            mediaItem.mimeType = mimeType;
                            mediaItem.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            arrayList.add(mediaItem);
                        } while (query.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Asks the media scanner to index one path. Null MIME types let the scanner infer the type
     * from the file, and MediaScanCallback receives the outcome. Exceptions are printed here, so
     * the scan never changes a save's result.
     */
    public static void scanFile(Context context, File file) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new MediaScanCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a download to a save method by the extension of its full save path and, when
     * showToast is set, shows a success toast. Video saves run on TaskExecutor and toast from
     * their callback, while audio and image saves block the calling thread. Known extensions
     * outside those groups, such as song.m3u with type 41, return without saving. Files with
     * unrecognised extensions are saved to Downloads unless skipNonMedia is true.
     */
    public static void syncToGallery(Context context, DownloadInfo downloadInfo, boolean skipNonMedia, boolean showToast) {
        MimeTypes.MimeInfo mimeInfo = MimeTypes.getMimeInfo(downloadInfo.getFullSaveFilePath());
        if (mimeInfo != null) {
            int type = mimeInfo.getType();
            String mimeType = mimeInfo.getMimeType();
            boolean savePicture;
            if (MimeTypes.isVideoType(type)) {
                // Videos are saved in the background; the toast is shown from the callback.
                saveDownload(context, downloadInfo, mimeType, new ResultCallback() {
                    public final void onResult(boolean success) {
                        if (success && showToast) {
                            ToastUtils.showToast(context, StringIds.sync_to_gallery_succeed, 0);
                        }
                    }
                });
                // Kept false so the synchronous toast below does not fire; the video callback
                // shows its own toast.
                savePicture = false;
            } else if (MimeTypes.isAudioType(type)) {
                savePicture = saveAudio(context, downloadInfo, mimeType);
            } else if (MimeTypes.isImageType(type)) {
                savePicture = savePicture(context, downloadInfo, mimeType);
            } else {
                // M3U, PLS and WPL (types 41 to 43) end here, and nothing is saved.
                return;
            }
            if (savePicture && showToast) {
                ToastUtils.showToast(context, StringIds.sync_to_gallery_succeed, 0);
            }
        } else if (!skipNonMedia) {
            try {
                // The MIME type comes from Android's MimeTypeMap by file-name extension and is
                // null for an extension it does not know.
                saveDownloadAsync(context, downloadInfo, MimeTypeMap.getSingleton().getMimeTypeFromExtension(DownloadUtils.getFileExtension(downloadInfo.getFileName())), new ResultCallback() {
                    public final void onResult(boolean success) {
                        if (success && showToast) {
                            ToastUtils.showToast(context, StringIds.sync_to_gallery_succeed, 0);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Video counterpart of savePicture, targeting Movies and the video collection. Instead of
     * returning a result, it posts the result to callback through HandlerUtils.post2. SaveTask
     * calls it on the executor thread, and a null callback discards the result.
     */
    public static void saveVideo(Context context, DownloadInfo downloadInfo, String mimeType, ResultCallback callback) {
        boolean copyFile = false;
        String fileName;
        if (Build.VERSION.SDK_INT < 29) {
            try {
                if (PermissionUtils.checkStoragePermission(context)) {
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    if (!externalStoragePublicDirectory.exists()) {
                        externalStoragePublicDirectory.mkdirs();
                    }
                    fileName = resolveTargetPath(externalStoragePublicDirectory, downloadInfo.getFileName());
                    copyFile = copyFile(new FileOutputStream(fileName), downloadInfo.getFullSaveFilePath());
                    scanFile(context, new File(fileName));
                }
            } catch (Exception e) {
                CrashReporter.recordError("", "", e);
            }
        } else {
            fileName = downloadInfo.getFileName();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", mimeType);
            contentValues.put("relative_path", Environment.DIRECTORY_MOVIES);
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
            try {
                Uri insert = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert != null) {
                    OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                    copyFile = copyFile(openOutputStream, downloadInfo.getFullSaveFilePath());
                    if (copyFile) {
                        context.getContentResolver().update(insert, contentValues, null, null);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (callback != null) {
            // Copied into a final local so the posted lambda can capture it.
            boolean finalCopyFile = copyFile;
            HandlerUtils.post2(() -> callback.onResult(finalCopyFile));
        }
    }

    /**
     * Builds the output path for name inside dir and throws IOException for names whose canonical
     * form leaves dir. Both paths are canonicalised, which resolves ".." segments and symbolic
     * links before the comparison. With dir /sdcard/Pictures, "a.jpg" passes, while "../a.jpg"
     * resolves to /sdcard/a.jpg and throws.
     */
    private static String resolveTargetPath(File dir, String name) throws IOException {
        String base = dir.getCanonicalPath();
        String target = new File(dir, name).getCanonicalPath();
        // The trailing separator stops a sibling that shares the prefix from passing:
        // /sdcard/Pictures2/a.jpg does not start with /sdcard/Pictures/. A base that already ends
        // in the separator, such as the root /, is used unchanged.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        // The returned path is built from the original dir path and name, not from the canonical
        // target.
        return dir.getPath() + File.separator + name;
    }

    /**
     * Receives one success flag. The save methods deliver it through HandlerUtils.post2, while
     * notifyCallback calls it directly.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
