/*
 * Builds the multi-window panel: back, forward, new-tab and incognito buttons above a list of open
 * tabs. The constructor inflates the layout, looks up the views, wires the buttons, and then sets
 * up the list with its adapter and swipe handling. This order matters because each step uses views
 * that findViews has already assigned. Taps and swipes become calls on a MultiWindowCallback,
 * which must be supplied through setCallback before the user interacts. The owner pushes the
 * current tabs in through setData.
 */
package com.vs.browser.ui.multiwindow;

import OooO0O0.OooOo0.OooO0oO.OooOOO0;

import app.core.browser.multiwindow.tabs.TabItem;
import app.core.browser.multiwindow.tabs.MultiWindowCallback;
import app.core.browser.multiwindow.tabs.TabSwipeCallback;
import app.core.common.analytics.UsageTracker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;

import pure.video.downloader.videodownloader.R;

/**
 * The View represents the multi-window navigation bar.
 */
public class MultiWindowTabs extends RelativeLayout implements View.OnClickListener {

    public MultiWindowAdapter adapter;
    public MultiWindowCallback callback;
    public AppCompatImageButton backButton;
    public AppCompatImageButton forwardButton;
    public AppCompatImageButton newTabButton;
    public AppCompatImageButton incognitoButton;

    public RecyclerView recyclerView;

    public MultiWindowTabs(Context context) {
        this(context, null);
    }

    public MultiWindowTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiWindowTabs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating into this view must come first, since findViews looks up children of the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.gx, this);

        setBackgroundResource(R.color.ci);
        findViews();
        bindClickListeners();
        setupRecyclerView();
    }

    /**
     * Back and forward are enabled independently, according to what the owner reports is possible.
     */
    public void setNavigationEnabled(boolean canGoBack, boolean canGoForward) {
        backButton.setEnabled(canGoBack);
        forwardButton.setEnabled(canGoForward);
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        newTabButton.setOnClickListener(this);
        incognitoButton.setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        // reverseLayout is true, so position 0 is drawn at the bottom and later tabs stack upward.
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        recyclerView.setHasFixedSize(true);

        adapter = new MultiWindowAdapter(getContext(), R.layout.cz);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                // The row is removed from the adapter first, and the owner is then told the same
                // index. Any exception from either step is printed and does not escape the click
                // handler.
                this.adapter.remove(position);
                callback.removeTab(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row anywhere other than its close view selects that tab by its adapter
            // index.
            callback.selectTab(position);
        });
        adapter.enableSwipeItem();
        TabSwipeCallback cb = new TabSwipeCallback(adapter);
        // Swipe gestures come from TabSwipeCallback, which is wrapped in OooOOO0 and attached to
        // the list. enableSwipeItem above turns swiping on in the adapter.
        OooOOO0 itemTouchHelper = new OooOOO0(cb);
        itemTouchHelper.OooOO0(recyclerView);

        adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // Unlike the close-button path, this only informs the owner and does not call
                // adapter.remove itself.
                callback.removeTab(pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            }
        });
    }

    public final void findViews() {
        backButton = findViewById(R.id.o3);
        forwardButton = findViewById(R.id.o6);
        newTabButton = findViewById(R.id.o_);
        incognitoButton = findViewById(R.id.o7);
        recyclerView = findViewById(android.R.id.list);
    }

    public void setIncognitoMode(boolean isIncognito) {
        if (isIncognito) {
            incognitoButton.setImageResource(R.mipmap.b8);
        } else {
            incognitoButton.setImageResource(R.drawable.eq);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view other than the four buttons, so such clicks are neither handled
        // nor tracked.
        String action = null;

        if (v == newTabButton) {
            action = "newTab";
            callback.openNewTab();
        } else if (v == incognitoButton) {
            action = "incognito";
            callback.openIncognitoTab();
        } else if (v == forwardButton) {
            action = "forward";
            callback.goForward();
        } else if (v == backButton) {
            action = "backward";
            callback.goBack();
        }
        if (action != null) {
            // For example, tapping the forward button calls goForward and then records the
            // multiTabs event with the action forward.
            UsageTracker.track("multiTabs", action);
        }
    }

    public void setCallback(MultiWindowCallback callback) {
        this.callback = callback;
    }

    public void setData(ArrayList<TabItem> items) {
        // Replaces the whole list, and positions passed to the callback afterwards index into
        // these items.
        adapter.setNewData(items);
    }
}
