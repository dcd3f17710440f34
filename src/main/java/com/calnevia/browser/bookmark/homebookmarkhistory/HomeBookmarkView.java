/*
 * Header with a two-page pager: page 0 shows a BookmarkView and page 1 shows a HistoryView. The
 * title and the folder, edit and clear buttons change with the selected page. Child views are
 * looked up in onFinishInflate, so this view has to be inflated from a layout that contains those
 * ids. The inner adapter creates each page lazily and caches it in a field, so the public
 * forwarding methods check for null until that page has been built. While bookmark edit mode is
 * on, swiping and tab taps are disabled.
 */
package com.calnevia.browser.bookmark.homebookmarkhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.commonview.viewpager.NoScrollViewPager;

import androidx.viewpager.widget.PagerAdapter;

import res.Ids;
import app.drawable2.StringIds;

public class HomeBookmarkView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private final Context mContext;
    private final String mBookmarkTitle;
    private final String mHistoryTitle;
    private AppCompatTextView mTitleText;
    private AppCompatImageView mFolderButton;
    private AppCompatImageView mEditButton;
    private AppCompatImageView mClearButton;
    private TabLayout mTabLayout;

    private NoScrollViewPager mViewPager;
    private BookmarkView mBookmarkView;
    private HistoryView mHistoryView;

    public HomeBookmarkView(Context context) {
        this(context, null);
    }

    public HomeBookmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both titles are resolved once here and serve as the header text and as the tab labels
     * through getPageTitle.
     */
    public HomeBookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mBookmarkTitle = mContext.getString(StringIds.bookmark);
        mHistoryTitle = mContext.getString(StringIds.history);
    }

    @Override
    protected void onFinishInflate() {
        // findViews has to run first, because the listeners and the pager setup use the fields it
        // fills.
        super.onFinishInflate();
        findViews();
        setupClickListeners();
        setupViewPager();
    }

    private void setupViewPager() {
        BookmarkPagerAdapter adapter = new BookmarkPagerAdapter();
        mViewPager.setAdapter(adapter);
        // Tab labels come from BookmarkPagerAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        // The listener is only called for later page changes, so the header is set here by hand
        // for the starting page.
        onPageSelected(mViewPager.getCurrentItem());
    }

    private void setupClickListeners() {
        mFolderButton.setOnClickListener(this);
        mEditButton.setOnClickListener(this);
        mClearButton.setOnClickListener(this);
    }

    private void findViews() {
        mTitleText = findViewById(Ids.title);
        mFolderButton = findViewById(Ids.folder);
        mEditButton = findViewById(Ids.edit);
        mClearButton = findViewById(Ids.clear);
        mTabLayout = findViewById(Ids.tablayout);
        mViewPager = findViewById(Ids.viewpager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every index other than 0 is treated as history; with a page count of 2, that is only
        // index 1.
        if (position == 0) { // Bookmark tab
            mTitleText.setText(mBookmarkTitle);
            mFolderButton.setVisibility(VISIBLE);
            mEditButton.setVisibility(VISIBLE);
            mClearButton.setVisibility(GONE);
        } else { // History tab
            mTitleText.setText(mHistoryTitle);
            mFolderButton.setVisibility(GONE);
            mEditButton.setVisibility(GONE);
            mClearButton.setVisibility(VISIBLE);
        }
    }

    public void onEmptyAction() {}

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Does nothing until the pager has created the bookmark page.
     */
    public void setBookmarkEditMode(boolean enabled) {
        if (mBookmarkView != null) {
            mBookmarkView.setEditMode(enabled);
        }
    }

    public boolean isBookmarkEditing() {
        return mBookmarkView != null && mBookmarkView.isEditMode();
    }

    public void navigateBookmarkUp() {
        if (mBookmarkView != null) {
            mBookmarkView.navigateUp();
        }
    }

    /**
     * Reports false, meaning not at the root, while the bookmark page has not been created yet.
     */
    public boolean isBookmarkAtRoot() {
        return mBookmarkView != null && mBookmarkView.isFolderStackEmpty();
    }

    public void reloadBookmarks() {
        if (mBookmarkView != null) {
            mBookmarkView.reloadCurrentFolder();
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity. Folder and edit act on the bookmark page, clear acts
        // on the history page, and each does nothing if its page does not exist yet.
        if (v == mFolderButton) {
            if (mBookmarkView != null) {
                mBookmarkView.openAddFolder();
            }
        } else if (v == mEditButton) {
            if (mBookmarkView != null) {
                mBookmarkView.setEditMode(true);
            }
        } else if (v == mClearButton) {
            if (mHistoryView != null) {
                mHistoryView.confirmDeleteAll();
            }
        }
    }

    /**
     * The page object is the page view itself, which is why isViewFromObject compares by identity.
     */
    private class BookmarkPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            // Only detaches the view; the cached field keeps the instance, so its state is kept
            // when the page is created again.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? mBookmarkTitle : mHistoryTitle;
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The history page is created once and then re-added from the cache; every position
            // other than 1 gets the bookmark page.
            if (position == 1) {
                if (mHistoryView == null) {
                    mHistoryView = new HistoryView(mContext);
                }
                container.addView(mHistoryView);
                return mHistoryView;
            } else {
                if (mBookmarkView == null) {
                    mBookmarkView = new BookmarkView(mContext);
                    // The edit callback is attached only once, when the bookmark page is first
                    // created.
                    mBookmarkView.setEditCallback(enabled -> {
                        onEditModeChanged(enabled);
                    });
                }
                container.addView(mBookmarkView);
                return mBookmarkView;
            }
        }

        private void onEditModeChanged(boolean enabled) {
            // Entering edit mode (enabled true) turns paging off, and leaving it turns paging back
            // on.
            setPageAdapterEnable(!enabled);
        }

    }

    /**
     * Sets the pager's scrolling and the TabLayout's enabled flag. It also sets each tab view in
     * the TabLayout's first child, which is cast to a LinearLayout. If that cast or loop throws,
     * the error is printed, and the pager and TabLayout flags are already set.
     */
    public void setPageAdapterEnable(boolean enable) {
        mViewPager.setCanScroll(enable);
        mTabLayout.setEnabled(enable);
        try {
            final LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                final View tabView = tabStrip.getChildAt(i);
                if (tabView != null)
                    tabView.setEnabled(enable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnEditCallback {
        void onEditChanged(boolean enabled);
    }
}
