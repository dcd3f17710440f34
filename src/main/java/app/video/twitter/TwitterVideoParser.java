/*
 * Looks up a media item's video streams from a JSON API and delivers them to the main thread as a
 * TaggedValue with tag 1283. extractVideo first serves a cached value for the item id; otherwise
 * it makes a blocking HTTP request on the calling thread, reads the first media entry, falling
 * back to the quoted status, fills image, title and duration on the given VideoItem, and passes
 * the variants to attachVariants. attachVariants sorts variants by bitrate, copies the item once
 * per usable variant, caches that list under the item id and dispatches it.
 */
package app.video.twitter;

import android.text.TextUtils;

import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download2.VideoItem;
import app.download2.SiteDomains;

import app.download3.DownloadUtils;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.net.HttpClientHolder;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TwitterVideoParser {

	/**
	 * An element that is not a JSONObject throws ClassCastException, which ends the loop but keeps
	 * the variants already parsed; a missing bitrate becomes 0 and missing strings become empty.
	 */
	public static List<VideoVariant> parseVariants(JSONArray arr) {
		final List<VideoVariant> list = new ArrayList<VideoVariant>();
		try {
			final int length = arr.length();
			for (int i = 0; i < length; ++i) {
				final JSONObject obj = (JSONObject) arr.get(i);
				final VideoVariant video = new VideoVariant();
				video.setBitrate(obj.optInt("bitrate"));
				video.setContentType(obj.optString("content_type"));
				video.setUrl(obj.optString("url"));
				list.add(video);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static String extractTweetText(JSONObject object) {
		try {
			String title = object.optString("full_text");
			if (!TextUtils.isEmpty(title)) {
				final int index = title.indexOf("http");
				if (index >= 0) {
					title = title.substring(0, index);
				}
				if (title.length() > 50) {
					title = title.substring(0, 50);
				}
				return title;
			}
			
			final JSONObject user = object.optJSONObject("user");
			if (user != null) {
				return user.optString("name");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void extractVideo(VideoItem vi) {
		// The cache is keyed by item id, and a hit is dispatched as it stands with the same tag
		// that attachVariants uses.
		final Object object = SiteDomains.getCachedValue(vi.getId());
		if (object != null) {
			MainThreadDispatcher.getInstance().dispatch(
				new TaggedValue(1283, object));
			return;
		}

		try {
			final String stringUrl = SiteDomains.siteHost14 + vi.getId();

			final Request request = new Request.Builder().url(stringUrl).get()
				.addHeader("authorization", SiteDomains.siteHost15)
				.addHeader("User-Agent",
					PreferenceWebSettings.peekInstance().getDefaultUserAgent())
				.build();

			final Response response = HttpClientHolder.getInstance().getClient()
				.newCall(request).execute();

			if (response.isSuccessful()) {
				final String string = response.body().string();
				final JSONObject object2 = new JSONObject(string);
				JSONObject object3 = null;
				try {
					object3 = object2.getJSONObject("extended_entities");
				} catch (Exception e) {
					// fall back to the media of the quoted tweet
					object3 = object2.getJSONObject("quoted_status")
						.getJSONObject("extended_entities");
				}
				final JSONArray array = object3.getJSONArray("media");
				if (array.length() > 0) {
					final JSONObject object5 = array.getJSONObject(0);
					String image = object5.getString("media_url_https");
					// getString throws when the key is absent, so this fallback applies only when
					// media_url_https exists but is empty.
					if (TextUtils.isEmpty(image)) {
						image = object5.getString("media_url");
					}
					if (!TextUtils.isEmpty(image)) {
						vi.setImageUrl(image);
					}

					final String title = extractTweetText(object2);
					vi.setTitle(title);

					final JSONObject object4 = object5.getJSONObject("video_info");
					final long duration = object4.optLong("duration_millis");
					if (duration > 0) {
						// Milliseconds become whole seconds as text, so 45600 gives "45".
						vi.setDuration("" + (duration / 1000));
					}
					final JSONArray videos = object4.getJSONArray("variants");
					attachVariants(vi, parseVariants(videos));
				}
			} else {
				response.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void attachVariants(VideoItem item, List<VideoVariant> variants) {
		if (variants == null) {
			return;
		}
		// Sorts in ascending bitrate through VideoVariant.compareTo, so the dispatched list runs
		// from lowest to highest quality.
		Collections.sort(variants);

		final int length = variants.size();
		final List<VideoItem> list = new ArrayList<VideoItem>(length);
		for (int i = 0; i < length; ++i) {
			final VideoVariant video = variants.get(i);
			final VideoItem vi = new VideoItem(item);

			// Variants with bitrate 0, which parseVariants produces when the field is absent, are
			// skipped.
			if (video.getBitrate() > 0) {
				vi.setUrl(video.getUrl());
				vi.setQuality(video.getResolution());
				list.add(vi);

				// When the item has no title, the title becomes the file name built from the URL
				// and content type, cut at its first dot.
				if (TextUtils.isEmpty(vi.getTitle())) {
					String fileName = DownloadUtils.buildFileName(vi.getUrl(), "",
						video.getContentType());
					// drop the extension
					final int index = fileName.indexOf('.');
					if (index >= 0) {
						fileName = fileName.substring(0, index);
					}
					vi.setTitle(fileName);
				}
			}
		}
		
		// Nothing is cached or dispatched when no variant had a positive bitrate.
		if (list.size() > 0) {
			SiteDomains.putCachedList(item.getId(), list);
			MainThreadDispatcher.getInstance().dispatch(
				new TaggedValue(1283, list));
		}
	}
}
