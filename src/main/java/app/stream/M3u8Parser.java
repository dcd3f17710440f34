/*
 * Builds a VideoInfo of playlist variants from an HLS master playlist in the background and caches
 * it. enqueueParse skips work when cachedKey already has a value or the playlist URL is marked in
 * flight; otherwise it marks the URL, fetches the playlist on the executor, hands the response to
 * parsePlaylist and clears the mark in finally. Only results that are non-null and report
 * isValid() are cached.
 */
package app.stream;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.util.ArrayList;

import media.FileNamer;
import video.VideoInfo;

import app.download2.SiteDomains;

import app.net.HttpClientHolder;

import app.util2.IoUtils;

import app.m3u8.M3u8Helper;

import app.download.task.TaskExecutor;

import okhttp3.Request;
import okhttp3.Response;

public abstract class M3u8Parser {
    public static boolean hasPrimaryMarker(String response) {
        return response != null && response.contains(SiteDomains.siteHost11);
    }

    /**
     * Unlike hasPrimaryMarker this dereferences both arguments, so neither may be null.
     */
    public static boolean hasBothMarkers(String response, String url) {
        return response.contains(SiteDomains.siteHost11) && url.contains(SiteDomains.siteHost12);
    }

    /**
     * cachedKey names the result in the cache while playlistUrl is the in-flight mark, so two keys
     * sharing one playlist URL cannot fetch it at the same time.
     */
    public static void enqueueParse(String keyword, String cachedKey, String playlistUrl) {
        Object videoInfo = SiteDomains.getCachedValue(cachedKey);
        try {
            if (videoInfo == null) {
                boolean isTaskExist = SiteDomains.containsHost(playlistUrl);
                if (!isTaskExist) {
                    SiteDomains.addHost(playlistUrl);
                    TaskExecutor.getInstance().execute(() -> {
                        try {
                            Request request = new Request.Builder().url(playlistUrl).get().build();
                            okhttp3.Call oksRequest = HttpClientHolder.getInstance().getClient().newCall(request);
                            Response professionalResponse = oksRequest.execute();
                            boolean isOk = professionalResponse.isSuccessful();
                            if (isOk && professionalResponse.body() != null) {
                                VideoInfo value = parsePlaylist(keyword, cachedKey, playlistUrl, professionalResponse);
                                boolean isExistValue = value != null && value.isValid();
                                if (isExistValue) {
                                    SiteDomains.putCachedValue(cachedKey, value);
                                }
                            } else if (professionalResponse.body() != null) {
                                professionalResponse.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Clears the mark whatever the outcome, so a key left uncached can be
                            // retried later.
                            SiteDomains.removeHost(playlistUrl);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if reading throws; otherwise a VideoInfo with id cachedKey, title keyword and
     * items sorted by sortItems. The list is attached before it is filled, so the later adds show
     * up in videoInfo.
     */
    public static VideoInfo parsePlaylist(String keyword, String cachedKey, String sourceUrl, Response response) {
        BufferedReader reader = null;
        try {
            String baseUrl = M3u8Helper.baseUrlOf(sourceUrl);
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setTitle(keyword);
            videoInfo.setId(cachedKey);
            ArrayList<VideoInfo.PlaylistItem> items = new ArrayList<>();
            videoInfo.setItems(items);
            reader = new BufferedReader(response.body().charStream());
            boolean waitUrl = false;
            String qualityValue = "";
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    boolean isExtData = line.startsWith("#EXT");
                    if (isExtData) {
                        boolean isSimpleStream = line.startsWith("#EXT-X-STREAM-INF");
                        if (isSimpleStream) {
                            String quality = extractAttribute("NAME=", line);
                            boolean isEmpty = TextUtils.isEmpty(quality);
                            if (isEmpty) {
                                quality = extractAttribute("RESOLUTION=", line);
                            }
                            qualityValue = quality;
                            waitUrl = true;
                        }
                    } else {
                        boolean keepReadig = waitUrl | line.contains("m3u8");
                        if (keepReadig) {
                            String absoluteUrl = M3u8Helper.resolveUrl(baseUrl, line);
                            VideoInfo.PlaylistItem item = new VideoInfo.PlaylistItem();
                            item.setUrl(absoluteUrl);
                            item.setQuality(qualityValue);
                            item.setFileName(FileNamer.buildName(item.getQuality(), "MP4"));
                            items.add(item);
                            // the stream URL ends the current variant entry
                            qualityValue = "";
                            waitUrl = false;
                        }
                    }
                } else {
                    videoInfo.sortItems();
                    return videoInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.close(reader);
        }
    }

    /**
     * Same parsing as PlaylistParser.extractAttribute: text after key up to the first comma, one
     * leading and one trailing quote removed, and "" when the key is absent or at index 0 or an
     * argument is null.
     */
    public static String extractAttribute(String key, String line) {
        if (key != null & line != null) {
            try {
                int idx = line.indexOf(key);
                if (idx > 0) {
                    String value = line.substring(key.length() + idx);
                    int i = value.indexOf(',');
                    if (i >= 0) {
                        value = value.substring(0, i);
                    }
                    if (value.startsWith("\"")) {
                        value = value.substring(1);
                    }
                    if (value.endsWith("\"")) {
                        return value.substring(0, value.length() - 1);
                    }
                    return value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
