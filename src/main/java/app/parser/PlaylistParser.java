/*
 * Turns a page URL into a sorted, cached list of downloadable video variants in the background.
 * enqueueFetch skips URLs already cached or in flight, marks the URL with SiteDomains.addHost and
 * schedules a FetchTask. fetchMetadata requests the metadata JSON for the extracted id and clears
 * that mark in finally, so a later call can retry. parseResponse pulls the title, duration, poster
 * and first "auto" quality URL, and parseVariants downloads that master playlist and stores
 * VideoItems in the SiteDomains cache under the page URL.
 */
package app.parser;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.download2.VideoItem;
import app.download2.SiteDomains;

import app.net.HttpClientHolder;

import app.util2.IoUtils;

import app.download.task.TaskExecutor;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PlaylistParser {
    /**
     * Returns the url of the first entry in the "auto" array; a missing key, an empty array or a
     * non-object entry throws inside the try and yields "", as does a null argument.
     */
    public static String pickFirstQualityUrl(JSONObject qualities) {
        if (qualities != null) {
            try {
                JSONArray arr = qualities.getJSONArray("auto");
                JSONObject first = arr.getJSONObject(0);
                return first.optString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Prefers the "360" poster; when that is missing or empty it returns the first non-empty value
     * in the order keys() yields them, and if there is none it returns the empty "360" value.
     */
    public static String pickPosterUrl(JSONObject posters) {
        Iterator<String> keys;
        if (posters != null) {
            try {
                String poster = posters.optString("360");
                if (TextUtils.isEmpty(poster)) {
                    // fall back to the first non-empty poster of any size
                    keys = posters.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String poster2 = posters.optString(key);
                        if (!TextUtils.isEmpty(poster2)) {
                            return poster2;
                        }
                    }
                }
                return poster;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Returns the text after the first SiteDomains.siteHost18 marker, cut before "?playlist" when
     * present, so "<host><marker>abc?playlist=x" gives "abc". A marker at index 0, a missing
     * marker or a null URL gives "", which makes enqueueFetch skip the URL.
     */
    public static String extractId(String url) {
        if (url != null) {
            String marker = SiteDomains.siteHost18;
            int idx = url.indexOf(marker);
            if (idx > 0) {
                int idxEnd = url.indexOf("?playlist");
                if (idxEnd > 0) {
                    return url.substring(marker.length() + idx, idxEnd);
                }
                return url.substring(marker.length() + idx);
            }
        }
        return "";
    }

    /**
     * Reads one attribute from an HLS tag line: the text after key up to the first comma, minus
     * one leading and one trailing quote. For NAME= on
     * #EXT-X-STREAM-INF:BANDWIDTH=800000,NAME="720" it gives 720; a key that is absent or at index
     * 0, or a null argument, gives "".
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

    /**
     * Linear scan by exact quality string, used so each quality enters the list at most once; a
     * null quality or list counts as absent, and an empty quality matches items whose quality is
     * also empty.
     */
    public static boolean containsStream(String quality, ArrayList<VideoItem> items) {
        if (quality != null && items != null) {
            for (VideoItem item : items) {
                if (quality.equals(item.getQuality())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True only when the response text contains the SiteDomains.siteHost16 marker; null gives
     * false.
     */
    public static boolean hasMarker(String response) {
        return response != null && response.contains(SiteDomains.siteHost16);
    }

    /**
     * The cache lookup comes first, so a URL already parsed never triggers a request; the host set
     * then serves as an in-flight mark that fetchMetadata removes when the task ends. Exceptions
     * are printed and not rethrown.
     */
    public static void enqueueFetch(String title, String url) {
        Object videoList = SiteDomains.getCachedValue(url);
        try {
            if (videoList == null) {
                String id = extractId(url);
                if (!TextUtils.isEmpty(id)) {
                    boolean isTaskExist = SiteDomains.containsHost(url);
                    if (!isTaskExist) {
                        SiteDomains.addHost(url);
                        TaskExecutor.getInstance().execute(new FetchTask(id, title, url));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchMetadata(String id, String title, String url) {
        try {
            try {
                // The metadata endpoint is the siteHost17 prefix plus the extracted id; the page
                // URL travels along only as the cache key.
                String str = SiteDomains.siteHost17 + id;
                Request request2 = new Request.Builder().url(str).get().build();
                okhttp3.Call request3 = HttpClientHolder.getInstance().getClient().newCall(request2);
                Response response = request3.execute();
                boolean isOk = response.isSuccessful();
                if (isOk && response.body() != null) {
                    parseResponse(title, url, response.body().string());
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs on success, failure and exceptions alike, so the URL can be enqueued again if
            // nothing was cached.
            SiteDomains.removeHost(url);
        }
    }

    /**
     * Missing fields fall back to org.json defaults: "" title, 0 duration, and null posters or
     * qualities, which the pick helpers turn into "". Items are titled from the JSON title field,
     * and without a playlist URL nothing is fetched or cached.
     */
    public static void parseResponse(String title, String url, String content) {
        try {
            JSONObject obj = new JSONObject(content);
            String baseTitle = obj.optString("title");
            long duration = obj.optLong("duration");
            JSONObject posters = obj.optJSONObject("posters");
            String posterUrl = pickPosterUrl(posters);
            JSONObject qualities = obj.optJSONObject("qualities");
            String playlistUrl = pickFirstQualityUrl(qualities);
            boolean isPresentPlaylist = !TextUtils.isEmpty(playlistUrl);
            if (isPresentPlaylist) {
                parseVariants(baseTitle, url, posterUrl, duration, playlistUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each #EXT-X-STREAM-INF line records its quality (NAME, else RESOLUTION) and may add a
     * progressive item of type "", and the next line starting with http adds an "m3u8" item for
     * that quality unless the quality is already listed. For example, a tag with NAME="720" and a
     * PROGRESSIVE-URI yields one progressive 720 item, and the http line after it is then dropped
     * as a duplicate.
     */
    public static void parseVariants(String title, String url, String imageUrl, long duration, String playlistUrl) {
        BufferedReader reader = null;
        try {
            try {
                Request request2 = new Request.Builder().url(playlistUrl).get().build();
                okhttp3.Call request3 = HttpClientHolder.getInstance().getClient().newCall(request2);
                Response response = request3.execute();
                boolean isOk = response.isSuccessful();
                if (isOk && response.body() != null) {
                    ArrayList<VideoItem> videoItems = new ArrayList<>();
                    reader = new BufferedReader(response.body().charStream());
                    // waitUrl stays true from a stream tag to its http line; other #EXT lines in
                    // between leave it and the pending quality unchanged, and non-http lines are
                    // ignored.
                    boolean waitUrl = false;
                    String qualityValue = "";
                    while (true) {
                        String line = reader.readLine();
                        if (line != null) {
                            boolean startsWith = line.startsWith("#EXT");
                            if (startsWith) {
                                boolean startsWith2 = line.startsWith("#EXT-X-STREAM-INF");
                                if (startsWith2) {
                                    String quality = extractAttribute("NAME=", line);
                                    boolean isEmpty = TextUtils.isEmpty(quality);
                                    if (isEmpty) {
                                        quality = extractAttribute("RESOLUTION=", line);
                                    }
                                    String progressiveUrl = extractAttribute("PROGRESSIVE-URI=", line);
                                    boolean isExistUrl = !TextUtils.isEmpty(progressiveUrl);
                                    if (isExistUrl && !containsStream(quality, videoItems)) {
                                        VideoItem item = new VideoItem();
                                        item.setUrl(progressiveUrl);
                                        item.setQuality(quality);
                                        item.setType("");
                                        item.setImageUrl(imageUrl);
                                        item.setTitle(title);
                                        item.setDuration("" + duration);
                                        videoItems.add(item);
                                    }
                                    qualityValue = quality;
                                    waitUrl = true;
                                }
                            } else if (waitUrl && line.startsWith("http")) {
                                boolean isExistUrl2 = containsStream(qualityValue, videoItems);
                                if (!isExistUrl2) {
                                    VideoItem item2 = new VideoItem();
                                    item2.setUrl(line);
                                    item2.setQuality(qualityValue);
                                    item2.setType("m3u8");
                                    item2.setImageUrl(imageUrl);
                                    item2.setTitle(title);
                                    item2.setDuration("" + duration);
                                    videoItems.add(item2);
                                }
                                // the stream URL ends the current variant entry
                                qualityValue = "";
                                waitUrl = false;
                            }
                        } else {
                            // At end of input the list is sorted by VideoItem's own ordering and
                            // cached only if non-empty, so an empty result leaves the cache unset
                            // and the URL can be fetched again.
                            boolean isExistItem = !videoItems.isEmpty();
                            if (isExistItem) {
                                Collections.sort(videoItems);
                                SiteDomains.putCachedList(url, videoItems);
                            }
                            return;
                        }
                    }
                } else {
                    // Failed or bodiless responses are closed here; on the success path the body's
                    // char stream is closed through the reader in finally.
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.close(reader);
        }
    }
}
