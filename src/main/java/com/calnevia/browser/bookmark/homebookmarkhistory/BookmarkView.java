/*
 * Shows the bookmark tree one folder at a time in a RecyclerView. From it the user can open links,
 * go into folders, edit entries through a popup menu, reorder items by dragging, and delete
 * several items at once in edit mode. The folder stack holds the path from the root, and an empty
 * stack means the root (folder id 0). reloadCurrentFolder, editBookmark and openAddFolder read the
 * top of the stack to find the current folder. In edit mode the selection is kept in three places
 * that must agree: each item's checked flag, selectedBookmarks, and the delete button's text and
 * enabled state.
 */
package com.calnevia.browser.bookmark.homebookmarkhistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.calnevia.browser.bookmark.addbookmark.EditBookmarkFolderActivity;
import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkAdapter;
import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder.AddBookmarkFolderActivity;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.commonview.popupmenu.ListPopupMenu;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import resources.FileOpener;
import resources.LocalMediaQuery;
import app.drawable2.StringIds;
import app.drawable2.MenuIds;

import app.bookmark.ui.BookmarkActions;

import app.res.AppComponents;

import app.util2.BrowserIntents;
import app.util2.ClipboardUtils;

/**
 * 首页书签界面
 *
 */
public class BookmarkView extends RelativeLayout implements View.OnClickListener {
  public final Context context;

  /**
   * Changed only through setEditMode, which also keeps the adapter, the edit bar and the callback
   * in step with it.
   */
  public boolean editMode;
  public RecyclerView recyclerView;
  public BookmarkAdapter adapter;

  public View editLayout;
  public AppCompatButton selectAllButton;
  public AppCompatButton clearSelectAllButton;
  public AppCompatButton deleteButton;
  public AppCompatButton cancelButton;
  /**
   * Told about each change of edit mode; it may be null, so every call is guarded.
   */
  public HomeBookmarkView.OnEditCallback editCallback;

  /**
   * Keeps the last menu shown so onPopupMenuItemClick can dismiss it; it stays null until
   * showItemMenu first runs.
   */
  public ListPopupMenu popupMenu;

  /** 已选中的书签 */
  public final ArrayList<Bookmark> selectedBookmarks = new ArrayList<>();
  /** 已进入的文件夹，栈为空时位于根目录 */
  public final Stack folderStack = new Stack<>();

  public BookmarkView(Context context) {
    this(context, null);
  }

  public BookmarkView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The order matters: the views must be found before listeners are bound and the adapter is
   * built, and the adapter must exist before loadFolder(0) fills it with the root's contents.
   */
  public BookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    LayoutInflater.from(context).inflate(FileOpener.view_bookmark, this);
    findViews();
    bindClickListeners();

    setupRecyclerView();
    setupDragAndSwipe();

    loadFolder(0);
  }

  /**
   * 设置“删除（n）”按钮的文字
   *
   * @param selectedCount 已选择的数量，设置为0则禁用按钮
   */
  private void setDeleteButtonText(int selectedCount) {
    String format = getResources().getString(StringIds.bookmark_delete);
    // String.format puts the count into the resource's placeholder.
    String text = String.format(format, selectedCount);
    deleteButton.setText(text);
    deleteButton.setEnabled(selectedCount > 0);
    int dataSize = adapter.getData().size();
    // With 5 items and 5 selected, select-all is hidden and clear-all is shown; in an empty folder
    // 0 >= 0 also holds, so clear-all shows there too.
    if (selectedCount >= dataSize) {
      selectAllButton.setVisibility(GONE);
      clearSelectAllButton.setVisibility(VISIBLE);
    } else {
      selectAllButton.setVisibility(VISIBLE);
      clearSelectAllButton.setVisibility(GONE);
    }
  }

  public final void bindClickListeners() {
    selectAllButton.setOnClickListener(this);
    clearSelectAllButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
  }

  /** 切换编辑模式 */
  public void setEditMode(boolean editMode) {
    // The only request skipped is entering edit mode while already in it; leaving always runs, so
    // a second exit just resets everything again.
    if (!editMode || !this.editMode) {
      if (editMode) {
        editLayout.setVisibility(VISIBLE);
        this.editMode = true;
        adapter.setEditMode(true);
        selectedBookmarks.clear();
        // A new selection starts at zero, which disables the delete button.
        setDeleteButtonText(0);
        if (editCallback != null) {
          editCallback.onEditChanged(true);
        }
      } else {
        editLayout.setVisibility(GONE);
        this.editMode = false;
        adapter.setEditMode(false);
        selectedBookmarks.clear();
        setDeleteButtonText(0);
        if (editCallback != null) {
          editCallback.onEditChanged(false);
        }
        // 退出编辑模式时要把 item 的 checked 状态清除掉
        for (Bookmark bookmark : adapter.getData()) {
          bookmark.setChecked(false);
        }
      }
    }
  }

  public final void setupRecyclerView() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new FixedLinearLayoutManager(context));
    // The adapter is created here, so every later use of adapter depends on this method having
    // run.
    adapter = new BookmarkAdapter(context, FileOpener.item_bookmark);
    adapter.bindToRecyclerView(recyclerView);
    recyclerView.setAdapter(adapter);
    // This view is shown instead of the list when the loaded folder has no items.
    adapter.setEmptyView(LayoutInflater.from(context).inflate(FileOpener.empty_bookmark, null));
    adapter.setOnItemClickListener(this::onItemClick);
    adapter.setOnItemLongClickListener(this::onItemLongClick);
    adapter.setOnItemChildClickListener(this::onItemChildClick);
  }

  public final void setupDragAndSwipe() {
    OnItemDragListener onItemDragListener =
        new OnItemDragListener() {
          @Override
          public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
          }

          @Override
          public void onItemDragMoving(
              RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
          }

          @Override
          public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Each finished drag saves the new order at once; drag start and drag moving need no
            // work.
            saveSortOrder();
          }
        };
    ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
    // Only vertical moves are allowed, matching the linear list.
    itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
    // Dragging starts from the child view with the drag id; passing false turns off dragging by
    // long press, so the long press stays free for the item menu.
    adapter.enableDragItem(itemTouchHelper, LocalMediaQuery.drag, false);
    adapter.setOnItemDragListener(onItemDragListener);
  }

  public final void findViews() {
    // The list is found by the platform id android.R.id.list, not by an app id.
    recyclerView = findViewById(android.R.id.list);
    editLayout = findViewById(LocalMediaQuery.bookmark_edit_layout);
    // The four buttons are looked up inside the edit bar, not in the whole view.
    selectAllButton = editLayout.findViewById(LocalMediaQuery.select_all);
    clearSelectAllButton = editLayout.findViewById(LocalMediaQuery.clear_select_all);
    deleteButton = editLayout.findViewById(LocalMediaQuery.delete);
    cancelButton = editLayout.findViewById(LocalMediaQuery.cancel);
  }

  public boolean isEditMode() {
    return editMode;
  }

  /** @return 文件夹栈为空（位于根目录）时返回true */
  public boolean isFolderStackEmpty() {
    return folderStack.size() <= 0;
  }

  public final boolean onItemLongClick(BaseQuickAdapter adapter, View itemView, int position) {
    // The menu opens only outside edit mode; returning true consumes the long press, and false
    // lets it pass on.
    if (!editMode) {
      List<Bookmark> bookmarks = this.adapter.getData();
      if (position < bookmarks.size()) {
        Bookmark bookmark = bookmarks.get(position);
        showItemMenu(itemView.findViewById(LocalMediaQuery.favicon), bookmark, position);
        return true;
      }
    }
    return false;
  }

  public final void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
    List<Bookmark> bookmarks = this.adapter.getData();
    // Stale or out-of-range positions are ignored, so later get calls cannot fail.
    if (position < 0 || position >= bookmarks.size()) {
      return;
    }
    Bookmark bookmark = bookmarks.get(position);
    if (editMode) {
      // The checkbox, the item's flag and the selection list are all toggled together, and the
      // delete button is then refreshed from the list size.
      AppCompatCheckBox checkbox =
          (AppCompatCheckBox)
              adapter.getViewByPosition(position, LocalMediaQuery.checkbox);
      boolean isChecked = checkbox.isChecked();
      checkbox.setChecked(!isChecked);
      bookmark.setChecked(!isChecked);
      if (!isChecked) {
        selectedBookmarks.add(bookmark);
      } else {
        selectedBookmarks.remove(bookmark);
      }
      setDeleteButtonText(selectedBookmarks.size());
    } else {
      // The folder's own id is loaded and the folder is then pushed, so its entry on top of the
      // stack lets reloads and navigateUp work from here.
      if (bookmark.getType() == 1) {
        // It's a folder
        loadFolder(bookmark.getId());
        pushFolder(bookmark);
      } else {
        // Let's open it
        String url = bookmark.getUrl();
        if (TextUtils.isEmpty(url)) {
          return;
        }
        // The "http" prefix also matches https links.
        if (url.startsWith("http")) {
          BrowserIntents.openUrlSwitchTab(context, url, false, true);
        } else if (url.startsWith("file://") || url.startsWith("content://")) {
          BrowserIntents.openUrlSwitchTab(
              context, "v://" + url, false, true);
        }
      }
    }
  }

  public final void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
    // Any exception here is printed and swallowed, so a failed lookup leaves the selection
    // unchanged.
    try {
      List<Bookmark> bookmarks = this.adapter.getData();
      if (position < 0 || position >= bookmarks.size()) {
        return;
      }
      Bookmark bookmark = bookmarks.get(position);
      int viewId = childView.getId();
      if (viewId == LocalMediaQuery.checkbox) {
        // The checkbox's state is read as it is after the tap, rather than flipped as onItemClick
        // does.
        boolean isChecked =
            ((AppCompatCheckBox)
                    adapter.getViewByPosition(position, LocalMediaQuery.checkbox))
                .isChecked();
        bookmark.setChecked(isChecked);
        if (isChecked) {
          selectedBookmarks.add(bookmark);
        } else {
          selectedBookmarks.remove(bookmark);
        }
        setDeleteButtonText(selectedBookmarks.size());
      } else if (viewId == LocalMediaQuery.edit) {
        editBookmark(bookmark);
      } else if (viewId == LocalMediaQuery.more) {
        showItemMenu(childView, bookmark, position);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * itemId is compared with the menu's item ids; the popup is dismissed after any choice,
   * including ids that match no branch.
   */
  public final void onPopupMenuItemClick(
      Bookmark bookmark, int position, View anchorView, int index, long itemId) {
    if (itemId == LocalMediaQuery.bookmark_menu_open_background) {
      try {
        // The link opens in a new tab launched from the current tab, keeping the current incognito
        // state.
        TabManager tabManager = AppComponents.getInstance().getTabModel();
        if (tabManager != null) {
          tabManager.openTab(
              bookmark.getUrl(),
              TabModel.TabLaunchType.FROM_LINK,
              tabManager.getCurrentTab(),
              tabManager.isIncognito());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (itemId == LocalMediaQuery.bookmark_menu_delete) {
      BrowserDatabaseManager databaseManager = BrowserDatabaseManager.getInstance();
      databaseManager.removeBookmark(bookmark);
      // The position was captured when the menu was opened, and the database row and the list
      // entry are removed together.
      adapter.remove(position);
    } else if (itemId == LocalMediaQuery.bookmark_menu_edit) {
      editBookmark(bookmark);
    } else if (itemId == LocalMediaQuery.bookmark_menu_addto_speeddial) {
      BookmarkActions.addSpeedDial(
          context,
          bookmark.getTitle(),
          bookmark.getUrl(),
          bookmark.getFaviconBitmap());
    } else if (itemId == LocalMediaQuery.bookmark_menu_addto_home) {
      BookmarkActions.addHomeShortcut(
          context, bookmark.getTitle(), bookmark.getUrl());
    } else if (itemId == LocalMediaQuery.bookmark_menu_copy_link) {
      ClipboardUtils.copyText(context, bookmark.getUrl(), true);
    }
    popupMenu.dismiss();
  }

  /** 重新加载当前目录 */
  public void reloadCurrentFolder() {
    // The current folder is the top of the stack; an empty stack loads the root, id 0.
    if (folderStack.empty()) {
      loadFolder(0);
    } else {
      Bookmark folder = (Bookmark) folderStack.get(folderStack.size() - 1);
      loadFolder(folder.getId());
    }
  }

  /**
   * Load bookmarks in a folder
   *
   * @param folderId id of folder
   */
  public final void loadFolder(long folderId) {
    List<Bookmark> bookmarks;
    try {
      BrowserDatabaseManager databaseManager = BrowserDatabaseManager.getInstance();
      bookmarks = databaseManager.loadBookmarksInFolder(folderId);
      // A null result becomes an empty list so the adapter shows its empty view; an exception
      // leaves the previous data in place.
      if (bookmarks == null) {
        bookmarks = new ArrayList<>();
      }
      adapter.setNewData(bookmarks);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** 返回上级目录 */
  public void navigateUp() {
    // Pops the current folder and loads its parent through getFolderId. For example, going root →
    // A → B gives the stack [A, B]; navigateUp pops B and loads B's folderId, which is A. At the
    // root nothing happens.
    Bookmark folder = popFolder();
    if (folder != null) {
      loadFolder(folder.getFolderId());
    }
  }

  public final void editBookmark(Bookmark bookmark) {
    int type = bookmark.getType();
    // Type 0 opens the bookmark editor; any other type opens the folder editor.
    if (type == 0) {
      // It's a bookmark
      try {
        String folderName;
        long folderId;
        // The bookmark is edited within the current folder, which is the root when the stack is
        // empty.
        if (folderStack.empty()) {
          folderId = 0;
          folderName = context.getString(StringIds.bookmark_root_folder);
        } else {
          Bookmark folder = (Bookmark) folderStack.get(folderStack.size() - 1);
          folderId = folder.getId();
          folderName = folder.getTitle();
        }
        BookmarkActions.openEditBookmarkInFolder(
            context,
            bookmark.getId(),
            bookmark.getTitle(),
            bookmark.getUrl(),
            null,
            folderId,
            folderName);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // It's a folder
      try {
        Intent intent = new Intent(context, EditBookmarkFolderActivity.class);
        // The folder editor receives the folder's id and title under the keys "id" and "title".
        intent.putExtra("id", bookmark.getId());
        intent.putExtra("title", bookmark.getTitle());
        context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /** 跳转到文件夹后，把当前文件夹压入栈中 */
  public final void pushFolder(Bookmark folder) {
    folderStack.push(folder);
  }

  /** 返回上一个文件夹后弹出栈顶文件夹 */
  public final Bookmark popFolder() {
    // Returns null at the root instead of letting Stack.pop throw.
    return folderStack.empty() ? null : (Bookmark) folderStack.pop();
  }

  public final void showItemMenu(View anchorView, Bookmark bookmark, int position) {
    // The popup needs an Activity that is still alive; without one the menu is silently skipped.
    if (!(context instanceof Activity)) {
      return;
    }
    Activity activity = (Activity) context;
    if (activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    popupMenu =
        new ListPopupMenu(
            activity,
            anchorView,
            bookmark.isBookmarkFolder()
                ? MenuIds.bookmark_folder_edit_menu
                : MenuIds.bookmark_edit_menu);
    popupMenu.setAnimateItems(false);
    popupMenu.setOnMenuItemClickListener(
        (view, index, itemId) ->
            onPopupMenuItemClick(bookmark, position, view, index, itemId));
    popupMenu.show();
  }

  public void openAddFolder() {
    if (!(context instanceof Activity)) {
      return;
    }
    Activity activity = (Activity) context;
    if (activity.isFinishing()) {
      return;
    }
    String folderName;
    long folderId;
    // A new folder is created inside the current folder, or under the root when the stack is
    // empty.
    if (folderStack.empty()) {
      folderId = 0;
      folderName = context.getString(StringIds.bookmark_root_folder);
    } else {
      Bookmark folder = (Bookmark) folderStack.get(folderStack.size() - 1);
      folderId = folder.getId();
      folderName = folder.getTitle();
    }
    Intent intent = new Intent(activity, AddBookmarkFolderActivity.class);
    intent.putExtra("folderId", folderId);
    intent.putExtra("folderTitle", folderName);
    activity.startActivity(intent);
  }

  public final void saveSortOrder() {
    List<Bookmark> bookmarks = adapter.getData();
    int size = bookmarks.size();
    if (size > 0) {
      // Each item's sortId becomes its list index. For example, dragging the third of three items
      // to the top gives that item 0 and the other two 1 and 2. An empty list writes nothing.
      for (int position = 0; position < size; position++) {
        bookmarks.get(position).setSortId(position);
      }
      BrowserDatabaseManager.getInstance().updateBookmarks(bookmarks);
    }
  }

  @Override
  public void onClick(View v) {
    // Buttons are told apart by object identity, since all four share this listener.
    if (v == deleteButton) {
      try {
        List<Bookmark> bookmarks = adapter.getData();
        BrowserDatabaseManager databaseManager = BrowserDatabaseManager.getInstance();
        // Each selected bookmark is removed from both the database and the adapter's list;
        // setEditMode(false) then clears the selection and the checked flags.
        for (Bookmark bookmark : selectedBookmarks) {
          databaseManager.removeBookmark(bookmark);
          bookmarks.remove(bookmark);
        }
        setEditMode(false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (v == cancelButton) {
      setEditMode(false);
    } else if (v == selectAllButton) {
      try {
        selectedBookmarks.clear();
        // The selection is rebuilt from every loaded item, and notifyDataSetChanged redraws all
        // the checkboxes.
        for (Bookmark bookmark : adapter.getData()) {
          bookmark.setChecked(true);
          selectedBookmarks.add(bookmark);
        }
        setDeleteButtonText(selectedBookmarks.size());
        adapter.notifyDataSetChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (v == clearSelectAllButton) {
      try {
        selectedBookmarks.clear();
        // Clearing leaves the count at zero, which disables delete and shows select-all again.
        for (Bookmark bookmark : adapter.getData()) {
          bookmark.setChecked(false);
        }
        setDeleteButtonText(selectedBookmarks.size());
        adapter.notifyDataSetChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * This replaces any earlier callback; passing null stops the notifications.
   */
  public void setEditCallback(HomeBookmarkView.OnEditCallback editCallback) {
    this.editCallback = editCallback;
  }
}
