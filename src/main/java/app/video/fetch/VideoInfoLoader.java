/*
 * Fetches and parses a JSON list of playable streams for a page and stores the result in the
 * SiteDomains cache under the page URL. fetchVideoInfo returns early when the page is already
 * cached or the URL lacks siteHost10, marks the URL as in flight with addHost, and runs the
 * download on TaskExecutor, whose finally block removes the mark so a later call can retry.
 * parseVideoInfo turns the response array into sorted PlaylistItem entries, and isVideoUrl is a
 * separate substring check against siteHost09.
 */
package app.video.fetch;

import java.util.ArrayList;
import java.util.List;

import app.download2.SiteDomains;

import app.net.HttpClientHolder;

import app.download.task.TaskExecutor;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import video.VideoInfo;
import video.VideoInfo.PlaylistItem;

public abstract class VideoInfoLoader {

	/**
	 * Each array element must carry videoUrl, because getString throws otherwise, while format and
	 * quality default to empty strings; any failure, including malformed JSON, logs and returns
	 * null instead of a partial VideoInfo.
	 */
	public static VideoInfo parseVideoInfo(final String pageUrl, final String pageTitle,
			final String string) {
		try {
			final JSONArray array = new JSONArray(string);
			final VideoInfo vi = new VideoInfo();
			vi.setTitle(pageTitle);
			vi.setPageUrl(pageUrl);
			
			final List<PlaylistItem> list = new ArrayList<PlaylistItem>();
			vi.setItems(list);
			for (int i = 0, length = array.length(); i < length; ++i) {
				final JSONObject object = array.getJSONObject(i);
				final PlaylistItem item = new PlaylistItem();
				item.setFormat(object.optString("format"));
				item.setUrl(object.getString("videoUrl"));
				item.setQuality(object.optString("quality"));
				list.add(item);
			}
			vi.sortItems();
			return vi;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static void fetchVideoInfo(final String pageTitle, final String pageUrl, final String url) {
		// The cache is keyed by page URL, as SiteDomains.resolve reads it. The fetched result is
		// only cached here, never dispatched.
		final Object object = SiteDomains.getCachedValue(pageUrl);
		if (object != null) {
			// already cached
			return;
		}
		try {
			if (url.contains(SiteDomains.siteHost10)) {
				// The in-flight host set stops a second request for the same URL from starting
				// while one is still running.
				if (!SiteDomains.containsHost(url)) {
					SiteDomains.addHost(url);
					TaskExecutor.getInstance().execute(new Runnable() {
							@Override
							public void run() {
								try {
									final Request request = new Request.Builder().url(url).get()
										.build();
									final Response response = HttpClientHolder.getInstance()
										.getClient().newCall(request).execute();

									if (response.isSuccessful() && response.body() != null) {
										final String string = response.body().string();
										final VideoInfo vi = parseVideoInfo(pageUrl, pageTitle, string);
										// Only valid results are cached, so a failed or invalid
										// parse leaves the page uncached and a later call fetches
										// again.
										if (vi != null && vi.isValid()) {
											SiteDomains.putCachedValue(pageUrl, vi);
										}
									}
									response.close();
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									SiteDomains.removeHost(url);
								}
							}
						});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isVideoUrl(final String url) {
		return ((url != null) && url.contains(SiteDomains.siteHost09));
	}
}
