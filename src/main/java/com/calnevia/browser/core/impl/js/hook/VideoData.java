/*
 * Holds one video's metadata and its list of quality variants. sortVideos puts the variants in
 * order from highest to lowest quality through QualityInfo.compareTo. Equality and hashing use
 * web_url when it is present.
 */
package com.calnevia.browser.core.impl.js.hook;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

@Keep
public class VideoData {
    private String group_id;

    private String name;

    private String video_duration;

    private String thumbnail_url;

    private String web_url;

    private List<QualityInfo> video_url_list;

    public String getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public List<QualityInfo> getVideo_url_list() {
        return video_url_list;
    }

    public String getWeb_url() {
        return web_url;
    }

    /**
     * True only for a non-null list with at least one entry; no other field is checked.
     */
    public boolean isValid() {
        return video_url_list != null && !video_url_list.isEmpty();
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_url_list(List<QualityInfo> video_url_list) {
        this.video_url_list = video_url_list;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }


    /**
     * Sorts the list in place, so anyone holding the list from getVideo_url_list sees the new
     * order; a null list is left alone.
     */
    public void sortVideos() {
       if (video_url_list != null)
           Collections.sort(video_url_list);
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof VideoData))
            return false;
        VideoData _o = (VideoData) obj;
        // When both sides have a URL, records with the same web_url match even if their names or
        // variants differ; if either side lacks one, Object's identity check decides.
        if (web_url !=null && _o.web_url!=null)
            return web_url.equals(_o.web_url);
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the URL when there is one, so records with equal URLs land in the same bucket;
        // otherwise it uses the identity hash.
        if (web_url != null)
            return web_url.hashCode();
        return super.hashCode();
    }

    @Keep
    public static class QualityInfo implements Comparable<QualityInfo>{
        private String format;
        private String m3u8_url;
        private boolean no_watermark;
        private String quality;
        private String size;
        private String video_url;

        public String getFormat() {
            return format;
        }

        public String getM3u8_url() {
            return m3u8_url;
        }

        public String getQuality() {
            return quality;
        }

        public String getSize() {
            return size;
        }

        public String getVideo_url() {
            return video_url;
        }

        public boolean isNo_watermark() {
            return no_watermark;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setM3u8_url(String m3u8_url) {
            this.m3u8_url = m3u8_url;
        }

        public void setNo_watermark(boolean no_watermark) {
            this.no_watermark = no_watermark;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        @Override
        public int compareTo(QualityInfo o) {
            // Orders by the number before the last character, largest first: "1080p" gives 1080
            // and "720p" gives 720, so qualityB - qualityA is 720 - 1080, which is negative, and
            // 1080p comes first. A null quality on either side counts as equal.
            if (quality==null || o.quality == null)
                return 0;
            int qualityA;
            try {
                qualityA = Integer.parseInt(quality
                        .substring(0, quality.length() - 1));
                int qualityB = Integer.parseInt(o.quality
                        .substring(0, o.quality.length() - 1));
                return qualityB - qualityA;
            } catch (Exception e) {
                return 0;
            }

        }
    }

}
