/*
 * Shows the home-screen website tiles in a four-column grid backed by WebsiteAdapter, with a fixed
 * add tile appended after the stored websites. In normal mode a tap opens the tile's target: the
 * add screen, a web page, an app-store page, a custom scheme or a search. In delete mode a tap
 * opens WebsiteEditActivity instead, and a child-view tap removes a deletable entry. Dragging an
 * editable tile turns delete mode on and tells the optional ToolbarDelegate, and ending a drag
 * saves the order. The adapter's delete-mode flag is the shared edit state, read by isEditMode and
 * set by setEditMode.
 */
package com.vs.browser.ui.homeview.website;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.common.ui.res.Layouts;
import app.common.ui.res.Strings;
import app.browser.core.data.AdblockDataManager;
import app.browser.core.home.panel.ToolbarDelegate;
import app.browser.core.home.panel.drag.DragCallback;
import app.browser.core.websites.add.WebsiteAddNavigator;
import app.browser.base.stats.UsageTracker;
import app.browser.base.utils.FileHelper;
import app.browser.image.InputValidator;
import app.browser.base.utils.SchemeHandler;
import app.browser.base.utils.MarketUtils;
import app.browser.image.UrlOpener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.vs.browser.database.Website;
import com.vs.commonview.recyclerview.FixedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WebsiteView extends LinearLayout {

    public final Context context;
    public WebsiteAdapter adapter;
    public final RecyclerView recyclerView;
    public ToolbarDelegate delegate;

    public WebsiteView(Context context) {
        this(context, null);
    }

    public WebsiteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebsiteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(Layouts.home_website_layout, this);
        this.context = context;

        // The grid is found by the platform list id inside the inflated layout.
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new FixedGridLayoutManager(context, 4));
        recyclerView.setHasFixedSize(true);
        
        // initAdapter must run before addAddItem, because addAddItem calls setNewData on the
        // adapter.
        initAdapter();
        addAddItem();
    }

    public final void initAdapter() {
        // The adapter is given the application context rather than this view's context.
        adapter =  new WebsiteAdapter(getContext().getApplicationContext(), Layouts.item_website);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        
        // For dragging to work, the ItemTouchHelper must be attached to the same RecyclerView and
        // then handed to the adapter through enableDragItem.
        DragCallback dragCallback = new DragCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        
        adapter.enableDragItem(itemTouchHelper);
        
        adapter.setOnItemDragListener(new OnItemDragListener() {
            
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    List<Website> mData = adapter.getData();
                    // A non-editable tile returns early, so dragging it does not turn on delete
                    // mode. A position outside the data skips this check and still turns it on.
                    if(pos >= 0 && pos < mData.size()) {
                        Website website = mData.get(pos);
                        if(website.isEditable() == false)
                            return;
                    }
                    adapter.setDeleteMode(true);
                    if(delegate != null) {
                        delegate.onEditModeChanged(true);
                    }
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    // The order is saved whenever a drag ends, even if nothing moved.
                    adapter.saveOrder();
                }
            });
              
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }
  
    public boolean isEditMode() {
        return adapter.isDeleteMode();
    }
    
    public void refresh() {
        addAddItem();
    }
    
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final List<Website> mData = this.adapter.getData();
        // Positions outside the current data are ignored.
        if(position < 0 || position >= mData.size())
            return;
        
        Website website = mData.get(position);
        
        // In delete mode a tap edits the tile instead of opening it.
        if(this.adapter.isDeleteMode()) {
            WebsiteEditActivity.start(context, website.getId(), website.getTitle(), website.getUrl(), website.getBgColor(), website.getIconUrl());
        } else {
            String key;
            if("v://add".equals(website.getUrl())) {
                WebsiteAddNavigator.open(context);
                key = "add";
            } else {
                String urlString = website.getUrl();
                if (InputValidator.isValidUrl(urlString)) {
                    urlString = InputValidator.normalizeUrl(urlString);
                    // Ad tiles open through openUrlWithFlags with three false flags; all other
                    // tiles use openUrl.
                    if(website.isAd())
                        UrlOpener.openUrlWithFlags(getContext(), urlString, false, false, false);
                    else
                        UrlOpener.openUrl(getContext(), urlString, false);
                } else if (urlString.startsWith("market://")) {
                    String id = urlString.substring("market://".length());
                    MarketUtils.openMarket(context, id);
                    UsageTracker.logEvent("website", "launch_market_" + id);
                } else if (SchemeHandler.handle(getContext(), urlString)) {
                    // stop further processing if custom intent handling is successful
                } else {
                    // Text that matches none of the earlier cases is sent to the configured search
                    // engine as a query.
                    urlString = AdblockDataManager.getInstance().getUrlBuilder().buildSearchUrl(AdblockDataManager.getInstance().getSettings().getSearchEngine(), urlString);
                    UrlOpener.openUrl(getContext(), urlString, false);
                }
                // Adding an int to a String concatenates them, so position 3 with reserved "x"
                // logs the key "3x".
                key = position + website.getReserved();
            }
            UsageTracker.logEvent("website", key);
        }
    }
    
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final List<Website> mData = this.adapter.getData();
        if(position < 0 || position >= mData.size())
            return;
        
        Website website = mData.get(position);
        
        // Deletion happens only in delete mode and only for deletable entries. The tile is removed
        // from the adapter first, then from the repository.
        if(this.adapter.isDeleteMode() && website.getDeleteable()) {
            this.adapter.remove(position);
            AdblockDataManager.getInstance().getWebsiteRepository().deleteWebsite(website);
            
            String path = website.getIconUrl();
            // Only icon files under /data are deleted, so asset-relative paths such as
            // website/add.png are left alone.
            if(path != null && path.startsWith("/data"))
                FileHelper.deleteFile(path);
        }
    }

    // Loads the stored websites and appends the fixed "add" tile
    public final void addAddItem() {
        // setNewData replaces the adapter's whole list, so each refresh rebuilds the grid from the
        // repository.
        ArrayList<Website> arr = AdblockDataManager.getInstance().getWebsiteRepository().getWebsites();
        Website addWeb = 
        new Website(1000L, getContext().getString(Strings.add), 
        "v://add", "website/add.png", 1000, false, false, "#E0E0E0", 0, false, false, "");
        arr.add(addWeb);
        adapter.setNewData(arr);
    }
    
    /**
     * This sets the same delete-mode flag that drag start turns on, but unlike drag start it does
     * not notify the delegate.
     */
    public void setEditMode(boolean editMode) {
        adapter.setDeleteMode(editMode);
    }

    /**
     * The delegate may be null; drag start checks for null before calling it.
     */
    public void setDelegate(ToolbarDelegate delegate) {
        this.delegate = delegate;
    }
    
    public void clearDelegate() {
        this.delegate = null;
    }

    /**
     * These static accessors expose the adapter and the delegate of a given view.
     */
    public static WebsiteAdapter getAdapter(WebsiteView p){
        return p.adapter;
    }
    public static ToolbarDelegate getDelegate(WebsiteView p){
        return p.delegate;
    }
   
}
