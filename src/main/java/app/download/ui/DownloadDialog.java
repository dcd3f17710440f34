/*
 * Turns a web download request into an enqueued download. show chooses a bottom-sheet dialog where
 * the user can edit the file name, or a direct start when settings turn off asking for new tasks.
 * Both paths store the URL and header values in fields, take the given file name or build one from
 * URL, content disposition and MIME type, and read the save folder from settings. startDownload
 * then renames playlist files, sanitizes the name, resolves a unique path in the folder and
 * enqueues the request with the shared DownloadManager.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.calnevia.tools.downloader.DownloadRequestBuilder;
import com.calnevia.tools.downloader.DownloadManager;

import app.download3.DownloadUtils;

import app.review.ReviewHelper;

import app.util2.FileSizeFormatter;
import app.util2.FileUtils;
import app.util2.ClipboardUtils;
import app.util2.ToastUtils;

import app.dialog.BottomDialog;
import app.drawable2.StyleIds;

import app.download.settings.DownloadSettings;

public class DownloadDialog {

  public final Context context;
  public String url, referrer, userAgent, cookie, referer;

  public String fileName, sizeText;
  public String saveDir, filePath;
  public View dialogView;
  public BottomDialog bottomDialog;
  public AppCompatEditText fileNameInput, savePathInput;
  public AppCompatTextView sizeInfoView, copyLinkView;
  public MaterialButton downloadButton;

  public DownloadDialog(Context context){
    this.context = context;
  }

  public final void startDownload() {
    // Playlist names ending in .m3u8 or .m3u set the M3U8 flag and get an .mp4 name, so
    // "clip.m3u8" becomes "clip.mp4". A null fileName throws here, and the callers' catch blocks
    // absorb it.
    final boolean isM3U8 = fileName.endsWith(".m3u8") || fileName.endsWith(".m3u");
    if (isM3U8) {
      fileName = FileUtils.removeExtension(fileName) + ".mp4";
    }
    fileName = FileUtils.sanitizeFileName(fileName);
    // The resolved name kept in filePath, not fileName, is what setFileName receives.
    this.filePath = DownloadUtils.resolveUniqueFileName(saveDir, fileName);
    DownloadRequestBuilder request = new DownloadRequestBuilder()
            .setUrl(url)
            .setM3u8(isM3U8)
            .setFileName(filePath)
            .setSavePath(saveDir)
            .setUserAgent(userAgent)
            .setCookie(cookie)
            .setReferer(referer);
    // without a referer the originating page is passed instead
    if (TextUtils.isEmpty(referer)) {
      request.setWebUrl(referrer);
    }
    DownloadManager.getInstance().enqueue(request);
    showAddTaskHint();
  }

  public final void bindClickListeners() {
    // One listener serves all three views, and handleClick tells them apart by reference identity.
    View.OnClickListener clickListener = this::handleClick;
    savePathInput.setOnClickListener(clickListener);
    downloadButton.setOnClickListener(clickListener);
    copyLinkView.setOnClickListener(clickListener);
  }

  public final void handleClick(View v){
    // A tap on the save-path field does nothing.
    if (v != savePathInput){
      if (v == downloadButton){
        confirmDownload();
        // The dialog closes even when confirmDownload fails, because confirmDownload catches and
        // only prints its own exceptions.
        bottomDialog.dismiss();
      } else if (v == copyLinkView){
        ClipboardUtils.copyText(context, url, true);
      }
    }
  }

  public final void showAddTaskHint(){
    // The hint toast appears only for a live Activity with tips enabled in settings; other
    // contexts get no hint.
    if (context instanceof Activity){
      Activity activity = (Activity) context;
      if (!activity.isFinishing()){
        DownloadSettings settings = DownloadSettings.getInstance();
        if (settings.isDownloadTips()){
          ToastUtils.showToast(activity.getApplicationContext(), StringIds.download_hint_add_task, Toast.LENGTH_SHORT);
        }
      }
    }
  }

  public void show(String url, String userAgent, String cookie,
                       String contentDisposition, String mimeType, long contentLength,
                       String referer, String referrer, String filename) {
    try {
      // Exceptions from either path stop here and are only printed, so a failing request is
      // dropped with no message to the user.
      if (DownloadSettings.getInstance().isAskNewTask()) {
        showDialog(url, userAgent, cookie, contentDisposition, mimeType, contentLength, referer, referrer, filename);
      } else {
        downloadDirectly(url, userAgent, cookie, contentDisposition, mimeType, contentLength, referer, referrer, filename);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void confirmDownload() {
    try {
      // The folder is read from settings again and the name from the edit field, so the user's
      // edits to the name take effect.
      this.saveDir = DownloadSettings.getInstance().getDownloadPath();
      this.fileName = fileNameInput.getText().toString();
      startDownload();
      if (context instanceof Activity) {
        ReviewHelper.requestReviewDelayed((Activity) context);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void showDialog(String url, String userAgent, String cookie,
                          String contentDisposition, String mimeType, long contentLength,
                          String referer, String referrer, String fileName) {
    try {
      // Each call inflates a new view and dialog and overwrites every field set by an earlier
      // call.
      this.dialogView = LayoutInflater.from(context).inflate(LayoutRes.view_web_download, null);
      fileNameInput = dialogView.findViewById(ViewIds.filename);
      savePathInput = dialogView.findViewById(ViewIds.savepath);
      sizeInfoView = dialogView.findViewById(ViewIds.size_info);
      downloadButton = dialogView.findViewById(ViewIds.download);
      copyLinkView = dialogView.findViewById(ViewIds.download_copy_link);
      bottomDialog = new BottomDialog(context, StyleIds.BottomViewTheme_Default, dialogView);

      bindClickListeners();
      this.url = url;
      this.referrer = referrer;
      this.userAgent = userAgent;
      this.cookie = cookie;
      this.referer = referer;

      if (TextUtils.isEmpty(fileName)) {
        this.fileName = DownloadUtils.buildFileName(url, contentDisposition, mimeType);
      } else {
        this.fileName = fileName;
      }
      this.saveDir = DownloadSettings.getInstance().getDownloadPath();

      // A zero or negative length, meaning unknown, leaves the size row at its layout-defined
      // visibility.
      if (contentLength > 0){
        String size  = FileSizeFormatter.format(context, contentLength);
        this.sizeText = size;
        sizeInfoView.setVisibility(View.VISIBLE);
        sizeInfoView.setText(context.getString(StringIds.download_size) + sizeText);
      }
      fileNameInput.setText(this.fileName);
      // The path field only displays the folder. confirmDownload reads the folder from settings,
      // not from this field.
      savePathInput.setText(saveDir);
      bottomDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void downloadDirectly(String url, String userAgent, String cookie,
                          String contentDisposition, String mimeType, long contentLength,
                          String referer, String referrer, String fileName) {
    this.url = url;
    this.referrer = referrer;
    this.userAgent = userAgent;
    this.cookie = cookie;
    this.referer = referer;
    if (TextUtils.isEmpty(fileName)){
      this.fileName = DownloadUtils.buildFileName(url, contentDisposition, mimeType);
    } else {
      this.fileName = fileName;
    }
    this.saveDir = DownloadSettings.getInstance().getDownloadPath();
    // This path has no user confirmation step, so unlike confirmDownload it never requests a
    // review.
    startDownload();
  }
}
