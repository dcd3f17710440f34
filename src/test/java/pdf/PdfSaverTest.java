/*
 * Exercises PdfSaver.save with a WebView subclass whose print adapter lays out a single page and
 * then either writes a minimal PDF to the given descriptor or reports a write failure. The tests
 * read the callback's result right after save returns, without any waiting. They therefore expect
 * the layout, the write and the callback all to happen during that call, on the calling thread.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfSaverTest {

    /** The device's print engine: lays out one A4 page and writes a minimal PDF for it. */
    static class PrintingWebView extends WebView {
        /**
         * When true, onWrite reports failure without touching the descriptor.
         */
        final boolean failWrite;
        /**
         * Keeps the attributes of the last layout, so a test can check the paper size that
         * PdfSaver asked for.
         */
        PrintAttributes laidOut;

        PrintingWebView(Context context, boolean failWrite) {
            super(context);
            this.failWrite = failWrite;
        }

        @Override
        public PrintDocumentAdapter createPrintDocumentAdapter(String name) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
                    laidOut = attributes;
                    // Reports one page, and the second argument, true, says the content changed.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback callback) {
                    if (failWrite) {
                        callback.onWriteFailed("no printer");
                        return;
                    }
                    try {
                        // the descriptor stays open: PdfSaver closes it
                        new FileOutputStream(destination.getFileDescriptor())
                                .write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
                        // Reports the requested pages back as written.
                        callback.onWriteFinished(pages);
                    } catch (Exception e) {
                        callback.onWriteFailed(e.toString());
                    }
                }
            };
        }
    }

    @Test
    public void pageIsPrintedOnA4IntoTheFileAndSuccessIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrintingWebView webView = new PrintingWebView(activity, false);
        File out = new File(activity.getCacheDir(), "page.pdf");
        // A one-element array lets the lambda store the result, since a lambda cannot assign a
        // local variable.
        boolean[] result = new boolean[1];

        PdfSaver.save(activity, webView, out.getPath(), success -> result[0] = success);

        assertTrue(result[0]);
        // A non-null laidOut also shows that onLayout ran.
        assertEquals(PrintAttributes.MediaSize.ISO_A4, webView.laidOut.getMediaSize());
        // Only the %PDF header that the adapter wrote first is checked.
        assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
    }

    @Test
    public void aFailedWriteIsReportedAsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts as true, so only a reported failure can turn it false.
        boolean[] result = {true};

        PdfSaver.save(activity, new PrintingWebView(activity, true),
                new File(activity.getCacheDir(), "failed.pdf").getPath(), success -> result[0] = success);

        assertFalse(result[0]);
    }
}
