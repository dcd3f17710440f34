/*
 * Wraps one playlist entry with three user-interface flags, selected, highlighted and
 * high-resolution, all false at creation.
 */
package app.video.format;

import video.VideoInfo;

public class FormatItem {
    public FormatItem(VideoInfo.PlaylistItem format) {
        this.format = format;
    }

    public VideoInfo.PlaylistItem format;
    public boolean selected = false;
    public boolean highlighted = false;
    public boolean highResolution = false;
}
