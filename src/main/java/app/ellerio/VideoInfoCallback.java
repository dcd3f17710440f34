/*
 * Receives the OkHttp result of a video-info request and decrypts and parses the body on OkHttp's
 * thread. It then posts the outcome to the ResultListener through HandlerUtils.post2. Transport
 * failures report -1 with the exception message. Each response, successful or not, posts one
 * ResultDispatchRunnable and is closed.
 */
package app.ellerio;

import android.content.Context;
import android.util.Pair;

import com.calnevia.browser.adblock.AdblockEngine;
import com.calnevia.commontools.utils.AESUtils;

import java.io.IOException;

import video.VideoInfo;

import app.util2.HandlerUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class VideoInfoCallback implements Callback {
    public final VideoInfoApi.ResultListener listener;
    public final Context context;
    public final String url;

    public VideoInfoCallback(VideoInfoApi.ResultListener listener, Context context, String url) {
        this.listener = listener;
        this.context = context;
        this.url = url;
    }

    /**
     * A non-null info means success. Otherwise the code (HTTP status, service code or -1) goes to
     * onError with an empty message.
     */
    public static void dispatchResult(VideoInfo videoInfo, VideoInfoApi.ResultListener listener, int code) {
        if (videoInfo != null) {
            listener.onSuccess(videoInfo);
        } else {
            listener.onError(code, "");
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HandlerUtils.post2(() -> listener.onError(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        VideoInfo videoInfo = null;
        int code = -1;
        try {
            // Non-2xx replies skip parsing, and the finally block reports their HTTP status, for
            // example 503, as an error.
            if (!response.isSuccessful()) {
                code = response.code();
                return;
            }

            // the response body is encrypted and has to be decoded before parsing
            String responseString = AESUtils.decryptStreamToString(response.body().byteStream(), AdblockEngine.connect(context, ""));
            // The decrypted text goes through AdblockEngine.initChannel, and parseResponse expects
            // the result to be JSON.
            String result = AdblockEngine.initChannel(context, responseString);


            Pair resValue = VideoInfoApi.parseResponse(context, result);
            code = (int) resValue.first;
            videoInfo = (VideoInfo) resValue.second;

            // Items are sorted and the page URL attached only for a valid info, before the finally
            // block hands it out.
            if (videoInfo != null && videoInfo.isValid()) {
                videoInfo.sortItems();
                videoInfo.setPageUrl(url);
            }

        } catch (Exception ignore) {
            ignore.printStackTrace();
        } finally {
            // Runs on every path, including the early return and exceptions, so the listener hears
            // back once per response. The response is closed afterwards to release the connection.
            HandlerUtils.post2(new ResultDispatchRunnable(videoInfo, listener, code));
            response.close();
        }
    }
}
