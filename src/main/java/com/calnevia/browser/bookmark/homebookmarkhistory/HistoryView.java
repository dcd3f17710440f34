/*
 * Shows browsing history as an expandable list of three date sections, with a popup menu of
 * actions for each entry and a confirmed delete-all. reloadHistory reads every history row from
 * the database singleton on the calling thread. It sorts each row into a section by comparing its
 * date with local midnight and with midnight minus 24 hours. It then hands the list to the adapter
 * through HandlerUtils.post2. Listening on DataChangeNotifier through mRefresher is tied to window
 * attach and detach. A row click opens the menu, and onMenuItemSelected acts on the chosen id and
 * then dismisses that menu.
 */
package com.calnevia.browser.bookmark.homebookmarkhistory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.bookmark.bookmarkhistory.history.HistoryAdapter;
import com.calnevia.browser.bookmark.bookmarkhistory.history.HistoryItem;
import com.calnevia.browser.bookmark.bookmarkhistory.history.HistorySection;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.commonview.popupmenu.ListPopupMenu;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;

import res.Ids;
import res.Layouts;
import app.drawable2.MenuIds;
import app.drawable2.StringIds;

import app.bookmark.ui.BookmarkActions;

import app.bookmark.listeners.HistoryViewRefresher;

import app.res.AppComponents;

import events.DataChangeNotifier;

import app.util2.BrowserIntents;
import app.util2.ClipboardUtils;
import app.util2.HandlerUtils;
import app.util2.ToastUtils;

public class HistoryView extends LinearLayout {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private HistoryAdapter mAdapter;
    private ListPopupMenu mListPopupMenu;
    /**
     * Built during field initialisation, before the constructor body runs, and it holds a
     * reference to this view for as long as the view exists.
     */
    private final HistoryViewRefresher mRefresher = new HistoryViewRefresher(this);

    public HistoryView(Context context) {
        this(context, null);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of these steps matters: the layout must be inflated before bindRecyclerView can
     * find android.R.id.list, and setupAdapter needs mRecyclerView already set. Nothing here loads
     * data, so the list stays empty until reloadHistory is called.
     */
    public HistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(Layouts.view_history, this);

        mContext = context;
        bindRecyclerView();
        init();
        setupAdapter();
    }

    private void init() {}

    /**
     * The notifier is a singleton and the refresher holds this view, so the view listens only
     * while it is attached; attaching again reloads the list.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DataChangeNotifier.getInstance().addListener(mRefresher);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before calling super, mirroring onAttachedToWindow, so the singleton
        // notifier stops holding this view once it leaves the window.
        DataChangeNotifier.getInstance().removeListener(mRefresher);
        super.onDetachedFromWindow();
    }

    private void bindRecyclerView() {
        mRecyclerView = findViewById(android.R.id.list);
    }

    private void setupAdapter() {
        mAdapter = new HistoryAdapter(mContext);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The empty-history layout is inflated with no parent and handed to the adapter for when
        // it has no rows.
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(Layouts.empty_history, null));
        mAdapter.setActionListener(new HistoryAdapter.HistoryActionListener() {
            @Override
            public void onItemClick(final HistoryItem item, final View view) {
                // The menu's index is taken from item.position at click time, and the delete
                // action later removes that adapter position.
                showItemMenu(view, item, item.position);
            }

            @Override
            public void onItemDelete(final HistoryItem historyItem, boolean isHeader) {
                // Section headers are ignored; only entry rows open their URL through
                // BrowserIntents.openUrlSwitchTab.
                if(!isHeader) {
                    BrowserIntents.openUrlSwitchTab(mContext, historyItem.url, false, true);
                }
            }
        });
    }

    private void setData(final ArrayList<AbstractExpandableItem> bookmarks) {
        // The raw List cast lets the list of AbstractExpandableItem go to the adapter's setNewData
        // without a generic type check.
        mAdapter.setNewData((java.util.List) bookmarks);
        // Position 0 holds the today section whenever there is data, because loadHistoryItems adds
        // the sections in that order.
        mAdapter.expand(0);
    }

    public void reloadHistory() {
        final ArrayList<AbstractExpandableItem> newData = loadHistoryItems();
        // The list is fully built and captured as final before the post, so setData receives a
        // finished snapshot.
        HandlerUtils.post2(() -> setData(newData));
    }

    @NonNull
    private ArrayList<AbstractExpandableItem> loadHistoryItems() {
        final ArrayList<AbstractExpandableItem> data = new ArrayList<>();
        try {
            final ArrayList<Bookmark> histories = BrowserDatabaseManager.getInstance().loadHistory();
            // A null or empty result returns a list with no section headers at all, rather than
            // three empty sections.
            if (histories == null || histories.isEmpty()) {
                return data;
            }
            final HistorySection todaySection = new HistorySection(getResources().getString(StringIds.today));
            final HistorySection yesterdaySection = new HistorySection(getResources().getString(StringIds.yesterday));
            final HistorySection twoDaysAgoSection = new HistorySection(getResources().getString(StringIds.two_days_ago));
            // Once there is any history, all three sections are added in this fixed order, even if
            // some of them end up with no entries.
            data.add(todaySection);
            data.add(yesterdaySection);
            data.add(twoDaysAgoSection);

            final long todayMills = getTodayMills();
            // Example: if local midnight today is T, this is T minus 86,400,000 ms. A date of T
            // plus 1 goes to today. A date of exactly T goes to yesterday, because the test is
            // strictly greater. A date of exactly T minus 86,400,000, or anything older, goes to
            // the third section.
            final long yesterdayMills = todayMills - 24 * 3600000L;

            for (final Bookmark history : histories) {
                final HistoryItem item = new HistoryItem(history.getId(), history.getTitle(), history.getUrl(), history.getFavicon());
                if (history.getDate() > todayMills) {
                    todaySection.addSubItem(item);
                } else if (history.getDate() > yesterdayMills) {
                    yesterdaySection.addSubItem(item);
                } else {
                    twoDaysAgoSection.addSubItem(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns the start of the current day in the default time zone. Only the hour, minute, second
     * and millisecond fields are zeroed; the date stays as it is.
     */
    private long getTodayMills() {
        final Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    private void showItemMenu(final View anchorView, final HistoryItem clickedItem, final int itemIndex) {
        // With a context that is not an Activity, a click shows no menu.
        if (mContext instanceof Activity) {
            final Activity activity = (Activity) mContext;
            // A new popup replaces the field on each click, and onMenuItemSelected dismisses
            // whichever popup is current.
            mListPopupMenu = new ListPopupMenu(activity, anchorView, MenuIds.history_edit_menu);
            mListPopupMenu.setAnimateItems(false);
            mListPopupMenu.setOnMenuItemClickListener((view, position, itemId) -> {
                onMenuItemSelected(clickedItem, itemIndex, activity, view, position, itemId);
            });
            mListPopupMenu.show();
        }
    }

    /**
     * item is the id of the chosen menu entry, matched against the Ids constants. position is the
     * adapter index captured when the row was clicked. Ids that match no branch still dismiss the
     * popup at the end.
     */
    private void onMenuItemSelected(final HistoryItem historyItem, int position, Activity activity, View view, int arg1, long item) {
        if (item == Ids.bookmark_menu_open_background) {
            try {
                final TabManager tabModel = AppComponents.getInstance().getTabModel();
                if (tabModel != null) {
                    // The tab opens as a link from the current tab and keeps that tab's incognito
                    // state. Nothing happens if no tab model is available.
                    tabModel.openTab(historyItem.url, TabModel.TabLaunchType.FROM_LINK, tabModel.getCurrentTab(), tabModel.isIncognito());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item == Ids.bookmark_menu_delete) {
            try {
                // The database row is deleted before the adapter row is removed, so if the delete
                // throws, the entry stays on screen.
                BrowserDatabaseManager.getInstance().deleteBookmarkByKey(historyItem.id);
                mAdapter.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item == Ids.bookmark_menu_edit) {
            BookmarkActions.openEditBookmark(activity, historyItem.id, historyItem.title, historyItem.url, null);
        } else if (item == Ids.bookmark_menu_addto_bookmark) {
            // The URL is checked first, so an address that is already bookmarked only shows a
            // toast instead of being added again.
            if (BrowserDatabaseManager.getInstance().isBookmarked(historyItem.url)) {
                ToastUtils.showToast(mContext, StringIds.hint_bookmark_url_exist, Toast.LENGTH_SHORT);
            } else {
                BookmarkActions.addBookmark(mContext, -1L, historyItem.title, historyItem.url, historyItem.favicon);
            }
        } else if (item == Ids.bookmark_menu_addto_speeddial) {
            BookmarkActions.addSpeedDial(mContext, historyItem.title, historyItem.url, historyItem.favicon);
        } else if (item == Ids.bookmark_menu_copy_link) {
            ClipboardUtils.copyText(mContext, historyItem.url, true);
        }
        if (mListPopupMenu != null) {
            mListPopupMenu.dismiss();
        }
    }

    public void confirmDeleteAll() {
        if (mContext instanceof Activity) {
            final Activity activity = (Activity) mContext;
            // The dialog is skipped when the Activity is finishing or destroyed, so it is never
            // shown on a window that is going away. Cancel has no listener and only closes the
            // dialog.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(StringIds.history_delete_all_title)
                        .setMessage(StringIds.history_delete_all_message)
                        .setNegativeButton(StringIds.cancel, null)
                        .setPositiveButton(StringIds.confirm, (dialogInterface, i) -> {
                            onDeleteAllConfirmed(dialogInterface, i);
                        })
                        .show();
            }
        }
    }

    /**
     * Clears every history row in the database and then empties the adapter by passing null. The
     * dialog arguments are not used.
     */
    private void onDeleteAllConfirmed(DialogInterface dialogInterface, int i) {
        BrowserDatabaseManager.getInstance().deleteHistory();
        mAdapter.setNewData(null);
    }
}
