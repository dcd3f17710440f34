/*
 * A vertical panel lists the tasks held by DownloadQueue, each with a title, formatted size and
 * file-type icon, plus download and play icons. The constructor inflates the layout and wires the
 * toolbar and list; loadResources must then be called to fill the list from the queue. Tapping a
 * row or its play icon opens the media player. The download icon downloads directly when billing
 * is supported, or after the ad flow otherwise. Clicking the toolbar calls the CloseCallback if
 * one was set with setCallBack.
 */
package com.calnevia.browser.core.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdManager;
import app.billing.BillingManager;
import app.download.UrlActionHelper;
import app.download2.DownloadQueue;
import app.download2.DownloadTask;
import app.download3.DownloadUtils;
import app.res.AppComponents;
import app.res.ColorResources;
import app.res.ContextMenuIds;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ResourceStrings;
import app.util.value.StringKey;
import app.util2.FileSizeFormatter;
import app.util2.ImageLoader;
import app.util2.MediaTypes;

public class KResourceView extends LinearLayout {
    /**
     * Created in initRecyclerView during construction, so it is non-null once the constructor
     * returns.
     */
    public ResourceAdapter adapter;
    /**
     * Optional; toolbar clicks do nothing while this is null.
     */
    public CloseCallback callback;

    public KResourceView(Context context) {
        this(context, null);
    }

    public KResourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KResourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout must be inflated before initToolbar and initRecyclerView, which look up its
        // views by id.
        LayoutInflater.from(context).inflate(LayoutIds.view_resource_list, this);
        setBackgroundResource(ColorResources.color_dialog_background);
        initToolbar();
        initRecyclerView();
    }

    /* Forwards a toolbar click to the instance. */
    public static void handleCloseClick(KResourceView kResourceView, View view) {
        kResourceView.onCloseClick(view);
    }

    /* Starts the download once the ad flow has finished. */
    public static void resumeDownload(KResourceView kResourceView, DownloadTask downloadTask) {
        kResourceView.downloadResource(downloadTask);
    }

    public final void initRecyclerView() {
        // The list is found by the platform list id, so the inflated layout must give its
        // RecyclerView android.R.id.list.
        RecyclerView recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        this.adapter = new ResourceAdapter(LayoutIds.item_resource);
        recyclerView.setAdapter(this.adapter);
        // Row taps go to playResource. Taps on the icons registered in convert go to
        // onItemChildClick.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> playResource(baseQuickAdapter, view, i));
        this.adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));
    }

    public final void initToolbar() {
        // The whole toolbar is the close target, not just a button inside it.
        View findViewById = findViewById(ContextMenuIds.toolbar);
        ((AppCompatTextView) findViewById(ContextMenuIds.title)).setText(ResourceStrings.download_video_sniffer);
        findViewById.setOnClickListener(new ResourceViewClickListener(this));
    }

    public final void playResource(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        try {
            List<DownloadTask> data = this.adapter.getData();
            // The bounds check skips positions outside the current data; any failure while opening
            // the player is printed and ignored.
            if (i >= 0 && i < data.size()) {
                DownloadTask downloadTask = data.get(i);
                DownloadUtils.openMediaPlayer(getContext(), downloadTask.getFileName(), downloadTask.getPageUrl(), downloadTask.isAudio());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadResource(DownloadTask downloadTask) {
        // The browser's default user agent is used rather than a tab's; the other request details
        // come from the task.
        String defaultUserAgent = AppComponents.getInstance().getWebSettings().getDefaultUserAgent();
        UrlActionHelper.handleUrlAction(
            getContext(),
            downloadTask.getPageUrl(),
            defaultUserAgent,
            downloadTask.getContentDisposition(),
            downloadTask.getMimeType(),
            downloadTask.getContentLength(),
            downloadTask.getReferer(),
            downloadTask.getFileName()
        );
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onDataChanged() {
    }

    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        try {
            List<DownloadTask> data = this.adapter.getData();
            if (i >= 0 && i < data.size()) {
                DownloadTask downloadTask = data.get(i);
                // Only the download and play icon ids are handled; other child ids are ignored.
                int id = view.getId();
                if (id == ContextMenuIds.icon_download) {
                    checkPermissionAndDownload(downloadTask);
                } else if (id == ContextMenuIds.icon_play) {
                    DownloadUtils.openMediaPlayer(getContext(), downloadTask.getFileName(), downloadTask.getPageUrl(), downloadTask.isAudio());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onCloseClick(View view) {
        if (this.callback != null) {
            this.callback.onClose();
        }
    }

    public void loadResources() {
        // Replaces whatever the adapter held with the current DownloadQueue contents; call it
        // again to refresh the list.
        ArrayList queue = DownloadQueue.getQueue();
        this.adapter.setNewData(queue);
    }

    public final void checkPermissionAndDownload(final DownloadTask downloadTask) {
        // Uses the same gate as ImageSelectDialog: with billing supported the download runs
        // directly; otherwise onComplete and onResult each resume it, and onShow does nothing.
        if (BillingManager.getInstance().isSupported()) {
            downloadResource(downloadTask);
        } else {
            AdManager.getInstance().loadAndShow(new AdManager.ResultCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onComplete() {
                    KResourceView.resumeDownload(KResourceView.this, downloadTask);
                }

                @Override
                public void onResult(boolean z) {
                    KResourceView.resumeDownload(KResourceView.this, downloadTask);
                }
            });
        }
    }

    /**
     * Caches the five row views, looked up by id when the holder is constructed.
     */
    public static class ResourceViewHolder extends BaseViewHolder {
        public AppCompatImageView downloadIcon;
        public AppCompatImageView fileTypeIcon;
        public AppCompatTextView infoView;
        public AppCompatImageView playIcon;
        public AppCompatTextView titleView;

        public ResourceViewHolder(View view) {
            super(view);
            this.fileTypeIcon = (AppCompatImageView) view.findViewById(ContextMenuIds.icon_file_type);
            this.titleView = (AppCompatTextView) view.findViewById(ContextMenuIds.title);
            this.infoView = (AppCompatTextView) view.findViewById(ContextMenuIds.info);
            this.downloadIcon = (AppCompatImageView) view.findViewById(ContextMenuIds.icon_download);
            this.playIcon = (AppCompatImageView) view.findViewById(ContextMenuIds.icon_play);
        }
    }

    @Keep
    public static class ResourceAdapter extends BaseQuickAdapter<DownloadTask, BaseViewHolder> {
        public ResourceAdapter(int i) {
            super(i);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, DownloadTask downloadTask) {
            // A null task leaves the row as previously bound. Any lookup or loading error is
            // printed, and the row may stay partly filled.
            if (downloadTask != null) {
                try {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) baseViewHolder.getView(ContextMenuIds.icon_file_type);
                    TextView view = (AppCompatTextView) baseViewHolder.getView(ContextMenuIds.title);
                    TextView appCompatTextView = (AppCompatTextView) baseViewHolder.getView(ContextMenuIds.info);
                    int downloadId = ContextMenuIds.icon_download;
                    AppCompatImageView view2 = (AppCompatImageView) baseViewHolder.getView(downloadId);
                    int playId = ContextMenuIds.icon_play;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) baseViewHolder.getView(playId);
                    view.setText(downloadTask.getFileName());
                    appCompatTextView.setText(FileSizeFormatter.format(this.mContext, downloadTask.getContentLength()));
                    // Audio gets the music icon. For a non-m3u8 extension such as mp4, an icon
                    // model keyed by the page URL is loaded with the video icon as fallback. An
                    // m3u8 task gets the plain video icon.
                    if (downloadTask.isAudio()) {
                        ImageLoader.loadResource(this.mContext, DrawableResources.ic_file_music, appCompatImageView);
                    } else if (!MediaTypes.isM3u8(downloadTask.getExtension())) {
                        ImageLoader.loadIconModel(this.mContext, new StringKey(downloadTask.getPageUrl()), DrawableResources.ic_file_video, appCompatImageView);
                    } else {
                        ImageLoader.loadResource(this.mContext, DrawableResources.ic_file_video, appCompatImageView);
                    }
                    // Registering both icon ids sends their taps to the adapter's child-click
                    // listener, which initRecyclerView points at onItemChildClick.
                    baseViewHolder.addOnClickListener(downloadId);
                    baseViewHolder.addOnClickListener(playId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Notified when the toolbar is clicked.
     */
    public interface CloseCallback {
        void onClose();
    }

    /**
     * Replaces any earlier callback; passing null makes toolbar clicks do nothing.
     */
    public void setCallBack(CloseCallback closeCallback) {
        this.callback = closeCallback;
    }
}
