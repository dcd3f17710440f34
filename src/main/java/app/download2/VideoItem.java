/*
 * Holds one video entry parsed from JSON by Downloader.parseVideoList, and orders entries so
 * higher quality, then higher numeric type, comes first.
 */
package app.download2;

public class VideoItem implements Comparable {

	public String videoId;
	public String title;
	public String type;
	public String url;
	public String imageUrl;
	public String duration;
	public String size;
	public String quality;
	
	public VideoItem() {
		super();
	}

	/**
	 * Copies each field reference, videoId included.
	 */
	public VideoItem(VideoItem source) {
		super();
		this.videoId = source.videoId;
		this.title = source.title;
		this.type = source.type;
		this.url = source.url;
		this.imageUrl = source.imageUrl;
		this.duration = source.duration;
		this.size = source.size;
		this.quality = source.quality;
	}

	public String getUrl() {
		return this.url;
	}

	/**
	 * Drops the last character of each quality and compares the numbers in descending order:
	 * "1080p" against "720p" gives 720 - 1080 = -360, so this item sorts first. If either quality
	 * is missing or not numeric, the types are compared as integers the same way; otherwise the
	 * items count as equal.
	 */
	public int compareFields(VideoItem other) {
		if (this.quality != null && other.quality != null) {
			try {
				// An empty quality makes substring throw, and the catch turns that into the type
				// comparison.
				String currentDigits = this.quality.substring(0, this.quality.length() - 1);
				String otherDigits = other.quality.substring(0, other.quality.length() - 1);
				return Integer.parseInt(otherDigits) - Integer.parseInt(currentDigits);
			} catch(Exception exc) {}
		}

		if (this.type != null && other.type != null) {
			try {
				int currentInt = Integer.parseInt(this.type);
				int otherInt = Integer.parseInt(other.type);
				return otherInt - currentInt;
			} catch(Exception exc) {}
		}
		return 0;
	}

	public String getDuration() {
		return this.duration;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getQuality() {
		return this.quality;
	}

	public String getTitle() {
		return this.title;
	}

	public String getSize() {
		return this.size;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Also true for "https" addresses, since only the prefix is checked.
	 */
	public boolean hasHttpUrl() {
		return this.url != null && this.url.startsWith("http");
	}

	public void setDuration(String value) {
		this.duration = value;
	}

	public void setImageUrl(String value) {
		this.imageUrl = value;
	}

	public void setId(String value) {
		this.videoId = value;
	}

	public void setQuality(String value) {
		this.quality = value;
	}

	public void setSize(String value) {
		this.size = value;
	}

	public void setType(String value) {
		this.type = value;
	}

	public void setTitle(String value) {
		this.title = value;
	}
	
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Passing anything but a VideoItem throws ClassCastException.
	 */
	@Override
	public int compareTo(Object other) {
		return compareFields((VideoItem) other);
	}

	public String getId() {
		return this.videoId;
	}

	/**
	 * Leaves out videoId and quality.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("title :");
		sb.append(this.title);
		sb.append(", type: ");
		sb.append(this.type);
		sb.append(", url: ");
		sb.append(this.url);
		sb.append(", imageUrl: ");
		sb.append(this.imageUrl);
		sb.append(", duration: ");
		sb.append(this.duration);
		sb.append(", size: ");
		sb.append(this.size);
		return sb.toString();
	}
}
