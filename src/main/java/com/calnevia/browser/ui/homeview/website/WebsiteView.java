/*
 * Shows the home screen's website tiles in a four-column grid, built from the ad repository's
 * stored websites plus a trailing add tile. Tile taps reach onItemClick. In edit mode a tap opens
 * the edit screen; otherwise the tile's URL is opened as a web page, market link, external scheme
 * or search. Dragging an editable tile turns on edit mode and tells the optional delegate. In edit
 * mode, child clicks on deleteable tiles remove them from the adapter and the repository, and
 * delete icon files stored under /data.
 */
package com.calnevia.browser.ui.homeview.website;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.calnevia.browser.database.Website;
import com.calnevia.commonview.recyclerview.FixedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.editbar.BrowserDelegate;

import app.bookmark.ui.BookmarkActions;

import app.di.ServiceLocator;

import app.res2.LayoutIds;
import app.res2.StringIds;

import ui.website.listeners.WebsiteDragCallback;
import ui.website.listeners.WebsiteItemClickListener;

import app.log.CrashReporter;

import app.util2.DownloadNotificationBase;
import app.util2.BrowserIntents;
import app.util2.ExternalSchemeHandler;
import utils.IdRes;
import app.util2.UrlUtils;

public class WebsiteView extends LinearLayout {
    private final Context context;
    private final RecyclerView recyclerView;
    private WebsiteAdapter adapter;
    /**
     * Optional and cleared by clearDelegate, so each use checks it for null.
     */
    private BrowserDelegate delegate;

    public WebsiteView(Context context) {
        this(context, (AttributeSet) null);
    }

    public WebsiteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebsiteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation into this view must come first so that the list can be found by its id below.
        LayoutInflater.from(context).inflate(LayoutIds.home_website_layout,this );
        this.context = context;
        this.recyclerView = findViewById(android.R.id.list);
        this.recyclerView.setLayoutManager(new FixedGridLayoutManager(context,4));
        this.recyclerView.setHasFixedSize(true);
        // initAdapter must run before loadDefaultWebsites, which hands its list to the adapter.
        initAdapter();
        loadDefaultWebsites();
    }

    public void setDelegate(BrowserDelegate delegate) {
        this.delegate = delegate;
    }

    public void clearDelegate() {
        this.delegate = null;
    }

    public boolean isEditMode() {
        return this.adapter.getEditMode();
    }

    public void setEditMode(boolean editMode) {
        this.adapter.setEditMode(editMode);
    }

    public final void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
        List<Website> list = this.adapter.getData();
        // Positions outside the adapter data are ignored.
        if (position >= 0 && position < list.size()) {
            Website item = list.get(position);
            if (this.adapter.getEditMode()) {
                WebsiteEditActivity.start( this.context, item.getId(), item.getTitle(), item.getUrl(),item.getBgColor(),item.getIconUrl());
                return;
            }else {
                if("v://add".equals(item.getUrl())){
                    BookmarkActions.openAddBookmark(this.context);
                    CrashReporter.logEventWithParam("website", "add");
                    return;
                }
            }
            String actualUrl = item.getUrl();
            if (UrlUtils.isValidUrl(actualUrl)) {
                String parsed = UrlUtils.formatUrl(actualUrl);
                // Ad tiles open through the ads variant; all others use plain openUrl.
                if (item.isAd()) {
                    BrowserIntents.openUrlWithAds(getContext(), parsed, false, false, false);
                } else {
                    BrowserIntents.openUrl(getContext(), parsed, false);
                }
            } else if (actualUrl.startsWith("market://")) {
                String appId = actualUrl.substring(9);
                IdRes.launchMarket(this.context, appId);
                CrashReporter.logEventWithParam("website", "launch_market_" + appId);
            } else if (ExternalSchemeHandler.tryOpen(getContext(), actualUrl)) {
            } else {
                // Not a URL: treat the text as a search query
                actualUrl = ServiceLocator.getInstance().getUserStore().buildSearchUrl(ServiceLocator.getInstance().getPrefsStore().getSearchEngine(), actualUrl);
                // Reached only when the text is not a valid URL, not a market link, and tryOpen
                // did not handle it.
                BrowserIntents.openUrl(getContext(), actualUrl, false);
            }
            // Logged for every path that gets this far; the edit and add paths return earlier.
            CrashReporter.logEventWithParam("website", position +item.getReserved());
        }
    }

    // Accessor for the tile click listener.
    public static void dispatchItemChildClick(WebsiteView view, BaseQuickAdapter adapter, View v, int position) {
        view.onItemClick(adapter, v, position);
    }

    public void refresh() {
        loadDefaultWebsites();
    }

    public final void onDeleteClick(BaseQuickAdapter adapter2, View view, int position) {
        List<Website> data = this.adapter.getData();
        if (position >= 0 && position < data.size()) {
            Website website = data.get(position);
            // Deletion needs both edit mode and a deleteable tile; otherwise the click does
            // nothing.
            if (this.adapter.getEditMode() && website.getDeleteable()) {
                this.adapter.remove(position);
                ServiceLocator.getInstance().getAdRepository().remove(website);
                String iconUrl = website.getIconUrl();
                // Only icon paths starting with /data are deleted from disk; other paths are left
                // as they are.
                if (iconUrl != null && iconUrl.startsWith("/data")) {
                    DownloadNotificationBase.deleteFile(iconUrl);
                }
            }
        }
    }

    public final void loadDefaultWebsites() {
        // The list is rebuilt from the repository on every call, so refresh re-appends one add
        // tile after the stored ones instead of duplicating it.
        ArrayList<Website> list = ServiceLocator.getInstance().getAdRepository().loadAll();
        Boolean bool = Boolean.FALSE;
        // Trailing tile that opens the add-website screen
        list.add(new Website(1000L, this.getContext().getString(StringIds.add), "v://add", "website/add.png", 1000, bool, bool, "#E0E0E0", 0, false, false, ""));
        (this.adapter).setNewData(list);
    }

    public final void initAdapter() {
        this.adapter = new WebsiteAdapter(getContext().getApplicationContext(), LayoutIds.item_website);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.bindToRecyclerView(this.recyclerView);
        WebsiteDragCallback websiteDragCallback = new WebsiteDragCallback(this.adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(websiteDragCallback);
        itemTouchHelper.attachToRecyclerView(this.recyclerView);
        // The same ItemTouchHelper is attached to the list and given to the adapter, so drags go
        // through WebsiteDragCallback.
        this.adapter.enableDragItem(itemTouchHelper);
        this.adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                List<Website> list = WebsiteView.this.adapter.getData();
                // Enters edit mode when the dragged tile is editable, or when pos is out of range
                // and no tile can be checked.
                if (pos < 0 || pos >= list.size() || list.get(pos).isEditable()) {
                    WebsiteView.this.adapter.setEditMode(true);
                    if (WebsiteView.this.delegate != null) {
                        WebsiteView.this.delegate.onFullscreenChanged(true);
                    }
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Persists the new order each time a drag ends.
                WebsiteView.this.adapter.updateSort();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }
        });
        this.adapter.setOnItemClickListener(new WebsiteItemClickListener(this));
        // Child-view clicks go to onDeleteClick, which acts only in edit mode.
        this.adapter.setOnItemChildClickListener(this::onDeleteClick);
    }
}
