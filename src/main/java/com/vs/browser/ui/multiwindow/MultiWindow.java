/*
 * Shows a full-width panel that lists open tabs in a vertical RecyclerView and forwards user
 * actions to a MultiWindowCallback. The constructor inflates the layout, wires the views, and
 * builds the adapter with drag reordering and swipe support. It then widens itself to the screen
 * width after its first layout. Removal reaches the callback by two routes: a child-view click
 * removes the row from the adapter and then reports its index, while a swipe only reports the
 * position. The click and swipe handlers call callback directly, so setCallback must run before
 * the user can interact.
 */
package com.vs.browser.ui.multiwindow;

import androidx.recyclerview.widget.ItemTouchHelper;

import core.browser.app.ui.multiwindow.ItemDragCallback;
import core.browser.app.ui.multiwindow.MultiWindowCallback;
import app.core.browser.multiwindow.tabs.TabItem;
import core.browser.common.util.ScreenUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.ArrayList;

import pure.video.downloader.videodownloader.R;

public class MultiWindow extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public View expandView;
    public ImageView logoView;
    public TextView hintText;
    public ImageView backView;
    public ImageButton incognitoButton;
    public RecyclerView recyclerView;
    public MultiWindowAdapter adapter;
    /**
     * This receives every back, incognito, hint, item click and removal action; it stays null
     * until setCallback is called.
     */
    public MultiWindowCallback callback;

    /**
     * The current mode is remembered so setIncognitoMode can pick the matching non-incognito icon
     * later.
     */
    public boolean nightMode;

    public MultiWindow(Context context) {
        this(context, null);
    }

    public MultiWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gn, this);
        setBackgroundResource(com.mopub.mobileads.R.color.white);
        initViews();
        bindClicks();

        initRecyclerView();

        // size the panel to the screen width once laid out
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize one-shot; otherwise each layout
                // pass would set the params again and request another layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The cast assumes the parent gives RelativeLayout params; any other parent type
                // throws ClassCastException here.
                RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                params.width = ScreenUtil.screenWidth(context);
                setLayoutParams(params);
            }
        });
    }

    public void setNightMode(boolean mode) {
        nightMode = mode;
        if (mode) {
            setBackgroundResource(R.color.ae);
            expandView.setBackgroundResource(R.drawable.du);
            incognitoButton.setBackgroundResource(R.drawable.du);
            logoView.setImageResource(R.mipmap.cm);
            incognitoButton.setImageResource(R.mipmap.co);
        } else {
            setBackgroundResource(com.mopub.mobileads.R.color.white);
            expandView.setBackgroundResource(R.drawable.dt);
            incognitoButton.setBackgroundResource(R.drawable.dt);
            logoView.setImageResource(R.mipmap.ck);
            incognitoButton.setImageResource(R.mipmap.cn);
        }
        // The adapter exists from construction onward, so the tab rows follow the same mode as the
        // panel chrome.
        adapter.setNightMode(mode);
    }

    public final void initViews() {
        expandView = this.findViewById(R.id.nh);
        logoView = (ImageView) this.findViewById(R.id.ng);
        hintText = (TextView) this.findViewById(R.id.ni);
        backView = (ImageView) this.findViewById(R.id.nc);
        incognitoButton = (ImageButton) this.findViewById(R.id.nn);

        // The list is found through the platform id android.R.id.list rather than an app id.
        recyclerView = (RecyclerView) this.findViewById(android.R.id.list);
    }

    public final void bindClicks() {
        expandView.setOnClickListener(this);
        backView.setOnClickListener(this);
        incognitoButton.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size lets adding or removing tabs update the list without re-measuring the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        adapter = new MultiWindowAdapter(context, R.layout.d_);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Any exception from removal or the callback, such as a stale index, is printed
            // instead of crashing the click.
            try {
                adapter.remove(i);
                // The index i is the row's position before it was removed, which is the one the
                // callback is told about.
                callback.onItemRemove(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        adapter.setOnItemClickListener((adapter1, view, i) -> callback.onItemClick(i));

        // ItemDragCallback wraps the adapter so an ItemTouchHelper can drive long-press drag
        // reordering of tabs.
        ItemDragCallback dragCallback = new ItemDragCallback(adapter);
        ItemTouchHelper dragTouchHelper = new ItemTouchHelper(dragCallback);
        dragTouchHelper.attachToRecyclerView(recyclerView);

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
                // Unlike the child-click path, nothing here calls adapter.remove, and exceptions
                // are not caught.
                callback.onItemRemove(pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            callback.onBackClick();
        } else if (v == incognitoButton) {
            callback.onIncognitoClick();
        } else if (v == expandView) {
            // The hint toggles: hiding it notifies the callback, while showing it only plays the
            // animation and reports nothing.
            if (hintText.isShown()) {
                callback.onHintHide();
                hintText.setVisibility(GONE);
            } else {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.a_);
                hintText.startAnimation(animation);
                hintText.setVisibility(VISIBLE);
            }
        }
    }

    public void setData(ArrayList<TabItem> items) {
        adapter.setNewData(items);
    }

    public void setIncognitoMode(boolean isIncognito) {
        // Incognito takes precedence over night mode. For example, isIncognito false with
        // nightMode true picks R.mipmap.co, the same icon setNightMode(true) sets.
        incognitoButton.setImageResource(isIncognito ? R.mipmap.cp :
                (nightMode ? R.mipmap.co : R.mipmap.cn));
    }

    public void setCallback(MultiWindowCallback callback) {
        this.callback = callback;
    }
}
