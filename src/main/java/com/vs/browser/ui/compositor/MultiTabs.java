/*
 * Panel that lists open tabs in a RecyclerView and has back, forward, new-tab and close-all
 * buttons, reporting each user action to a TabCallback. The constructor inflates the layout, finds
 * views, binds clicks, then builds the adapter, in that order, because each step uses fields set
 * by the one before. Tab data arrives through setTabs. Closing a tab with its close control or by
 * swiping reports the adapter position to onTabClosed. setTabCallback must be called before any
 * user interaction.
 */
package com.vs.browser.ui.compositor;

import core.browser.base.ui.tabs.TabCallback;
import core.browser.base.ui.tabs.SwipeItemCallback;
import core.browser.base.ui.tabs.TabItem;
import support.recycler.touch.SwipeTouchHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.vs.browser.ui.multiwindow.MultiWindowAdapter;

import java.util.ArrayList;

import pure.video.downloader.videodownloader.R;

public class MultiTabs extends RelativeLayout implements View.OnClickListener {

    /**
     * Static accessor that the anonymous swipe listener uses to reach the callback field.
     */
    public static TabCallback getTabCallback(MultiTabs multiTabs) {
		return multiTabs.tabCallback;
	}

	public Context context;

    public RecyclerView recyclerView;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public ImageButton newTabButton;
    public ImageButton closeAllButton;
    public TabCallback tabCallback;

	public MultiWindowAdapter adapter;

    public MultiTabs(Context context) {
        this(context, null, 0);
    }

    public MultiTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.gm, this);
        setBackgroundResource(R.color.bg);
        findViews();
        bindClicks();
        setupRecycler();
    }

    public void setTabCallback(final TabCallback callback) {
        this.tabCallback = callback;
    }

    public void setTabs(ArrayList<TabItem> items) {
        adapter.setNewData(items);
    }

	public void setNavEnabled(boolean isLeftEnabled, boolean isRightEnabled) {
        leftButton.setEnabled(isLeftEnabled);
        rightButton.setEnabled(isRightEnabled);
    }

    public final void bindClicks() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        newTabButton.setOnClickListener(this);
        closeAllButton.setOnClickListener(this);
    }

	public final void setupRecycler() {
		// reverseLayout is true, so the first item sits at the bottom and the list grows upward.
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
		// Declares that adapter content changes do not change the RecyclerView's own size, which
		// avoids a full relayout on updates.
		recyclerView.setHasFixedSize(true);
		adapter = new MultiWindowAdapter(context, R.layout.d_);
		recyclerView.setAdapter(adapter);

		// Child-view clicks remove the row from the adapter first, then report its position. Any
		// exception, including one from a null callback, is caught and printed, so the row may
		// already be gone even if the callback fails.
		adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
			try {
				adapter.remove(position);
				tabCallback.onTabClosed(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		// Row taps report only the position. Unlike the close path, nothing catches a failure
		// here.
		adapter.setOnItemClickListener((quickAdapter, view, position) -> tabCallback.onTabSelected(position));

		// swipe-to-close support for the tab list
		SwipeItemCallback callback = new SwipeItemCallback(adapter);
		// The helper wraps the adapter-backed callback and attaches swipe gestures to the list.
		// enableSwipeItem below turns swipe support on in the adapter itself.
		SwipeTouchHelper itemTouchHelper = new SwipeTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(recyclerView);

		adapter.enableSwipeItem();
		adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
			@Override
			public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {}

			@Override
			public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {}

			@Override
			public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
				// This listener only notifies the callback and does not remove the row itself.
				getTabCallback(MultiTabs.this).onTabClosed(pos);
			}

			@Override
			public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {}
		});

	}

    public final void findViews() {
        leftButton = (ImageButton) findViewById(R.id.m5);
        rightButton = (ImageButton) findViewById(R.id.m8);
        newTabButton = (ImageButton) findViewById(R.id.mc);
        closeAllButton = (ImageButton) findViewById(R.id.m9);
        // The list uses the platform's standard list id instead of an app-defined one.
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
    }

	/**
	 * Reflects the last setTabs data minus any rows removed through the close control.
	 */
	public boolean isTabListEmpty() {
        return adapter.getData().isEmpty();
    }

    @Override
    public void onClick(View v) {
        // There is no null check, so a tap before setTabCallback throws.
        if (v == newTabButton) {
            tabCallback.onNewTab();
        } else if (v == leftButton) {
            tabCallback.onBack();
		} else if (v == rightButton) {
            tabCallback.onForward();
        } else if (v == closeAllButton) {
            tabCallback.onCloseAll();
        }
    }

}
