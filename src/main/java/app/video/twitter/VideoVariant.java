/*
 * Holds one stream variant and orders variants by bitrate. setBitrate also derives the resolution
 * label, so the label changes only through that setter.
 */
package app.video.twitter;

public class VideoVariant implements Comparable {
	public int		bitrate;
	public String	contentType;
	public String	resolution;
	public String	url;
	
	/**
	 * Picks the label of the first upper bound the bitrate does not exceed; 700000 passes 632000
	 * and stops at 832000, giving "360P", and anything above 2176000 is "720P".
	 */
	public static String qualityLabel(int bitrate) {
		if (bitrate <= 256000) {
			return "240P";
		}
		if (bitrate <= 632000) {
			return "320P";
		}
		if (bitrate <= 832000) {
			return "360P";
		}
		if (bitrate <= 950000) {
			return "480P";
		}
		if (bitrate <= 2176000) {
			return "540P";
		}
		return "720P";
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * A null argument compares as equal.
	 */
	public int compareBitrate(VideoVariant variant) {
		if (variant != null) {
			return (this.bitrate - variant.bitrate);
		}
		return 0;
	}

	public int getBitrate() {
		return bitrate;
	}

	public String getContentType() {
		return contentType;
	}

	public String getResolution() {
		return resolution;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
		this.resolution = qualityLabel(bitrate);
	}

	public String getUrl() {
		return url;
	}

	public void setContentType(String content_type) {
		this.contentType = content_type;
	}

	@Override
	public int compareTo(Object o) {
		return compareBitrate((VideoVariant) o);
	}
}
