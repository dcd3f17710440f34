/*
 * Holds one page video's details and its list of PlaylistItem formats, each with its own URLs,
 * quality, resolution and size. The list stays null until setItems, and both isValid and sortItems
 * treat null as no items. sortItems reorders that list by the height each PlaylistItem parses from
 * its resolution, or from its quality when resolution is empty.
 */
package video;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * One video of a page with its formats (playlist items). The site parsers, the link detector and
 * the page bridges fill it; VideoDownloadDialog2 shows it and downloads the chosen item.
 */
public class VideoInfo {
    public String id;
    public String title;
    public String pageUrl;
    public String thumbnailUrl;
    public String duration;
    public String cookie;
    public String referer;
    public String extra;
    public boolean detectedFromLink;
    /**
     * setItems keeps the caller's list itself, so sortItems reorders that same list in place.
     */
    public List<PlaylistItem> items;

    public static class PlaylistItem {
        public String url;
        public String backupUrl;
        public String type;
        public String quality;
        public String resolution;
        public String format;
        public String size;
        public String fileName;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBackupUrl() {
            return backupUrl;
        }

        public String getType() {
            return type;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * "1080p", "1080P" and "1920x1080" give 1080; anything else gives 0.
         */
        public int height() {
            // For example, empty resolution with quality "720p" parses the quality; a null value
            // gives 0.
            String value = TextUtils.isEmpty(resolution) ? quality : resolution;
            if (value == null) return 0;
            try {
                int x = value.indexOf('x');
                // An 'x' after the first character splits width from height, so "1920x1080" gives
                // 1080; otherwise one trailing p or P is dropped, so "720p" gives 720.
                return Integer.parseInt(x > 0 ? value.substring(x + 1) : value.replaceAll("[pP]$", ""));
            } catch (Exception e) {
                // Text such as "HD" or a number beyond int range lands here, so that item sorts
                // after every positive height.
                return 0;
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Null and empty both count as no page URL.
     */
    public boolean hasPageUrl() {
        return !TextUtils.isEmpty(pageUrl);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnail(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCookie() {
        return cookie;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDetectedFromLink(boolean detectedFromLink) {
        this.detectedFromLink = detectedFromLink;
    }

    public List<PlaylistItem> getItems() {
        return items;
    }

    public void setItems(List<PlaylistItem> items) {
        this.items = items;
    }

    /**
     * Valid once it holds at least one item with a URL or a backup URL.
     */
    public boolean isValid() {
        // A null list holds no items, so it is not valid.
        if (items == null) return false;
        for (PlaylistItem item : items) {
            // A null item is skipped; one counts when its URL or its backup URL is non-empty.
            if (item != null && !(TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getBackupUrl()))) return true;
        }
        return false;
    }

    /**
     * Highest resolution first; items without one keep their order at the end.
     */
    public void sortItems() {
        if (items != null) {
            // Descending by height: heights 720, 0, 1080 become 1080, 720, 0; Collections.sort is
            // stable, so equal heights, such as all the 0s, keep their input order.
            Collections.sort(items, (a, b) -> b.height() - a.height());
        }
    }
}
