/*
 * Turns a clipboard or supplied link into a video download flow through a chain of dialogs on one
 * Activity. checkClipboardLink feeds showLinkDialog, whose buttons clear the clipboard and open
 * the link either in a browser or through the app-specific path. detectLinks shows a
 * non-cancelable detecting dialog, starts a 15 second timeout and asks VideoInfoApi for media. The
 * fetch callbacks, the timeout task and the cancel button share detectedMedia and
 * downloadRequested to decide which of them shows the download or failure dialog. Each fetch
 * outcome is logged as a parse_link event.
 */
package app.ellerio;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.view.VideoDownloadDialog2;
import com.calnevia.browser.ui.fromapp.AppType;

import java.net.URL;
import java.util.HashMap;

import video.VideoInfo;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.log.CrashReporter;
import app.util2.BrowserIntents;
import app.util2.ClipboardUtils;
import app.util2.HandlerUtils;

import pure.video.downloader.videodownloader.R;

public class LinkDetector {

    public final Activity activity;
    /**
     * Each dialog field holds only the latest instance and the show methods overwrite it, so a
     * dialog still on screen must be dismissed before it is replaced or it can no longer be
     * reached.
     */
    public AlertDialog detectingDialog;
    public AlertDialog failedDialog;
    public AlertDialog linkDialog;

    // Runs when detection has not finished in time: show the result if one arrived, else report failure.
    public final Runnable timeoutTask = () -> {
        // Null here means no media has arrived within the delay posted by detectLinks, so the wait
        // ends with the failure dialog.
        if (this.detectedMedia == null) {
            dismissDetectingDialog();
            showDetectFailedDialog();
        } else {
            showDownloadDialog(this.detectedMedia);
        }
    };

    /**
     * Result of the latest fetch; detectLinks and onError set it to null, so non-null means the
     * current link succeeded.
     */
    public VideoInfo detectedMedia;
    /**
     * Link of the latest detectLinks call, reused by the failed dialog's download button.
     */
    public String url;
    /**
     * Set true by the cancel button; while it is true, the fetch callbacks skip their dialogs, and
     * detectLinks clears it for each new link.
     */
    public boolean downloadRequested;

    public LinkDetector(Activity activity) {
        this.activity = activity;
    }

    public void checkClipboardLink() {
        String link = ClipboardUtils.readClipboard(activity);
        // startsWith("http") also accepts https links; any other text, or an empty or null
        // clipboard, shows nothing.
        if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
            showLinkDialog(activity, link);
        }
    }

    public final void dismissDetectingDialog() {
        // Any exception from dismissal is reported to CrashReporter instead of propagating to the
        // callback or timeout that called this.
        try {
            if (detectingDialog != null && detectingDialog.isShowing()) {
                detectingDialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    public final void dismissFailedDialog() {
        if (failedDialog != null && failedDialog.isShowing()) {
            failedDialog.dismiss();
        }
    }

        /**
         * Shared handler for the close icon and both buttons: the clicked view is compared by
         * identity with the two buttons, so the close icon matches neither and only dismisses.
         * Every click ends with the link dialog dismissed.
         */
        public final void onLinkDialogAction(MaterialButton clearButton, Activity activity, MaterialButton downloadBtn,
                                        AppType appType, String link, View clicked) {
        if (clicked == clearButton) {
            ClipboardUtils.clearClipboard(activity, true);
        } else if (clicked == downloadBtn) {
            // The download path clears the clipboard with false and the clear button with true.
            ClipboardUtils.clearClipboard(activity, false);
            // Links of no recognised app go to BrowserIntents; app links go to openFromApp only
            // when the host is a BrowserActivity, otherwise nothing opens but the dialog still
            // closes.
            if (appType == AppType.Other) {
                BrowserIntents.openUrl(activity, link, true);
            } else if (activity instanceof BrowserActivity) {
                ((BrowserActivity) activity).openFromApp(appType, link);
            }
        }
        linkDialog.dismiss();
    }

    public final void onCloseFailedDialog(View view) {
        dismissFailedDialog();
    }

    public final void onCancelDetecting(View view) {
        detectingDialog.dismiss();
        // Setting downloadRequested makes a later onSuccess or onError skip its dialog, and
        // cancelling timeoutTask stops the timeout from showing one, so cancel leaves no dialog
        // up.
        downloadRequested = true;
        HandlerUtils.cancel(timeoutTask);
    }

    public final void onFailedDownloadClick(View view) {
        failedDialog.dismiss();
        // Posts the url from the last detectLinks call as a TaggedValue with tag 1285 to
        // MainThreadDispatcher.
        MainThreadDispatcher.getInstance().postEvent(new TaggedValue(1285, url));
    }

    public void showDownloadDialog(VideoInfo videoInfo) {
        // The timeout is cancelled first so it cannot show a second dialog for the same link, then
        // the detecting dialog is closed before the download dialog opens.
        HandlerUtils.cancel(timeoutTask);
        dismissDetectingDialog();

        // Marks the media as coming from link detection before VideoDownloadDialog2 receives it.
        videoInfo.setDetectedFromLink(true);
        new VideoDownloadDialog2(this.activity, videoInfo).show();
    }

        public void showLinkDialog(Activity activity, String link) {
        if (!activity.isFinishing() && !TextUtils.isEmpty(link)) {
            // Only one link dialog is kept: a showing one is dismissed before linkDialog is
            // replaced.
            if (linkDialog != null && linkDialog.isShowing()) {
                linkDialog.dismiss();
            }
            // AppType picks the icon and title below; AppType.Other switches the download button
            // text to Open and uses the generic title, while the four named apps keep the layout's
            // button text.
            AppType appType = AppType.fromUrl(link);

            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_link_detected, null);
            AppCompatImageView close = inflate.findViewById(R.id.close);
            AppCompatImageView icon = inflate.findViewById(R.id.app_icon);
            TextView title = inflate.findViewById(R.id.title);
            TextView value = inflate.findViewById(R.id.value);
            MaterialButton btnClear = inflate.findViewById(R.id.btn_clear_clipboard);
            MaterialButton btnDownload = inflate.findViewById(R.id.btn_download);

            // One listener serves all three views and captures this call's buttons, appType and
            // link, so each dialog acts on its own link.
            View.OnClickListener onDialogClick = view -> onLinkDialogAction(btnClear, activity, btnDownload, appType, link, view);
            close.setOnClickListener(onDialogClick);
            btnClear.setOnClickListener(onDialogClick);
            btnDownload.setOnClickListener(onDialogClick);
            value.setText(link);

            if (appType == AppType.Other) {
                btnDownload.setText(R.string.open);
                title.setText(activity.getString(R.string.link_detected));
            } else if (appType == AppType.Facebook) {
                icon.setImageResource(R.mipmap.pic_icon_facebook_large);
                title.setText(activity.getString(R.string.app_link_detected, "facebook"));
            } else if (appType == AppType.Instagram) {
                icon.setImageResource(R.mipmap.pic_icon_instagram_large);
                title.setText(activity.getString(R.string.app_link_detected, "instagram"));
            } else if (appType == AppType.Tiktok) {
                icon.setImageResource(R.mipmap.pic_icon_tiktok_large);
                title.setText(activity.getString(R.string.app_link_detected, "tiktok"));
            } else if (appType == AppType.Twitter) {
                icon.setImageResource(R.mipmap.pic_icon_twitter_large);
                title.setText(activity.getString(R.string.app_link_detected, "x"));
            }

            AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                    .setView(inflate)
                    .create();

            // Outside taps are ignored; setCancelable is left at its default, so the back key can
            // still close it.
            dialog.setCanceledOnTouchOutside(false);
            this.linkDialog = dialog;
            this.linkDialog.show();
        }
    }

        /**
         * State is reset before anything is shown so results from a previous link cannot leak in;
         * an earlier detecting dialog is dismissed because showDetectingDialog overwrites the
         * field.
         */
        public void detectLinks(String link) {
        url = link;
        downloadRequested = false;
        detectedMedia = null;
        dismissDetectingDialog();
        showDetectingDialog();
        // If no callback cancels it within 15000 ms, timeoutTask decides the outcome.
        HandlerUtils.postDelayedRunnableFirst(timeoutTask, 15000L);
        // Taken after the dialog and timeout are set up, so a result arriving 2300 ms later is
        // logged with time 2300.
        final long startTime = System.currentTimeMillis();

        VideoInfoApi.fetchVideoInfo(activity.getApplication(), link, new VideoInfoApi.ResultListener() {

            @Override
            public void onError(int code, String msg) {
                detectedMedia = null;
                HandlerUtils.cancel(timeoutTask);
                dismissDetectingDialog();
                // The detecting dialog closes even after a cancel, but the failure dialog appears
                // only if cancel was not pressed.
                if (!downloadRequested) {
                    showDetectFailedDialog();
                }
                reportParseResult(link, false, code, msg, System.currentTimeMillis() - startTime);
            }

            @Override
            public void onSuccess(VideoInfo videoInfo) {
                detectedMedia = videoInfo;
                HandlerUtils.cancel(timeoutTask);
                // showDownloadDialog closes the detecting dialog itself; after a cancel,
                // onCancelDetecting has already closed it.
                if (!downloadRequested) {
                    showDownloadDialog(detectedMedia);
                }
                // Logged on both paths whether or not the user cancelled; success logs code 0 and
                // an empty message.
                reportParseResult(link, true, 0, "", System.currentTimeMillis() - startTime);
            }
        });
    }

    public final void showDetectFailedDialog() {
        if (this.activity != null) {
            // A finishing or destroyed Activity gets no dialog.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                // An older failure dialog is closed first so repeated failures leave one dialog on
                // screen.
                dismissFailedDialog();
                View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_detect_failed, null);
                view.findViewById(R.id.close).setOnClickListener(v -> this.onCloseFailedDialog(v));
                ((MaterialButton) view.findViewById(R.id.btn_download)).setOnClickListener(v -> this.onFailedDownloadClick(v));

                AlertDialog dialog = (new MaterialAlertDialogBuilder(this.activity))
                        .setView(view)
                        .setCancelable(true)
                        .create();

                // Unlike the detecting dialog, this one closes on back or an outside tap.
                dialog.setCanceledOnTouchOutside(true);
                this.failedDialog = dialog;
                this.failedDialog.show();
            }
        }
    }

    public final void showDetectingDialog() {
        if (this.activity != null) {
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_detecting_videos, null);
                ((MaterialButton) view.findViewById(R.id.btn_cancel)).setOnClickListener(new DetectCancelListener(this));

                // Neither back nor outside taps close it; only the cancel button, a fetch result
                // or the timeout end it.
                AlertDialog dialog = (new MaterialAlertDialogBuilder(this.activity))
                        .setView(view)
                        .setCancelable(false)
                        .create();

                dialog.setCanceledOnTouchOutside(false);
                this.detectingDialog = dialog;
                this.detectingDialog.show();
            }
        }
    }

    /**
     * Static bridge used by DetectCancelListener; the static helpers below likewise just read,
     * write or call members of the given detector.
     */
    public static void cancelDetectingFor(LinkDetector detector, View view) {
        detector.onCancelDetecting(view);
    }

    public static boolean isDownloadRequested(LinkDetector detector) {
        return detector.downloadRequested;
    }

    public static Runnable getTimeoutTask(LinkDetector detector) {
        return detector.timeoutTask;
    }

    public static VideoInfo getDetectedMedia(LinkDetector detector) {
        return detector.detectedMedia;
    }

    public static void setDetectedMedia(LinkDetector detector, VideoInfo videoInfo) {
        detector.detectedMedia = videoInfo;
    }

    public static void showDetectFailedFor(LinkDetector detector) {
        detector.showDetectFailedDialog();
    }

    public static void reportParseResult(String url, boolean success, int code, String msg, long time) {
        LinkDetector.sendParseLog(url, success, code, msg, time);
    }

    public static void dismissDetectingFor(LinkDetector detector) {
        detector.dismissDetectingDialog();
    }

        /**
         * Builds the parse_link event from the link's host, result 1 or 0, the error code, the
         * message and elapsed milliseconds, each stored as a string.
         */
        public static void sendParseLog(String url, boolean success, int code, String msg, long time) {
        String host;
        try {
            // A string java.net.URL cannot parse, such as one with no scheme, is logged with an
            // empty host instead of failing.
            host = new URL(url).getHost();
        } catch (Exception unused) {
            host = "";
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("host", host);
        map.put("result", success ? "1" : "0");
        map.put("code", "" + code);
        map.put("msg", msg);
        map.put("time", "" + time);
        CrashReporter.logEventWithMap("parse_link", map);
    }
}
