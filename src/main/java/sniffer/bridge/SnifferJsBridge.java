/*
 * Receives calls from page scripts through @JavascriptInterface, which arrive on the WebView
 * bridge thread. Video lists come in as JSON, are parsed by Downloader.parseVideoList, stripped of
 * entries without an http URL, sorted, stored on the host controller and announced through
 * MainThreadDispatcher. A single media source may start a download directly. Image and reload
 * requests are re-posted with HandlerUtils.post2 rather than handled on the bridge thread.
 */
package sniffer.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import com.calnevia.browser.core.androidwebview.MultiTabWebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.download.UrlActionHelper;
import app.download2.DownloadQueue;
import app.download2.DownloadTask;
import app.download2.Downloader;
import app.download2.VideoItem;
import app.util2.HandlerUtils;
import app.util2.MediaTypes;
import app.util2.UrlUtils;
import app.video.twitter.TwitterVideoParser;
import app.webview.PlainWebViewHost;
import app.webview.api.WebViewController;

public class SnifferJsBridge {
	public final Context context;
	public final WebViewController host;
	
	/**
	 * The controller receives parsed video lists and reload requests.
	 */
	public SnifferJsBridge(Context context, WebViewController mainWebView) {
		this.context = context;
		this.host = mainWebView;
	}

	@JavascriptInterface
	public String getLocale() {
		// Returns only the language code, for example "en", with no region.
		return Locale.getDefault().getLanguage();
	}
	
	@JavascriptInterface
	public void markAdBlockRule(String pageHost, String rule) {
		
	}
	
	@JavascriptInterface
	public void logger(String msg) {

	}
	
	@JavascriptInterface
	public void onBlockAdComplete(String host, int count) {
		
	}
	
	/**
	 * Proceeds only when mimeType is non-null, not queued per DownloadQueue.isQueued, and pageUrl
	 * is not flagged by isYoutubeLink. The extension and derived mime come from pageUrl, not src.
	 * A download starts only if mimeType passes isSupportedMediaType, and exceptions are
	 * swallowed.
	 */
	@JavascriptInterface
	public void findSnifferResources(String src, String pageUrl, int size, String mimeType) {
		if(mimeType != null && !DownloadQueue.isQueued(mimeType) && !MediaTypes.isYoutubeLink(pageUrl)) {
			try {
				String ext = MediaTypes.getFileExtension(pageUrl);
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				String mime = mimeTypeMap.getMimeTypeFromExtension(ext);
				if(UrlUtils.isSupportedMediaType(mimeType)) {
					DownloadTask task = new DownloadTask(src, pageUrl, 0, mimeType, mime, ext);
					Downloader.startDownload(task);
				}
			} catch (Exception e) {}
		}
	}
	
	@JavascriptInterface
	public void onVideoFound(String pageUrl, String src, String videosJson) {
		// Empty JSON or a src flagged by isYoutubeLink returns without parsing.
		if(TextUtils.isEmpty(videosJson) 
			|| MediaTypes.isYoutubeLink(src)) {
			return;
		}
		try {
			List<VideoItem> videos = Downloader.parseVideoList(videosJson);
			if(videos != null && !videos.isEmpty()) {
				// Iterator.remove lets entries without an http URL be dropped while walking the
				// list.
				Iterator<VideoItem> it = videos.iterator();
				while (it.hasNext()) {
					VideoItem item = it.next();
					if(!item.hasHttpUrl()) {
						it.remove();
					}
				}
				// The host is updated and tag 1282 is posted with src only if at least one entry
				// survived the filter.
				if(!videos.isEmpty()) {
					// Ordering comes from VideoItem's own comparison.
					Collections.sort(videos);
					host.setVideos(videos);
					MainThreadDispatcher.getInstance().post(new TaggedValue(1282, src));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same filtering as onVideoFound, but it posts tag 1283 carrying the filtered list instead of
	 * src.
	 */
	@JavascriptInterface
	public void onVideoInfoReady(String pageUrl, String src, String videosJson) {
		if (TextUtils.isEmpty(videosJson) 
			|| MediaTypes.isYoutubeLink(src)) {
			return;
		}
		try {
			List<VideoItem> videos = Downloader.parseVideoList(videosJson);
			if(videos != null && !videos.isEmpty()) {
				Iterator<VideoItem> it = videos.iterator();
				while (it.hasNext()) {
					VideoItem item = it.next();
					if(!item.hasHttpUrl()) {
						it.remove();
					}
				}
				if(!videos.isEmpty()) {
					Collections.sort(videos);
					host.setVideos(videos);
					MainThreadDispatcher.getInstance().post(new TaggedValue(1283, videos));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@JavascriptInterface
	public void onVideoInfoReadyTwitter(String pageUrl, String src, String videosJson) {
		// No isYoutubeLink check here; only the first parsed item goes to
		// TwitterVideoParser.extractVideo, and the rest are ignored.
		if (TextUtils.isEmpty(videosJson)) {
			return;
		}
		try {
			List<VideoItem> videos = Downloader.parseVideoList(videosJson);
			if(videos != null && !videos.isEmpty()) {
				VideoItem item = videos.get(0);
				TwitterVideoParser.extractVideo(item);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void onImageInfoReady(String nodeName, String fromHost, String nodeSrc) {
		if(TextUtils.isEmpty(nodeSrc)) {
			return;
		}
		try {	
			HandlerUtils.post2(() -> downloadImage(nodeSrc));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void downloadImage(String src) {
		// Acts only when the bridge was built with an Activity context, and passes the source as
		// image/jpeg whatever its real type.
		if(context instanceof Activity) {
			UrlActionHelper.handleUrlAction(context, src, "", "", "image/jpeg", 0, "", null);
		}
	}
	
	@JavascriptInterface
	public void reload() {
		HandlerUtils.post2(() -> refreshHost());	
	}
	
	/**
	 * Handles two host types, each with its own reload call; any other controller type does
	 * nothing.
	 */
	public final void refreshHost() {
		if (host instanceof PlainWebViewHost) {
			PlainWebViewHost webView = (PlainWebViewHost) host;
			webView.reloadCurrentUrl();
		} else if (this.host instanceof MultiTabWebView) {
			MultiTabWebView tabWebView = (MultiTabWebView) host;
			tabWebView.reloadCurrent();
		}
	}
}
