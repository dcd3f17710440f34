/*
 * Turns plain strings and playlist entries into lists of selectable user-interface items, and
 * clears selection flags on such lists.
 */
package app.video.format;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import video.VideoInfo;

public abstract class FormatUtils {
    /**
     * Returns a raw list of unchecked SelectableItem objects; an empty input gives an empty list.
     */
    public static List toOptions(List<String> items) {
        List res = new ArrayList();
        for (String text : items) {
            res.add(new SelectableItem(text, false));
        }
        return res;
    }

    public static List buildFormats(VideoInfo playlist, boolean skipHighResolution) {
        List lst = new ArrayList();
        // Any exception, for example from a null playlist, ends the loop early; the items added so
        // far are still returned.
        try {
            List<VideoInfo.PlaylistItem> formats = playlist.getItems();
            for (VideoInfo.PlaylistItem format : formats) {
                FormatItem item = new FormatItem(format);
                // When skipHighResolution is true, the flag is always false, whatever the
                // resolution.
                item.highResolution = !skipHighResolution && isHighResolution(format.getResolution());
                // This changes the shared PlaylistItem itself: an entry with neither a resolution
                // nor a format gets the format MP4.
                if (TextUtils.isEmpty(format.getResolution()) && TextUtils.isEmpty(format.getFormat())) {
                    format.setFormat("MP4");
                }
                lst.add(item);
            }
        } catch (Exception e) {
        }
        return lst;
    }

    public static boolean isHighResolution(String res) {
        try {
            // P and p are stripped before parsing, so "1080p" gives 1080, which is 720 or more and
            // returns true, while "480P" returns false. A value such as "4K" fails to parse and
            // returns false.
            if (!TextUtils.isEmpty(res) && Integer.parseInt(res.replace("P", "").replace("p", "")) >= 720)
                return true;
        } catch (Exception e) {// non-numeric resolution
        }
        return false;
    }

    public static void resetSelection(List items) {
        // Every element must be a FormatItem; any other element throws ClassCastException.
        for (Object item : items) {
            ((FormatItem) item).selected = false;
            ((FormatItem) item).highlighted = false;
        }
    }
}
