/*
 * Shows a bottom sheet with a grid of images, lets the user check them, and enqueues one download
 * per checked image. show() must run first, because it inflates the layout, binds the views,
 * starts the banner ad and builds the adapter, and the other methods read those fields. Checked
 * state lives on each SelectableItem in the adapter's data. toggleItemSelection and selectAll
 * change it and refresh the count label, and getSelectedItems reads it back. The download button
 * dismisses the sheet, then downloads at once when billing is supported or after the ad flow
 * otherwise.
 */
package com.calnevia.browser.core.impl.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.view.adapter.ImageDataAdapter;
import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.calnevia.commonview.recyclerview.FixedGridLayoutManager;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads2.AdCallbackAdapter;
import app.ads2.AdEligibility;
import app.ads2.AdManager;
import app.billing.BillingManager;
import app.download.settings.DownloadSettings;
import app.download3.DownloadUtils;
import media.ImageData;
import app.res.AppComponents;
import app.res.ColorResources;
import app.res.ContextMenuIds;
import app.res.DimenResources;
import app.res.LayoutIds;
import app.res.ResourceStrings;
import app.res.StyleResources;
import app.tab.TabImpl;
import app.util2.DownloadNotificationBase;
import app.video.format.FormatUtils;
import app.video.format.SelectableItem;
import app.webview.api.ScriptCallback;

/**
 * 图片选择下载对话框
 */
public class ImageSelectDialog {
    /**
     * The images to offer; show() returns without building anything when this is null or reports
     * no images.
     */
    public final ImageData dataSource;
    public final Activity activity;
    /**
     * The application context is used for string lookup and the grid layout manager, while the
     * activity inflates and hosts the sheet.
     */
    public final Context appContext;

    /**
     * This field and those below stay null until show() assigns them.
     */
    public ImageDataAdapter imageAdapter;
    public AppCompatTextView countText;
    public AppCompatImageView selectAllView;
    public MaterialButton downloadButton;
    public RecyclerView recyclerView;
    public RelativeLayout adContainer;
    public BottomSheetDialog dialog;
    /**
     * Assigned only when loadAd finds an eligible ad, so onDismiss checks it for null before
     * stopping ads.
     */
    public AdLoader2 adView;

    public ImageSelectDialog(Activity activity, ImageData imageData) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.dataSource = imageData;
    }

    /**
     * Static entry point that SelectAllClickListener uses to reach selectAll.
     */
    public static void handleSelectAllClick(ImageSelectDialog imageSelectDialog, View view) {
        imageSelectDialog.selectAll(view);
    }

    public static void runDownload(ImageSelectDialog imageSelectDialog) {
        imageSelectDialog.downloadSelectedImages();
    }

    /**
     * Returns null when no eligible ad was found.
     */
    public static AdLoader2 getAdLoader(ImageSelectDialog imageSelectDialog) {
        return imageSelectDialog.adView;
    }

    /**
     * The ad view goes into adContainer only once loaded, replacing any earlier child, at full
     * width and wrapped height (-1, -2). With no eligible ad, adView stays null.
     */
    public final void loadAd() {
        // The listener reads the adView field rather than a local; that field is assigned from the
        // returned pair below, before loadNextAd is called.
        Pair eligibleAd = AdEligibility.loadEligibleAd(activity, "sniffer_dialog", false, new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                View adView1 = adView.currentAdView();
                if (adView1 != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(adView1, new RelativeLayout.LayoutParams(
                            -1, -2));
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        if (eligibleAd != null) {
            adView = (AdLoader2) eligibleAd.second;
            // The banner margin is four times the ad_start_end_margin dimension, so a 12px
            // dimension gives a 48px margin.
            adView.setBannerMargin(activity.getResources().getDimensionPixelSize(DimenResources.ad_start_end_margin) * 4);
            adView.loadNextAd();
        }
    }

    /**
     * 下载选中的图片
     */
    public final void downloadSelectedImages() {
        // The cookie, user agent and referer are read once and shared by every request in this
        // batch. The user agent and referer stay empty when there is no tab manager or no current
        // tab.
        final ScriptCallback dataStore = AppComponents.getInstance().getDataStore();
        String cookie = dataStore.getCookie("");
        String userAgent = "";
        String referer = "";
        final String downloadPath;
        final TabManager tabModel = AppComponents.getInstance().getTabModel();
        if (tabModel != null) {
            TabImpl currentTab = tabModel.getCurrentTab();
            if (currentTab != null) {
                userAgent = currentTab.tabDelegate.getCurrentUserAgent();
                referer = currentTab.getUrl();
                // The new-tab page address is not sent as a referer, so it is blanked.
                if ("v://newtab/".equals(referer)) {
                    referer = "";
                }
            }

        }
        downloadPath = DownloadSettings.getInstance().getDownloadPath();
        // Each checked item's text is used as the download URL.
        List<SelectableItem> selectedItems = getSelectedItems();
        for (final SelectableItem imageItem : selectedItems) {
            // Builds a name from the URL with an image/png type hint, sanitizes it, then resolves
            // it against the download directory.
            final String fileName = DownloadUtils.resolveUniqueFileName(downloadPath, DownloadNotificationBase.sanitizeFileName
                    (DownloadUtils.buildFileName(imageItem.text, null, "image/png")));
            final String finalCookie = cookie;
            final String finalReferer = referer;
            DownloadRequestBuilder builder = new DownloadRequestBuilder()
                    .setUrl(imageItem.text)
                    .setFileName(fileName)
                    .setSavePath(downloadPath)
                    .setUserAgent(userAgent)
                    .setCookie(finalCookie)
                    .setReferer(finalReferer);
            // Each image is a separate request, and nothing here waits on or checks the result of
            // the enqueue.
            DownloadManager.getInstance().enqueue(builder);
        }
    }

    /**
     * 获取选中的图片
     */
    public final List getSelectedItems() {
        // Builds a new list in adapter order. It is empty when nothing is checked, in which case
        // downloadSelectedImages enqueues nothing.
        List<SelectableItem> selectedItems = new ArrayList<>();
        for (SelectableItem item : imageAdapter.getData()) {
            if (item.checked) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * 切换项目选中状态
     */
    public final void toggleItemSelection(BaseQuickAdapter adapter, View view, int position) {
        // A null item leaves every state untouched.
        SelectableItem item = imageAdapter.getItem(position);
        if (item != null) {
            item.checked = !item.checked;
            imageAdapter.notifyItemChanged(position);
            // The count is recomputed by scanning all items, so the label and the select-all icon
            // follow single toggles. For example, checking the last of 3 items gives 3 of 3 and
            // marks select-all as selected.
            updateSelectedCount(getSelectedItems().size(), imageAdapter.getData().size());
        }
    }

    /**
     * 全选/取消全选
     */
    public final void selectAll(View view) {
        // The icon's current state decides the direction: if it is selected, all items are
        // cleared; otherwise, all items are checked.
        boolean isSelected = selectAllView.isSelected();
        selectAllView.setSelected(!isSelected);
        List<SelectableItem> data = imageAdapter.getData();
        for (SelectableItem item : data) {
            item.checked = !isSelected;
        }
        // The count is either 0 or the full size. Checking all of 5 items shows 5 of 5, and
        // updateSelectedCount then sets the icon from those counts.
        updateSelectedCount(isSelected ? 0 : data.size(), data.size());
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 更新选中数量显示
     */
    public final void updateSelectedCount(int selectedCount, int totalCount) {
        // Locale.US keeps the digits Western whatever the device locale; the format string
        // receives the selected count, then the total.
        String countTextContent = String.format(Locale.US,
                appContext.getString(ResourceStrings.web_image_selected_count),
                selectedCount, totalCount);
        countText.setText(countTextContent);
        // The icon shows as selected only when the two counts are equal, which includes 0 of 0.
        selectAllView.setSelected(selectedCount == totalCount);
    }

    public void show() {
        // Nothing is shown for a finishing activity or when there are no images.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dataSource == null || !dataSource.hasImages()) {
            return;
        }
        final View dialogView = LayoutInflater.from(this.activity).inflate(LayoutIds.dlg_select_images, null);
        ConstraintLayout dialogContent = (ConstraintLayout) dialogView;


        countText = dialogView.findViewById(ContextMenuIds.checked_text_count);
        selectAllView = (AppCompatImageView) dialogView.findViewById(ContextMenuIds.checked_all);
        recyclerView = dialogView.findViewById(ContextMenuIds.recyclerview);
        downloadButton = dialogView.findViewById(ContextMenuIds.btn_download);
        adContainer = dialogView.findViewById(ContextMenuIds.ad_container);

        // The ad request starts before the sheet is built, and its callback fills adContainer
        // whenever the ad arrives.
        loadAd();

        // The images are wrapped as selectable options, and the label starts at 0 of the option
        // count.
        List options = FormatUtils.toOptions(dataSource.getImages());
        updateSelectedCount(0, options.size());

        imageAdapter = new ImageDataAdapter(options);
        // Lays the images out in a three-column grid.
        recyclerView.setLayoutManager(new FixedGridLayoutManager(appContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> toggleItemSelection(baseQuickAdapter, view, i));
        selectAllView.setOnClickListener(new SelectAllClickListener(this));
        downloadButton.setOnClickListener(view -> onDownloadClick(view));

        // Errors while creating or showing the dialog are printed and swallowed, so the sheet
        // stays unshown while the ad request started above continues.
        try {
            dialog = new BottomSheetDialog(this.activity, StyleResources.BottomSheetDialog);
            dialog.setContentView(dialogContent, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            dialog.setDismissWithAnimation(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(di -> onDismiss(di));
            // The sheet container is forced into the expanded state with collapse skipped, so the
            // whole grid opens at once. Its background is set transparent so the inflated layout's
            // own background shows.
            FrameLayout bottomSheet = dialog.findViewById(ContextMenuIds.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.setBackgroundResource(ColorResources.transparent);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops ads whenever the sheet closes, including through the download button, which dismisses
     * before downloading.
     */
    public final void onDismiss(DialogInterface dialog) {
        if (adView != null) {
            adView.stopAllAds();
        }
    }

    public final void onDownloadClick(View view) {
        // The sheet is closed before any ad or download starts, so its dismiss listener stops the
        // banner.
        dialog.dismiss();
        checkPermissionAndDownload();
    }

    /**
     * 满足条件时直接下载，否则先展示广告再下载
     */
    public final void checkPermissionAndDownload() {
        // With billing supported, the download runs at once. Otherwise onComplete and onResult
        // each start it, and onShow does nothing.
        if (BillingManager.getInstance().isSupported()) {
            downloadSelectedImages();
        } else {
            AdManager.getInstance().loadAndShow(new AdManager.ResultCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onComplete() {
                    downloadSelectedImages();
                }

                @Override
                public void onResult(boolean b) {
                    downloadSelectedImages();
                }
            });
        }
    }
}
