/*
 * A home page container made of a title bar, a tab strip and a two-page pager: page 0 is the
 * download list and page 1 the file manager panel. The pager adapter creates both pages lazily and
 * keeps them in fields, so refresh, isEditMode and setEditMode only act once a page exists. The
 * download page's edit callback passes a flag; true disables paging and tab taps, and false turns
 * them back on. Selecting a page swaps the title and shows the edit button only on the download
 * page.
 */
package com.vs.browser.downloadprovider.homedownloadview;

import app.browser.main.download.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vs.commonview.viewpager.NoScrollViewPager;

/**
 * 首页文件
 */
public class HomeDownloadView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public HomeDownloadView(Context context) {
        this(context, null);
    }

    public HomeDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the titles are resolved here, because the pager adapter and onPageSelected reuse them.
     * Child views are wired in onFinishInflate, which Android calls only after XML inflation.
     */
    public HomeDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        downloadTitle = context.getString(R.string.download);
        fileManagerTitle = context.getString(R.string.file_manager);
    }

    /**
     * Each page exists only once the pager has instantiated it, hence the null checks.
     */
    public void refresh() {
        if (downloadView != null) {
            downloadView.onDetach();
        }
        if (fileManagerView != null) {
            fileManagerView.refreshAd();
        }
    }

    public final Context context;
    public final String downloadTitle;
    public final String fileManagerTitle;
    public AppCompatTextView titleView;
    public AppCompatImageView editButton;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public DownloadView downloadView;
    public FileManagerView fileManagerView;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        initEditButton();
        // Must follow findViews, because it uses viewPager and tabLayout.
        setupViewPager();
    }

    public final void findViews() {
        titleView = findViewById(R.id.title);
        editButton = findViewById(R.id.edit);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
    }

    public final void setupViewPager() {
        HomeDownloadPagerAdapter pageAdapter = new HomeDownloadPagerAdapter(context);
        viewPager.setAdapter(pageAdapter);
        // Builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // onPageSelected fires only on later page changes, not for the page first shown, so the
        // title and edit button keep their layout state until the first switch.
        viewPager.addOnPageChangeListener(this);
    }

    public final void initEditButton() {
        editButton.setOnClickListener(this);
    }

    public class HomeDownloadPagerAdapter extends PagerAdapter {

        /**
         * The argument is not stored; pages are built with the outer view's context and held in
         * its fields.
         */
        public HomeDownloadPagerAdapter(Context context) {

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
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view, so matching is by identity.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result keeps pages in place, so a data change never recreates them.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Cached views are reused across destroy and instantiate cycles. destroyItem only
            // detaches a page, so its state is kept.
            if (position == 1) {
                if (fileManagerView == null) {
                    fileManagerView = new FileManagerView(context);
                }
                container.addView(fileManagerView);
                return fileManagerView;
            } else {
                if (downloadView == null) {
                    downloadView = new DownloadView(context);
                    // The callback is registered once, when the download page is first created.
                    downloadView.setEditCallback(this::setPagesEnabled);
                }
                container.addView(downloadView);
                return downloadView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void setPagesEnabled(boolean isEdit) {
            // Edit mode disables paging so the user stays on the download list while selecting.
            setPageAdapterEnable(!isEdit);
        }

    }

    public interface EditModeListener {
        void onEditChanged(boolean isEdit);
    }

    /**
     * Enabling a ViewGroup does not reach its children, so each tab view inside the tab strip is
     * set as well. The strip is taken as the TabLayout's first child; if that cast or lookup
     * fails, the error is only logged.
     */
    public void setPageAdapterEnable(boolean enable) {
        viewPager.setCanScroll(enable);
        tabLayout.setEnabled(enable);
        try {
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                if (tabView != null) {
                    tabView.setEnabled(enable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            titleView.setText(downloadTitle);
            editButton.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(fileManagerTitle);
            // INVISIBLE keeps the button's space, so the title bar layout does not shift between
            // pages.
            editButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public boolean isEditMode() {
        // Returns false until the download page has been created.
        return downloadView != null && downloadView.isEditing();
    }

    @Override
    public void onClick(View view) {
        if (view == editButton && downloadView != null) {
            // The edit button only turns edit mode on. Leaving it goes through setEditMode(false).
            downloadView.setEditMode(true);
        }
    }

    public void setEditMode(boolean editMode) {
        if (downloadView != null) {
            downloadView.setEditMode(editMode);
        }
    }
}
