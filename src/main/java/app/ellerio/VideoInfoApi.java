/*
 * Fetches video details for a page URL from a remote service and turns the reply into a VideoInfo.
 * fetchVideoInfo builds a JSON body from the URL and device fields and passes it through
 * AdblockEngine.getMd5. It then posts the result asynchronously with OkHttp to the URL from
 * endpointFor. VideoInfoCallback decodes the reply and hands it through parseResponse to
 * parseVideoInfo, and the caller's ResultListener receives either a VideoInfo or an error code.
 */
package app.ellerio;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.calnevia.browser.adblock.AdblockEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import video.VideoInfo;

import app.net.HttpClientHolder;

import app.util2.FileSizeFormatter;
import app.util2.DeviceInfo;
import app.util2.AppInfoUtils;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VideoInfoApi {
    /**
     * Default service URL, decoded at class load. endpointFor keeps its path and swaps only the
     * scheme, host and port.
     */
    public static final String endpoint = new String(Base64.decode("aHR0cHM6Ly9kb3dubG9hZC51bmlvbnZwbi5jb20vb2Vsc2E=", Base64.DEFAULT));

    /**
     * Setting (default preferences) with a "scheme://host[:port]" that takes the place of the
     * service's host; empty keeps the given endpoint.
     */
    public static final String HOST_SETTING = "video_info_host";

    public static String endpointFor(Context context) {
        String host = PreferenceManager.getDefaultSharedPreferences(context).getString(HOST_SETTING, "");
        if (TextUtils.isEmpty(host)) {
            return endpoint;
        }
        HttpUrl base = HttpUrl.parse(host);
        if (base == null) {
            return endpoint;
        }
        return HttpUrl.parse(endpoint).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * Callers get one of these per fetch, posted through HandlerUtils.post2. The code is the HTTP
     * status, the service's own code, or -1 for transport and parse failures.
     */
    public interface ResultListener {
        void onSuccess(VideoInfo videoInfo);

        void onError(int code, String msg);
    }

    /**
     * Entry point used by VideoInfoCallback; it delegates straight to parseVideoInfo.
     */
    public static Pair parseResponse(Context context, String json) {
        return VideoInfoApi.parseVideoInfo(context, json);
    }

    /**
     * The device model and Android ID come from the DeviceInfo singleton, and apiKey14 is always
     * sent as an empty string. Any JSON failure is swallowed and leaves the result empty, and
     * fetchVideoInfo still sends that empty body.
     */
    public static String buildRequestBody(Context context, String url) {
        String result = "";
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();

            JSONObject requestBody = new JSONObject();
            requestBody.put(ApiKeys.apiKey16, url);
            requestBody.put(ApiKeys.apiKey14, "");
            requestBody.put(ApiKeys.apiKey11, AppInfoUtils.getAppDescriptor(context));
            requestBody.put(ApiKeys.apiKey12, AppInfoUtils.getAppNumber(context));
            requestBody.put(ApiKeys.apiKey13, context.getPackageName());
            requestBody.put(ApiKeys.apiKey9, deviceInfo.getModel());
            requestBody.put(ApiKeys.apiKey7, Locale.getDefault().toString());
            requestBody.put(ApiKeys.apiKey8, TimeZone.getDefault().getID());
            requestBody.put(ApiKeys.apiKey9, deviceInfo.getModel());
            requestBody.put(ApiKeys.apiKey5, deviceInfo.getAndroidId());

            result = requestBody.toString();

        } catch (Exception ignore) {
        }
        return result;
    }

    // turns "WIDTHxHEIGHT" into "<smaller side>P"
    public static String formatResolution(String resolutionRaw, String ext) {
        // An empty or null resolution returns ext instead, for example "MP4". "1920x1080" gives
        // 1080P. A value that does not split into two integers, such as "720p", throws inside the
        // try and falls back to the literal "MP4" whatever ext was.
        if (TextUtils.isEmpty(resolutionRaw))
            return ext;

        try {
            String[] split = resolutionRaw.split("x");
            int width = Integer.parseInt(split[0]);
            int height = Integer.parseInt(split[1]);
            int minSize = Math.min(width, height);
            return minSize + "P";
        } catch (Exception e) {
            e.printStackTrace();
            return "MP4";
        }
    }

    /**
     * Only building and enqueueing the request happen on the caller's thread. OkHttp runs the call
     * on its own threads, and VideoInfoCallback takes over from there. The client is the shared
     * one from HttpClientHolder.
     */
    public static void fetchVideoInfo(Context context, String url, final ResultListener listener) {
        OkHttpClient client = HttpClientHolder.getInstance().getClient();
        String requestBody = buildRequestBody(context, url);
        String encryptRequest = AdblockEngine.getMd5(context, requestBody);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), encryptRequest);

        Request request = new Request.Builder()
                .url(endpointFor(context))
                .post(body)
                .build();

        client.newCall(request).enqueue(new VideoInfoCallback(listener, context, url));
    }

    /**
     * Returns a Pair of code and VideoInfo. A 504 gives (504, null). A 200 gives (200, info) when
     * the data passes isValid, or (200, null) when it does not. Any other code, or any parse
     * exception such as a missing required field, gives (-1, null).
     */
    public static Pair parseVideoInfo(Context context, String json) {
        try {
            VideoInfo videoInfo = new VideoInfo();

            JSONObject root = new JSONObject(json);
            int code = root.getInt(ApiKeys.apiKey24);
            if (code == 504){
                return new Pair(code, null);
            }
            if (code == 200) {
                JSONObject data = root.getJSONObject(ApiKeys.apiKey22);

                JSONArray formats = data.getJSONArray(ApiKeys.apiKey15);
                int length = formats.length();
                List<VideoInfo.PlaylistItem> playlistItems = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject item = formats.getJSONObject(i);

                    VideoInfo.PlaylistItem playlistItem = new VideoInfo.PlaylistItem();
                    // url is required: getString throws and aborts the whole parse. Size,
                    // resolution and format fall back to 0 bytes, an empty string and "MP4".
                    playlistItem.setUrl(item.getString(ApiKeys.apiKey16));
                    playlistItem.setSize(FileSizeFormatter.format(context, item.optLong(ApiKeys.apiKey21)));
                    playlistItem.setResolution(item.optString(ApiKeys.apiKey17));
                    playlistItem.setFormat(item.optString(ApiKeys.apiKey20, "MP4"));
                    // Derived from the resolution just set, so "1280x720" gives 720P.
                    playlistItem.setQuality(formatResolution(playlistItem.getResolution(), playlistItem.getFormat()));
                    playlistItems.add(playlistItem);
                }

                videoInfo.setId(data.optString("id"));
                videoInfo.setTitle(data.optString(ApiKeys.apiKey23));
                videoInfo.setThumbnail(data.optString(ApiKeys.apiKey18));
                videoInfo.setDuration(data.optString(ApiKeys.apiKey19));
                videoInfo.setExtra(data.optString(ApiKeys.apiKey14));
                videoInfo.setItems(playlistItems);

                VideoInfo result = videoInfo.isValid() ? videoInfo : null;
                return new Pair(code, result);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return new Pair(-1, null);
    }
}
