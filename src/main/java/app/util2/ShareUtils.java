/*
 * Starts system share choosers for files, images and text. File paths become content URIs through
 * FileProvider, using the authority from FileProviderAuthority, while shareImageUri passes the
 * caller's URI string through after parsing it. Every chooser gets FLAG_ACTIVITY_NEW_TASK so that
 * a context that is not an Activity can start it. Each launch is wrapped in a catch that either
 * prints the exception or drops it without a trace.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** 分享 */
public abstract class ShareUtils {
    public static void shareFile(Context context, String filePath) {
        try {
            File file = new File(filePath);
            // A missing file is skipped silently, and no chooser is shown.
            if (file.exists()) {
                // An unknown or missing extension gives a null MIME type, so the intent then
                // carries its data with no type.
                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(file.getName()));

                Intent intent = new Intent(Intent.ACTION_SEND);
                Uri fileId = FileProvider.getUriForFile(context, FileProviderAuthority.getAuthority(context), file);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileId, mimetype);
                intent.putExtra(Intent.EXTRA_STREAM, fileId);

                Intent chooser = Intent.createChooser(intent, file.getName());
                // setFlags replaces the chooser's existing flags instead of adding to them.
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareImageFile(Context context, String filePath, String title) {
        try {
            Uri fileId = FileProvider.getUriForFile(context, FileProviderAuthority.getAuthority(context), new File(filePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, fileId);

            Intent chooser = Intent.createChooser(intent, title);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareImageUri(Context context, String imageLink, String title) {
        try {
            // Uri.parse does not validate the string, and any failure during the launch is
            // swallowed without logging.
            Uri fileId = Uri.parse(imageLink);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, fileId);

            Intent chooser = Intent.createChooser(intent, title);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception ignored) {
        }
    }


    public static void shareText(Context context, String subject, String postText, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, postText);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        try {
            Intent chooser = Intent.createChooser(intent, title);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception ignored) {
        }
    }
}
