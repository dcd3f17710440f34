/*
 * Shows browsing history as a collapsible list, grouped into Today, Yesterday and older sections,
 * and acts on single entries or on the whole history. After the layout is inflated,
 * setupRecyclerView wires a HistoryAdapter and hands reloadData to DataChangeNotifier. reloadData
 * builds the sections from the stored history list through buildItems, then posts them to the main
 * thread. A short tap opens an entry's URL. A long press opens a popup menu whose choice is
 * handled in onMenuItemClicked, which uses the popupMenu field to dismiss it, and
 * showClearAllDialog asks for confirmation before emptying both the store and the adapter.
 */
package com.vs.browser.bookmark.homebookmarkhistory;

import modules.browser.feature.bookmark.IdRes;
import modules.browser.feature.bookmark.LayoutRes;
import modules.browser.feature.bookmark.MenuRes;
import modules.browser.feature.bookmark.StringRes;
import modules.browser.feature.bookmark.helper.BookmarkShortcuts;
import modules.browser.feature.bookmark.helper.model.HistoryItem;
import modules.browser.feature.bookmark.helper.model.SectionItem;
import modules.browser.feature.engine.BrowserInstance;
import modules.browser.feature.engine.data.AdblockWhitelistManager;
import app.browser.tabs.util.BrowserTab;
import modules.browser.common.event.DataChangeNotifier;
import app.browser.image.ThreadUtils;
import app.browser.image.ToastUtils;
import app.browser.image.UrlOpener;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vs.browser.bookmark.bookmarkhistory.history.HistoryAdapter;
import com.vs.browser.core.db.Bookmark;
import com.vs.browser.core.impl.tabmodel.TabModel;
import com.vs.commonview.popupmenu.ListPopupMenu;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 历史视图
 */
public class HistoryView extends LinearLayout {

    /**
     * Kept from the constructor; menu and dialog code only run when it is an Activity.
     */
    public final Context context;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public ListPopupMenu popupMenu;

    public HistoryView(Context context) {
        this(context, null, 0);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating into this must come before findViews, because the list is looked up by
        // android.R.id.list inside the inflated layout.
        LayoutInflater.from(context).inflate(LayoutRes.view_history, this);
        this.context = context;

        // Order matters: setupRecyclerView dereferences the recyclerView found here and the
        // context set above.
        findViews();
        initData();
        setupRecyclerView();
    }

    public final void findViews() {
        recyclerView = findViewById(android.R.id.list);
    }

    public final void initData() { }

    public final void setupRecyclerView() {
        adapter = new HistoryAdapter(context);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // reloadData builds the list on whatever thread execute runs it, and only touches the
        // adapter through runOnMainThread.
        DataChangeNotifier.getInstance().execute(this::reloadData);

        View emptyView = LayoutInflater.from(context).inflate(LayoutRes.empty_history, null);
        adapter.setEmptyView(emptyView);

        adapter.setListener(
                new HistoryAdapter.OnHistoryItemListener() {
                    @Override
                    public void onItemClick(HistoryItem item, boolean isLongPress) {
                        // Long presses reach onItemLongClick instead, so a press flagged as long
                        // does not also open the page.
                        if (!isLongPress) {
                            UrlOpener.open(context, item.url, false, true);
                        }
                    }

                    @Override
                    public void onItemLongClick(HistoryItem item, View anchorView) {
                        // item.position is passed on as the adapter index that the delete menu
                        // entry later removes.
                        showItemPopupMenu(anchorView, item, item.position);
                    }
                }
        );
    }

    private void reloadData() {
        ArrayList<MultiItemEntity> items = buildItems();
        ThreadUtils.runOnMainThread(() -> setData(items));
    }

    private void setData(ArrayList<MultiItemEntity> items) {
        adapter.setNewData(items);
        // Expands the first entry, the Today section, so its items are visible while the other
        // sections stay collapsed.
        adapter.expand(0);
    }

    /**
     * Midnight at the start of the current day in the default time zone; for example, at 15:42 it
     * returns the millis for 00:00:00.000 today.
     */
    private long getTodayMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final ArrayList<MultiItemEntity> buildItems() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        try {
            ArrayList<Bookmark> histories = AdblockWhitelistManager.getInstance().getHistoryList();

            // With no history the list stays empty, so no section headers are shown at all.
            if (histories == null || histories.isEmpty()) {
                return list;
            }

            AbstractExpandableItem<HistoryItem> todaySection = new SectionItem(getResources().getString(StringRes.today));
            AbstractExpandableItem<HistoryItem> yesterdaySection = new SectionItem(getResources().getString(StringRes.yesterday));
            AbstractExpandableItem<HistoryItem> twoDaysAgoSection = new SectionItem(getResources().getString(StringRes.two_days_ago));

            list.add(todaySection);
            list.add(yesterdaySection);
            list.add(twoDaysAgoSection);

            long todayMills = getTodayMills();
            // 1000*60*60*24 is 86,400,000 ms, one day, computed in int without overflow before
            // widening to long; the result is midnight at the start of yesterday.
            long yesterdayMills = todayMills - 1000 * 60 * 60 * 24;

            HistoryItem item;

            for (Bookmark history : histories) {
                item = new HistoryItem(history.getId(), history.getTitle(), history.getUrl(), history.getFavicon());

                // The comparisons are strict. An entry stamped exactly at todayMills goes to
                // Yesterday, and one at yesterdayMills goes to the third section. Everything
                // before yesterday's midnight lands in the third section, however old, and each
                // section keeps the order of the stored list.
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

        return list;
    }

    public void showClearAllDialog() {
        // Nothing happens when the view was created with a non-Activity context or the Activity is
        // closing, since the dialog needs a live Activity window.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            if (!activity.isFinishing() && !activity.isDestroyed()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title(StringRes.history_delete_all_title);
                builder.content(StringRes.history_delete_all_message);
                builder.negativeText(StringRes.cancel);
                builder.positiveText(StringRes.confirm);
                // The lambda forwards to onClearConfirmed, which reacts only to the positive
                // button.
                builder.OooOoo((dialog1, which) -> onClearConfirmed(dialog1, which));
                builder.show();
            }
        }
    }

    private void onClearConfirmed(MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            AdblockWhitelistManager.getInstance().clearHistory();
            // Passing null clears the adapter's data, so the list shows nothing once the store has
            // been emptied.
            adapter.setNewData(null);
        }
    }

    public final void showItemPopupMenu(View anchorView, HistoryItem item, int index) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The menu is kept in the field so onMenuItemClicked can dismiss it; each long press
            // replaces the previous one.
            popupMenu = new ListPopupMenu(activity, anchorView, MenuRes.history_edit_menu);
            popupMenu.setAnimateItems(false);
            popupMenu.setItemClickListener((parent, position, id) -> onMenuItemClicked(item, index, activity, parent, position, id));
            popupMenu.show();
        }
    }

    /**
     * id is the chosen menu item's resource id, and each branch acts on the captured history item.
     * The menu is dismissed afterwards, whichever branch ran.
     */
    private void onMenuItemClicked(HistoryItem item, int index, Activity activity, View parent, int position, long id) {
        if (id == IdRes.bookmark_menu_open_background) {
            try {
                BrowserTab browser = BrowserInstance.getInstance().getBrowserTab();

                if (browser != null) {
                    // Opens the URL as a new tab launched from a link, with the current active tab
                    // as parent and the same incognito state; nothing happens when no browser tab
                    // is available.
                    browser.openNewTab(item.url, TabModel.TabLaunchType.FROM_LINK, browser.getActiveTab(), browser.isIncognito());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == IdRes.bookmark_menu_delete) {
            try {
                // The store is updated first; if it throws, the adapter row is left in place.
                AdblockWhitelistManager.getInstance().deleteHistory(item.id);
                adapter.remove(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == IdRes.bookmark_menu_edit) {
            BookmarkShortcuts.editBookmark(
                    activity,
                    item.id,
                    item.title,
                    item.url,
                    null
            );
        } else if (id == IdRes.bookmark_menu_addto_bookmark) {
            // An already bookmarked URL only triggers a toast, so the same URL is not bookmarked
            // twice from here.
            if (AdblockWhitelistManager.getInstance().isBookmarkUrlExist(item.url)) {
                ToastUtils.show(context, StringRes.hint_bookmark_url_exist, Toast.LENGTH_SHORT);
            } else {
                BookmarkShortcuts.addBookmark(
                        context,
                        -1L,
                        item.title,
                        item.url,
                        item.favicon
                );
            }
        } else if (id == IdRes.bookmark_menu_addto_speeddial) {
            BookmarkShortcuts.addToSpeedDial(
                    context,
                    item.title,
                    item.url,
                    item.favicon
            );
        }

        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }
}
