/*
 * Describes one playlist entry: its resolved download URL, its duration, a settable byte offset
 * and a local file name derived from the URL.
 */
package app.m3u8;

import android.text.TextUtils;

public class Segment {

    public String fileName;

    public long offset;

    /**
     * 该分片的时长
     */
    public float duration;

    /**
     * 该分片的下载地址
     */
    public String url;

    public Segment(String baseUrl, String path, float duration) {
        url = resolveUrl(baseUrl, path);
        this.duration = duration;
    }

    public String getFileName() {
        // Computed on the first call and cached. It is the last path component without its query,
        // prefixed by the decimal url.hashCode(), so '.../0.ts?x=1' gives that hash followed by
        // '0.ts'. With no slash past index 0 it stays null.
        if (TextUtils.isEmpty(fileName) && url != null) {
            int pos = url.lastIndexOf('/');
            if (pos > 0) {
                fileName = url.substring(pos + 1);
                int pos2 = fileName.indexOf('?');
                if (pos2 > 0) {
                    fileName = fileName.substring(0, pos2);
                }
                // prefix the url's hash code
                fileName = url.hashCode() + fileName;
            }
        }
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null for a null path, keeps http URLs, prefixes '//' URLs with 'http:' and resolves
     * the rest against baseUrl.
     */
    public final String resolveUrl(String baseUrl, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("http")){
            return path;
        }
        if (path.startsWith("//")){
            return "http:" + path;
        }
        return M3u8Helper.resolveUrl(baseUrl, path);
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

}
