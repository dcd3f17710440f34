/*
 * Implements the tab-switcher panel as a RelativeLayout that inflates its own layout, holding a
 * tab list and buttons for back, forward, new tab, incognito and close-all. Button taps, row taps,
 * close-button taps and swipes are all turned into MultiWindowCallback calls. The callback is used
 * without a null check, so setCallback must run before the user can interact. Tab rows arrive
 * through setData, and the host updates the button states through setNavEnabled and
 * setIncognitoMode.
 */
package com.calnevia.browser.ui.multiwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;

import app.log.CrashReporter;
import pure.video.downloader.videodownloader.R;

public class MultiWindowTabs extends RelativeLayout implements View.OnClickListener {

    public RecyclerView recyclerView;
    public AppCompatImageButton backButton, forwardButton;
    public AppCompatImageButton newTabButton, incognitoButton;
    public View closeAllLayout;
    public AppCompatTextView closeAllText;
    public MultiWindowAdapter adapter;

    public MultiWindowCallback callback;

    public MultiWindowTabs(Context context) {
        this(context, null);
    }

    public MultiWindowTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: findViews must run after inflation, and both bindClickListeners and
     * initRecyclerView dereference the views it assigns.
     */
    public MultiWindowTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_multi_tabs, this);
        setBackgroundResource(R.color.color_toolbar_background);
        findViews();
        bindClickListeners();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        // The third argument reverses the layout, so item 0 is drawn at the bottom of the list.
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        recyclerView.setHasFixedSize(true);
        adapter = new MultiWindowAdapter(getContext(), R.layout.item_multi_window);
        recyclerView.setAdapter(adapter);
        // Close-button taps, registered in the adapter's convert, arrive here as child clicks;
        // taps elsewhere on a row arrive as item clicks.
        adapter.setOnItemChildClickListener(this::removeTab);
        adapter.setOnItemClickListener(this::onItemClick);
        // The touch helper reads isItemSwipeEnable from the adapter, so swiping only works because
        // enableSwipeItem is called just after.
        MultiWindowTouchCallback itemTouchCallback = new MultiWindowTouchCallback(adapter);
        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(recyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // A swipe only notifies the callback with the row position; no remove call is made
                // here, unlike the close-button path in removeTab.
                callback.onTabClosed(pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        });
    }

    /**
     * The row index is passed unchanged as the tab position, so row order must match the host's
     * tab order.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        callback.onTabSelected(position);
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        newTabButton.setOnClickListener(this);
        incognitoButton.setOnClickListener(this);
        closeAllLayout.setOnClickListener(this);
    }

    public final void findViews() {
        backButton = findViewById(R.id.nav_backward);
        forwardButton = findViewById(R.id.nav_forward);
        newTabButton = findViewById(R.id.nav_newtab);
        incognitoButton = findViewById(R.id.nav_incognito_mode);
        closeAllLayout = findViewById(R.id.nav_close_all_layout);
        closeAllText = findViewById(R.id.nav_close_all_text);
        recyclerView = findViewById(android.R.id.list);
    }

    /**
     * The adapter parameter shadows the field, so this.adapter is needed. The row is removed
     * before the callback runs. If remove throws, for example for a stale position, the trace is
     * printed and the callback is skipped.
     */
    public final void removeTab(BaseQuickAdapter adapter, View view, int position) {
        try {
            this.adapter.remove(position);
            callback.onTabClosed(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each flag enables or disables its own button independently.
     */
    public void setNavEnabled(boolean back, boolean forward) {
        backButton.setEnabled(back);
        forwardButton.setEnabled(forward);
    }

    public void setIncognitoMode(boolean isIncognito) {
        incognitoButton.setImageResource(isIncognito ? R.mipmap.ic_multi_incognito_on :
                R.drawable.multi_incognito_off);
    }

    /**
     * The first click on the close-all button shows the confirmation text,
     * a second click while it is shown closes all tabs.
     */
    @Override
    public void onClick(View v) {
        // Each button reports its event to the callback and then logs an analytics event.
        if (v == newTabButton) {
            callback.onNewTab();
            CrashReporter.logEventWithParam("multiTabs", "newTab");
        } else if (v == incognitoButton) {
            callback.onIncognito();
            CrashReporter.logEventWithParam("multiTabs", "incognito");
        } else if (v == forwardButton) {
            callback.onForward();
            CrashReporter.logEventWithParam("multiTabs", "forward");
        } else if (v == backButton) {
            callback.onBackward();
            CrashReporter.logEventWithParam("multiTabs", "backward");
        } else if (v == closeAllLayout) {
            // isShown is also false when an ancestor is hidden or the view is detached, which
            // sends the click to the show branch. If the text is visible, the click reports
            // onCloseAllCanceled and hides it; if not, the text slides in and a closeAll event is
            // logged.
            if (closeAllText.isShown()) {
                callback.onCloseAllCanceled();
                closeAllText.setVisibility(GONE);
            } else {
                Animation slideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.comm_slide_in_from_right);
                closeAllText.startAnimation(slideInAnim);
                closeAllText.setVisibility(VISIBLE);
                CrashReporter.logEventWithParam("multiTabs", "closeAll");
            }
        }
    }

    public void setCallback(MultiWindowCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the whole list at once instead of applying row-level changes.
     */
    public void setData(ArrayList<MultiWindowItem> items) {
        adapter.setNewData(items);
    }

    /**
     * Hides the confirmation text without reporting anything to the callback.
     */
    public void hideCloseAllText() {
        closeAllText.setVisibility(GONE);
    }

}
