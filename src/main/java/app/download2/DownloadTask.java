/*
 * Mutable record for one candidate download. The constructor stores where the media came from and
 * what it looks like, and Downloader.startDownload later fills in length, content disposition,
 * MIME type and file name from the response headers before the task is queued.
 */
package app.download2;

import app.util2.MediaTypes;

public class DownloadTask
{
	public String fileName;
	public String pageUrl;
	public String extension;
	public String sourceName;
	public String mimeType;
	public String referer;
	public int mediaKind;
	/**
	 * Stays 0 until a parsed content-length header is stored.
	 */
	public long contentLength = 0L;
	public String contentDisposition;
	
	public DownloadTask(String srcName, String referer, int mediaCategory, String pageUrl, String mimeType, String extension)
	{
		super();
		this.sourceName = srcName;
		this.referer = referer;
		this.mediaKind = mediaCategory;
		this.pageUrl = pageUrl;
		this.mimeType = mimeType;
		this.extension = extension;
	}

	/**
	 * The MIME check ignores case over the first six characters, so "Audio/MPEG" counts; the
	 * extension fallback needs an exact, case-sensitive match in MediaTypes.AUDIO_EXTENSIONS.
	 */
	public boolean isAudio() {
		if (this.mimeType != null && this.mimeType.regionMatches(true, 0, "audio/", 0, 6)) {
			return true;
		}

		if (this.extension != null) {
			for (int i = 0; i < MediaTypes.AUDIO_EXTENSIONS.length; i++) {
				if (MediaTypes.AUDIO_EXTENSIONS[i].equals(this.extension)) {
					return true;
				}
			}
		}

		return false;
	}

	public String getContentDisposition() {
		return this.contentDisposition;
	}

	public long getContentLength() {
		return this.contentLength;
	}

	/**
	 * DownloadQueue uses this value as the duplicate key.
	 */
	public String getPageUrl() {
		return this.pageUrl;
	}

	public String getExtension() {
		return this.extension;
	}

	public String getMimeType() {
		return this.mimeType;
	}

	public String getFileName() {
		return this.fileName;
	}
	
	public String getSourceName() {
		return this.sourceName;
	}

	public String getReferer() {
		return this.referer;
	}

	public void setContentDisposition(String value) {
		this.contentDisposition = value;
	}

	public void setContentLength(long value) {
		this.contentLength = value;
	}
	
	public void setFileName(String value) {
		this.fileName = value;
	}

	public void setMimeType(String mime) {
		this.mimeType = mime;
	}
}
