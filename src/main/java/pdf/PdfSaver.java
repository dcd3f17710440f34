/*
 * Drives the print adapter's callbacks by hand in the framework's order: save calls onStart and
 * one onLayout, write opens the target file and requests every page, and finish closes the
 * descriptor, calls onFinish and reports to the callback. Every layout and write outcome, whether
 * finished, failed or cancelled, leads into finish, so each path ends the adapter and reports a
 * result.
 */
package pdf;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import java.io.File;

/**
 * Prints a WebView's page to a PDF file through the WebView's print adapter, on A4 pages, without
 * the print dialog: the adapter is laid out once and then writes all pages into the file.
 */
public class PdfSaver {

    public interface Callback {
        void onResult(boolean success);
    }

    /** Call on the UI thread; the callback gets whether the file was written. */
    public static void save(Context context, WebView webView, String path, Callback callback) {
        // Only the file name is given to the adapter as the document name; write opens the full
        // path.
        File file = new File(path);
        PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(file.getName());
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        adapter.onStart();
        // No old attributes exist before this first layout, and no cancellation signal or extras
        // are passed.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                write(adapter, file, callback);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                // No file is open yet, so finish gets a null descriptor.
                finish(adapter, null, callback, false);
            }

            @Override
            public void onLayoutCancelled() {
                finish(adapter, null, callback, false);
            }
        }, null);
    }

    public static void write(PrintDocumentAdapter adapter, File file, Callback callback) {
        ParcelFileDescriptor descriptor;
        try {
            // Create with truncate makes a new file or empties an existing one, so a shorter PDF
            // leaves no old bytes after it.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (Exception e) {
            finish(adapter, null, callback, false);
            return;
        }
        // The new CancellationSignal is never cancelled here, so only the adapter itself can
        // cancel the write.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // Success needs a non-empty array of written page ranges; null or empty
                        // counts as failure.
                        finish(adapter, descriptor, callback, pages != null && pages.length > 0);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        finish(adapter, descriptor, callback, false);
                    }

                    @Override
                    public void onWriteCancelled() {
                        finish(adapter, descriptor, callback, false);
                    }
                });
    }

    public static void finish(PrintDocumentAdapter adapter, ParcelFileDescriptor descriptor, Callback callback, boolean success) {
        // The pages are already written when closing fails, so that does not change the result.
        try {
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with onStart in save, whichever path led here.
        adapter.onFinish();
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
