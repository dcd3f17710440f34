package media;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.download2.VideoItem;
import video.VideoInfo;

/**
 * Names for found videos: a file name for a stream variant, and one VideoInfo for a page whose
 * sniffed items are the formats of a single video.
 */
public abstract class FileNamer {

    /**
     * "720p" with "MP4" gives "720p.mp4"; a URL gives its last path segment without query and
     * extension, so ".../hls/index.m3u8?x=1" gives "index.mp4". An empty name gives "video".
     */
    public static String buildName(String name, String ext) {
        String base = name == null ? "" : name;
        int q = base.indexOf('?');
        if (q >= 0) base = base.substring(0, q);
        base = base.substring(base.lastIndexOf('/') + 1);
        int dot = base.lastIndexOf('.');
        if (dot > 0) base = base.substring(0, dot);
        base = base.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        if (base.isEmpty()) base = "video";
        return base + "." + ext.toLowerCase(Locale.ROOT);
    }

    /**
     * Folds the sniffed items into one VideoInfo when they all carry the same title, each item
     * being a format; items of different videos give null, so the list dialog shows them.
     */
    public static VideoInfo create(String pageUrl, List videos) {
        if (videos == null || videos.isEmpty()) return null;
        VideoItem first = (VideoItem) videos.get(0);
        List<VideoInfo.PlaylistItem> items = new ArrayList<>();
        for (Object o : videos) {
            VideoItem video = (VideoItem) o;
            if (!TextUtils.equals(first.getTitle(), video.getTitle())) return null;
            VideoInfo.PlaylistItem item = new VideoInfo.PlaylistItem();
            item.setUrl(video.getUrl());
            item.setQuality(TextUtils.isEmpty(video.getQuality()) ? video.getType() : video.getQuality());
            item.setSize(video.getSize());
            item.type = video.getType();
            items.add(item);
        }
        VideoInfo info = new VideoInfo();
        info.setTitle(first.getTitle());
        info.setPageUrl(pageUrl);
        info.setThumbnail(first.getImageUrl());
        info.setDuration(first.getDuration());
        info.setItems(items);
        info.sortItems();
        return info;
    }
}
