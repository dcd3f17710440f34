/*
 * Hosts the download manager screen: a toolbar, a row of tabs and a view pager whose swiping can
 * be switched off, holding a downloads list page and an offline pages page. onCreate reads a
 * night-mode flag and an optional starting page from the launch intent. It then binds the views,
 * wires the toolbar and pager, and applies colors, and only after the adapter is attached does it
 * jump to the requested page. The night-mode flag is read once and handed to both page fragments,
 * the more menu and the permission dialog. The activity registers itself as the pager's
 * page-change listener and removes itself in onDestroy.
 */
package com.vs.browser.downloadprovider;

import O00000oO.O0000OoO.O00000o.O0000o00;

import com.vs.browser.core.BrowserCore;
import com.vs.browser.downloadprovider.download.DownloadListFragment;
import com.vs.browser.downloadprovider.helper.DownloadHelper;
import com.vs.browser.downloadprovider.offlinelist.OfflinePageFragment;
import com.vs.common.utils.DensityUtils;
import com.vs.common.utils.StatusBarUtils;
import com.vs.common.utils.TabLayoutUtils;
import com.vs.system.permission.PermissionHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vs.browser.database.ThemeInfo;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.viewpager.NoScrollViewPager;

public class DownloadManagerActivity extends BaseSwipeBackActivity implements ViewPager.OnPageChangeListener {

    public View toolbar;
    public TextView titleView;
    public TextView moreButton;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Taken from the launch intent's "nightMode" extra in onCreate, and false when the extra is
     * absent.
     */
    public boolean nightMode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_downloadmanager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        nightMode = intent.getBooleanExtra("nightMode", false);
        // -1 is the default when no page was requested; the range check below then skips
        // setCurrentItem, so the pager stays on its first page.
        int selectedPage = intent.getIntExtra("selectedPage", -1);
        initViews();
        initToolbar();
        initViewPager();
        applyTheme(nightMode);
        // Runs after initViewPager because ViewPager ignores setCurrentItem while it has no
        // adapter or the adapter has no pages.
        if (selectedPage >= 0 && selectedPage < 3) {
            viewPager.setCurrentItem(selectedPage);
        }

        handleIntent(getIntent());
    }

    public final void handleIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initViewPager, so the pager no longer calls back into
        // this activity after it is destroyed.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void O000000o(int value) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void O00000Oo(int value) {
        // Swipe-back is only allowed while the value is 0
        setSwipeBackEnable(value == 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Turns user paging on or off for both ways a page switch can start: swiping the pager and
     * tapping a tab. Disabling the TabLayout does not pass down to its child views, so each view
     * in the tab strip is disabled too.
     */
    public void setPagingEnabled(boolean param) {
        viewPager.setCanScroll(param);
        tabLayout.setEnabled(param);
        try {
            // Assumes the tab strip is the TabLayout's first child and is a LinearLayout. If the
            // cast or the lookup fails, the exception is only printed, and the pager and TabLayout
            // keep the state already set above.
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View child = tabStrip.getChildAt(i);
                if (child != null) {
                    child.setEnabled(param);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The denial dialog appears only for request code 2, and only when the helper reports that
        // not every permission was granted. Grants and denials for other codes are ignored here.
        if (!PermissionHelper.isAllGranted(grantResults)) {
            if (requestCode == 2) {
                PermissionHelper.showPermissionDeniedDialog(DownloadManagerActivity.this, nightMode);
            }
        }
    }


    /**
     * Colors the status bar, toolbar, tabs and pager background in one of three ways. Night mode
     * uses fixed night resources. Otherwise a stored theme's colors are used when that theme
     * exists, is not the default and is not user-added, and fixed light resources are used in
     * every other case.
     */
    public void applyTheme(boolean isNightMode) {
        if (isNightMode) {
            StatusBarUtils.setStatusBarStyle(this, true);
            toolbar.setBackgroundResource(R.drawable.toolbar_bg_night);
            tabLayout.setBackgroundResource(R.color.black_1d252d);
            viewPager.setBackgroundResource(R.color.content_bg_night);
        } else {
            ThemeInfo themeInfo
                    = BrowserCore.getInstance().getThemeManager().getCurrentTheme();
            if (themeInfo != null && !themeInfo.isDefault() && !themeInfo.getUserAdd()) {
                StatusBarUtils.setStatusBarStyle(this, false, themeInfo.getStatusBarColor());
                toolbar.setBackgroundColor(themeInfo.getToolbarColor());
                tabLayout.setBackgroundColor(themeInfo.getToolbarColor());
                viewPager.setBackground(themeInfo.getThemeDrawable(mContext));

                int textColor = themeInfo.getDefaultTextColor();
                // A text color of 0 leaves the layout's own title and tab text colors in place.
                if (textColor != 0) {
                    titleView.setTextColor(textColor);
                    TabLayoutUtils.setTabTextColor(tabLayout, textColor);
                }
            } else {
                StatusBarUtils.setStatusBarStyle(this, false);
                toolbar.setBackgroundResource(R.drawable.toolbar_bg);
                tabLayout.setBackgroundResource(R.color.white);
                viewPager.setBackgroundResource(R.color.content_bg);
            }
        }
    }

    /**
     * Must run before every other setup step, because initToolbar, initViewPager and applyTheme
     * all dereference these fields.
     */
    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.title);
        moreButton = (TextView) findViewById(R.id.done);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
    }

    public final void initToolbar() {
        // One listener serves both toolbar views and tells them apart by identity: the title
        // closes the screen like a back button, and the right-hand view opens the more menu.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == titleView) {
                    finish();
                } else if (v == moreButton) {
                    DownloadHelper.showMoreMenu(DownloadManagerActivity.this, nightMode);
                }
            }
        };
        titleView.setText(R.string.download_manager);
        titleView.setOnClickListener(onClickListener);
        moreButton.setVisibility(View.VISIBLE);
        Drawable moreButtonDrawable = ContextCompat.getDrawable(mContext,
                R.mipmap.ic_toolbar_more_normal);
        // setCompoundDrawables draws with the drawable's own bounds, which start empty. A 40 dp
        // square is therefore converted to pixels and set first; without it the icon would draw
        // nothing.
        int drawableWidth = DensityUtils.dip2px(mContext, 40.0f);
        moreButtonDrawable.setBounds(0, 0, drawableWidth, drawableWidth);
        moreButton.setCompoundDrawables(null, null, moreButtonDrawable, null);
        moreButton.setOnClickListener(onClickListener);
    }

    public final void initViewPager() {
        // The night flag is fixed into the adapter here, so each page fragment is built with the
        // mode read in onCreate.
        pagerAdapter = new TabPagerAdapter(getApplicationContext(), getSupportFragmentManager(), nightMode);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // A limit of 3 is more than the two pages, so both fragments stay alive rather than being
        // torn down when off screen.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Supplies the two pages with titles from string resources: position 0 is the downloads list,
     * and every other position is the offline pages list.
     */
    public static class TabPagerAdapter extends O0000o00 {

        public Context context;
        public boolean nightMode;

        public TabPagerAdapter(Context context, FragmentManager manager, boolean nightMode) {
            super(manager);
            this.context = context;
            this.nightMode = nightMode;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (position == 0) ? context.getString(R.string.download) : context.getString(R.string.offline_page);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return DownloadListFragment.newInstance(nightMode);
            } else {
                return OfflinePageFragment.newInstance(nightMode);
            }
        }
    }

    public static TextView getTitleView(DownloadManagerActivity downloadManagerActivity) {
        return downloadManagerActivity.titleView;
    }

    public static TextView getMoreButton(DownloadManagerActivity downloadManagerActivity) {
        return downloadManagerActivity.moreButton;
    }

    public static boolean isNightMode(DownloadManagerActivity downloadManagerActivity) {
        return downloadManagerActivity.nightMode;
    }
}
