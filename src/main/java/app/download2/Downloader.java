/*
 * Turns a media URL into a queued DownloadTask by sending an asynchronous GET with the browser's
 * user agent, referer and stored cookie. Only the response headers are read, to decide on size,
 * fill in type and file name, notify the main thread and add the task to DownloadQueue.
 * fetchFileSize uses the same request shape to report small files to a callback. The remaining
 * helpers format second counts as clock strings and turn a JSON array into VideoItem objects.
 */
package app.download2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.res.AppComponents;

import app.download3.DownloadUtils;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.net.HttpClientHolder;

import app.util2.DownloadNotificationBase;
import app.util2.HandlerUtils;
import app.util2.MediaTypes;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Downloader
{
	/**
	 * Values that contain a colon after their first character are returned as they are; otherwise
	 * the part before any '.' is read as whole seconds. Example: "125.7" gives 125 seconds, 2
	 * minutes, "02:05"; "3725" reaches 62 minutes, so 1 hour, 2 minutes and 3725 - 3600 - 120 = 5
	 * seconds give "01:02:05".
	 */
	public static String formatDuration(String value) {
		if (TextUtils.isEmpty(value)) {
			return "";
		}

		try {
			if (value.indexOf(":") > 0) {
				return value;
			}

			int secondsIndex = value.indexOf(46);
			int totalSeconds = 0;

			if (secondsIndex > 0) {
				totalSeconds = Integer.parseInt(value.substring(0, secondsIndex));
			} else {
				totalSeconds = Integer.parseInt(value);
			}

			// Zero or negative counts give "00:00"; text that cannot be parsed, such as ".5", ends
			// in the catch and gives an empty string.
			if (totalSeconds <= 0) {
				return "00:00";
			}

			int minutes = totalSeconds / 60;

			if (minutes < 60) {
				int remainderSeconds = totalSeconds % 60;
				return padTwoDigits(minutes) + ":" + padTwoDigits(remainderSeconds);
			}

			int hours = minutes / 60;
			int remainingMinutes = minutes % 60;
			int remainingSeconds = totalSeconds - (hours * 3600) - (remainingMinutes * 60);
			return padTwoDigits(hours) + ":" + padTwoDigits(remainingMinutes) + ":" + padTwoDigits(remainingSeconds);
		} catch(Exception exc) {
			exc.printStackTrace();
			return "";
		}
	}

	public static void startDownload(DownloadTask vs_Download) {
		String userAgent = AppComponents.getInstance().getWebSettings().getUserAgent();
		String referer = vs_Download.getReferer();
		Request.Builder builder = new Request.Builder().url(vs_Download.getPageUrl()).get();

		builder.addHeader("User-Agent", userAgent);
		builder.addHeader("Referer", referer);

		String cookie = AppComponents.getInstance().getDataStore().getCookie(vs_Download.getPageUrl());

		if (cookie != null) {
			builder.addHeader("cookie", cookie);
		}

		Call httpClient = HttpClientHolder.getInstance().getClient().newCall(builder.build());
		// Network failures are dropped silently, so nothing is queued and no caller hears of it.
		httpClient.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {}

				@Override
				public void onResponse(Call call, Response response) {
					if (!call.isCanceled() && response.isSuccessful()) {
						try {
							Headers headers = response.headers();
							String contentLengthHeader = headers.get("content-length");
							String contentDisposition = headers.get("content-disposition");
							String contentType = headers.get("content-type");
							// A missing or unparsable header leaves this at 0, which fails the
							// size test below unless the extension is a playlist.
							long contentLength = 0L;

							if (!TextUtils.isEmpty(contentLengthHeader)) {
								try {
									contentLength = Long.parseLong(contentLengthHeader);
								} catch(Exception exc) {
									exc.printStackTrace();
								}
							}

							// Playlists are always taken; other files only from 512 KiB on
							boolean validSize = MediaTypes.isM3u8(vs_Download.getExtension()) || contentLength < 0L || contentLength >= 524288L;

							if (validSize) {
								vs_Download.setContentLength(contentLength);
								if (!TextUtils.isEmpty(contentDisposition)) {
									vs_Download.setContentDisposition(contentDisposition);
								}

								if (!TextUtils.isEmpty(contentType)) {
									vs_Download.setMimeType(contentType);
								}

								String fileName = DownloadUtils.buildFileName(vs_Download.getPageUrl(), contentDisposition, vs_Download.getMimeType());
								String sourceName = vs_Download.getSourceName();
								
								// A usable source name replaces the base of the built file name
								// but keeps its extension. It is converted, stripped of "m3u8" and
								// cut to its last 64 characters, so a 70-character name keeps
								// characters 6 to 69.
								if (!TextUtils.isEmpty(sourceName) && !sourceName.startsWith("http")) {
									sourceName = DownloadNotificationBase.fromSourceName(sourceName);
									sourceName = sourceName.replace("m3u8", "");

									if (sourceName.length() > 64) {
										sourceName = sourceName.substring(sourceName.length() - 64);
									}

									String extension = DownloadUtils.getFileExtension(fileName);

									if (extension != null && !sourceName.isEmpty()) {
										fileName = sourceName.concat(".").concat(extension);
									}
								}

								vs_Download.setFileName(fileName);
								// The main thread is told before the task is queued, and this
								// happens even when DownloadQueue already holds the page URL and
								// drops the add.
								MainThreadDispatcher.getInstance().dispatch(new TaggedValue(1281, vs_Download));
								DownloadQueue.enqueueDownload(vs_Download);
							}
						} catch(Exception exc) {
							exc.printStackTrace();
						} finally {
							// Every path closes the response, including the failed or cancelled
							// branch below.
							response.close();
						}
					} else {
						response.close();
					}
				}
			});
	}

	public static void fetchFileSize(String url, String userAgent, String referer, String cookie, FileSizeCallback callback) {
		// Empty URLs, non-http URLs and any URL containing "m3u8" are skipped without calling
		// back.
		if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("m3u8")) {
			return;
		}

		try {
			Request.Builder builder = new Request.Builder().url(url).get();

			if (userAgent != null) {
				builder.addHeader("User-Agent", userAgent);
			}

			if (referer != null) {
				builder.addHeader("Referer", referer);
			}

			if (cookie != null) {
				builder.addHeader("cookie", cookie);
			}

			Call httpCall = HttpClientHolder.getInstance().getClient().newCall(builder.build());
			httpCall.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {}

					@Override
					public void onResponse(Call call, Response response) {
						if (!call.isCanceled() && response.isSuccessful()) {
							try {
								Headers headers = response.headers();
								String contentLengthHeader = headers.get("content-length");

								if (!TextUtils.isEmpty(contentLengthHeader)) {
									try {
										long contentLength = Long.parseLong(contentLengthHeader);

										// Only sizes from 1 to 524287 bytes reach the callback,
										// the range below startDownload's 512 KiB threshold;
										// larger, zero or missing lengths give no call.
										if (contentLength > 0L && contentLength < 524288L) {
											if (callback != null) {
												HandlerUtils.post2(() -> callback.onFileSize(contentLength));
											}
										}
									} catch (NumberFormatException nfe) {}
								}
							} catch (Exception exc) {
							} finally {
								response.close();
							}
						} else {
							response.close();
						}
					}
				});
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Missing keys become empty strings through optString. Any parse error returns null, while
	 * "[]" returns an empty list.
	 */
	public static List parseVideoList(String jsonString) {
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			int count = jsonArray.length();
			ArrayList videos = new ArrayList();

			for (int i = 0; i < count; i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				VideoItem item = new VideoItem();

				item.setId(obj.optString("id"));
				item.setTitle(obj.optString("title"));
				item.setType(obj.optString("type"));
				item.setUrl(obj.optString("url"));
				item.setImageUrl(obj.optString("imageUrl"));
				item.setDuration(obj.optString("duration"));
				item.setSize(obj.optString("size"));
				item.setQuality(obj.optString("quality"));
				videos.add(item);
			}

			return videos;
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		return null;
	}

	/**
	 * Pads only 0 to 9: 7 gives "07", 12 gives "12", and -3 stays "-3".
	 */
	public static String padTwoDigits(int value) {
		if (value >= 0 && value < 10) {
			return "0" + value;
		}

		return "" + value;
	}

	 /**
	  * Receives the byte count from fetchFileSize, delivered through HandlerUtils.post2.
	  */
	 public interface FileSizeCallback {
		void onFileSize(long fileSize);
	}
}
