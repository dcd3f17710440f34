/*
 * Records a page visit, made of a URL and a title, in the browser database, then calls
 * deleteOldHistory with 60 and notifies data-change listeners. run only submits a
 * ForwardingRunnable wrapping this writer to the task executor.
 */
package app.thumbnail;

import android.content.Context;
import android.text.TextUtils;

import com.calnevia.browser.core.db.BrowserDatabaseManager;

import app.download.task.TaskExecutor;
import events.DataChangeNotifier;

public class UrlCacheWriter implements Runnable {
    public String title;
    public String url;

    public UrlCacheWriter(Context context, String url, String title) {
        this.url = url;
        this.title = title;
        // An empty or null URL falls back to the title, so the stored url is non-empty whenever
        // the title is.
        if (TextUtils.isEmpty(this.url)) {
            this.url = title;
        }
    }

    public static void executeSave(UrlCacheWriter writer) {
        writer.saveUrlEntry();
    }

    public final void saveUrlEntry() {
        // An exception from any database step skips the notification and is ignored.
        try {
            BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
            manager.recordVisit(this.url, this.title);
            manager.deleteOldHistory(60);
            DataChangeNotifier.getInstance().notifyDataChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        TaskExecutor.getInstance().execute(new ForwardingRunnable(this));
    }
}
