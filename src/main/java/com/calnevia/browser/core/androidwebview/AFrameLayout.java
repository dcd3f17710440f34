/*
 * Hosts a single pager inside a FrameLayout that shows one page per element of a caller-supplied
 * list, casting each element to MultiTabWebView.TabState and displaying its webView. The
 * list-taking constructor stores the context and list, then builds the pager before attaching the
 * adapter, because initAdapter uses the pager. Navigation moves the current index by one within
 * bounds or jumps to the last entry. The list is held by reference, so callers change it and then
 * call refresh or showLast to resync the pager.
 */
package com.calnevia.browser.core.androidwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.commonview.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

@SuppressLint("ViewConstructor")
public class AFrameLayout extends FrameLayout{

    public Context context;
    /**
     * Raw list whose elements must all be MultiTabWebView.TabState, since the adapter casts each
     * one.
     */
    public ArrayList pages;

    public PageAdapter adapter;
    // 页面横向滑动容器
    public NoScrollViewPager pager;

    public AFrameLayout(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public AFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets context and pages and creates the pager and adapter; the
     * navigation methods depend on them.
     */
    public AFrameLayout(Context context, ArrayList pages) {
        this(context);
        this.context = context;
        this.pages = pages;

        initPager();
        initAdapter();
    }

    public void showPrevious() {
        int index = pager.getCurrentItem();
        if (index > 0) {
            pager.setCurrentItem(index - 1);
        }
    }

    public void showNext() {
        int index = pager.getCurrentItem();
        // With 3 pages the last index is 2, so at index 2 nothing changes.
        if (index < pages.size() - 1) {
            pager.setCurrentItem(index + 1);
        }
    }

    public final void initPager() {
        pager = new NoScrollViewPager(context);
        // A very large limit makes the pager keep every page attached instead of destroying
        // off-screen web views.
        pager.setOffscreenPageLimit(Integer.MAX_VALUE / 2);
        pager.setCanScroll(false);
        addView(pager);
    }

    public final void initAdapter() {
        adapter = new PageAdapter();
        pager.setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void showLast() {
        int index = pages.size() - 1;
        // Notifying first lets the pager see an appended page; otherwise setCurrentItem would
        // clamp to the old count. Passing false jumps without animation.
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(index, false);
    }

    public void onPageChanged() {

    }

    public class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager re-instantiate every item on notifyDataSetChanged, so
            // removals and reorders in the list are picked up.
            return -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The page key is the TabState, and its view is the TabState's webView.
            return view == ((MultiTabWebView.TabState) obj).webView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MultiTabWebView.TabState state = (MultiTabWebView.TabState) pages.get(position);
            View view = state.webView;
            if (view != null) {
                // A view can have only one parent, so it is detached from any previous container
                // before being added, otherwise addView throws.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                container.addView(view);
            }
            // Returns the state as the key even when webView is null, in which case no view is
            // added.
            return state;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((MultiTabWebView.TabState) object).webView);
        }
    }

    public interface PageScrollListener {

    }

    public void setPageScrollListener(PageScrollListener pageScrollListener) {

    }
}
