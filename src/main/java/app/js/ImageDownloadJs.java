package app.js;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.util2.HandlerUtils;
import app.webview.api.WebViewController;
import media.ImageData;

/**
 * The page's "PureImageDownloadJs" bridge: the image script reports the page's image URLs as a
 * JSON array of strings, and the tab keeps the http(s) ones for the float image button and
 * ImageSelectDialog; event 1284 tells the browser that the page has images.
 */
public class ImageDownloadJs {
    public final WebViewController host;

    public ImageDownloadJs(WebViewController host) {
        this.host = host;
    }

    @JavascriptInterface
    public void onImagesFound(String pageUrl, String imagesJson) {
        List<String> images = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(imagesJson);
            for (int i = 0; i < array.length(); i++) {
                String url = array.optString(i);
                if (url.startsWith("http")) {
                    images.add(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!images.isEmpty()) {
            HandlerUtils.post2(() -> {
                host.setImageData(new ImageData(images));
                MainThreadDispatcher.getInstance().post(new TaggedValue(1284, pageUrl));
            });
        }
    }
}
