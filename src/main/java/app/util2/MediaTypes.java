/*
 * Classifies media by extension or MIME type and extracts an extension from a URL.
 * getFileExtension strips the fragment and query, takes the last path segment, and checks it
 * against the character pattern from getFileNamePattern. It then returns the text after the last
 * dot, which isMediaType or isM3u8 can test against the fixed lists.
 */
package app.util2;

import java.util.regex.Pattern;

public abstract class MediaTypes {
    public static final String[] MEDIA_EXTENSIONS = {"mp4", "avi", "mkv", "m3u8", "3gp", "rmvb", "flv", "webm", "mov", "mp3", "ape", "wav", "aac", "ogg"};
    public static final String[] VIDEO_MIME_TYPES = {"video/mp4", "video/3gp", "video/3gpp", "video/mpg", "video/mpeg", "video/x-matroska", "video/webm"};
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "ape", "wav", "aac", "ogg"};

    public static String getFileExtension(String str) {
        String strSubstring2;
        if (UrlUtils.isValidUrl(str)) {
            int iLastIndexOf = str.lastIndexOf(35);
            if (iLastIndexOf > 0) {
                str = str.substring(0, iLastIndexOf);
            }
            int iLastIndexOf2 = str.lastIndexOf(63);
            if (iLastIndexOf2 > 0) {
                str = str.substring(0, iLastIndexOf2);
            }
            int iLastIndexOf3 = str.lastIndexOf(47);
            if (iLastIndexOf3 == str.length() - 1) {
                str = str.substring(0, str.length() - 1);
                iLastIndexOf3 = str.lastIndexOf(47);
            }
            if (iLastIndexOf3 >= 0) {
                strSubstring2 = str.substring(iLastIndexOf3 + 1);
            } else {
                strSubstring2 = str;
            }
            // The segment may contain only letters, digits and the characters _ . - ( ) %, plus @
            // for imdb.com URLs. A single space or any other character makes the result empty.
            if (strSubstring2.isEmpty() || !Pattern.matches(getFileNamePattern(str), strSubstring2)) {
                return "";
            }
            int iLastIndexOf4 = strSubstring2.lastIndexOf(46);
            return iLastIndexOf4 >= 0 ? strSubstring2.substring(iLastIndexOf4 + 1) : "";
        }
        return "";
    }

    public static boolean isYoutubeLink(String str) {
        return str != null && str.contains("youtube.com");
    }

    /**
     * Receives the URL after the fragment and query have been cut off, so the host test only sees
     * what remains.
     */
    public static String getFileNamePattern(String str) {
        return str.contains("imdb.com") ? "[a-zA-Z_0-9\\.\\-\\(\\)\\%\\@]+" : "[a-zA-Z_0-9\\.\\-\\(\\)\\%]+";
    }

    public static boolean isM3u8(String str) {
        return "m3u8".equalsIgnoreCase(str) || "m3u".equalsIgnoreCase(str);
    }

    public static boolean isYoutubeUrl(String str) {
        return str != null && str.contains("youtube.com");
    }

    /**
     * True if the extension is in MEDIA_EXTENSIONS or the MIME type is in VIDEO_MIME_TYPES. Both
     * comparisons are exact and case-sensitive, so "MP4" or "video/MP4" does not match. Either
     * argument may be null.
     */
    public static boolean isMediaType(String str, String str2) {
        if (str2 != null) {
            String[] strArr = MEDIA_EXTENSIONS;
            int length = strArr.length;
            boolean z = false;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (strArr[i].equals(str2)) {
                    z = true;
                    break;
                }
                i++;
            }
            if (z) {
                return true;
            }
        }
        if (str != null) {
            String[] strArr2 = VIDEO_MIME_TYPES;
            int length2 = strArr2.length;
            boolean z2 = false;
            for (int i2 = 0; i2 < length2; i2++) {
                if (strArr2[i2].equals(str)) {
                    z2 = true;
                }
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }
}
