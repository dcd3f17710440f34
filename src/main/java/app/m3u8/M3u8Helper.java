/*
 * Fetches an HLS playlist with OkHttp and parses it into an M3u8Playlist, following a master
 * playlist recursively to its first variant. resolveUrl resolves segment and key paths against the
 * playlist's base URL. After parsing, fetchKey can download the AES-128 key into the same
 * playlist. mergeSegments then joins segment files already stored under a directory, named by
 * Segment.getFileName, into one output file in playlist order. The user agent, referer and cookie
 * are sent as headers only when non-empty.
 */
package app.m3u8;

import android.text.TextUtils;

import com.calnevia.tools.downloader.task.StopRequestException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.download.task.HttpClientHolder;

import log.Logger;

import app.util2.IoUtils;

public abstract class M3u8Helper {
    /**
     * 获取 AES-128 加密的 M3U8 的密钥
     */
    public static void fetchKey(HttpClientHolder clientHolder, M3u8Playlist playlist,
            String customUserAgent,String customReferer,String customCookie) {

        // Returns without a request unless the playlist has a base URL, at least one segment,
        // method AES-128 and a key URL, so parsePlaylist must run first.
        if (playlist == null || !playlist.isUsable() || !playlist.isAes128()) {
            return;
        }

        InputStream is = null;
        try {
            okhttp3.Request.Builder reqBuilder = new okhttp3.Request.Builder().url(playlist.getKeyUrl());
            if (!TextUtils.isEmpty(customUserAgent)) {
                reqBuilder.addHeader("User-Agent", customUserAgent);
            }
            if (!TextUtils.isEmpty(customReferer)) {
                reqBuilder.addHeader("Referer", customReferer);
            }
            if (!TextUtils.isEmpty(customCookie)) {
                reqBuilder.addHeader("cookie", customCookie);
            }
            okhttp3.Request request = reqBuilder.build();

            okhttp3.Response response = clientHolder.getClient().newCall(request).execute();

            if (response.isSuccessful() && response.body() != null) {
                is = response.body().byteStream();
                // Reads up to 128 bytes until the stream ends. setKeyBytes keeps the result only
                // if exactly 16 bytes arrived.
                byte[] data = new byte[128];
                int count = 0;
                int read;
                // read may deliver fewer bytes than asked, hence the loop: reads of 10 and then 6
                // bytes followed by end of stream leave count at 16, and a key is stored.
                while (count < data.length && (read = is.read(data, count, data.length - count)) != -1) {
                    count += read;
                }
                if (count > 0) {
                    playlist.setKeyBytes(Arrays.copyOf(data, count));
                }
            } else {
                // Only failed responses are closed here; a successful body is released through the
                // stream closed in finally.
                response.close();
            }
        } catch (Exception e) {
            // Every failure is only logged, so callers should check hasKeyBytes before building a
            // cipher.
            Logger.logWarning("checkM3u8Key error=" + e.toString());
        } finally {
            IoUtils.close(is);
        }

    }

    /**
     * Copies all of srcFile onto bos using the caller's buffer. A failed write is rethrown as
     * IllegalStateException, so mergeSegments aborts and returns false. An error opening or
     * reading srcFile is only printed, and the merge goes on with the next segment.
     */
    public static void appendFile(BufferedOutputStream bos, String srcFile, byte[] buffer) {
        BufferedInputStream bis = null;
        InputStream in = null;
        try {
            in = new FileInputStream(srcFile);
            bis = new BufferedInputStream(in);
            int read;
            while ((read = bis.read(buffer)) != -1) {
                try {
                    bos.write(buffer, 0, read);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(in);
            IoUtils.close(bis);
        }
    }

    public static String baseUrlOf(String url) {
        int mu38Pos = url.indexOf(".m3u8?");
        if (mu38Pos > 0) {
            url = url.substring(0, mu38Pos);
        }
        return url.substring(0, url.lastIndexOf("/") + 1);
    }

    /**
     * merge all segment to main file
     */
    public static boolean mergeSegments(M3u8Playlist playlist, String sourceDir, String outputFile) {
        // An unusable playlist returns false before the output file is opened. Otherwise
        // outputFile is created or overwritten, and segments are appended in list order through
        // one 16 KiB buffer.
        if (playlist != null && playlist.isUsable()) {
            BufferedOutputStream bos = null;
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(outputFile);
                bos = new BufferedOutputStream(outputStream);

                byte[] buffer = new byte[16 * 1024];
                ArrayList<Segment> segments = playlist.getSegments();
                for (int i = 0, size = segments.size(); i < size; i++) {
                    // sourceDir is joined by plain concatenation, so it must end with a separator.
                    appendFile(bos, sourceDir + segments.get(i).getFileName(), buffer);
                }

                // Data is flushed before true is returned; a write error from appendFile arrives
                // as an exception and yields false instead.
                bos.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(outputStream);
                IoUtils.close(bos);
            }
        }

        return false;
    }

    /**
     * Requests url and reads the response line by line into a new playlist. A non-success status
     * throws StopRequestException with that status code and message. An I/O error while requesting
     * or reading throws one with code 495.
     */
    public static M3u8Playlist parsePlaylist(HttpClientHolder clientHolder, String url,
            String customUserAgent,String customReferer,String customCookie) throws StopRequestException {
        okhttp3.Request.Builder reqBuilder = new okhttp3.Request.Builder().url(url);
        if (!TextUtils.isEmpty(customUserAgent)) {
            reqBuilder.addHeader("User-Agent", customUserAgent);
        }
        if (!TextUtils.isEmpty(customReferer)) {
            reqBuilder.addHeader("Referer", customReferer);
        }
        if (!TextUtils.isEmpty(customCookie)) {
            reqBuilder.addHeader("Cookie", customCookie);
        }
        okhttp3.Request request = reqBuilder.build();

        okhttp3.Response response;
        try {
            response = clientHolder.getClient().newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new StopRequestException(response.code(),response.message());
            }
        } catch (IOException e) {
            throw new StopRequestException(495, e.getMessage());
        }
        // Computed from this call's URL, so after a recursive call relative entries resolve
        // against the variant playlist's location.
        String baseUrl = baseUrlOf(url);
        String line = null;
        M3u8Playlist playlist = new M3u8Playlist();
        playlist.setBaseUrl(baseUrl);

        // lastDuration carries the latest #EXTINF value to the next URI line and is reset after
        // each segment, so a URI without a preceding #EXTINF gets 0.
        float lastDuration = 0;
        boolean hasSubM3u8 = false;

        BufferedReader br = null;
        try {
            br = new BufferedReader(response.body().charStream());
            while (null != (line = br.readLine())) {
                if (line.length() <= 0) {
                    continue;
                }

                if (!line.startsWith("#EXT")) { // segment

                    // A URI naming an .m3u8, or any URI after #EXT-X-STREAM-INF, is fetched with
                    // the same headers and its result returned at once, so later variants are
                    // never read.
                    if (line.contains(".m3u8") || hasSubM3u8) {
                        if (line.startsWith("http")){
                            return parsePlaylist(clientHolder, line, customUserAgent,
                                    customReferer, customCookie);
                        } else {
                            return parsePlaylist(clientHolder, resolveUrl(baseUrl, line),
                                    customUserAgent, customReferer, customCookie);
                        }
                    } else {
                        Segment segment = new Segment(baseUrl, line, lastDuration);
                        playlist.addSegment(segment);
                        lastDuration = 0;
                    }

                } else { // tag

                    if (line.startsWith("#EXTINF:")) {
                        try {
                            // Takes the text before the first comma: '#EXTINF:9.97,title' yields
                            // 9.97, and an unparsable value keeps the previous duration.
                            lastDuration = Float.parseFloat(line.substring("#EXTINF:".length()).split(",")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (line.startsWith("#EXT-X-KEY:")) {
                        // METHOD is read only when a comma follows it, URI must be double-quoted,
                        // and IV runs to the next comma or the end of the line. Example:
                        // 'METHOD=AES-128,URI="k.bin"' gives m 'AES-128' and keyUrl 'k.bin', and
                        // iv stays null.
                        String m = null, keyUrl = null, iv = null;
                        int extPos = line.indexOf("METHOD=");
                        if (extPos >= 0) {
                            int extPos2 = line.indexOf(",", extPos);
                            if (extPos2 > extPos) {
                                m = line.substring(extPos + "METHOD=".length(), extPos2);
                            }
                        }
                        extPos = line.indexOf("URI=\"");
                        if (extPos > 0) {
                            int extPos2 = line.indexOf("\"", extPos + 5);
                            if (extPos2 > extPos) {
                                keyUrl = line.substring(extPos + 5, extPos2);
                            }
                        }
                        extPos = line.indexOf("IV=");
                        if (extPos > 0) {
                            int extPos2 = line.indexOf(",", extPos);
                            if (extPos2 > extPos) {
                                iv = line.substring(extPos + 3, extPos2);
                            } else {
                                iv = line.substring(extPos + 3);
                            }
                        }
                        // Method and key URL are both required. The base URL is already set, so
                        // setKeyUrl can resolve a relative key path. A later #EXT-X-KEY line
                        // overwrites these values, but an earlier IV stays when the new line has
                        // none.
                        if (!TextUtils.isEmpty(keyUrl) && !TextUtils.isEmpty(m)) {
                            playlist.setEncryptionMethod(m);
                            playlist.setKeyUrl(keyUrl);
                            if (!TextUtils.isEmpty(iv)) {
                                playlist.setIv(iv.toLowerCase());
                            }
                        }
                    } else if (line.startsWith("#EXT-X-STREAM-INF")) { // following entries are sub playlists
                        // The next URI line is then fetched as a nested playlist even without an
                        // .m3u8 extension.
                        hasSubM3u8 = true;
                    }
                }
            }
        } catch (IOException e) {
            throw new StopRequestException(495, e.getMessage());
        } finally {
            IoUtils.close(br);
        }

        return playlist;
    }

    public static String resolveUrl(String baseUrl, String path) {
        String[] baseParts = baseUrl.split("/");
        String[] pathParts = path.split("/");

        boolean absolutePath = path.startsWith("/");
        String firstPathPart = absolutePath ? pathParts[1] : pathParts[0];

        // cut the base where the path's first part already appears in it
        for (String part : baseParts) {
            if (part.equals(firstPathPart)) {
                baseUrl = baseUrl.substring(0, baseUrl.indexOf(part));
                break;
            }
        }

        int schemeEnd = baseUrl.indexOf("://");
        if (absolutePath && schemeEnd > 0 && !Arrays.asList(baseParts).contains(firstPathPart)) {
            int hostEnd = baseUrl.indexOf('/', schemeEnd + 3);
            if (hostEnd > 0) {
                baseUrl = baseUrl.substring(0, hostEnd);
            }
        }

        boolean endsWith = baseUrl.endsWith("/");
        // Drops the trailing slash so the path's leading slash is not doubled.
        if (absolutePath && endsWith) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            return baseUrl + path;
        }

        if (absolutePath || endsWith) {
            return baseUrl + path;
        }

        return baseUrl + "/" + path;
    }
}
