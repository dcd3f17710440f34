/*
 * Finds the HLS stream variants for a video and posts them to the main thread. fetchVideo answers
 * from the SiteDomains cache when it can; otherwise it downloads the JSON config on TaskExecutor.
 * handleVideoResponse then reads the playlist URL from request.files.hls and has parseHlsPlaylist
 * download that playlist and split it into items. It adds the duration and thumbnail, caches the
 * result by video id and posts it tagged 1282. Any parse or network failure is printed and nothing
 * is posted.
 */
package app.video.parser;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.util.ArrayList;

import media.FileNamer;
import video.VideoInfo;

import app.download2.SiteDomains;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.net.HttpClientHolder;

import app.util2.IoUtils;

import app.m3u8.M3u8Helper;

import app.download.task.TaskExecutor;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class VideoParser {

    /**
     * If the request, files or hls object is missing, getJSONObject throws and the catch ends with
     * no result; a missing video object only leaves the duration at 0 and the thumbnail empty.
     */
    public static void handleVideoResponse(String referer, String videoId, String configUrl,
            String body) {
        try {
            JSONObject config = new JSONObject(body);
            JSONObject hls = config.getJSONObject(
                    "request").getJSONObject("files").getJSONObject("hls");
            JSONObject video = config.optJSONObject("video");

            String thumbnailUrl = getThumbnailUrl(video);
            long duration = 0;
            if (video != null) {
                duration = video.optLong("duration", 0);
            }

            String captionsUrl = getCaptionsUrl(hls);
            if (!TextUtils.isEmpty(captionsUrl)) {
                VideoInfo videoInfo =
                        parseHlsPlaylist(referer, videoId, captionsUrl);
                if (videoInfo != null && videoInfo.isValid()) {
                    StringBuilder sb = new StringBuilder();
                    // The duration is stored as a decimal string, for example 125 becomes "125".
                    sb.append(duration);
                    videoInfo.setDuration(sb.toString());
                    videoInfo.setThumbnail(thumbnailUrl);
                    // Caching before posting lets the next fetchVideo for this id post at once,
                    // without a request.
                    SiteDomains.putCachedValue(videoId, videoInfo);
                    MainThreadDispatcher.getInstance().post(
                            new TaggedValue(1282, videoInfo));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void fetchVideo(String referer, String videoId, String configUrl) {
        Object cached = SiteDomains.getCachedValue(videoId);
        // A cache hit is posted straight from the calling thread, with no network work.
        if (cached != null) {
            MainThreadDispatcher.getInstance().post(new TaggedValue(1282, cached));
        } else if (!SiteDomains.containsHost(configUrl)) {
            SiteDomains.addHost(configUrl);
            TaskExecutor.getInstance().execute(() -> {
                try {
                    Response response = HttpClientHolder.getInstance().getClient().newCall(
                            new Request.Builder().url(configUrl).get().build()).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        handleVideoResponse(referer, videoId, configUrl, response.body().string());
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Removing the URL in finally runs on both success and failure, so a later
                    // call can try the URL again.
                    SiteDomains.removeHost(configUrl);
                }
            });
        }
    }

    public static boolean isConfigUrl(String url) {
        // Both tests are substring checks, so the host constant and "/config?" may appear anywhere
        // in the string.
        return url != null && url.contains(SiteDomains.siteHost20) && url.contains("/config?");
    }

    public static boolean isVideoPage(String url) {
        return url != null && url.contains(SiteDomains.siteHost19);
    }

    /**
     * Picks the playlist URL from the hls object: its "captions" string if it is non-empty, else
     * cdns[default_cdn].avc_url, falling back to that entry's url. No default_cdn, a missing cdns
     * entry or null input yields an empty string.
     */
    public static String getCaptionsUrl(JSONObject captionJson) {
        if (captionJson != null) {
            String captionUrl = captionJson.optString("captions");
            try {
                if (!TextUtils.isEmpty(captionUrl)) {
                    return captionUrl;
                }
                String set_id = captionJson.optString("default_cdn");
                if (TextUtils.isEmpty(set_id)) {
                    return "";
                }
                JSONObject avc_url = captionJson.getJSONObject("cdns").getJSONObject(
                        set_id);
                captionUrl = avc_url.optString("avc_url");
                if (TextUtils.isEmpty(captionUrl)) {
                    captionUrl = avc_url.optString("url");
                }
                return captionUrl;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads the value after key up to the first comma (char 44) and drops one leading and one
     * trailing quote. For NAME= in #EXT-X-STREAM-INF:BANDWIDTH=1,NAME="720p" the tail is "720p"
     * and the result is 720p. A key found at index 0, or not found at all, gives an empty string.
     */
    public static String extractField(String key, String line) {
        if (key != null & line != null) {
            try {
                int indexOf = line.indexOf(key);
                if (indexOf > 0) {
                    String substring = line.substring(indexOf + key.length());
                    int indexOf2 = substring.indexOf(44);
                    if (indexOf2 >= 0) {
                        substring = substring.substring(0, indexOf2);
                    }
                    if (substring.startsWith("\"")) {
                        substring = substring.substring(1);
                    }
                    return substring.endsWith("\"")
                            ? substring.substring(0, substring.length() - 1) : substring;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static VideoInfo parseHlsPlaylist(String referer, String videoId, String playlistUrl) {
        BufferedReader bufferedReader = null;
        try {
            Response response = HttpClientHolder.getInstance().getClient().newCall(
                    new Request.Builder().url(playlistUrl).get().build()).execute();
            if (response.isSuccessful() && response.body() != null) {
                // Relative stream lines are resolved against this base, which is taken from the
                // playlist URL.
                String baseUrl = M3u8Helper.baseUrlOf(playlistUrl);
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setReferer(referer);
                videoInfo.setId(videoId);
                ArrayList playlist = new ArrayList();
                videoInfo.setItems(playlist);
                bufferedReader = new BufferedReader(response.body().charStream());
                // Set by an #EXT-X-STREAM-INF tag; applies to the next stream line only.
                boolean streamInfo = false;
                String name = "";
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        if (!line.startsWith("#EXT")) {
                            // A URI line is taken if a stream tag came just before it or if it
                            // names an m3u8 file; other URI lines are skipped.
                            if (streamInfo || line.contains("m3u8")) {
                                String resolveUrl = M3u8Helper.resolveUrl(baseUrl, line);
                                VideoInfo.PlaylistItem playlistItem = new VideoInfo.PlaylistItem();
                                playlistItem.setUrl(resolveUrl);
                                playlistItem.setQuality(name);
                                playlistItem.setFileName(FileNamer.buildName(
                                        playlistItem.getUrl(), "MP4"));
                                playlist.add(playlistItem);
                                // Resetting here keeps one tag's name from labelling a later
                                // stream.
                                streamInfo = false;
                                name = "";
                            }
                        } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                            streamInfo = true;
                            String extractField = extractField("NAME=", line);
                            if (TextUtils.isEmpty(extractField)) {
                                // Without a NAME attribute, the resolution, for example 1280x720,
                                // becomes the quality label.
                                extractField = extractField("RESOLUTION=", line);
                            }
                            name = extractField;
                        }
                    } else {
                        // At the end of input the items are sorted by VideoInfo; a playlist with
                        // no matching lines still returns, with an empty item list.
                        videoInfo.sortItems();
                        return videoInfo;
                    }
                }

            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        // Null means the request failed, returned an unsuccessful status or no body, or reading
        // threw.
        return null;
    }

    public static String getThumbnailUrl(JSONObject video) {
        if (video != null) {
            try {
                // optString already supplies "" when the key is absent.
                return video.optString("thumbnail_url", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
