/*
 * A home page panel showing a storage usage bar, entries into the video, music and picture lists,
 * a private folder button, and one optional ad slot. The constructor inflates the layout, looks up
 * views, wires clicks, fills in the storage figures and then tries to load an ad. An ad is
 * requested only when the ad config is enabled and today's usage counts are under the limits. Once
 * loaded, the ad replaces the container's contents and the showing is recorded. Each click opens
 * the matching activity and reports an analytics event.
 */
package com.vs.browser.downloadprovider.homedownloadview;

import app.browser.common.analytics.UsageTracker;
import app.browser.common.util.FileSizeFormatter;
import app.browser.common.util.StorageInfo;
import app.browser.main.data.AdblockDataManager;
import app.browser.main.download.R;
import app.browser.main.usage.AdUsageManager;
import app.core.ads.base.AdConfigManager;
import app.core.ads.base.config.AdConfig;
import app.core.ads.base.loader.AdListener;
import app.core.ads.base.loader.AdLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.vs.browser.database.AdUsage;
import com.vs.browser.downloadprovider.homedownloadview.filemanager.MediaListActivity;
import com.vs.browser.downloadprovider.privatefolder.SetPasswordActivity;

public class FileManagerView extends RelativeLayout implements View.OnClickListener {

    public final Context context;
    public LinearProgressIndicator progressIndicator;
    public LinearLayout videoLayout;
    public LinearLayout musicLayout;
    public LinearLayout pictureLayout;
    public AppCompatTextView storageInfoView;
    public MaterialButton privateFolderButton;
    public FrameLayout adContainer;
    /**
     * Set only when loadAd passes every limit check and otherwise stays null, which is why
     * refreshAd checks it first.
     */
    public AdLoader adLoader;

    public FileManagerView(Context context) {
        this(context, null);
    }

    public FileManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.color.color_normal_content_background);

        LayoutInflater.from(context).inflate(R.layout.view_file_manager, this);

        // context must be assigned before loadAd runs, because loadAd hands it to the AdLoader.
        this.context = context;

        // findViews must come first, since the listener, storage and ad steps all dereference the
        // fields it sets.
        findViews();
        initClickListeners();
        updateStorageInfo();
        loadAd();
    }

    /**
     * Only releases the current loader, if there is one. It does not start a new request itself.
     */
    public void refreshAd() {
        if (adLoader != null) {
            adLoader.release();
        }
    }

    public final void loadAd() {
        try {
            AdConfig adConfig = AdConfigManager.getInstance().getAdConfig();
            if (adConfig != null && adConfig.isEnabled()) {
                AdUsageManager usageManager = AdblockDataManager.getInstance().getAdUsageManager();
                AdUsage usage = usageManager.getTodayUsage();
                // A null usage means there is no record for today yet, so this screen's count is
                // treated as zero. For example, with a limit of 3, two earlier file-manager
                // showings still allow a third.
                if (usage == null || usage.getFileManager() < adConfig.getLimit()) {
                    // A separate overall cap, checked against the same usage record, can still
                    // block the request.
                    boolean maxAdLimitReached = AdUsageManager.isLimitReached(usage);
                    if (!maxAdLimitReached) {
                        // Uses the same placement value 5 that recordShown receives below.
                        adLoader = new AdLoader(context, 5, adConfig, new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                View adView = adLoader.getAdView();
                                // When the loader gives no view, nothing is shown and nothing is
                                // counted.
                                if (adView != null) {
                                    // Clearing the container first means a repeated load replaces
                                    // the old ad instead of stacking a second one. The width fills
                                    // the container and the height comes from the loader.
                                    adContainer.removeAllViews();
                                    adContainer.addView(adView, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            adLoader.getAdHeight()));
                                    adContainer.setVisibility(View.VISIBLE);
                                    usageManager.recordShown(5);
                                }
                            }

                            @Override
                            public void onAdFailed(int errorCode) {

                            }

                            @Override
                            public void onAdClicked() {
                                // The click is counted against the usage record read when the ad
                                // was requested.
                                usageManager.recordClick(usage);
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onAdStart() {

                            }

                            @Override
                            public void onAdExpired() {

                            }
                        });
                        adLoader.load();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the config lookup or the loader setup is only logged, and no ad view
            // is added.
            e.printStackTrace();
        }
    }

    public final void updateStorageInfo() {
        long total = StorageInfo.getTotalSize();
        long used = StorageInfo.getUsedSize();
        String usedText = FileSizeFormatter.formatSize(context, used) + "/" + FileSizeFormatter.formatSize(context, total);
        storageInfoView.setText(usedText);
        // Percent used: 48 GB used of 64 GB gives 48*100/64 = 75. Multiplying before dividing
        // keeps integer precision, and a total of 0 yields 0 instead of a division by zero.
        int progress = total > 0L ? (int) (used * 100L / total) : 0;
        // true animates the bar to the new value.
        progressIndicator.setProgressCompat(progress, true);
    }

    public final void initClickListeners() {
        videoLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);
        privateFolderButton.setOnClickListener(this);
    }

    public final void findViews() {
        videoLayout = findViewById(R.id.video_layout);
        musicLayout = findViewById(R.id.music_layout);
        pictureLayout = findViewById(R.id.picture_layout);
        progressIndicator = findViewById(R.id.file_manager_progress);
        storageInfoView = findViewById(R.id.storage_space_info);
        privateFolderButton = findViewById(R.id.private_folder);
        adContainer = findViewById(R.id.ad_container);
    }

    @Override
    public void onClick(View view) {
        String action = null;
        // media types: 1 video, 2 music, 3 image
        if (view == videoLayout) {
            MediaListActivity.start(getContext(), 1);
            action = "video";
        } else if (view == musicLayout) {
            MediaListActivity.start(getContext(), 2);
            action = "music";
        } else if (view == pictureLayout) {
            MediaListActivity.start(getContext(), 3);
            action = "image";
        } else if (view == privateFolderButton) {
            SetPasswordActivity.start(getContext());
            action = "private_folder";
        } else {
            // Views other than the four registered ones return here, so only navigation clicks are
            // reported.
            return;
        }
        // The event is reported after the activity start, tagged with the screen name and the
        // chosen action.
        UsageTracker.reportClick("file_manager", action);
    }

}
