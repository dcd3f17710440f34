/*
 * Hosts a two-tab screen, bookmarks first and history second, in a pager whose tabs come from
 * BookmarkPagerAdapter. The activity listens to page changes to swap which bottom-bar layout is
 * shown, and it forwards back navigation and some activity results to the bookmark fragment, found
 * through getBookmarkFragment. The toolbar title closes the screen and the done icon opens an
 * import/export popup. The popupWindow field holds that popup until dismissPopup clears it.
 * onCreate must look up views before the title bar and pager are set up, because both read the
 * view fields.
 */
package com.calnevia.browser.bookmark.bookmarkhistory;

import androidx.core.content.ContextCompat;

import android.app.Activity;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkFragment;
import com.calnevia.browser.bookmark.bookmarkhistory.history.HistoryFragment;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.viewpager.NoScrollViewPager;

import java.util.List;

import resources.FileOpener;
import app.drawable2.DrawableIds;
import resources.LocalMediaQuery;
import app.drawable2.StringIds;

import app.permission.PermissionUtils;

import app.util2.DensityUtils;

public class BookmarkHistoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public View rootLayout;
    public View toolbar;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public View bottomBar;
    public Button deleteButton;
    public Button cancelButton;
    public BookmarkPagerAdapter pagerAdapter;
    public PopupWindow popupWindow;
    public View editLayout;
    public View normalLayout;
    public Button leftButton;
    public Button editButton;
    public View historyNormalLayout;

    @Override
    public int getLayoutResId() {
        return FileOpener.activity_bookmark_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initExtras();
        setupTitleBar();
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.removeOnPageChangeListener(this);
        dismissPopup();
    }

    /**
     * Back on the bookmark tab unwinds in steps: the first press leaves edit mode, later presses
     * climb one folder each, and only an empty folder stack lets the activity close. On the
     * history tab, or when no bookmark fragment exists yet, back closes at once.
     */
    @Override
    public void exitActivity() {
        // Leave edit mode or go up one folder before closing
        if (viewPager.getCurrentItem() == 0) {
            BookmarkFragment fragment = getBookmarkFragment();
            if (fragment != null) {
                if (fragment.isEditMode()) {
                    fragment.setEditMode(false);
                    return;
                }
                if (!fragment.isFolderStackEmpty()) {
                    fragment.goToParentFolder();
                    return;
                }
            }
        }
        super.exitActivity();
    }

    private void findViews() {
        rootLayout = findViewById(LocalMediaQuery.root_layout);
        toolbar = findViewById(LocalMediaQuery.toolbar);
        titleView = findViewById(LocalMediaQuery.title);
        doneButton = findViewById(LocalMediaQuery.done);
        tabLayout = findViewById(LocalMediaQuery.tablayout);
        viewPager = findViewById(LocalMediaQuery.viewpager);
        bottomBar = findViewById(LocalMediaQuery.bottombar);
        // The edit and normal bars are searched inside bottomBar, but historyNormalLayout is
        // searched from the activity root, so it need not sit under bottomBar.
        editLayout = bottomBar.findViewById(LocalMediaQuery.bookmark_edit_layout);
        deleteButton = editLayout.findViewById(LocalMediaQuery.delete);
        cancelButton = editLayout.findViewById(LocalMediaQuery.cancel);
        normalLayout = bottomBar.findViewById(LocalMediaQuery.bookmark_normal_layout);
        leftButton = normalLayout.findViewById(LocalMediaQuery.left_button);
        editButton = normalLayout.findViewById(LocalMediaQuery.edit);
        historyNormalLayout = findViewById(LocalMediaQuery.history_normal_layout);
    }

    private void initExtras() {
    }

    public final void setupTitleBar() {
        titleView.setText(StringIds.bookmark_history);
        titleView.setOnClickListener(this::onToolbarClick);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setOnClickListener(this::onToolbarClick);
    }

    public final void setupViewPager() {
        // The application context is used only for tab titles, so the adapter holds no reference
        // to this activity.
        pagerAdapter = new BookmarkPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Binding the tab layout after the adapter is set lets it read the two page titles. The
        // page listener added next drives onPageSelected.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An early return when every permission was granted means only a denial reaches the
        // request-code check. Only code 2 shows the storage dialog; other denied codes do nothing
        // here.
        if (PermissionUtils.allGranted(grantResults)) {
            return;
        }
        if (requestCode == 2) {
            PermissionUtils.showStorageLackDialog(this);
        }
    }

    /**
     * Scans every fragment the support manager holds and returns the first BookmarkFragment. It
     * returns null when that page has not been created or when the lookup throws, so callers must
     * check for null.
     */
    public final BookmarkFragment getBookmarkFragment() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BookmarkFragment) {
                        return (BookmarkFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    public final void onToolbarClick(View view) {
        // A title tap calls finish directly and skips the edit-mode and folder unwinding that
        // exitActivity does for back presses.
        if (view == titleView) {
            finish();
        } else if (view == doneButton) {
            showImportPopup();
        }
    }

    public final void showImportPopup() {
        // Dismissing first stops two popups from stacking when the done icon is tapped again.
        dismissPopup();

        View popupView = LayoutInflater.from(this).inflate(FileOpener.view_import_bookmarks, null);
        AppCompatTextView importBookmarks = popupView.findViewById(LocalMediaQuery.import_bookmarks);
        AppCompatTextView exportBookmarks = popupView.findViewById(LocalMediaQuery.export_bookmarks);

        importBookmarks.setOnClickListener(v -> onPopupItemClick(importBookmarks, exportBookmarks, v));
        exportBookmarks.setOnClickListener(v -> onPopupItemClick(importBookmarks, exportBookmarks, v));

        // Width is half of the screen-width value with integer division, so 1080 gives 540 and
        // 1081 also gives 540.
        int popupWidth = DensityUtils.getScreenWidth(appContext) / 2;
        int popupHeight = DensityUtils.dp2px(appContext, 100f);

        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(appContext, DrawableIds.bg_popup_menu));
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the popup, or back, close it without
        // dismissPopup. In that case the field keeps the stale window until the next
        // showImportPopup replaces it.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(doneButton);
    }

    /**
     * Both menu items only close the popup here. The two views are passed in so the clicked one
     * can be compared with them.
     */
    public final void onPopupItemClick(AppCompatTextView importBookmarks, AppCompatTextView exportBookmarks, View clickedView) {
        dismissPopup();
    }

    public final void dismissPopup() {
        try {
            // The field is cleared only when the popup is still showing. Calling this with no
            // popup, or after it has closed, is a no-op.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A successful result with code 1 or 3 reloads the bookmark fragment's current folder.
            // Any error during the reload is swallowed so it cannot break the result callback.
            if (requestCode == 1 || requestCode == 3) {
                try {
                    BookmarkFragment fragment = getBookmarkFragment();
                    if (fragment != null) {
                        fragment.reloadCurrentFolder();
                    }
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the bookmark tab always shows the normal bar and hides the edit bar, and it
        // resets the delete button to enabled with its default text. So re-entering the tab starts
        // from the non-edit bottom bar.
        if (position == 0) {
            normalLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            historyNormalLayout.setVisibility(View.GONE);
            deleteButton.setEnabled(true);
            deleteButton.setText(StringIds.delete);
        } else {
            normalLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            historyNormalLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static class BookmarkPagerAdapter extends FragmentPagerAdapter {
        public Context context;

        public BookmarkPagerAdapter(Context context, FragmentManager fragmentManager) {
            // Behavior flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only
            // the visible page reaches the resumed state.
            super(fragmentManager, 1);
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count is fixed at two, and getPageTitle and getItem both treat 0 as bookmarks
            // and any other position as history.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return context.getString(StringIds.bookmark);
            } else {
                return context.getString(StringIds.history);
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return BookmarkFragment.newInstance();
            } else {
                return HistoryFragment.newInstance();
            }
        }
    }
}
