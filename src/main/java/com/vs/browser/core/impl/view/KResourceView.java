/*
 * Shows the list of sniffed audio and video resources and lets the user play or download each
 * entry. The constructor inflates the layout before wiring the toolbar and the list, because both
 * look up views from it. loadData then fills the adapter from ResourceStore and replaces whatever
 * was shown. Row taps start playback, while the per-row download and play icons are routed through
 * the adapter's child-click listener. Starting a download also tries to show an advertisement, and
 * the owner learns of a close only through the ResourceCallback it sets.
 */
package com.vs.browser.core.impl.view;

import app.ads.sdk.core.AdSdk;
import app.ads.sdk.core.config.AdConfig;
import app.ads.sdk.core.dialog.AdDialog;
import app.ads.sdk.core.dialog.AdDialogListener;
import app.browser.common.ads.AdLauncher;
import app.browser.common.image.model.UrlImageModel;
import app.browser.common.util.FileSizeFormatter;
import app.browser.image.ImageLoader;
import app.browser.main.adblock.AdblockDataManager;
import app.browser.main.adusage.AdUsageSettings;
import app.browser.main.core.BrowserInstance;
import app.browser.main.core.R;
import app.browser.main.core.impl.download.DownloadHelper;
import app.browser.main.core.impl.media.sniffer.MediaTypes;
import app.browser.main.core.impl.media.sniffer.ResourceItem;
import app.browser.main.core.impl.media.sniffer.ResourceStore;
import app.browser.main.player.launch.PlayerLauncher;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.database.AdUsage;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class KResourceView extends LinearLayout {

    /**
     * Notified when the toolbar is tapped; it may stay null, in which case the tap does nothing.
     */
    public ResourceCallback callback;
    public ResourceAdapter adapter;
    /**
     * Holds the ad dialog once it is built; showVideoAd skips building another while this is set.
     */
    public AdDialog adDialog;

    public KResourceView(Context context) {
        this(context, null);
    }

    public KResourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KResourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_resource_list, this);
        setBackgroundResource(R.color.color_dialog_background);
        initToolbar();
        initRecyclerView();
    }

    private void onCloseClicked(View v) {
        if (callback != null) callback.onClose();
    }

    public void dismissAdDialog() {
        if (adDialog != null) adDialog.dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter field rather than the lambda's adapter argument; both refer to the
        // ResourceAdapter created in initRecyclerView.
        try {
            List<ResourceItem> list = this.adapter.getData();
            // Guards against stale positions, for example a click that lands after loadData has
            // swapped in a shorter list.
            if (position < 0 || position >= list.size()) {
                return;
            }
            ResourceItem info = list.get(position);
            PlayerLauncher.play(this.getContext(), info.getTitle(), info.getUrl(), info.isAudio());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<ResourceItem> list = this.adapter.getData();
            if (position < 0 || position >= list.size()) {
                return;
            }

            ResourceItem info = list.get(position);
            int id = view.getId();
            // Only the two icons registered in convert reach this branch; any other child id is
            // ignored.
            if (id == R.id.icon_download) {
                String downloadRoot = BrowserInstance
                        .getInstance()
                        .getPreferences()
                        .getDownloadPath();
                DownloadHelper.startDownload(
                        getContext(),
                        info.getUrl(),
                        downloadRoot,
                        info.getPageUrl(),
                        info.getMimeType(),
                        info.getSize(),
                        info.getUserAgent(),
                        info.getTitle());
                // The ad attempt runs only after startDownload returns, so an exception from the
                // download start skips the ad.
                showVideoAd();

            } else if (id == R.id.icon_play) {
                PlayerLauncher.play(this.getContext(), info.getTitle(), info.getUrl(), info.isAudio());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        ResourceAdapter adapter = new ResourceAdapter(R.layout.item_resource);
        // The field is assigned here, so loadData works only after the constructor has run
        // initRecyclerView.
        recyclerView.setAdapter(this.adapter = adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));
    }

    public final void initToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        AppCompatTextView titleView = (AppCompatTextView) findViewById(R.id.title);
        titleView.setText(R.string.download_video_sniffer);
        // The whole toolbar acts as the close control, not just one button inside it.
        toolbar.setOnClickListener(v -> onCloseClicked(v));
    }

    public void setCallBack(ResourceCallback callBack) {
        this.callback = callBack;
    }

    public void loadData() {
        ArrayList<ResourceItem> videoAdArrayList = ResourceStore.getResources();
        // setNewData swaps in the current store contents in one step, so calling loadData again
        // refreshes the list.
        adapter.setNewData(videoAdArrayList);
    }

    public final void showVideoAd() {
        Context ctx = getContext();
        // The dialog and the launcher need an Activity, so a view built with any other context
        // shows no ad.
        if (!(ctx instanceof Activity)) return;

        Activity activity = (Activity) ctx;

        try {
            AdConfig config = ((AdSdk) null).getConfigManager().getDownloadAdConfig();
            // No ad is shown when the download ad config is missing or disabled, or when this view
            // has already created a dialog.
            if (config == null || !config.isEnabled() || adDialog != null) return;

            AdUsageSettings adSettings = AdblockDataManager.getInstance().getAdUsageSettings();
            AdUsage adUsage = adSettings.getAdUsage();
            // Once the recorded download count reaches the configured limit, for example a count
            // of 3 with a limit of 3, the launcher is used instead of the dialog.
            if (adUsage != null && adUsage.getVideoDownload() >= config.getDownloadLimit()) {

                ((AdLauncher) null).launch(activity);

            } else {
                if (((AdUsageSettings) null).isLimitReached(adUsage)) return;

                adDialog = new AdDialog(activity, 7, config, new AdDialogListener() {
                    @Override
                    public void onAdRequested() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdClicked() {
                        adSettings.recordClick(adUsage);
                    }

                    @Override
                    public void onAdFailed(int adId) {
                        ((AdLauncher) null).launch(activity);
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing releases the dialog's resources and records one showing through
                        // the usage settings read above.
                        adDialog.release();
                        adSettings.recordShown(7);
                    }
                });
                adDialog.show();
            }
        } catch (Exception exception) {
            // Every ad failure here is printed and swallowed, so it never interrupts the download
            // that was already started.
            exception.printStackTrace();
        }
    }

    public interface ResourceCallback {
        void onClose();
    }

    /**
     * Caches the icon, title and info views for a row; click handling for the download and play
     * icons is attached in convert, not here.
     */
    public static class ResourceViewHolder extends BaseViewHolder {

        public AppCompatImageView icon;
        public AppCompatTextView titleView;
        public AppCompatTextView infoView;

        public ResourceViewHolder(View view) {
            super(view);
            icon = (AppCompatImageView) view.findViewById(R.id.icon_file_type);
            titleView = (AppCompatTextView) view.findViewById(R.id.title);
            infoView = (AppCompatTextView) view.findViewById(R.id.info);
            AppCompatImageView downloadView = (AppCompatImageView) view.findViewById(R.id.icon_download);
            AppCompatImageView playView = (AppCompatImageView) view.findViewById(R.id.icon_play);
        }
    }

    public static class ResourceAdapter extends BaseQuickAdapter<ResourceItem, ResourceViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(ResourceViewHolder helper, ResourceItem item) {
            // A null entry leaves the row showing whatever its recycled views already held.
            if (item == null) return;
            try {
                helper.titleView.setText(item.getTitle());
                // The info line shows the item's size formatted as a readable file size.
                String fileType = FileSizeFormatter.format(mContext, item.getSize());
                helper.infoView.setText(fileType);
                if (item.isAudio()) {
                    ImageLoader.loadResourceImage(mContext, R.drawable.ic_file_music, helper.icon);
                } else {
                    // Non-stream video gets an image loaded from its own URL, with the video icon
                    // passed along as the default; streams and audio get fixed icons.
                    if (!MediaTypes.isStream(item.getMediaType())) {
                        ImageLoader.loadCustomImage(mContext, new UrlImageModel(item.getUrl()), R.drawable.ic_file_video, helper.icon);
                    } else {
                        ImageLoader.loadResourceImage(mContext, R.drawable.ic_file_video, helper.icon);
                    }
                }

                // Registering these ids sends taps on the icons to the child-click listener
                // instead of the row click.
                helper.addOnClickListener(R.id.icon_download);
                helper.addOnClickListener(R.id.icon_play);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
