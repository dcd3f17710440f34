/*
 * Abstract base for the browser screen that ties the activity to the shared browser engine and
 * handles the menu, PDF export and permission results. onCreate attaches to BrowserInstance and
 * caches its tab manager, web settings and loaded adblock options; onDestroy releases the engine.
 * Menu ids go through handleMenuAction, which acts on the current tab and tracks a usage event. A
 * page saved as PDF is printed from the tab's WebView into the download directory and, on success,
 * recorded as a finished download.
 */
package com.vs.browser;

import app.browser.common.analytics.UsageTracker;
import app.browser.common.util.AppLinks;
import app.browser.common.util.ClipboardUtils;
import app.browser.image.InputValidator;
import app.browser.common.util.ShareUtils;
import app.browser.common.util.StorageUtils;
import app.browser.image.ToastUtils;
import app.browser.common.util.TranslateUtils;
import app.browser.feature.bookmark.shortcut.BookmarkShortcuts;
import app.browser.feature.data.AdblockDataManager;
import app.browser.feature.data.options.BrowsingDataOptions;
import app.browser.feature.engine.BrowserInstance;
import app.browser.page.util.TabSession;
import app.browser.tabs.util.BrowserTab;
import app.browser.feature.engine.core.tabs.TabManager;
import app.browser.feature.io.files.UniqueFileNames;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import com.calnevia.tools.downloader.db.DownloadInfo;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.browser.settings.CategorySettingsActivity;
import com.vs.browser.ui.howtodownload.ActivityHowToDownload;
import com.vs.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public abstract class BaseBrowserActivity extends BaseActivity {
    /**
     * Null after releaseTabManager; the methods below use it unchecked, so they assume onCreate
     * has run and onDestroy has not.
     */
    public TabManager tabManager;
    /**
     * Options taken from AdblockDataManager and loaded once in onCreate.
     */
    public BrowsingDataOptions webViewHelper;
    public IWebSettings webSettings;

    /**
     * If encoding throws, the unencoded name is kept. A null name, whether passed in or returned
     * by the encoder, falls back to the current milliseconds plus ext.
     */
    public static String buildFileName(String originFileName, String ext) {
        try {
            originFileName = app.browser.common.util.FileUtils.encodeFileName(originFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originFileName != null ? originFileName + ext : System.currentTimeMillis() + ext;
    }

    private void saveDownloadInfo(TabSession tabSession, String fileName, String savePath, boolean ok) {
        // Does nothing when printing failed.
        if (ok) {
            try {
                String url = tabSession.getUrl();
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setUrl(url);
                downloadInfo.setReferer(url);
                downloadInfo.setFileName(fileName);
                downloadInfo.setSavePath(savePath);
                // Recorded as a finished download with status 200, not an M3U8 stream, and the
                // page URL as both URL and referer.
                downloadInfo.setStatus(200);
                downloadInfo.setIsM3u8(false);
                downloadInfo.setCreateDate(System.currentTimeMillis());
                long length = app.browser.common.util.FileUtils.getFileLength(downloadInfo.getFullSaveFilePath());
                downloadInfo.setTotalBytes(length);
                // An exception here or earlier skips the toast and the SAVE_PDF broadcast and is
                // only printed.
                app.shared.downloader.data.DownloadDatabase.getInstance().getDownloadDao().insert(downloadInfo);
                ToastUtils.show(applicationContext, R.string.dk, Toast.LENGTH_SHORT);

                Intent intent = new Intent();
                intent.setAction("downloader.intent.action.SAVE_PDF");
                this.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initTabManager(Bundle savedInstanceState) {
        BrowserInstance instance = BrowserInstance.getInstance();
        instance.attach(this, 0);
        // The engine's tab manager is cast to TabManager; any other implementation would throw
        // ClassCastException.
        this.tabManager = (TabManager) instance.getTabManager();
    }

    public final void releaseTabManager() {
        BrowserInstance.getInstance().release();
        this.tabManager = null;
    }

    public BrowserTab getTabManager() {
        return this.tabManager;
    }

    /**
     * Returns false without acting, whatever the id, when there is no current tab.
     */
    public boolean handleMenuAction(int actionId, boolean isMainMenuAction) {
        String event = null;
        TabSession tabSession = this.tabManager.getCurrentTab();
        if (tabSession == null) {
            return false;
        }
        // Once a tab exists, true is returned only for ids whose branch set an event.
        if (actionId == R.id.t6) {
            event = "settings";
            CategorySettingsActivity.start(this);
        } else if (actionId == R.id.jd) {
            event = "how_to_download";
            ActivityHowToDownload.start(this);
        } else if (actionId == R.id.t9) {
            try {
                String title;
                // On the home page the share text serves as both title and body; elsewhere the
                // page title and URL are shared. If sharing throws, event stays null, so false is
                // returned and nothing is tracked.
                if (tabSession.isHomePage()) {
                    title = AppLinks.getShareText(applicationContext);
                    ShareUtils.share(applicationContext, title, title, applicationContext.getString(R.string.ot));
                } else {
                    title = tabSession.getTitle();
                    String url = tabSession.getUrl();
                    ShareUtils.share(applicationContext, title, url, applicationContext.getString(R.string.ot));
                }
                event = "share";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (actionId == R.id.fa) {
            event = "copy_link";
            ClipboardUtils.copy(applicationContext, tabSession.getUrl(), true);
        } else if (actionId == R.id.q1) {
            event = "desktop_site";
            boolean override = !tabSession.isHomePage();
            tabSession.setDesktopMode(!tabSession.isDesktopMode(), override);
        } else if (actionId == R.id.bs) {
            event = "add_bookmark";
            BookmarkShortcuts.add(this, tabSession.getTitle(), tabSession.getUrl(), tabSession.getFavicon());
        } else if (actionId == R.id.hy) {
            event = "family_apps";
            AppLinks.openSoldaLia(applicationContext);
        } else if (actionId == R.id.wa) {
            event = "translate";
            tabSession.loadUrl(TranslateUtils.getTranslateUrl(applicationContext), true);
        } else if (actionId == R.id.qf) {
            event = "savepdf";
            // PDF saving runs asynchronously, so tracking and the true result happen before
            // printing finishes.
            saveAsPdf();
        }

        // Unrecognised ids leave event null, so nothing is tracked and onOptionsItemSelected falls
        // back to the superclass.
        if (!TextUtils.isEmpty(event)) {
            UsageTracker.track("mainmenu", event);
        }
        return event != null;
    }

    public final void saveAsPdf() {
        TabSession tabSession = tabManager.getCurrentTab();
        if (tabSession == null){
            return;
        }
        // The resolved name comes from the encoded title plus .pdf, checked against the download
        // directory.
        String fileName = UniqueFileNames.resolve(StorageUtils.getDownloadDir(applicationContext), buildFileName(tabSession.getTitle(), ".pdf"));
        String savePath = StorageUtils.getDownloadDir(applicationContext);
        // The directory and name are joined directly, and the tab's view must be a WebView or the
        // cast throws. The lambda keeps both parts so the record stores them separately.
        pdf.print.PdfPrinter.print(applicationContext, (WebView)tabSession.getView(), savePath + fileName, ok ->{
            saveDownloadInfo(tabSession, fileName, savePath, ok);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TabSession tabSession = tabManager.getCurrentTab();
        if (tabSession != null){
            // The current tab gets the result first; with no tab, only the superclass sees it.
            tabSession.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabManager(savedInstanceState);
        webSettings = BrowserInstance.getInstance().getWebSettings();
        webViewHelper = AdblockDataManager.getInstance().getOptions();
        webViewHelper.load();
        app.shared.ads.manager.AdManager.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release follows super.onDestroy, so the engine stays attached while the base class tears
        // down.
        releaseTabManager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            if (handleMenuAction(item.getItemId(), true)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 3 continues storage access only when every permission was granted. Request 2
        // replays the action stored in the launch intent, or shows the denied tip if any
        // permission was refused. Other codes are ignored.
        if (app.browser.system.permission.PermissionUtils.allGranted(grantResults)) {
            if (requestCode == 3) {
                app.browser.feature.storage.StorageAccess.onPermissionGranted(this);
            } else if (requestCode == 2) {
                try {
                    Intent intent = getIntent();
                    int action = intent.getIntExtra("action", -1);
                    String url = intent.getStringExtra("url");

                    // Only a URL that passes InputValidator triggers either action.
                    if (InputValidator.isValidUrl(url)) {
                        // Action 1 starts a download from the intent's extras, action 2 runs the
                        // URL as a UrlAction, and -1 or any other value does nothing.
                        switch (action) {
                            case 1:
                                Intent i = intent;
                                // contentLength defaults to 0 when the extra is absent.
                                app.browser.feature.engine.core.download.DownloadStarter.start(this, url, i.getStringExtra("userAgent"), i.getStringExtra("contentDisposition"), i.getStringExtra("mimeType"), i.getLongExtra("contentLength", 0), i.getStringExtra("referer"), i.getStringExtra("fileName"));
                                break;
                            case 2:
                                new app.browser.feature.engine.core.action.UrlAction(this, url).run();
                                break;
                        }
                    }
                } catch (Exception e2) {
                    // Any failure while reading extras or starting the action is printed and
                    // dropped.
                    e2.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            app.browser.system.permission.PermissionUtils.showDeniedTip(this);
        }
    }
}
