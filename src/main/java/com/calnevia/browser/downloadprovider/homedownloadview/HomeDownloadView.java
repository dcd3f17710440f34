/*
 * A two-page container with a title bar, where page 0 holds a DownloadView and page 1 a
 * FileManagerView, switched by a TabLayout tied to a NoScrollViewPager. Child views are looked up
 * only in onFinishInflate, so the view must be inflated from a layout containing those ids. The
 * inner adapter creates each page once and caches it in the outer fields, which the edit-mode and
 * release methods read. When the DownloadView reports edit mode, swiping and tab taps are turned
 * off until it reports leaving it, and the title and edit button follow the selected page.
 */
package com.calnevia.browser.downloadprovider.homedownloadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.commonview.viewpager.NoScrollViewPager;

import app.download.ui.StringIds;
import app.download.ui.ViewIds;

public class HomeDownloadView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public final Context context;
    public AppCompatTextView titleView;
    public AppCompatImageView editButton;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    /**
     * Null until the adapter first instantiates page 0; the same instance is re-added on every
     * later instantiation.
     */
    public DownloadView downloadView;
    public FileManagerView fileManagerView;
    public final String downloadTitle;
    public final String fileManagerTitle;

    public interface EditCallback {
        void onEditChanged(boolean isEdit);
    }

    public HomeDownloadView(Context context) {
        this(context, null);
    }

    public HomeDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDownloadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Resolved once here and used both as tab labels and as the title bar text.
        downloadTitle = context.getString(StringIds.download);
        fileManagerTitle = context.getString(StringIds.file_manager);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindEditListener();
        setupViewPager();
    }

    private void setupViewPager() {
        DownloadPagerAdapter adapter = new DownloadPagerAdapter(context);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // Called by hand because the listener does not fire for the page already showing when the
        // adapter is set, so title and edit button match the starting page.
        onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * 设置翻页组件是否可滑动
     */
    public void setPageAdapterEnable(boolean isEnable) {
        // Besides blocking swipes, each tab view is disabled on its own so that taps on tabs
        // cannot switch pages either.
        viewPager.setCanScroll(isEnable);
        tabLayout.setEnabled(isEnable);

        try {
            // Relies on the TabLayout's first child being the LinearLayout holding the tab views;
            // any other structure throws, which is caught and leaves the tabs as they were.
            LinearLayout tabs = (LinearLayout)tabLayout.getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View child = tabs.getChildAt(i);
                if (child != null) {
                    child.setEnabled(isEnable);
                }
            }
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class DownloadPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the cached instance stays in the outer field, so a later
            // instantiateItem re-adds the same view with its state.
            container.removeView((View) object);
        }

        /**
         * The argument is unused; pages are built with the outer view's context.
         */
        public DownloadPagerAdapter(Context context) {
        }
        
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return downloadTitle;
            } else {
                return fileManagerTitle;
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild the
            // pages.
            return super.getItemPosition(object);
        }

        private void onEditStateChanged(boolean isEdit) {
            setPageAdapterEnable(!isEdit);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Any position other than 1 yields the DownloadView, though getCount limits positions
            // to 0 and 1.
            if (position == 1) {
                if (fileManagerView == null) {
                    fileManagerView = new FileManagerView(context);
                }

                container.addView(fileManagerView);

                return fileManagerView;

            } else {
                if (downloadView == null) {
                    downloadView = new DownloadView(context);
                    // The edit callback is attached only when the DownloadView is first created,
                    // so it is registered once per instance.
                    downloadView.setEditCallback(isEdit -> onEditStateChanged(isEdit));
                }

                container.addView(downloadView);
                return downloadView;
            }
        }
    }

    private void bindEditListener() {
        editButton.setOnClickListener(this);
    }

    private void initViews() {
        titleView = (AppCompatTextView) findViewById(ViewIds.title);
        editButton = (AppCompatImageView) findViewById(ViewIds.edit);
        tabLayout = findViewById(ViewIds.tablayout);
        viewPager = findViewById(ViewIds.viewpager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            titleView.setText(downloadTitle);
            editButton.setVisibility(VISIBLE);
        } else {
            titleView.setText(fileManagerTitle);
            // INVISIBLE hides the edit button on the file manager page while keeping its space in
            // the title bar.
            editButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages never instantiated are skipped, so calling this early does nothing for them.
     */
    public void release() {
        if (downloadView != null) {
            downloadView.release();
        }

        if (fileManagerView != null) {
            fileManagerView.releaseAd();
        }
    }

    public void setEditMode(boolean isEdit) {
        if (downloadView != null) {
            downloadView.setEditMode(isEdit);
        }
    }

    /**
     * Reports false until the DownloadView exists.
     */
    public boolean isEditMode() {
        if (downloadView != null) {
            return downloadView.isEditMode();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // This handler only enters edit mode and never leaves it; a tap before page 0 exists does
        // nothing.
        if (v == editButton) {
            if (downloadView != null) {
                downloadView.setEditMode(true);
            }
        }
    }
}
