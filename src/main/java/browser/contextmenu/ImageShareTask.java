/*
 * Shares an image. Local file or content URLs go straight to the share chooser. Network URLs are
 * first downloaded with OkHttp into a timestamped .png file in the share directory, then shared
 * from that file. The download runs on OkHttp's callback thread, and sharing is posted through
 * HandlerUtils once the file is written.
 */
package browser.contextmenu;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.res.AppComponents;
import app.res.ResourceStrings;

import app.net.HttpClientHolder;

import app.util2.IoUtils;
import app.util2.HandlerUtils;
import app.util2.ShareUtils;
import app.util2.StoragePaths;
import app.util2.UrlUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ImageShareTask {
    public final Context context;
    public final String url;
    public String imagePath;
    public final String userAgent;
    public final String cookie;

    public ImageShareTask(Context context, String url) {
        this.context = context;
        this.url = url;
        // The user agent and the cookie for this URL are captured once, at construction. A null or
        // empty value makes downloadAndShare leave out the matching header.
        this.userAgent = AppComponents.getInstance().getWebSettings().getUserAgent();
        this.cookie = AppComponents.getInstance().getDataStore().getCookie(url);
    }

    public final void onDownloadFailed() {
    }

    public void downloadAndShare() {

        String url = this.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This is only a prefix match, so both "file:" and "content:" URLs qualify. A URL that is
        // neither local nor a network URL falls through, and nothing happens.
        if (url.startsWith("file") || url.startsWith("content")) {
            Context context = this.context;
            String shareTitle = context.getString(ResourceStrings.share_link_chooser_title);
            ShareUtils.shareImageUri(context, url, shareTitle);
        } else if (UrlUtils.isNetworkUrl(url)) {

            // This sets imagePath, which the response callback and shareSavedFile read later, so
            // it must run before the request is enqueued.
            if (!prepareImagePath()) {
                onDownloadFailed();
                return;
            }

            // Initiate download
            OkHttpClient client = HttpClientHolder.getInstance().getClient();
            Request.Builder builder = new Request.Builder().url(url);
            String mUserAgent = this.userAgent;
            if (!TextUtils.isEmpty(mUserAgent)) {
                builder.addHeader("User-Agent", mUserAgent);
            }
            String cookie = this.cookie;
            if (!TextUtils.isEmpty(cookie)) {
                builder.addHeader("cookie", cookie);
            }
            Request request = builder.build();
            final Callback callback = new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    InputStream in = null;
                    BufferedSink sink = null;
                    try {
                        if (response.isSuccessful()) {
                            // Write to file
                            File file = new File(imagePath);
                            // The file is created if missing. An existing file with the same name
                            // is overwritten when the sink opens it.
                            file.createNewFile();
                            sink = Okio.buffer(Okio.sink(file));
                            in = response.body().byteStream();
                            byte[] buffer = new byte[4096]; // Read 4KB each time
                            int bytesRead;
                            while ((bytesRead = in.read(buffer)) != -1) {
                                sink.write(buffer, 0, bytesRead);
                            }
                            // Flushing puts every byte on disk before sharing is posted. The sink
                            // itself is closed afterwards, in finally.
                            sink.flush();
                            // Share the saved file
                            shareFileAsync();
                        } else {
                            response.close();
                            onDownloadFailed();
                        }
                    } catch (Exception e) {
                        // Any error while writing is only logged, and onDownloadFailed is not
                        // called from here.
                        e.printStackTrace();
                    } finally {
                        IoUtils.closeQuietly(sink);
                        IoUtils.closeQuietly(in);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    onDownloadFailed();
                }
            };
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * Shares the downloaded file only if a path was prepared and the file exists. Otherwise it
     * returns without doing anything.
     */
    public final void shareSavedFile() {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);
        if (file.exists()) {
            Context context = this.context;
            String shareTitle = context.getString(ResourceStrings.share_link_chooser_title);
            ShareUtils.shareImageFile(context, imagePath, shareTitle);
        }
    }

    public final void shareFileAsync() {
        HandlerUtils.post2(this::shareSavedFile);
    }

    public final boolean prepareImagePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(StoragePaths.getShareDir(context));
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current clock reading in milliseconds plus .png, joined directly onto
        // the directory string with no separator added. A reading of 1234 gives
        // <shareDir>1234.png.
        sb.append(System.currentTimeMillis());
        sb.append(".png");
        imagePath = sb.toString();
        return true;
    }
}
