/*
 * Base browser screen that creates the shared tab model and settings when it starts and releases
 * the tab model when it is destroyed. In between, it routes options-menu picks, activity results
 * and permission results either to the current tab or to helpers. Most actions read
 * tabModel.getCurrentTab() and do nothing, or return false, when there is no tab. Saving a page as
 * a PDF runs in two steps: savePagePdf picks a unique name in the download directory and asks
 * PdfSaver to write the tab's WebView. Its callback onPdfSaveConfirmed then records the file as a
 * finished download and broadcasts that it was saved. Permission results for request code 2 replay
 * a pending action that was stored in this activity's launch intent extras.
 */
package com.calnevia.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModelImpl;
import com.calnevia.browser.settings.CategorySettingsActivity;
import com.calnevia.browser.ui.howtodownload.ActivityHowToDownload;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import app.bookmark.ui.BookmarkActions;

import app.download.UrlActionHelper;

import browser.contextmenu.ImageShareTask;

import app.tab.TabImpl;

import app.res.AppComponents;

import app.di.ServiceLocator;

import app.billing.BillingManager;

import app.settings.store.UiSettings;

import app.download3.DownloadUtils;

import app.qrcode.CameraPermissionHelper;

import soldalia.SoldaLiaDialog;

import app.consent.ConsentManager;

import pdf.PdfSaver;

import app.log.CrashReporter;

import app.util2.ClipboardUtils;
import utils.ConsentSourceType;
import app.util2.DownloadNotificationBase;
import utils.IdRes;
import app.util2.ShareUtils;
import app.util2.StoragePaths;
import app.util2.ToastUtils;
import app.util2.UrlUtils;

import app.permission.PermissionUtils;

import pure.video.downloader.videodownloader.R;

public abstract class BaseBrowserActivity extends BaseActivity {
  /**
   * Filled in onCreate from AppComponents, after the tab model exists.
   */
  public IWebSettings webSettings;
  public TabModelImpl tabModel;
  /**
   * Taken from ServiceLocator's prefs store in onCreate.
   */
  public UiSettings appConfig;
  /**
   * Counts every permission callback for the activity's lifetime and is never reset.
   */
  public int permissionRequestCount = 0;

  /**
   * Builds the tab model through the AppComponents singleton and keeps a cast reference to it. The
   * Bundle is not read. onCreate calls this before anything else touches tabModel.
   */
  public final void initTabModel(Bundle savedInstanceState) {
    AppComponents components = AppComponents.getInstance();
    components.initTabModel(this, 0);
    this.tabModel = (TabModelImpl) components.getTabModel();
  }

  /**
   * Pairs with initTabModel and is called from onDestroy. Afterwards tabModel is null, so any
   * method that calls tabModel.getCurrentTab() must not run after destroy.
   */
  public final void releaseTabModel() {
    AppComponents.getInstance().destroyTabModel();
    this.tabModel = null;
  }

  /**
   * Consent is requested only when BillingManager reports it is not supported. The form-error
   * callback ignores its argument, and any exception is swallowed so that onCreate carries on.
   */
  public final void showConsentIfNeeded() {
    try {
      if (!BillingManager.getInstance().isSupported()) {
        ConsentManager.getInstance(this.getApplicationContext()).requestConsent(this, formError -> {
        });
      }
    } catch (Exception e) {
    }
  }

  /**
   * Returns the same object as the tabModel field, typed as TabManager.
   */
  public TabManager getTabModel() {
    return this.tabModel;
  }

  /**
   * Does nothing when there is no current tab. tab.getView() is cast to WebView, so the current
   * tab's view must be one.
   */
  public final void savePagePdf() {
    TabImpl tab = this.tabModel.getCurrentTab();
    if (tab != null) {
      // The unique name is resolved against the same directory that later becomes savePath, so
      // DownloadUtils can keep it from clashing with a file already there.
      String fileName = DownloadUtils.resolveUniqueFileName(StoragePaths.getDownloadDir(this.appContext), buildFileName(tab.getTitle(), ".pdf"));
      String savePath = StoragePaths.getDownloadDir(this.appContext);
      // The callback captures this tab and these names, so onPdfSaveConfirmed records the page
      // that was saved even if the current tab changes meanwhile.
      PdfSaver.save(this.appContext, (WebView) tab.getView(), savePath + fileName, success -> {
        onPdfSaveConfirmed(tab, fileName, savePath, success);
      });
    }
  }

  /**
   * If toSafeFileName throws, the raw title is kept. A null title falls back to the current time
   * in milliseconds, so null with ".pdf" gives that millisecond count followed by ".pdf".
   */
  public static String buildFileName(String title, String extension) {
    try {
      title = DownloadNotificationBase.toSafeFileName(title);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return title != null ? title + extension : System.currentTimeMillis() + extension;
  }

  /**
   * Acts only on success. It inserts a DownloadInfo row through DownloadManager's DAO, using the
   * page URL as both URL and referer, marked non-M3U8, with its size read from the saved file. It
   * then shows a toast and sends a broadcast limited to this package. Any exception is sent to
   * CrashReporter.
   */
  public final void onPdfSaveConfirmed(TabImpl tab, String fileName, String savePath, boolean success) {
    if (success) {
      try {
        String url = tab.getUrl();
        DownloadInfo info = new DownloadInfo();
        info.setUrl(url);
        info.setReferer(url);
        info.setFileName(fileName);
        info.setSavePath(savePath);
        info.setStatus(200);
        info.setIsM3u8(false);
        info.setCreateDate(System.currentTimeMillis());
        // getFullSaveFilePath depends on the file name and save path set just above, so those
        // setters must run first.
        info.setTotalBytes(DownloadNotificationBase.getFileSize(info.getFullSaveFilePath()));
        DownloadManager.getInstance().getDao().insert(info);
        ToastUtils.showToast(this.appContext, R.string.download_hint_file_has_saved, 0);
        Intent intent = new Intent("downloader.intent.action.SAVE_PDF");
        intent.setPackage(this.getPackageName());
        this.sendBroadcast(intent);
      } catch (Exception e) {
        CrashReporter.recordException(e);
      }
    }
  }

  /**
   * Returns false when there is no current tab or the id matches no item, so onOptionsItemSelected
   * falls through to super for those.
   */
  public boolean handleMenuItem(int itemId, boolean fromMenu) {
    // Each handled id runs its action and then logs a "mainmenu" event with a short name. For
    // share, the event is skipped if sharing throws.
    TabImpl tab = this.tabModel.getCurrentTab();
    if (tab == null) {
      return false;
    } else {
      if (itemId == R.id.settings_menu_id) {
        CategorySettingsActivity.start(this);
        CrashReporter.logEvent("mainmenu", "settings");
      } else if (itemId == R.id.how_to_download_menu_id) {
        ActivityHowToDownload.start(this);
        CrashReporter.logEvent("mainmenu", "how_to_download");
      } else if (itemId == R.id.share_menu_id) {
        try {
          // Native pages share the app's own share text as both subject and body instead of a
          // title and URL.
          if (tab.isNativePage()) {
            String shareText = IdRes.getShareText(this.appContext);
            ShareUtils.shareText(this.appContext, shareText, shareText, this.appContext.getString(R.string.share_link_chooser_title));
          } else {
            ShareUtils.shareText(this.appContext, tab.getTitle(), tab.getUrl(), this.appContext.getString(R.string.share_link_chooser_title));
          }

          CrashReporter.logEvent("mainmenu", "share");
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (itemId == R.id.copy_link_menu_id) {
        ClipboardUtils.copyText(this.appContext, tab.getUrl(), true);
        CrashReporter.logEvent("mainmenu", "copy_link");
      } else if (itemId == R.id.request_desktop_site_menu_id) {
        // Toggles desktop mode. Non-native pages are reloaded so the change takes effect; native
        // pages are not reloaded.
        boolean reload = !tab.isNativePage();
        tab.setDesktopMode(!tab.isDesktopMode(), reload);
        CrashReporter.logEvent("mainmenu", "desktop_site");
      } else if (itemId == R.id.add_bookmark_menu_id) {
        BookmarkActions.showQuickAddBookmark(this, tab.getTitle(), tab.getUrl(), tab.getFavicon());
        CrashReporter.logEvent("mainmenu", "add_bookmark");
      } else if (itemId == R.id.family_apps_menu_id) {
        SoldaLiaDialog.INSTANCE.showDialog(this);
        CrashReporter.logEvent("mainmenu", "family_apps");
      } else if (itemId == R.id.translate_menu_id) {
        // The translate item runs, in the current tab, the script that
        // ConsentSourceType.fromContext returns for this context.
        tab.runScript(ConsentSourceType.fromContext(this.appContext), true);
        CrashReporter.logEvent("mainmenu", "translate");
      } else if (itemId == R.id.save_pdf_menu_id) {
        this.savePagePdf();
        CrashReporter.logEvent("mainmenu", "savepdf");
      } else if (itemId == R.id.backward_menu_id) {
        tab.navigateBack();
        CrashReporter.logEvent("mainmenu", "backward");
      } else if (itemId == R.id.forward_menu_id) {
        tab.goForward();
        CrashReporter.logEvent("mainmenu", "forward");
      } else if (itemId == R.id.reload_menu_id) {
        tab.reload();
        CrashReporter.logEvent("mainmenu", "reload");
      } else {
        return false;
      }

      return true;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The current tab receives the result before super does; with no tab, only super handles it.
    TabImpl tab = this.tabModel.getCurrentTab();
    if (tab != null) {
      tab.onActivityResult(requestCode, resultCode, data);
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The tab model is created right after super and before settings, config and consent, which
    // rely on AppComponents being set up.
    this.initTabModel(savedInstanceState);
    this.webSettings = AppComponents.getInstance().getWebSettings();
    this.appConfig = ServiceLocator.getInstance().getPrefsStore();
    // checkVersionUpgrade runs on every create, right after appConfig is obtained.
    this.appConfig.checkVersionUpgrade();
    this.showConsentIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The tab model is released after super.onDestroy has run.
    this.releaseTabModel();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handled ids consume the event; unhandled ids, or any id when there is no tab, go to super.
    return this.handleMenuItem(item.getItemId(), true) ? true : super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results are only handled for the first ten permission callbacks
    if (++this.permissionRequestCount < 10) {
      // If any permission is denied the method stops here. Only request code 2 shows the storage
      // dialog on denial.
      if (!PermissionUtils.allGranted(grantResults)) {
        if (requestCode == 2) {
          PermissionUtils.showStorageLackDialog(this);
        }
        return;
      }

      // Once all permissions are granted, code 3 moves on to CameraPermissionHelper.
      if (requestCode == 3) {
        CameraPermissionHelper.requestCameraAccess(this);
        return;
      }

      // Code 2 replays a pending action from the intent extras. Action 1 passes the download
      // fields to UrlActionHelper, and action 2 downloads and shares the image at url. A missing
      // action (-1) or any other value does nothing.
      if (requestCode == 2) {
        try {
          Intent intent = this.getIntent();
          int action = intent.getIntExtra("action", -1);
          String url = intent.getStringExtra("url");
          // Stops when the url extra is absent or UrlUtils rejects it.
          if (!UrlUtils.isValidUrl(url)) {
            return;
          }

          if (action == 1) {
            String userAgent = intent.getStringExtra("userAgent");
            String contentDisposition = intent.getStringExtra("contentDisposition");
            String mimeType = intent.getStringExtra("mimeType");
            // contentLength defaults to 0 when the extra is absent.
            long contentLength = intent.getLongExtra("contentLength", 0L);
            String referer = intent.getStringExtra("referer");
            String fileName = intent.getStringExtra("fileName");
            UrlActionHelper.handleUrlAction(this, url, userAgent, contentDisposition, mimeType, contentLength, referer, fileName);
          } else if (action == 2) {
            (new ImageShareTask(this, url)).downloadAndShare();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
