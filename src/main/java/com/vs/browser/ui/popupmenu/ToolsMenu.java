/*
 * Shows a popup grid menu of tool entries from a string array, plus one standalone icon button.
 * All clicks go to a single ItemClickListener as view ids. Each entry takes its id and its two
 * icons from three index-aligned static arrays, and initRecyclerView wraps them with the strings
 * into MenuItemData. The grid's five-column layout manager is set in initViews, before
 * initRecyclerView attaches the adapter. After its first layout the view resizes to the screen
 * width, 230dp tall, with 8dp side and bottom margins.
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

public class ToolsMenu extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public ImageView iconView;
    public RecyclerView recyclerView;
    public View backgroundView;
    public MenuAdapter adapter;
    public ItemClickListener itemListener;

    /**
     * Entry i uses primaryIcons[i] and secondaryIcons[i] with itemIds[i], so the three arrays must
     * keep the same order and length.
     */
    public static final int[] primaryIcons = new int[]{R.drawable.ea, R.drawable.dx, R.drawable.ee,
            R.mipmap.bo, R.drawable.ec, R.mipmap.bu, R.drawable.e1, R.drawable.dz, R.mipmap.ch, R.mipmap.b1};
    public static final int[] secondaryIcons = new int[]{R.drawable.eb, R.drawable.dy, R.drawable.ef,
            R.mipmap.bp, R.drawable.ed, R.mipmap.bv, R.drawable.e2, R.drawable.e0, R.mipmap.ci, R.mipmap.b2};
    public static final int[] itemIds = new int[]{R.id.nr, R.id.nj, R.id.o0, R.id.ns, R.id.nv,
            R.id.nw, R.id.nn, R.id.nm, R.id.o1, R.id.ne};

    public ToolsMenu(Context context) {
        this(context, null);
    }

    public ToolsMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolsMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gx, this);
        initViews();
        bindClicks();

        initRecyclerView();

        // size and inset the menu once laid out
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the params are applied once, not after every
                // layout they cause.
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
        iconView = (ImageView) findViewById(R.id.nf);
        backgroundView = findViewById(R.id.g2);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        // The layout manager is set here rather than beside the adapter; unlike the other menu, no
        // fixed-size flag is set.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
    }

    public final void bindClicks() {
        iconView.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        String[] strings = context.getResources().getStringArray(R.array.o);
        ArrayList<MenuItemData> list = new ArrayList<>(10);
        // The bound comes from the string resource, which must have no more than ten entries to
        // stay within the arrays.
        for (int i = 0, len = strings.length; i < len; i++) {
            list.add(new MenuItemData(itemIds[i], strings[i], primaryIcons[i], secondaryIcons[i]));
        }
        adapter = new MenuAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // A tap on the icon before setOnItemClickListener is called does nothing.
        if (itemListener != null) {
            itemListener.onItemClick(v.getId());
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemListener = listener;
        // Handing the adapter the same listener makes icon and grid clicks arrive through one
        // onItemClick(int) path.
        adapter.setOnItemClickListener(listener);
    }

    /**
     * The single icon and both backgrounds are swapped; the grid items keep their look.
     */
    public void setNightMode(boolean mode) {
        if (mode) {
            setBackgroundResource(R.drawable.b4);
            iconView.setImageResource(R.mipmap.b4);
            backgroundView.setBackgroundResource(R.color.ag);
        } else {

            setBackgroundResource(R.drawable.b3);
            iconView.setImageResource(R.mipmap.b3);
            backgroundView.setBackgroundResource(R.color.hr);
        }
    }
}
