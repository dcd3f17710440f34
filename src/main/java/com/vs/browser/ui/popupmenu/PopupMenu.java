/*
 * Shows a popup grid menu built from a string array, plus three standalone icon buttons. Every
 * click is reported to one ItemClickListener as a view id. Three parallel static arrays give each
 * entry its id, normal icon and alternate icon by index, and initRecyclerView zips them with the
 * strings into MenuItemData laid out five per row. The fixed icons report their own view ids
 * through onClick, while grid items report through the adapter, which receives the same listener.
 * After its first layout the view sizes itself to the screen width, 230dp tall, with 8dp side and
 * bottom margins.
 */
package com.vs.browser.ui.popupmenu;

import core.browser.app.ui.menu.MenuAdapter;
import core.browser.app.ui.menu.MenuItemData;
import core.browser.app.ui.menu.ItemClickListener;
import core.browser.common.util.ScreenUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pure.video.downloader.videodownloader.R;

public class PopupMenu extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public ImageView topIcon;
    public ImageView midIcon;
    public ImageView bottomIcon;
    public RecyclerView recyclerView;
    public View backgroundView;
    public MenuAdapter adapter;
    public ItemClickListener itemListener;

    /**
     * All three arrays must stay index-aligned: string i is paired with itemIds[i], normalIcons[i]
     * and alternateIcons[i].
     */
    public static final int[] normalIcons = new int[]{R.mipmap.az, R.mipmap.b_,
            R.drawable.e5, R.mipmap.at, R.mipmap.cb, R.drawable.dv, R.drawable.e3, R.drawable.e7, R.drawable.ec, R.drawable.e9};
    public static final int[] alternateIcons = new int[]{R.mipmap.b0, R.mipmap.ba,
            R.drawable.e6, R.mipmap.au, R.mipmap.cc, R.drawable.dw, R.drawable.e4, R.drawable.e8, R.drawable.ed, R.drawable.e_};
    public static final int[] itemIds = new int[]{R.id.nd, R.id.nk, R.id.nq, R.id.na, R.id.no,
            R.id.nb, R.id.np, R.id.nt, R.id.nu, R.id.ny};

    public PopupMenu(Context context) {
        this(context, null);
    }

    public PopupMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.go, this);
        initViews();
        bindClicks();

        initRecyclerView();

        // size and inset the menu once laid out
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first keeps the resize to a single pass, because setLayoutParams
                // triggers another layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int margin = ScreenUtil.dpToPx(context, 8.0f);
                RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                params.width = ScreenUtil.screenWidth(context);
                params.height = ScreenUtil.dpToPx(context, 230.0f);
                params.bottomMargin = margin;
                params.leftMargin = margin;
                params.rightMargin = margin;
                setLayoutParams(params);
            }
        });
    }

    public final void initViews() {
        topIcon = (ImageView) findViewById(R.id.nx);
        midIcon = (ImageView) findViewById(R.id.nf);
        bottomIcon = (ImageView) findViewById(R.id.nl);
        backgroundView = findViewById(R.id.g2);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
    }

    public final void bindClicks() {
        topIcon.setOnClickListener(this);
        midIcon.setOnClickListener(this);
        bottomIcon.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        String[] strings = context.getResources().getStringArray(R.array.h);
        ArrayList<MenuItemData> list = new ArrayList<>(10);
        // The loop runs over the strings, so that array may hold at most ten entries or the icon
        // and id lookups throw ArrayIndexOutOfBoundsException. With fewer entries, the later slots
        // are simply unused.
        for (int i = 0, len = strings.length; i < len; i++) {
            list.add(new MenuItemData(itemIds[i], strings[i], normalIcons[i], alternateIcons[i]));
        }
        // Five columns means the ten entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setHasFixedSize(true);
        adapter = new MenuAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are ignored rather than dereferencing null.
        if (itemListener != null) {
            itemListener.onItemClick(v.getId());
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemListener = listener;
        // The adapter is built in the constructor, so grid items and the three fixed icons end up
        // sharing this listener.
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Only the container, the background view and the three fixed icons change here; the grid
     * adapter receives no mode.
     */
    public void setNightMode(boolean mode) {
        if (mode) {
            setBackgroundResource(R.drawable.b4);
            topIcon.setImageResource(R.mipmap.bx);
            midIcon.setImageResource(R.mipmap.b4);
            bottomIcon.setImageResource(R.mipmap.bc);
            backgroundView.setBackgroundResource(R.color.ag);
        } else {
            setBackgroundResource(R.drawable.b3);
            backgroundView.setBackgroundResource(R.color.hr);
            topIcon.setImageResource(R.mipmap.bw);
            midIcon.setImageResource(R.mipmap.b3);
            bottomIcon.setImageResource(R.mipmap.bb);
        }
    }
}
