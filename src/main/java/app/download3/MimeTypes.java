/*
 * Maps file extensions to a numeric type code and a MIME type, and sorts type codes into audio,
 * video and image groups by fixed ranges. The static block fills both maps through register before
 * any lookup and then records the comma-joined extension list. getMimeInfo resolves a path to its
 * MimeInfo, and the is*Type checks classify the code that MimeInfo carries.
 */
package app.download3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public abstract class MimeTypes {

    /**
     * Keys are upper-case extensions; getMimeInfo upper-cases its input with Locale.ROOT so that
     * "clip.mp4" matches "MP4".
     */
    public static final HashMap extensionMap = new HashMap();
    /**
     * Each MIME string maps to the code of the last extension registered with it, so video/mp4
     * ends at 22 because M4V is registered after MP4.
     */
    public static final HashMap mimeTypeMap = new HashMap();

    public static String supportedExtensions;

    static {
        register("MP3", 1, "audio/mpeg");
        register("M4A", 2, "audio/mp4");
        register("WAV", 3, "audio/x-wav");
        register("AMR", 4, "audio/amr");
        register("AWB", 5, "audio/amr-wb");
        register("WMA", 6, "audio/x-ms-wma");
        register("OGG", 7, "application/ogg");

        register("MID", 11, "audio/midi");
        register("XMF", 11, "audio/midi");
        register("RTTTL", 11, "audio/midi");

        register("SMF", 12, "audio/sp-midi");
        register("IMY", 13, "audio/imelody");

        register("MP4", 21, "video/mp4");
        register("M4V", 22, "video/mp4");
        register("3GP", 23, "video/3gpp");
        register("3GPP", 23, "video/3gpp");
        register("3G2", 24, "video/3gpp2");
        register("3GPP2", 24, "video/3gpp2");
        register("AVI", 25, "video/avi");
        register("MKV", 26, "video/mkv");
        register("WMV", 27, "video/x-ms-wmv");


        register("JPG", 31, "image/jpeg");
        register("JPEG", 31, "image/jpeg");
        register("GIF", 32, "image/gif");
        register("PNG", 33, "image/png");
        register("BMP", 34, "image/x-ms-bmp");
        register("WBMP", 35, "image/vnd.wap.wbmp");
        register("WEBP", 36, "image/webp");

        register("M3U", 41, "audio/x-mpegurl");
        register("PLS", 42, "audio/x-scpls");
        register("WPL", 43, "application/vnd.ms-wpl");

        StringBuilder builder = new StringBuilder();
        // HashMap iteration order is unspecified, so the joined list does not follow registration
        // order.
        for (String extension : (Set<String>) extensionMap.keySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(extension);
        }
        supportedExtensions = builder.toString();
    }

    /**
     * A repeated extension replaces the earlier MimeInfo, and a repeated MIME type replaces its
     * stored code.
     */
    public static void register(String extension, int type, String mimeType) {
        extensionMap.put(extension, new MimeInfo(type, mimeType));
        mimeTypeMap.put(mimeType, type);
    }

    public static MimeInfo getMimeInfo(String path) {
        // The dot search covers the whole path, so "/a.b/file" yields the suffix "B/FILE", which
        // matches nothing; a trailing dot yields an empty key and also returns null.
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf < 0) {
            return null;
        }
        return (MimeInfo) extensionMap.get(path.substring(lastIndexOf + 1).toUpperCase(Locale.ROOT));
    }

    public static boolean isAudioType(int type) {
        // Codes 8 to 10 are unassigned, hence two ranges; codes 41 to 43 fall in no group.
        return (type >= 1 && type <= 7) || (type >= 11 && type <= 13);
    }

    public static boolean isImageType(int type) {
        return type >= 31 && type <= 36;
    }

    public static boolean isVideoFile(String path) {
        MimeInfo mimeInfo = getMimeInfo(path);
        if (mimeInfo != null) {
            return isVideoType(mimeInfo.type);
        }
        return false;
    }

    public static boolean isVideoType(int type) {
        return type >= 21 && type <= 27;
    }

    public static class MimeInfo {

        public int type;

        public String mimeType;

        public MimeInfo(int type, String mimeType) {
            this.type = type;
            this.mimeType = mimeType;
        }

        public int getType() {
            return type;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
