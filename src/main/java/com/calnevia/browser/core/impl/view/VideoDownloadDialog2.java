/*
 * Builds and shows a bottom-sheet dialog that lists the downloadable formats of one video and lets
 * the user pick one and queue it with the download manager. show must run first: it finds the
 * views, takes the user agent, page URL and cookie from the video info and current tab, preselects
 * the first format and binds the listeners. Item taps change selectedFormat and which buttons are
 * visible. Download taps go through requestDownload, which starts at once for pro users and
 * otherwise after an ad callback. startDownload then turns the selected format and the typed title
 * into a sanitized, unique file name and enqueues the request.
 */
package com.calnevia.browser.core.impl.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.calnevia.browser.core.impl.view.adapter.VideoDataAdapter;
import com.calnevia.tools.downloader.DownloadRequestBuilder;
import com.calnevia.tools.downloader.DownloadManager;

import java.util.List;

import video.VideoInfo;
import app.download2.Downloader;
import app.tab.TabImpl;
import app.res.AppComponents;
import app.res.ContextMenuIds;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ResourceStrings;
import app.res.StyleIds;
import app.video.format.FormatUtils;
import app.video.format.FormatItem;
import app.di.ServiceLocator;
import app.ads2.AdManager;
import app.billing.BillingManager;
import app.download.settings.DownloadSettings;
import app.download3.DownloadUtils;
import app.util2.DownloadNotificationBase;
import app.util2.ImageLoader;
import app.util2.MediaTypes;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;
import app.permission.PermissionUtils;

public class VideoDownloadDialog2 {

    public final VideoInfo videoInfo;
    public final Activity activity;
    public final Context appContext;
    /**
     * Read once from the billing manager in the constructor; it decides whether an ad runs before
     * downloading and which buttons appear.
     */
    public final boolean isPro;

    /**
     * Created in show; startDownload dismisses it.
     */
    public BottomSheetDialog dialog;

    public AppCompatTextView networkInfo;
    public AppCompatImageView thumbnail;
    public AppCompatEditText titleEdit;
    public AppCompatTextView durationView;
    public RecyclerView recyclerView;
    public MaterialButton updateToProButton;
    public FrameLayout freeDownloadLayout;
    public MaterialButton freeDownloadButton;
    public MaterialButton downloadButton;

    public VideoDataAdapter adapter;
    /**
     * Position of the current selection, so onItemClick can ignore a repeat tap on the same item.
     */
    public int selectedIndex;
    /**
     * These three request headers default to empty strings and are filled in show from the tab and
     * video info.
     */
    public String userAgent = "";
    public String cookie = "";
    public String pageUrl = "";
    /**
     * Format to download; startDownload does nothing while it is null.
     */
    public VideoInfo.PlaylistItem selectedFormat;

    public VideoDownloadDialog2(Activity activity, VideoInfo info) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.videoInfo = info;
        this.isPro = BillingManager.getInstance().isSupported();
    }

    public final void startDownload() {
        if (selectedFormat == null) return;
        dialog.dismiss();

        // The backup URL is used when the primary one is null or empty.
        String downloadUrl = selectedFormat.getUrl();
        if (TextUtils.isEmpty(downloadUrl))
            downloadUrl = selectedFormat.getBackupUrl();
        // A provisional name taken from the URL alone; it supplies the extension and is replaced
        // when the title field has text.
        String fileName = DownloadUtils.buildFileName(downloadUrl, null, null);
        String ext = DownloadNotificationBase.getFileExtension(fileName);
        // With mime left null, the media-type check decides on the extension; any non-media
        // extension becomes mp4, e.g. a URL name "watch.php" turns into "watch.mp4".
        String mime = null;

        if (!MediaTypes.isMediaType(mime, ext)) {
            ext = "mp4";
            fileName = DownloadNotificationBase.getFileBaseName(fileName) + ".mp4";
        }

        // A stream counts as HLS when either the extension or the format's type says m3u8.
        boolean isM3u8 = MediaTypes.isM3u8(ext) || "m3u8".equals(selectedFormat.getType());

        String title = titleEdit.getText() + "";
        // A typed title replaces the URL name, then an extension is added unless the name already
        // ends in .mp4, e.g. title "clip" with ext "webm" gives "clip.webm".
        if (!TextUtils.isEmpty(title)) fileName = title;
        if (!fileName.endsWith(".mp4")) {
            if (!ext.isEmpty()) fileName = fileName + "." + ext;
            else fileName += ".mp4";
        }

        String savePath = DownloadSettings.getInstance().getDownloadPath();
        fileName = DownloadNotificationBase.sanitizeFileName(fileName);
        // Streamed playlists are saved as a single .mp4 file
        if (isM3u8) {
            fileName = DownloadNotificationBase.getFileBaseName(fileName) + ".mp4";
        }
        // Resolved last, after sanitizing and the m3u8 rename, so the uniqueness check sees the
        // final name in the save directory.
        fileName = DownloadUtils.resolveUniqueFileName(savePath, fileName);

        // The page URL goes out as the referer; any of the three headers may be an empty string.
        DownloadRequestBuilder request = new DownloadRequestBuilder()
                .setUrl(downloadUrl)
                .setM3u8(isM3u8)
                .setFileName(fileName)
                .setSavePath(savePath)
                .setUserAgent(userAgent)
                .setCookie(cookie)
                .setReferer(pageUrl);

        DownloadManager.getInstance().enqueue(request);

        showAddTaskHint();

        // The notification permission check runs only while the remind flag is unset, and the flag
        // is set right after it.
        if (!ServiceLocator.getInstance().getPrefsStore().isNotificationRemind()) {
            PermissionUtils.checkNotificationPermission(activity);
            ServiceLocator.getInstance().getPrefsStore().setNotificationRemind(true);
        }
    }

    /**
     * Needs the adapter and all three buttons, so it can run only after show has found the views
     * and built the adapter.
     */
    public final void bindListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        downloadButton.setOnClickListener(view -> onDownloadClick(view));
        updateToProButton.setOnClickListener(view -> openSubscribe(view));
        freeDownloadButton.setOnClickListener(view -> onFreeDownloadClick(view));
    }

    /**
     * Clears every item's marks, then marks the tapped item the same way show marks the first one:
     * high-resolution items become selected, others highlighted.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedIndex == position) return;
        try {
            FormatUtils.resetSelection(this.adapter.getData());

            FormatItem item1 = this.adapter.getItem(position);
            boolean highlight = item1.highResolution;
            item1.highlighted = !highlight;
            item1.selected = highlight;
            selectedIndex = position;
            selectedFormat = item1.format;
            // For non-pro users a high-resolution pick hides the plain download button and shows
            // the upgrade and free-download buttons instead.
            updateButtonVisibility(isPro, highlight);

            // A full refresh, because resetSelection may have changed any item in the list.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses an implicit intent whose action is the package name plus a fixed suffix, limited to
     * this package; if no activity handles it, the exception is printed and nothing else happens.
     */
    public final void openSubscribe(View view) {
        try {
            String activityName = activity.getPackageName() + ".intent.action.START_SUBSCRIBE";
            Intent intent = new Intent(activityName);
            intent.setPackage(activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without building anything when the activity is missing or finishing, or the video
     * info is missing or invalid.
     */
    public void show() {
        if (activity == null || activity.isFinishing()) return;
        var info = videoInfo;
        if (info == null || !info.isValid()) return;

        View root = (LinearLayout) LayoutInflater.from(activity).inflate(LayoutIds.dlg_video_data, null);

        networkInfo = root.findViewById(ContextMenuIds.network_info);
        thumbnail = root.findViewById(ContextMenuIds.thumbnail);
        titleEdit = root.findViewById(ContextMenuIds.title_edit);
        durationView = root.findViewById(ContextMenuIds.duration);
        recyclerView = root.findViewById(ContextMenuIds.recyclerview);
        updateToProButton = root.findViewById(ContextMenuIds.btn_update_to_pro);
        freeDownloadLayout = root.findViewById(ContextMenuIds.free_download_layout);
        freeDownloadButton = root.findViewById(ContextMenuIds.btn_free_download);
        downloadButton = root.findViewById(ContextMenuIds.btn_download);

        // Fills the header with the active network name, thumbnail, editable title and formatted
        // duration.
        networkInfo.setText(NetworkUtils.getActiveNetworkName(appContext));
        ImageLoader.loadUrl(appContext, info.getThumbnailUrl(), thumbnail);
        titleEdit.setText(info.getTitle());
        durationView.setText(Downloader.formatDuration(info.getDuration()));

        // The tab's user agent is kept. The page URL prefers the one in the video info, and the
        // new-tab page gives an empty pageUrl. Both stay "" when there is no tab model or tab.
        var tabManager = AppComponents.getInstance().getTabModel();
        if (tabManager != null) {
            TabImpl tab = tabManager.getCurrentTab();
            if (tab != null) {
                userAgent = tab.tabDelegate.getCurrentUserAgent();
                if (info.hasPageUrl()) {
                    pageUrl = info.getPageUrl();
                } else {
                    pageUrl = tab.getUrl();
                    if ("v://newtab/".equals(pageUrl)) {
                        pageUrl = "";
                    }
                }
            }
        }
        // The video info's cookie comes first; the data store is asked only when that cookie is
        // empty and the info has no page URL, using the tab URL or "" as the key.
        cookie = info.getCookie();
        if (TextUtils.isEmpty(cookie) && !info.hasPageUrl()) {
            cookie = AppComponents.getInstance().getDataStore().getCookie(pageUrl);
        }

        // The first format is preselected, so this list must hold at least one item.
        List<FormatItem> items = FormatUtils.buildFormats(info, isPro);
        FormatItem item0 = items.get(0);
        boolean highlight = item0.highResolution;
        item0.highlighted = !highlight;
        item0.selected = highlight;
        selectedIndex = 0;
        selectedFormat = item0.format;
        // Must come after the views are found, since it sets the buttons' visibility.
        updateButtonVisibility(isPro, highlight);

        adapter = new VideoDataAdapter(items);
        // Format tiles are laid out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        bindListeners();
        try {
            dialog = new BottomSheetDialog(activity, StyleIds.BottomSheetDialog);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            dialog.setContentView(root, new ViewGroup.LayoutParams(-1, -2));
            dialog.setDismissWithAnimation(true);
            dialog.setCanceledOnTouchOutside(true);
            // When the sheet container exists, it opens fully expanded with no collapsed stop and
            // a transparent background.
            FrameLayout bottomSheet = dialog.findViewById(ContextMenuIds.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.setBackgroundResource(ColorIds.transparent);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both download buttons lead into the same request path; the free button shows only for
     * non-pro users on high-resolution items.
     */
    public final void onDownloadClick(View view) {
        requestDownload();
    }

    public final void onFreeDownloadClick(View view) {
        requestDownload();
    }

    /**
     * Non-pro users see an ad first, and the download starts from onComplete or onResult; onShow
     * does nothing.
     */
    public final void requestDownload() {
        if (isPro) {
            startDownload();
        } else {
            AdManager.getInstance().loadAndShow(new AdManager.ResultCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onComplete() {
                    retryDownload();
                }

                @Override
                public void onResult(boolean success) {
                    retryDownload();
                }
            });
        }
    }

    private void retryDownload() {
        startDownload();
    }

    /**
     * Skipped when the activity is finishing; otherwise the toast shows only when download tips
     * are enabled in the settings.
     */
    public final void showAddTaskHint() {
        if (activity.isFinishing()) return;
        boolean downloadTips = DownloadSettings.getInstance().isDownloadTips();
        if (downloadTips) {
            ToastUtils.showToast(activity.getApplicationContext(), ResourceStrings.download_hint_add_task, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Pro users get the upgrade and free-download areas hidden with the download button left as it
     * is; for non-pro users highlight picks either upgrade plus free download, or the download
     * button alone.
     */
    public final void updateButtonVisibility(boolean isPro, boolean highlight) {
        if (isPro) {
            updateToProButton.setVisibility(View.GONE);
            freeDownloadLayout.setVisibility(View.GONE);
        } else if (highlight) {
            updateToProButton.setVisibility(View.VISIBLE);
            freeDownloadLayout.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        } else {
            updateToProButton.setVisibility(View.GONE);
            freeDownloadLayout.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }
}
