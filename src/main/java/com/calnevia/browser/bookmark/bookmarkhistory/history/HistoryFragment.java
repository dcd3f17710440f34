/*
 * Shows stored history in today, yesterday and older sections and handles the actions on it.
 * setupList builds the adapter and starts a worker thread that reads history from the database and
 * sorts it by date. applyData then installs the list, opens the first section and enables the
 * clear button if anything was found. A tap on a visit opens its URL, while a long press opens a
 * popup menu whose choice onMenuItemSelected handles, using the row position the adapter recorded.
 * The clear button asks for confirmation, and HistoryDeleteListener then calls deleteAllHistory.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.history;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.commonview.popupmenu.ListPopupMenu;

import java.util.ArrayList;
import java.util.Calendar;

import resources.LayoutIds;
import app.drawable2.MenuIds;
import app.drawable2.StringIds;
import resources.ViewIds;

import app.bookmark.ui.BookmarkActions;

import app.res.AppComponents;

import app.util2.BrowserIntents;
import app.util2.HandlerUtils;
import app.util2.ToastUtils;

import app.ui.BaseViewFragment;

public class HistoryFragment extends BaseViewFragment {

	public ListPopupMenu popupMenu;

	public HistoryAdapter adapter;
	/**
	 * Started in setupList; onDestroy interrupts it if it is still alive.
	 */
	public Thread loadThread;
	public RecyclerView recyclerView;
	public Button clearButton;
	/**
	 * Set by the loader once the database returns at least one entry; applyData uses it to enable
	 * the clear button.
	 */
	public boolean hasItems;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views must be found before listeners are bound and before setupList uses recyclerView.
		bindViews();
		bindListeners();
		setupList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (loadThread != null && loadThread.isAlive()) {
				loadThread.interrupt();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissed here so the popup does not outlive the view it is anchored to.
		if (popupMenu != null) {
			popupMenu.dismiss();
			popupMenu = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_history, container, false);
	}

	/**
	 * Returns three HistorySection headers with the visits as their sub-items. The list is empty
	 * if the fragment is detached or the database returns null or nothing. If an exception is
	 * thrown, it holds whatever was built up to that point.
	 */
	public final ArrayList loadHistoryItems() {
		final ArrayList list = new ArrayList();
		if (getActivity() == null || !isAdded()) {
			return list;
		}
		try {
			final ArrayList<Bookmark> historyItems = BrowserDatabaseManager.getInstance().loadHistory();
			if (historyItems == null || historyItems.isEmpty()) {
				return list;
			}

			hasItems = true;

			// All three headers are added even if one of them ends up with no visits.
			final HistorySection today = new HistorySection(getResources().getString(StringIds.today));
			final HistorySection yesterday = new HistorySection(getResources().getString(StringIds.yesterday));
			final HistorySection willbe = new HistorySection(getResources().getString(StringIds.two_days_ago));
			list.add(today);
			list.add(yesterday);
			list.add(willbe);

			final long todayLong = startOfTodayMillis();
			// With today's midnight at T: a visit at T+1 goes to today, a visit exactly at T goes
			// to yesterday because the comparison is strict, and a visit at or before T −
			// 86,400,000 goes to the last section.
			final long yesterdayLong = todayLong - 24 * 60 * 60 * 1000;
			// Everything older than yesterday goes into the last section.
			for (final Bookmark cursor : historyItems) {
				final HistoryItem item = new HistoryItem(cursor.getId(), cursor.getTitle(), cursor.getUrl(), cursor.getFavicon());
				if (cursor.getDate() > todayLong) {
					today.addSubItem(item);
				} else if (cursor.getDate() > yesterdayLong) {
					yesterday.addSubItem(item);
				} else {
					willbe.addSubItem(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Midnight at the start of the current day in the device's default time zone, as epoch
	 * milliseconds.
	 */
	public final long startOfTodayMillis() {
		final Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today.getTimeInMillis();
	}

	public final void applyData(ArrayList data) {
		adapter.setNewData(data);
		// Opens position 0, which is the today header when history exists, so its visits show at
		// once.
		adapter.expand(0);
		// hasItems stays false when nothing was loaded, which keeps the clear button disabled.
		clearButton.setEnabled(hasItems);
	}

	public final void loadInBackground() {
		// Runs on loadThread; the finished list is handed to applyData through HandlerUtils.post2
		// instead of touching the adapter here.
		final ArrayList list = loadHistoryItems();
		HandlerUtils.post2(() -> applyData(list));
	}

	/**
	 * position is the item's adapter position as recorded at long press; menuId picks the action.
	 */
	public final void onMenuItemSelected(HistoryItem item, int position, View view, int menuPosition, long menuId) {
		if (menuId == ViewIds.bookmark_menu_open_background) {
			try {
				final TabManager tabModel = AppComponents.getInstance().getTabModel();
				if (tabModel != null) {
					// Opens the URL in a new tab marked as launched from a link, with the current
					// tab as parent and the current incognito state.
					tabModel.openTab(item.url, TabModel.TabLaunchType.FROM_LINK, tabModel.getCurrentTab(), tabModel.isIncognito());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (menuId == ViewIds.bookmark_menu_delete) {
			try {
				// The database row goes first; if that call throws, adapter.remove is skipped and
				// the row stays visible.
				BrowserDatabaseManager.getInstance().deleteBookmarkByKey(item.id);
				adapter.remove(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (menuId == ViewIds.bookmark_menu_edit) {
			BookmarkActions.openEditBookmark(activity, item.id, item.title, item.url, null);
		} else if (menuId == ViewIds.bookmark_menu_addto_bookmark) {
			// If the URL is already bookmarked, a toast is shown instead of adding a second
			// bookmark.
			if (BrowserDatabaseManager.getInstance().isBookmarked(item.url)) {
				ToastUtils.showToast(appContext, StringIds.hint_bookmark_url_exist, Toast.LENGTH_SHORT);
			} else {
				BookmarkActions.addBookmark(appContext, -1L, item.title, item.url, item.favicon);
			}
		} else if (menuId == ViewIds.bookmark_menu_addto_speeddial) {
			BookmarkActions.addSpeedDial(appContext, item.title, item.url, item.favicon);
		}
		// The popup closes after any choice, including ids not matched above.
		if (popupMenu != null) {
			popupMenu.dismiss();
		}
	}

	/**
	 * Removes all history from the database, disables clear, and empties the list so the adapter's
	 * empty view appears.
	 */
	public final void deleteAllHistory(DialogInterface dialog, int whichButton) {
		BrowserDatabaseManager.getInstance().deleteHistory();
		clearButton.setEnabled(false);
		adapter.setNewData(null);
	}

	public final void showItemMenu(View view, HistoryItem item, int position) {
		final Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Kept in popupMenu so that onMenuItemSelected and onDestroyView can dismiss it.
		popupMenu = new ListPopupMenu(getActivity(), view, MenuIds.history_edit_menu);
		popupMenu.setAnimateItems(false);
		// The lambda captures the item and the row position as they were when the menu opened.
		popupMenu.setOnMenuItemClickListener((view1, position1, id) -> onMenuItemSelected(item, position, view1, position1, id));
		popupMenu.show();
	}

	public final void showDeleteAllDialog() {
		final Activity activity = getActivity();
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
		builder.setTitle(StringIds.history_delete_all_title);
		builder.setMessage(StringIds.history_delete_all_message);
		builder.setNegativeButton(StringIds.cancel, null);
		builder.setPositiveButton(StringIds.confirm, new HistoryDeleteListener(this));
		builder.show();
	}

	private void bindListeners() {
		clearButton.setOnClickListener(this::onClearClicked);
	}

	private void onClearClicked(View v) {
		showDeleteAllDialog();
	}

	private void bindViews() {
		recyclerView = rootView.findViewById(android.R.id.list);
		// The clear button is found in the host activity's layout, not in the fragment's own view.
		clearButton = activity.findViewById(ViewIds.clear);
	}

	private void setupList() {
		adapter = new HistoryAdapter(appContext);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
		recyclerView.setAdapter(adapter);
		loadThread = new Thread(this::loadInBackground);
		loadThread.start();
		// The adapter shows this view whenever it has no data, including after deleteAllHistory.
		final View emptyView = LayoutInflater.from(appContext).inflate(LayoutIds.empty_history, null);
		adapter.setEmptyView(emptyView);
		adapter.setActionListener(new HistoryAdapter.HistoryActionListener() {
			@Override
			public void onItemClick(HistoryItem item, View v) {
				// Long presses arrive here, so the row menu is shown for the position the adapter
				// just refreshed.
				showItemMenu(v, item, item.position);
			}

			@Override
			public void onItemDelete(HistoryItem item, boolean longClick) {
				// Taps arrive here with longClick false, which is the only value the adapter
				// passes, so the visit's URL is opened.
				if (!longClick) {
					BrowserIntents.openUrl(HistoryFragment.this.activity, item.url, false);
				}
			}
		});
	}

	/**
	 * The arguments bundle stays empty because the fragment reads no parameters.
	 */
	public static HistoryFragment newInstance() {
		final Bundle args = new Bundle();
		final HistoryFragment fragment = new HistoryFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
