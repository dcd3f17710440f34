/*
 * Shows the most-visited entries from history in a grid inside a vertical layout. Once inflated,
 * it attaches a MostVisitAdapter to the RecyclerView, fills it with HistoryManager's top bookmarks
 * and wires up the click handlers. A tap opens the URL and records a stat, and a long press opens
 * a four-item menu: new tab, background tab, shortcut or delete. The delete button calls
 * HistoryManager.clearAll after confirmation. Dialogs appear only when the context is an Activity
 * that is neither finishing nor destroyed, and the tab actions do nothing while no delegate is
 * set.
 */
package com.vs.browser.ui.homeview.mostvisit;

import app.browser.core.shortcut.util.ShortcutHelper;
import app.browser.core.history.db.HistoryManager;
import app.browser.core.ui.delegate.BrowserDelegate;
import app.browser.common.stats.EventStats;
import app.feature.main.res.Ids;
import app.feature.main.res.Layouts;
import app.feature.main.res.Strings;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vs.browser.core.db.Bookmark;
import com.vs.commonview.recyclerview.FixedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.browser.image.UrlOpener;

public class MostVisitView extends LinearLayout {

    public final Context context;
    /**
     * Created in the constructor so that it exists before onFinishInflate attaches it to the list.
     */
    public final FixedGridLayoutManager layoutManager;
    public MostVisitAdapter adapter;
    public RecyclerView recyclerView;
    public AppCompatImageView deleteButton;

    public BrowserDelegate browserDelegate;

    public MostVisitView(Context context) {
        this(context, null);
    }

    public MostVisitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MostVisitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        this.layoutManager = new FixedGridLayoutManager(context, 2);
    }

    @Override
    public void onFinishInflate() {
        // Child views exist only after inflation finishes, so lookup, adapter setup, loading and
        // listener binding happen here rather than in the constructor; the layout must contain
        // these ids.
        super.onFinishInflate();
        AppCompatTextView hinMostVisitTextView = (AppCompatTextView) findViewById(Ids.hint_most_visit);
        this.deleteButton = (AppCompatImageView) findViewById(Ids.delete_most_visit);

        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new MostVisitAdapter(context, Layouts.item_most_visit);
        recyclerView.setAdapter(adapter);

        loadMostVisit();
        bindListeners();
    }

    public final void loadMostVisit() {
        // The data is loaded once, at inflation; after that the list changes only through the
        // clear and delete actions in this class.
        ArrayList<Bookmark> topBookmarks = HistoryManager.getInstance().getTopBookmarks(6);
        adapter.setNewData(topBookmarks);
    }

    public final void bindListeners() {
        deleteButton.setOnClickListener((view) -> onDeleteButtonClick(view));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> onItemLongClick(baseQuickAdapter, view, position));
    }

    private void onDeleteButtonClick(View view) {
        showClearAllDialog();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<Bookmark> itemList = baseQuickAdapter.getData();
        // Guards against a stale position: with 3 items, a position of 3 returns here instead of
        // throwing from get.
        if (position < 0 || position >= itemList.size()) {
            return;
        }
        Bookmark bookmark = itemList.get(position);
        UrlOpener.openUrl(context, bookmark.getUrl(), false);
        EventStats.record("most_visit");
    }

    private boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<Bookmark> itemList = baseQuickAdapter.getData();
        if (position < 0 || position >= itemList.size()) {
            return false;
        }
        Bookmark bookmark = itemList.get(position);
        showContextMenu(bookmark, position);
        // Returning true marks the long press as handled; an out-of-range position returns false
        // and leaves the press unhandled.
        return true;
    }

    public final void showClearAllDialog() {
        try {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;
            // Showing a dialog on a finishing or destroyed Activity fails, so both cases return
            // early; any other failure while building or showing the dialog is swallowed by the
            // catch.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.OooOo00();
            builder.title(Strings.history_delete_all_title);
            builder.content(Strings.history_delete_all_mostvisit_message);
            builder.negativeText(Strings.cancel);
            builder.positiveText(Strings.confirm);
            // The callback goes to onClearConfirm, which acts only on the positive button.
            builder.OooOoo((dialog, which) -> onClearConfirm(dialog, which));
            builder.show();
        } catch (Exception ignore) {}
    }

    private void onClearConfirm(MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            HistoryManager.getInstance().clearAll();
            // A null list leaves the adapter with no items, so the grid empties without being
            // reloaded.
            adapter.setNewData(null);
        }
    }

    public final void showContextMenu(Bookmark bookmark, int position) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The order of this array sets the indices that onContextMenuSelect handles: 0 new tab, 1
        // background, 2 shortcut, 3 delete.
        String[] itemArray = new String[]{
                context.getString(Strings.contextmenu_open_in_new_tab),
                context.getString(Strings.contextmenu_open_in_background),
                context.getString(Strings.bookmark_menu_addto_speeddial),
                context.getString(Strings.delete)
        };

        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.items(itemArray);
            // The bookmark and position captured when the long press opened the menu are passed
            // through to the handler.
            builder.itemsCallback((dialog, itemView, which, text) -> onContextMenuSelect(bookmark, position, dialog, itemView, which, text));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onContextMenuSelect(Bookmark bookmark, int position, MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0:
                // The tab actions need the delegate; while none is set, choosing them does
                // nothing.
                if (browserDelegate != null) {
                    browserDelegate.openInNewTab(bookmark.getUrl());
                }
                break;
            case 1:
                if (browserDelegate != null) {
                    browserDelegate.openInBackground(bookmark.getUrl());
                }
                break;
            case 2:
                ShortcutHelper.createShortcut(context, bookmark.getTitle(), bookmark.getUrl(), bookmark.getFaviconBitmap());
                break;
            case 3:
                try {
                    // Removes the bookmark from storage first and then from the adapter at the
                    // captured position; if either step throws, the error is printed and the menu
                    // action ends.
                    HistoryManager.getInstance().removeBookmark(bookmark);
                    adapter.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setDelegate(BrowserDelegate delegate) {
        // HomeView calls this when it inflates this view and when its own delegate changes; the
        // value may be null.
        this.browserDelegate = delegate;
    }

    public void releaseDelegate() {
        browserDelegate = null;
    }

}
