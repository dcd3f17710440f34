/*
 * Holds the process-wide list of DownloadTask objects that passed the size check in
 * Downloader.startDownload. Tasks are keyed by page URL, so each URL is stored once, and queueLock
 * guards adds, clears and lookups.
 */
package app.download2;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class DownloadQueue
{
	public static final Object queueLock = new Object();
	public static final ArrayList downloadQueue = new ArrayList();

	/**
	 * Null tasks are ignored. The lookup and the add share one synchronized block, so two threads
	 * cannot both add the same page URL.
	 */
	public static void enqueueDownload(DownloadTask vs_Download)
	{
		if (vs_Download == null) {
			return;
		}

		synchronized (queueLock) {
			if (!isQueued(vs_Download.getPageUrl())) {
				downloadQueue.add(vs_Download);
			}
		}
	}

	public static void clearQueue() {
		synchronized (queueLock) {
			downloadQueue.clear();
		}
	}

	/**
	 * A null URL returns false; matching is exact, case-sensitive String.equals.
	 */
	public static boolean isQueued(String url2) {
		if (url2 != null) {
			synchronized (queueLock) {
				Iterator it = downloadQueue.iterator();

				while (it.hasNext()) {
					DownloadTask queued = (DownloadTask) it.next();
					String currentUrl = queued.getPageUrl();

					if (url2.equals(currentUrl)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public static ArrayList getQueue() {
		synchronized (queueLock) {
			return downloadQueue;
		}
	}

	public static boolean isQueueEmpty() {
		return downloadQueue.isEmpty();
	}
}
