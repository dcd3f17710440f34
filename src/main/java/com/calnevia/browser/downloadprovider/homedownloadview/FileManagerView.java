/*
 * A storage panel that inflates its layout, sends three media-category entries and a
 * private-folder button to their activities, shows available versus total device storage, and
 * hosts one ad. The constructor inflates, looks up child views, binds clicks and fills in the
 * storage figures, in that order. Ads load lazily: onWindowVisibilityChanged calls loadAd while
 * adView is null, loadAd keeps the loader returned by AdEligibility, and its callback moves the
 * loaded ad view into adContainer. releaseAd stops the held loader.
 */
package com.calnevia.browser.downloadprovider.homedownloadview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.calnevia.browser.downloadprovider.homedownloadview.filemanager.MediaListActivity;
import com.calnevia.browser.downloadprovider.privatefolder.SetPasswordActivity;

import app.ads2.AdCallbackAdapter;
import app.ads2.AdEligibility;

import app.download.ui.ColorRes;
import app.download.ui.LayoutRes;
import app.download.ui.ViewIds;

import app.log.CrashReporter;

import app.util2.FileSizeFormatter;
import app.util2.StorageUtils;

public class FileManagerView extends RelativeLayout implements View.OnClickListener {
    /**
     * Used for size formatting and for the Activity cast in loadAd.
     */
    public final Context context;

    public LinearLayout videoLayout;
    public LinearLayout musicLayout;
    public LinearLayout pictureLayout;
    public AppCompatTextView storageSpaceInfo;
    public LinearProgressIndicator fileManagerProgress;
    public MaterialButton privateFolderButton;
    public RelativeLayout adContainer;
    /**
     * Null until loadAd gets a non-null pair; it stays set afterwards, also after releaseAd, so
     * the visibility hook does not call loadAd again.
     */
    public AdLoader2 adView;


    public FileManagerView(final Context context) {
        this(context, null);
    }

    public FileManagerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileManagerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(ColorRes.color_normal_content_background);
        // Inflation must come before initViews because findViewById only finds inflated children,
        // and initViews must come before binding and the storage update, which dereference those
        // fields.
        LayoutInflater.from(context).inflate(LayoutRes.view_file_manager, this);
        this.context = context;
        initViews();
        bindClickListeners();
        updateStorageInfo();
    }

    /**
     * 释放广告资源
     */
    public void releaseAd() {
        if (adView != null) {
            adView.stopAllAds();
        }
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        try {
            // The cast expects an Activity context; a ClassCastException or any loader error is
            // caught and printed, leaving adView null so the next visible window retries.
            Pair<?, ?> pair = AdEligibility.loadEligibleAd((Activity) context, "file_manager", false, new AdCallbackAdapter() {
                @Override
                public void onAdLoaded() {
                    // Replaces whatever adContainer held with the current ad view and shows the
                    // container; a null ad view leaves the container unchanged.
                    View view = adView.currentAdView();
                    if (view != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        adContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (pair != null) {
                // Assigned before loadNextAd() so onAdLoaded reads this loader.
                adView = (AdLoader2) pair.second;
                adView.loadNextAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新存储空间信息
     */
    public final void updateStorageInfo() {
        long totalSpace = StorageUtils.getTotalBytes();
        long availableSpace = StorageUtils.getAvailableBytes();
        
        String availableText = FileSizeFormatter.format(context, availableSpace);
        String totalText = FileSizeFormatter.format(context, totalSpace);
        // Text is available space, a slash, then total space.
        String displayText = availableText + "/" + totalText;
        storageSpaceInfo.setText(displayText);
        
        // The bar shows the available share as a whole percent truncated by integer division, e.g.
        // 40 available of 128 total gives 4000 / 128 = 31; a zero total leaves it at 0 instead of
        // dividing by zero.
        int progress = 0;
        if (totalSpace > 0) {
            progress = (int) ((availableSpace * 100) / totalSpace);
        }
        fileManagerProgress.setProgressCompat(progress, true);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        videoLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);
        privateFolderButton.setOnClickListener(this);
    }

    /**
     * View 绑定
     */
    public final void initViews() {
        videoLayout = findViewById(ViewIds.video_layout); //视频
        musicLayout = findViewById(ViewIds.music_layout); //音乐
        pictureLayout = findViewById(ViewIds.picture_layout);//图片
        fileManagerProgress = findViewById(ViewIds.file_manager_progress);//进度条
        storageSpaceInfo = (AppCompatTextView) findViewById(ViewIds.storage_space_info); //空间
        privateFolderButton = findViewById(ViewIds.private_folder);
        adContainer = findViewById(ViewIds.ad_container);
    }

    @Override
    public void onClick(View view) {
        // Each category layout opens MediaListActivity with its own integer argument (1, 2 or 3),
        // the private-folder button opens SetPasswordActivity, and each logs a matching
        // file_manager event; clicks from any other view do nothing.
        if (view == videoLayout) {
            MediaListActivity.start(getContext(), 1);
            CrashReporter.logEventWithParam("file_manager", "video");
        } else if (view == musicLayout) {
            MediaListActivity.start(getContext(), 2);
            CrashReporter.logEventWithParam("file_manager", "music");
        } else if (view == pictureLayout) {
            MediaListActivity.start(getContext(), 3);
            CrashReporter.logEventWithParam("file_manager", "image");
        } else if (view == privateFolderButton) {
            SetPasswordActivity.start(getContext());
            CrashReporter.logEventWithParam("file_manager", "private_folder");
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Loads only while no loader is held. If loadEligibleAd returned null, adView stays null and
        // the next time the window becomes visible it retries.
        if (visibility == View.VISIBLE && adView == null) {
            loadAd();
        }
    }
}
