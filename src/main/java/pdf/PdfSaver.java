package pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.webkit.WebView;

import java.io.FileOutputStream;

/**
 * Prints a WebView's page to a PDF file on A4 pages: the page is scaled to the paper's width and
 * cut into as many pages as its content height needs.
 */
public class PdfSaver {

    public interface Callback {
        void onResult(boolean success);
    }

    /** Runs on the UI thread, which draws the view; the callback gets whether the file was written. */
    public static void save(Context context, WebView webView, String path, Callback callback) {
        boolean success = false;
        PrintedPdfDocument document = null;
        try {
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            document = new PrintedPdfDocument(context, attributes);
            int viewWidth = Math.max(webView.getWidth(), 1);
            float density = context.getResources().getDisplayMetrics().density;
            int contentHeight = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * density));
            // points per view pixel, so the page width takes the view width
            float scale = (float) document.getPageWidth() / viewWidth;
            float pageHeightPx = document.getPageHeight() / scale;
            int pages = Math.max(1, (int) Math.ceil(contentHeight / pageHeightPx));
            for (int i = 0; i < pages; i++) {
                PdfDocument.Page page = document.startPage(i);
                Canvas canvas = page.getCanvas();
                canvas.scale(scale, scale);
                canvas.translate(0, -i * pageHeightPx);
                webView.draw(canvas);
                document.finishPage(page);
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                document.writeTo(out);
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (document != null) {
                document.close();
            }
        }
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
