/*
 * Hosts a two-page screen with bookmarks at position 0 and history at position 1, inside a
 * swipe-back activity. onCreate looks up the views, then wires the toolbar and the pager. The
 * pager listener swaps the bottom bar layouts and turns the swipe-back gesture on or off for each
 * page. Back presses and activity results reach the bookmark page through getBookmarkFragment,
 * which scans the fragment manager rather than asking the adapter. The done icon opens a drop-down
 * popup kept in importPopup, and onDestroy dismisses it.
 */
package com.vs.browser.bookmark.bookmarkhistory;

import support.fragment.pager.BaseFragmentPagerAdapter;

import support.core.content.DrawableLoader;
import app.browser.module.bookmark.DrawableRes2;
import app.browser.module.bookmark.IdRes;
import app.browser.module.bookmark.LayoutRes;
import app.browser.module.bookmark.StringRes;
import app.browser.module.bookmark.pages.bookmarks.BookmarkFragment;
import app.browser.module.bookmark.pages.history.HistoryFragment;
import app.browser.common.util.DisplayUtils;
import app.browser.system.permission.PermissionHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.viewpager.NoScrollViewPager;

import java.util.List;

public class BookmarkHistoryActivity extends BaseSwipeBackActivity implements ViewPager.OnPageChangeListener {

    public View rootLayout;
    public View toolbar;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public View bottomBar;
    public View normalLayout;
    public View editLayout;
    public View historyNormalLayout;
    public Button deleteButton;

    /**
     * Holds the popup while it is shown, or null; showImportPopup replaces it and
     * dismissImportPopup clears it.
     */
    public PopupWindow importPopup;

    public BookmarkPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_bookmark_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initToolbar and initViewPager dereference the fields findViews assigns,
        // so calling them first would throw NullPointerException.
        findViews();
        initData();
        initToolbar();
        initViewPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: request codes 1 and 3 both reload the bookmark
        // list, and other codes are ignored. Any exception from the lookup or the reload is
        // swallowed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 3:
                    // 重新加載收藏數據
                    try {
                        BookmarkFragment fragment = getBookmarkFragment();
                        if (fragment != null) {
                            fragment.reloadBookmarks();
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back on the bookmark page is layered: it first leaves edit mode, then goes up one
        // folder, and only in normal mode at the root does the activity close. For example, in
        // edit mode one folder deep, the first back exits edit mode, the second goes up, and the
        // third closes. On the history page, back goes straight to the default handling.
        int currentPosition = viewPager.getCurrentItem();
        if (currentPosition == 0) {
            BookmarkFragment fragment = getBookmarkFragment();
            if (fragment != null) {
                boolean isInEditMode = fragment.isEditMode();
                if (isInEditMode) {
                    // 退出編輯模式
                    fragment.setEditMode(false);
                    return;
                }
                boolean isAtRoot = fragment.isAtRoot();
                if (!isAtRoot) {
                    // 返回上一級
                    fragment.navigateUp();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initViewPager and dismisses any open popup, so nothing
        // stays attached to this activity once it is destroyed.
        viewPager.removeOnPageChangeListener(this);
        dismissImportPopup();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // check permission
        if (!PermissionHelper.verifyPermissions(grantResults) && requestCode == 2) {
            PermissionHelper.onPermissionDenied(this);
        }

    }

    public final void findViews() {
        rootLayout = findViewById(IdRes.root_layout);
        toolbar = findViewById(IdRes.toolbar);
        titleView = (AppCompatTextView) findViewById(IdRes.title);
        doneButton = (AppCompatImageView) findViewById(IdRes.done);
        tabLayout = (TabLayout) findViewById(IdRes.tablayout);
        viewPager = (NoScrollViewPager) findViewById(IdRes.viewpager);
        bottomBar = findViewById(IdRes.bottombar);
        // The edit and normal layouts are looked up inside bottomBar and the delete button inside
        // editLayout, while historyNormalLayout is searched for in the whole activity layout.
        editLayout = bottomBar.findViewById(IdRes.bookmark_edit_layout);
        deleteButton = (Button) editLayout.findViewById(IdRes.delete);
        Button cancelEditButton = (Button) editLayout.findViewById(IdRes.cancel);
        normalLayout = bottomBar.findViewById(IdRes.bookmark_normal_layout);
        Button leftButton = (Button) normalLayout.findViewById(IdRes.left_button);
        Button editButton = (Button) normalLayout.findViewById(IdRes.edit);
        historyNormalLayout = findViewById(IdRes.history_normal_layout);
    }

    public final void initData() {
    }

    public final void initToolbar() {
        // One listener serves both the title and the done icon; handleHeaderClick tells them apart
        // by identity.
        View.OnClickListener onHeaderClickListener = this::handleHeaderClick;
        titleView.setText(StringRes.bookmark_history);
        titleView.setOnClickListener(onHeaderClickListener);
        doneButton.setOnClickListener(onHeaderClickListener);
        doneButton.setVisibility(View.VISIBLE);
    }

    public final void initViewPager() {
        // The adapter keeps the application context, not the activity, and uses it for its page
        // titles.
        pagerAdapter = new BookmarkPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter's getPageTitle, so tab order follows pager positions.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    private void handleHeaderClick(View v) {
        // Tapping the title closes the screen; tapping the done icon opens the popup.
        if (v == titleView) {
            finish();
        } else if (v == doneButton) {
            showImportPopup();
        }
    }

    public final void showImportPopup() {
        // Dismissing first means repeated taps on the done icon replace the popup instead of
        // stacking new ones.
        dismissImportPopup();
        View popupView = LayoutInflater.from(this).inflate(LayoutRes.view_import_bookmarks, null);
        AppCompatTextView importButton = (AppCompatTextView) popupView.findViewById(IdRes.import_bookmarks);
        AppCompatTextView exportButton = (AppCompatTextView) popupView.findViewById(IdRes.export_bookmarks);
        View.OnClickListener onPopupItemClickListener = v -> onPopupItemClick(importButton, exportButton, v);
        importButton.setOnClickListener(onPopupItemClickListener);
        exportButton.setOnClickListener(onPopupItemClickListener);
        // The popup is half the screen width and 100 dp tall; on a 1080 px wide screen the width
        // is 540 px.
        int width = DisplayUtils.getScreenWidth(applicationContext) / 2;
        int height = DisplayUtils.dp2px(applicationContext, 100.0F);
        importPopup = new PopupWindow(popupView, width, height);
        // The background together with outside-touchable lets a touch outside close the popup, and
        // focusable lets it take key events such as back.
        importPopup.setBackgroundDrawable(DrawableLoader.getDrawable(applicationContext, DrawableRes2.bg_popup_menu));
        importPopup.setOutsideTouchable(true);
        importPopup.setFocusable(true);
        importPopup.showAsDropDown(doneButton);
    }

    private void onPopupItemClick(AppCompatTextView importButton, AppCompatTextView exportButton, View v) {
        // A tap on either item closes the popup.
        dismissImportPopup();
    }

    public final void dismissImportPopup() {
        try {
            // Null and hidden popups are skipped; the reference is cleared only after a successful
            // dismiss.
            if (importPopup != null && importPopup.isShowing()) {
                importPopup.dismiss();
                importPopup = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // All three bottom layouts are hidden first and then the one for the page is shown, so at
        // most one is visible and the edit bar is never restored on a page change. On page 0 the
        // delete button is also reset to enabled with its default label.
        normalLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        historyNormalLayout.setVisibility(View.GONE);
        boolean isBookmarkTab = position == 0;
        if (isBookmarkTab) {
            normalLayout.setVisibility(View.VISIBLE);
            deleteButton.setEnabled(true);
            deleteButton.setText(StringRes.delete);
        } else {
            historyNormalLayout.setVisibility(View.VISIBLE);
        }
        // The swipe-back gesture stays enabled only on the bookmark page.
        setGestureEnabled(isBookmarkTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns the first BookmarkFragment the fragment manager holds, or null when the list is
     * null, nothing matches or an exception is thrown.
     */
    public final BookmarkFragment getBookmarkFragment() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null) {
                return null;
            }
            for (Fragment fragment : fragments) {
                if (fragment instanceof BookmarkFragment) {
                    return (BookmarkFragment) fragment;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Supplies two pages; position 0 is bookmarks and any other position maps to history.
     */
    public static class BookmarkPagerAdapter extends BaseFragmentPagerAdapter {

        public Context context;

        public BookmarkPagerAdapter(Context context, FragmentManager fm) {
            super(fm, 1);
            this.context = context;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 0:
                    title = context.getString(StringRes.bookmark);
                    break;
                default:
                    title = context.getString(StringRes.history);
                    break;
            }
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Each call builds a new fragment instance.
                    return BookmarkFragment.newInstance();
                default:
                    return HistoryFragment.newInstance();
            }
        }
    }

}
