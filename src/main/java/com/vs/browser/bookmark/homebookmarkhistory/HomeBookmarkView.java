/*
 * Hosts a two-page pager, with bookmarks at position 0 and history at position 1, beneath a header
 * whose title and action icons follow the selected page. Child views are looked up in
 * onFinishInflate, so the view is meant to be inflated from a layout holding those ids.
 * BookmarkPagerAdapter creates the BookmarkView and HistoryView on demand and caches them in
 * fields. The public helpers and click handlers forward to those pages and do nothing while a page
 * has not been built yet. While bookmarks are in edit mode, swiping and tab taps are switched off
 * through setPageAdapterEnable.
 */
package com.vs.browser.bookmark.homebookmarkhistory;

import modules.browser.feature.bookmark.IdRes;
import modules.browser.feature.bookmark.StringRes;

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

public class HomeBookmarkView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public final Context context;
    public final String bookmarkTitle;
    public final String historyTitle;

    public AppCompatTextView titleView;
    public AppCompatImageView folderIcon;
    public AppCompatImageView editIcon;
    public AppCompatImageView clearIcon;

    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;

    public HistoryView historyView;
    public BookmarkView bookmarkView;

    public HomeBookmarkView(Context context) {
        this(context, null, 0);
    }

    public HomeBookmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Both titles are read once here and reused for the header text and the tab labels.
        bookmarkTitle = context.getString(StringRes.bookmark);
        historyTitle = context.getString(StringRes.history);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Order matters: the listeners and the pager setup dereference the views found first.
        findViews();
        bindClickListeners();
        setupViewPager();
    }

    public final void findViews() {
        titleView = findViewById(IdRes.title);

        folderIcon = findViewById(IdRes.folder);
        editIcon = findViewById(IdRes.edit);
        clearIcon = findViewById(IdRes.clear);

        tabLayout = findViewById(IdRes.tablayout);
        viewPager = findViewById(IdRes.viewpager);
    }

    public final void bindClickListeners() {
        folderIcon.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
    }

    public final void setupViewPager() {
        BookmarkPagerAdapter adapter = new BookmarkPagerAdapter();
        viewPager.setAdapter(adapter);

        // Tab labels come from getPageTitle, so the tabs show the same titles as the header.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.OooO0OO(this);
    }

    public void setEditMode(boolean isEdit) {
        if (bookmarkView != null) {
            bookmarkView.setEditMode(isEdit);
        }
    }

    public boolean isBookmarkEditing() {
        // False until the bookmark page has been created.
        return bookmarkView != null && bookmarkView.isEditMode();
    }

    public boolean canBookmarkGoBack() {
        // Returns true only when the bookmark page exists and its isAtRoot reports true.
        return bookmarkView != null && bookmarkView.isAtRoot();
    }

    public void refreshBookmarks() {
        if (bookmarkView != null) {
            bookmarkView.navigateUp();
        }
    }

    public void syncBookmarks() {
        if (bookmarkView != null) {
            bookmarkView.refreshCurrentFolder();
        }
    }

    public void release() { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // The folder and edit icons belong to the bookmark page and the clear icon to the history
        // page; any position other than 0 is treated as history.
        if (position == 0) {
            titleView.setText(bookmarkTitle);
            folderIcon.setVisibility(VISIBLE);
            editIcon.setVisibility(VISIBLE);
            clearIcon.setVisibility(GONE);
        } else {
            titleView.setText(historyTitle);
            folderIcon.setVisibility(GONE);
            editIcon.setVisibility(GONE);
            clearIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View view) {
        // The view is compared by identity with the three header icons registered in
        // bindClickListeners; any other view is ignored.
        if(view == folderIcon){
            // 添加文件夹
            if (bookmarkView != null)
                bookmarkView.openAddFolder();
        }else if(view == editIcon){
            // 进入编辑模式
            if (bookmarkView != null)
                bookmarkView.setEditMode(true);
        } else if(view == clearIcon){
            // The history page exists only after the pager has instantiated position 1.
            if (historyView != null)
                historyView.showClearAllDialog();
        }
    }

    public void setPageAdapterEnable(boolean enable) {
        // Disables swiping and the TabLayout itself; each tab view is also disabled one by one
        // below, so tab taps cannot switch pages either.
        viewPager.setCanScroll(enable);
        tabLayout.setEnabled(enable);

        try {
            // Treats the first child of the TabLayout as the strip holding one view per tab. With
            // a different structure the cast throws, the exception is caught and printed, and only
            // the pager and the TabLayout are disabled.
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

    public interface HomeBookmarkListener {
        void onEditModeChanged(boolean isEdit);
    }

    public class BookmarkPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Fixed at two pages: bookmarks, then history.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page views themselves, so an identity check matches each
            // page to its key.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? bookmarkTitle : historyTitle;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Any position other than 1 gets the bookmark page.
            if (position == 1) {
                if (historyView == null) {
                    historyView = new HistoryView(context);
                }

                container.addView(historyView);
                return historyView;
            }

            if (bookmarkView == null) {
                bookmarkView = new BookmarkView(context);
                // The callback is attached only once, when the BookmarkView is first created, so a
                // reused instance keeps it.
                bookmarkView.setEditCallback(this::lockPageAdapter);
            }

            container.addView(bookmarkView);
            return bookmarkView;
        }

        // Page swiping and tabs are disabled while bookmarks are being edited
        private void lockPageAdapter(boolean isEdit) {
            setPageAdapterEnable(!isEdit);
        }

        @Override
        public int getItemPosition(Object object) {
            // Delegates to the PagerAdapter default, which reports pages as unchanged, so the
            // pager keeps them when its data set changes.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the cached field keeps the instance, so a later
            // instantiateItem re-adds the same page with its state.
            container.removeView((View) object);
        }
    }
}
