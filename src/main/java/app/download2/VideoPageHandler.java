/*
 * Injects page scripts into a WebView and starts downloads for media URLs. injectSiteScripts loads
 * and caches three scripts on first use. It runs a site-specific script when the page URL contains
 * one of four hosts, the common script on most pages, and the generic video script with a
 * ScriptResultCallback elsewhere. That callback calls requestVideoInfo, which runs
 * getVideoInfo(document.URL) in the page.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.webview.PlainWebViewHost;

import app.webview.api.WebViewController;

import app.res.RawResources;

import app.util2.MediaTypes;
import app.util2.ResourceUtils;
import app.util2.StreamUtils;
import app.util2.XorCipher;

import adblock.filter.AdblockManager;

public abstract class VideoPageHandler {

	public static String getVideoScript;
	public static String instagramDlScript;
	public static String commonScript;

	public static void requestVideoInfo(WebViewController view, boolean isPlain, String codeVal) {
		view.runScriptEx("getVideoInfo(document.URL)", true, isPlain, null);
	}

	/**
	 * Rejects non-media types, YouTube links and page URLs already queued; the MIME type comes
	 * from the extension alone and may be null. The queue check is only an early skip:
	 * startDownload queues a task after its response arrives, and enqueueDownload drops duplicates
	 * at that point.
	 */
	public static void enqueueMediaDownload(String sourceUrl, String referer, String url) {
		try {
			String lowerUrl = url;
			String ext = MediaTypes.getFileExtension(lowerUrl);
			String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

			if (!MediaTypes.isMediaType(mime, ext) || MediaTypes.isYoutubeLink(lowerUrl) || DownloadQueue.isQueued(lowerUrl)) {
				return;
			}

			DownloadTask task = new DownloadTask(sourceUrl, referer, 0, url, mime, ext);
			Downloader.startDownload(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void injectSiteScripts(Context context, WebViewController view) {
		// Only getVideoScript is tested, so all three scripts are loaded together once and kept in
		// static fields for the life of the process.
		if (TextUtils.isEmpty(getVideoScript)) {
			// The bundled scripts are XOR-encoded with the adblock data as key
			String adblockData = AdblockManager.getInstance().loadAdblockData(context);
			getVideoScript = XorCipher.xor(StreamUtils.readRawResource(context, RawResources.get_video), adblockData);
			instagramDlScript = XorCipher.xor(StreamUtils.readRawResource(context, RawResources.instagramdl), adblockData);
			commonScript = ResourceUtils.readRawText(context, RawResources.common);
		}

		boolean currentIsPlain = view instanceof PlainWebViewHost;
		String currentUrl = view.getUrl();

		// Only the first matching host in this chain gets its script.
		if (currentUrl.contains(SiteDomains.siteHost01)) {
			view.runScriptEx(instagramDlScript, true, currentIsPlain, null);
		} else if (currentUrl.contains(SiteDomains.siteHost07)) {
			String xnxxScript = ResourceUtils.readRawText(context, RawResources.xnxx);
			view.runScriptEx(xnxxScript, true, currentIsPlain, null);
		} else if (currentUrl.contains(SiteDomains.siteHost05)) {
			String xvideosScript = ResourceUtils.readRawText(context, RawResources.xvideos);
			view.runScriptEx(xvideosScript, true, currentIsPlain, null);
		} else if (currentUrl.contains(SiteDomains.siteHost06)) {
			String pornhubScript = ResourceUtils.readRawText(context, RawResources.pornhub);
			view.runScriptEx(pornhubScript, true, currentIsPlain, null);
		}

		if (!currentUrl.contains(SiteDomains.siteHost13)) {
			view.runScript(commonScript, true);
		}

		// The generic script runs only when none of the five hosts tested above match.
		if (!currentUrl.contains(SiteDomains.siteHost01) && !currentUrl.contains(SiteDomains.siteHost06)
				&& !currentUrl.contains(SiteDomains.siteHost05) && !currentUrl.contains(SiteDomains.siteHost13)
				&& !currentUrl.contains(SiteDomains.siteHost07)) {
			view.runScriptEx(getVideoScript, true, currentIsPlain, new ScriptResultCallback(view, currentIsPlain));
		}
	}
}
