/*
 * Shows the most-visited bookmarks in a two-column grid with a delete-all button. After inflation
 * it builds the adapter, fetches the list through TaskExecutor and posts it back to the adapter
 * through HandlerUtils. Taps open the URL directly, while long taps open a four-option menu whose
 * choice is routed back through MostVisitMenuListener to handleMenuChoice. The browser delegate,
 * set and cleared by the host, is needed only for the two open-link options, which do nothing
 * while it is null.
 */
package com.calnevia.browser.ui.homeview.mostvisit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.commonview.recyclerview.FixedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.editbar.BrowserDelegate;

import app.bookmark.ui.BookmarkActions;

import app.res2.ConsentModeType;
import app.res2.ConsentStatusType;
import app.res2.StringResources;

import app.log.CrashReporter;

import app.download.task.TaskExecutor;

import app.util2.BrowserIntents;
import app.util2.HandlerUtils;

public class MostVisitView extends LinearLayout {

    public final Context context;
    public MostVisitAdapter adapter;
    /**
     * Two columns, created in the constructor so it exists before onFinishInflate attaches it.
     */
    public final FixedGridLayoutManager layoutManager;

    public AppCompatImageView deleteButton;

    public BrowserDelegate delegate;

    public MostVisitView(Context context) {
        this(context, null);
    }

    public MostVisitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MostVisitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        this.context = context;
        layoutManager = new FixedGridLayoutManager(context, 2);
    }

    // Entry points for the long-click and menu listeners.
    public static boolean handleItemLongClick(MostVisitView view, BaseQuickAdapter adapter, View itemView, int position) {
        return view.handleLongClick(adapter, itemView, position);
    }

    public static void handleMenuClick(MostVisitView view, Bookmark bookmark, int position, DialogInterface dialog, int index) {
        view.handleMenuChoice(bookmark, position, dialog, index);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        deleteButton = findViewById(ConsentStatusType.delete_most_visit);
        // The layout must contain a RecyclerView with the id android.R.id.list.
        RecyclerView recyclerView = findViewById(android.R.id.list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new MostVisitAdapter(context, ConsentModeType.item_most_visit);
        recyclerView.setAdapter(adapter);

        // Both calls run after the adapter exists, because fetchBookmarks posts data into it and
        // bindListeners registers on it.
        loadBookmarksAsync();
        bindListeners();
    }

    public void setDelegate(BrowserDelegate delegate) {
        this.delegate = delegate;
    }

    public void clearDelegate() {
        delegate = null;
    }

    public final void bindListeners() {
        deleteButton.setOnClickListener(this::onDeleteClick);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(new MostVisitLongClickListener(this));
    }

    public final void loadBookmarksAsync() {
        TaskExecutor.getInstance().execute(this::fetchBookmarks);
    }

    public final void handleMenuChoice(Bookmark bookmark, int position, DialogInterface dialog, int index) {
        // Indexes follow the order of the options array in showItemMenu: 0 new tab, 1 background,
        // 2 speed dial, 3 delete; any other index is ignored.
        switch (index) {
            case 0:
                if (delegate != null) {
                    delegate.onOpenInNewTab(bookmark.getUrl());
                }
                break;
            case 1:
                if (delegate != null) {
                    delegate.onOpenLink(bookmark.getUrl());
                }
                break;
            case 2:
                BookmarkActions.addSpeedDial(context, bookmark.getTitle(), bookmark.getUrl(), bookmark.getFaviconBitmap());
                break;
            case 3:
                try {
                    // The row is removed only after the database delete returns; an exception from
                    // either step is logged, and if the database call throws the row stays.
                    BrowserDatabaseManager.getInstance().deleteBookmark(bookmark);
                    adapter.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void showItemMenu(Bookmark bookmark, int position) {
        // Dialogs are shown only for an Activity that is neither finishing nor destroyed, because
        // a dialog needs a live window; otherwise the long click shows nothing.
        if ((context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            String[] options = new String[]{
                    context.getString(StringResources.contextmenu_open_in_new_tab),
                    context.getString(StringResources.contextmenu_open_in_background),
                    context.getString(StringResources.bookmark_menu_addto_speeddial),
                    context.getString(StringResources.delete)
            };
            try {
                new MaterialAlertDialogBuilder(context)
                        .setItems(options, new MostVisitMenuListener(this, bookmark, position))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void fetchBookmarks() {
        // Called through TaskExecutor from loadBookmarksAsync. A null result leaves the grid
        // unchanged, and a list is handed to the adapter through HandlerUtils.post2 rather than
        // set from this task.
        ArrayList<Bookmark> bookmarks = BrowserDatabaseManager.getInstance().getMostVisited(6);
        if (bookmarks != null) {
            HandlerUtils.post2(() -> setBookmarks(bookmarks));
        }
    }

    public final void setBookmarks(ArrayList<Bookmark> bookmarks) {
        adapter.setNewData(bookmarks);
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Bookmark> data = adapter.getData();
        if (position < 0 || position >= data.size()) return;
        Bookmark bookmark = data.get(position);
        // Opens the URL through BrowserIntents rather than the delegate, so a tap still works
        // after clearDelegate; the event name most_visit is logged afterwards.
        BrowserIntents.openUrl(context, bookmark.getUrl(), false);
        CrashReporter.logEvent("most_visit");
    }

    public final boolean handleLongClick(BaseQuickAdapter adapter, View view, int position) {
        List<Bookmark> data = adapter.getData();
        // Returning false for an out-of-range position leaves the long click unconsumed; true
        // means the menu path was taken even if no dialog appears.
        if (position < 0 || position >= data.size()) return false;
        showItemMenu(data.get(position), position);
        return true;
    }

    public final void onDeleteClick(View view) {
        showClearHistoryDialog();
    }

    public final void showClearHistoryDialog() {
        try {
            // Same live-Activity check as showItemMenu; any exception from building or showing the
            // dialog is silently dropped.
            if ((context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(StringResources.history_delete_all_title)
                        .setMessage(StringResources.history_delete_all_mostvisit_message)
                        .setNegativeButton(StringResources.cancel, null)
                        .setPositiveButton(StringResources.confirm, (dialog, which) -> clearAllHistory(dialog, which))
                        .show();
            }
        } catch (Exception e) {
        }
    }

    public final void clearAllHistory(DialogInterface dialog, int which) {
        // Deletes all history in the database, then setNewData(null) empties the grid; the cancel
        // button only dismisses the dialog.
        BrowserDatabaseManager.getInstance().deleteHistory();
        adapter.setNewData(null);
    }
}
