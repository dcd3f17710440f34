/*
 * Shows a dialog that lists the video variants found on a page and lets the user play one online
 * or download it. showDialog inflates the layout and fills the header from the first item. It
 * reads user agent, page URL and cookies from the current tab, builds one row per item and then
 * binds clicks; rows without a known size start a size fetch. Tapping a row goes through
 * selectQuality, which moves the selection and refreshes the header. A download goes through
 * runAfterLoginCheck into startDownload, which builds the file name and enqueues the request with
 * the captured tab headers.
 */
package com.calnevia.browser.core.impl.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.tools.downloader.DownloadRequestBuilder;
import com.calnevia.tools.downloader.DownloadManager;

import java.util.List;

import app.download2.VideoItem;
import app.download2.Downloader;

import app.tab.TabImpl;

import app.res.AppComponents;
import app.res.ContextMenuIds;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ResourceStrings;

import app.ads2.AdManager;

import app.billing.BillingManager;

import app.download.settings.DownloadSettings;

import app.download3.DownloadUtils;

import app.util2.DownloadNotificationBase;
import app.util2.FileSizeFormatter;
import app.util2.ImageLoader;
import app.util2.MediaTypes;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;

/**
 * 视频下载对话框
 */
public class VideoDownloadDialog {

    /**
     * One list row: itemViews[i] holds the row for videoList[i], and selected mirrors whether its
     * radio icon shows the selected drawable.
     */
    public static class VideoItemHolder {
        public LinearLayout itemView;
        public AppCompatTextView qualityText;
        public AppCompatTextView sizeText;
        public AppCompatImageView selectedIcon;
        public boolean selected;
    }

    public final Activity activity;
    public final Context appContext;
    /**
     * Raw list whose entries are cast to VideoItem. showDialog reads entry 0 for the header, so an
     * empty or null list stops it before any view is built.
     */
    public final List videoList;

    public AppCompatImageView thumbnailView;
    public AppCompatEditText titleEdit;
    public AppCompatTextView durationView;
    public LinearLayout listLayout;
    public AppCompatImageView closeButton;
    public MaterialButton playOnlineButton;
    public MaterialButton downloadButton;
    public AppCompatTextView networkInfoView;
    /**
     * Filled by showDialog in videoList order; selectQuality relies on that index match to map a
     * tapped row back to its item.
     */
    public VideoItemHolder[] itemViews;

    /**
     * Null until showDialog builds it. onCloseClick, onPlayOnlineClick and startDownload dismiss
     * it, so they need showDialog to have run first.
     */
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Set to the first item when rows are built and changed afterwards only by selectQuality.
     * While it is null, startDownload and onPlayOnlineClick do nothing.
     */
    public VideoItem selectedVideo;

    public final boolean isPro = BillingManager.getInstance().isSupported();

    /**
     * Filled from the current tab in showDialog and reused for every size fetch and for the
     * download request. They stay empty when there is no tab model or no current tab.
     */
    public String userAgent = "";
    public String pageUrl = "";
    public String cookies = "";

    public VideoDownloadDialog(Activity activity, List videoList) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.videoList = videoList;
    }

    public void showDialog() {
        // A finishing activity or an empty list returns before anything is built, so the dialog
        // field stays null.
        if (this.activity == null || this.activity.isFinishing() || this.videoList == null || this.videoList.isEmpty()) {
            return;
        }

        LinearLayout root = (LinearLayout) LayoutInflater.from(this.activity).inflate(LayoutIds.dlg_select_video, null);
        this.networkInfoView = (AppCompatTextView) root.findViewById(ContextMenuIds.network_info);
        this.thumbnailView = (AppCompatImageView) root.findViewById(ContextMenuIds.thumbnail);
        this.titleEdit = (AppCompatEditText) root.findViewById(ContextMenuIds.title_edit);
        this.durationView = (AppCompatTextView) root.findViewById(ContextMenuIds.duration);
        this.listLayout = (LinearLayout) root.findViewById(ContextMenuIds.list_layout);
        this.closeButton = (AppCompatImageView) root.findViewById(ContextMenuIds.close);
        this.playOnlineButton = (MaterialButton) root.findViewById(ContextMenuIds.btn_play_online);
        this.downloadButton = (MaterialButton) root.findViewById(ContextMenuIds.btn_download);
        this.networkInfoView.setText(NetworkUtils.getActiveNetworkName(this.appContext));

        // The header starts with the first item, which matches the row the loop below marks as
        // selected.
        VideoItem firstItem = (VideoItem) this.videoList.get(0);
        ImageLoader.loadUrl(this.appContext, firstItem.getImageUrl(), this.thumbnailView);
        this.titleEdit.setText(firstItem.getTitle());

        String duration = Downloader.formatDuration(firstItem.getDuration());
        this.durationView.setText(duration);
        // The tab headers must be read before the row loop, since each size fetch below is sent
        // with userAgent, pageUrl and cookies.
        TabManager tabModel = AppComponents.getInstance().getTabModel();
        if (tabModel != null) {
            TabImpl tabInfo = tabModel.getCurrentTab();
            if (tabInfo != null) {
                userAgent = tabInfo.tabDelegate.getCurrentUserAgent();
                pageUrl = tabInfo.getUrl();
                // the new-tab page is not sent as a page url
                if ("v://newtab/".equals(pageUrl)) {
                    pageUrl = "";
                }
            }
        }
        // The cookie lookup runs even when pageUrl was left empty, either because there was no tab
        // or because the current tab is the new-tab page.
        cookies = AppComponents.getInstance().getDataStore().getCookie(pageUrl);

        int size = this.videoList.size();
        itemViews = new VideoItemHolder[size];
        for (int i = 0; i < size; i++) {
            final VideoItem videoItem = (VideoItem) videoList.get(i);
            VideoItemHolder holder = new VideoItemHolder();
            itemViews[i] = holder;
            holder.itemView = (LinearLayout) LayoutInflater.from(activity).inflate(LayoutIds.view_video_download_dialog_item, null);
            holder.qualityText = (AppCompatTextView) holder.itemView.findViewById(ContextMenuIds.quality);
            holder.sizeText = (AppCompatTextView) holder.itemView.findViewById(ContextMenuIds.size);
            holder.selectedIcon = (AppCompatImageView) holder.itemView.findViewById(ContextMenuIds.item_selected);
            listLayout.addView(holder.itemView);
            // Row 0 is preselected, so selectedVideo is non-null once any row exists and a
            // download can start without a tap.
            if (i == 0) {
                holder.selectedIcon.setImageResource(DrawableResources.video_item_radio_selected);
                holder.selected = true;
                selectedVideo = videoItem;
            } else {
                holder.selectedIcon.setImageResource(DrawableResources.video_item_radio_unselected);
            }

            // An empty quality falls back to the type; for example, quality "" with type "m3u8"
            // shows "m3u8".
            String qualityText = videoItem.getQuality();
            if (TextUtils.isEmpty(qualityText)) {
                qualityText = videoItem.getType();
            }
            holder.qualityText.setText(qualityText);

            // A known size is shown at once. Otherwise a fetch starts with the tab headers and the
            // row's holder and item, the same pair that showFileSize takes.
            String sizeStr = videoItem.getSize();
            if (TextUtils.isEmpty(sizeStr)) {
                Downloader.fetchFileSize(videoItem.getUrl(), userAgent, pageUrl, cookies, new ProgressCallbackAdapter(this, holder, videoItem));
            } else {
                holder.sizeText.setText(sizeStr);
            }
        }

        // This call must follow the loop, because bindClickListeners iterates itemViews and its
        // entries are only set inside the loop.
        this.bindClickListeners();

        this.dialog = new MaterialAlertDialogBuilder(this.activity)
                .setView(root)
                .create();
        // Outside taps do not close the dialog; it ends through the close button, play online or
        // download.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    public final void bindClickListeners() {
        this.closeButton.setOnClickListener(new DialogButtonClickListener(this));

        // Every row shares one listener; selectQuality finds the tapped row by comparing view
        // identity.
        View.OnClickListener selectListener = view -> VideoDownloadDialog.this.selectQuality(view);
        VideoItemHolder[] holders = itemViews;
        for (VideoItemHolder holder : holders) {
            holder.itemView.setOnClickListener(selectListener);
        }

        this.downloadButton.setOnClickListener(new DelegatingClickListener(this));
        View.OnClickListener playListener = view -> VideoDownloadDialog.this.onPlayOnlineClick(view);
        this.playOnlineButton.setOnClickListener(playListener);
    }

    /**
     * Walks every row: the tapped one becomes selected and refreshes title, duration and thumbnail
     * from its item, while each other row is cleared.
     */
    public final void selectQuality(View view) {
        for (int i = 0; i < this.itemViews.length; i++) {
            VideoItemHolder holder = this.itemViews[i];
            if (holder.itemView == view) {
                // A tapped row whose index is past the current list end is left unchanged and does
                // not touch the header.
                if (videoList != null && i < videoList.size()) {
                    this.selectedVideo = (VideoItem) videoList.get(i);
                    holder.selected = true;
                    holder.selectedIcon.setImageResource(DrawableResources.video_item_radio_selected);
                    // Replacing the title discards any name typed for the previous pick; the
                    // cursor is then moved to the end of the new text.
                    this.titleEdit.setText(this.selectedVideo.getTitle());
                    AppCompatEditText titleEditText = titleEdit;
                    titleEditText.setSelection(titleEditText.getText().length());
                    String duration = Downloader.formatDuration(this.selectedVideo.getDuration());
                    this.durationView.setText(duration);

                    String img = selectedVideo.getImageUrl();
                    ImageLoader.loadUrl(appContext, img, thumbnailView);
                }
            } else {
                holder.selected = false;
                holder.selectedIcon.setImageResource(DrawableResources.video_item_radio_unselected);
            }
        }
    }

    /**
     * The download is not started directly; it first goes through the billing or ad check.
     */
    public final void onDownloadClick(View view) {
        runAfterLoginCheck();
    }

    public final void onPlayOnlineClick(View view) {
        // The dialog is dismissed before the player opens. With no selection, the tap does nothing
        // and the dialog stays open.
        if (this.selectedVideo != null) {
            this.dialog.dismiss();
            DownloadUtils.openMediaPlayer(this.appContext, selectedVideo.getTitle(), selectedVideo.getUrl(), false);
        }
    }


    public final void onCloseClick(View view) {
        this.dialog.dismiss();
    }

    /**
     * Dismisses the dialog and derives a file name from the URL, which a non-empty edited title
     * then replaces. An extension is added, and the name is sanitized and made unique in the
     * download folder before the request is enqueued.
     */
    public final void startDownload() {
        if (this.selectedVideo == null) {
            return;
        }

        this.dialog.dismiss();

        String url = this.selectedVideo.getUrl();
        String fileName = DownloadUtils.buildFileName(url, null, null);
        String extension = DownloadNotificationBase.getFileExtension(fileName);

        boolean isM3u8 = false;
        // unknown media types are saved as mp4
        if (!MediaTypes.isMediaType(null, extension)) {
            fileName = DownloadNotificationBase.getFileBaseName(fileName) + ".mp4";
            extension = "mp4";
        }

        // The item type can mark a stream as m3u8 even when the URL's extension does not.
        if (MediaTypes.isM3u8(extension) || "m3u8".equals(this.selectedVideo.getType())) {
            isM3u8 = true;
        }
        // Appending the empty string turns the Editable into a String.
        String inputFileName = titleEdit.getText() + "";
        if (!TextUtils.isEmpty(inputFileName)) {
            fileName = inputFileName;
        }
        // An extension is added only when the name does not already end in .mp4. For example,
        // title "Trip" with extension "webm" gives "Trip.webm", while "Trip.mp4" stays as is.
        if (!fileName.endsWith(".mp4")) {
            if (extension.length() > 0) {
                fileName = fileName + "." + extension;
            } else {
                fileName = fileName + ".mp4";
            }
        }
        String savePath = DownloadSettings.getInstance().getDownloadPath();
        // Sanitizing happens before the uniqueness check, so the name tested against savePath is
        // the name actually saved.
        fileName = DownloadNotificationBase.sanitizeFileName(fileName);
        // An m3u8 stream is saved under an .mp4 name built from the base name; other names pass
        // through unchanged.
        String fileNameTemp = isM3u8 ? DownloadNotificationBase.getFileBaseName(fileName) + ".mp4" : fileName;
        fileName = DownloadUtils.resolveUniqueFileName(savePath, fileNameTemp);

        // The request carries the tab's user agent and cookies, with the page URL as referer,
        // matching what the size fetches were sent with.
        DownloadRequestBuilder request = new DownloadRequestBuilder()
                .setUrl(url)
                .setM3u8(isM3u8)
                .setFileName(fileName)
                .setSavePath(savePath)
                .setUserAgent(userAgent)
                .setCookie(cookies)
                .setReferer(pageUrl);
        DownloadManager.getInstance().enqueue(request);

        showAddTaskHint();
    }

    /**
     * Shows the added-task toast only while the activity is not finishing and the ask-new-task
     * setting is on.
     */
    public final void showAddTaskHint() {
        if (activity.isFinishing()) {
            return;
        }

        DownloadSettings settings = DownloadSettings.getInstance();
        if (!settings.isAskNewTask()) {
            return;
        }

        ToastUtils.showToast(activity.getApplicationContext(), ResourceStrings.download_hint_add_task, 0);
    }

    /**
     * With billing support the download starts at once. Otherwise an ad is loaded and shown first,
     * and the download starts from onComplete or from onResult, whatever its success flag.
     */
    public final void runAfterLoginCheck() {
        if (BillingManager.getInstance().isSupported()) {
            startDownload();
        } else {
            AdManager.getInstance().loadAndShow(new AdManager.ResultCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onComplete() {
                    VideoDownloadDialog.this.startDownload();
                }

                @Override
                public void onResult(boolean success) {
                    VideoDownloadDialog.this.startDownload();
                }
            });
        }
    }

    /**
     * Formats the byte count for display and stores the same text on the item through setSize, so
     * the row and the item carry one label.
     */
    public final void showFileSize(VideoItemHolder holder, VideoItem item, long totalSize) {
        String sizeStr = FileSizeFormatter.format(appContext, totalSize);
        holder.sizeText.setText(sizeStr);
        item.setSize(sizeStr);
    }
}
