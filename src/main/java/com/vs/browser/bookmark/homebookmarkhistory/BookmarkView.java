/*
 * Shows one bookmark folder at a time in a RecyclerView and lets the user open, edit, reorder and
 * delete its entries. Navigation lives in folderStack: tapping a folder loads its children and
 * pushes it, navigateUp pops it and loads its parent, and the stack top supplies the current
 * folder for refresh, new folders and the bookmark editor, with an empty stack meaning the root,
 * id 0. Edit mode shows a button bar and check boxes, and checkedBookmarks mirrors each bookmark's
 * checked flag to drive the delete label and the select-all toggle. A finished drag writes the new
 * order back as sort ids, and storage calls go through AdblockWhitelistManager.
 */
package com.vs.browser.bookmark.homebookmarkhistory;

import app.browser.main.bookmark.IdRes;
import app.browser.main.bookmark.LayoutRes;
import app.browser.main.bookmark.MenuRes;
import app.browser.main.bookmark.StringRes;
import app.browser.main.core.BrowserInstance;
import app.browser.main.core.db.AdblockWhitelistManager;
import app.browser.tabs.util.BrowserTab;
import app.browser.image.UrlOpener;
import app.browser.main.bookmark.helper.BookmarkShortcuts;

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
import com.vs.browser.bookmark.addbookmark.EditBookmarkFolderActivity;
import com.vs.browser.bookmark.bookmarkhistory.bookmark.BookmarkAdapter;
import com.vs.browser.bookmark.bookmarkhistory.bookmark.choosefolder.AddBookmarkFolderActivity;
import com.vs.browser.core.db.Bookmark;
import com.vs.browser.core.impl.tabmodel.TabModel;
import com.vs.commonview.popupmenu.ListPopupMenu;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The bookmark page allowing the user to browse or edit bookmarks
 */
public class BookmarkView extends RelativeLayout implements View.OnClickListener {

    public final Context context;
    /**
     * Bookmarks ticked in edit mode, kept in step with each Bookmark's own checked flag; cleared
     * whenever edit mode is entered or left.
     */
    public final ArrayList<Bookmark> checkedBookmarks = new ArrayList<>();
    /**
     * Opened folders from the root down; the top is the folder on screen and an empty stack means
     * the root.
     */
    public final Stack<Bookmark> folderStack = new Stack<>();
    public BookmarkAdapter adapter;
    public RecyclerView recyclerView;

    public boolean editMode;
    public View editLayout;
    public AppCompatButton deleteButton;
    public AppCompatButton cancelButton;
    public AppCompatButton selectAllButton;
    public AppCompatButton clearSelectAllButton;
    public HomeBookmarkView.HomeBookmarkListener editCallback;
    /**
     * Holds the last menu shown so onMenuItemClick can dismiss it after handling a choice.
     */
    public ListPopupMenu itemPopupMenu;

    public BookmarkView(Context context) {
        this(context, null, 0);
    }

    public BookmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookmarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Order matters: views must be found before listeners go on them, and the adapter must
        // exist before drag support attaches to it and the root folder, id 0, is loaded into it.
        LayoutInflater.from(context).inflate(LayoutRes.view_bookmark, this);
        findViews();
        setButtonListeners();
        initRecyclerView();
        initDragSupport();

        loadFolder(0);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Bookmark> bookmarks = this.adapter.getData();
        if (position < 0 || position >= bookmarks.size())
            return;

        Bookmark bookmark = bookmarks.get(position);
        if (editMode) {
            // A row tap in edit mode toggles the check box by hand, so the box, the bookmark's
            // flag and checkedBookmarks all change together.
            AppCompatCheckBox cb = (AppCompatCheckBox)adapter.getViewByPosition(position, IdRes.checkbox);

            boolean checked = !cb.isChecked();
            cb.setChecked(checked);
            bookmark.setChecked(checked);

            if (checked) {
                checkedBookmarks.add(bookmark);
            } else {
                checkedBookmarks.remove(bookmark);
            }

            setDeleteButtonText(checkedBookmarks.size());
        } else {
            // Type 1 is a folder
            if (bookmark.getType() == 1) {
                // Children are loaded by the folder's id and the folder is then pushed, making it
                // the top that refreshCurrentFolder and the editors use.
                loadFolder(bookmark.getId());
                pushFolder(bookmark);
            } else {
                String url = bookmark.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Any URL starting with http opens directly; file and content URIs get a
                    // prefix before opening, and any other scheme does nothing.
                    if (url.startsWith("http")) {
                        UrlOpener.openUrl(context, url, false, true);
                    } else if (url.startsWith("file://") || url.startsWith("content://")) {
                        UrlOpener.openUrl(context, ("v://" + url), false, true);
                    }
                }
            }
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // In edit mode the long press is left unconsumed and no menu is shown.
        if (editMode)
            return false;

        List<Bookmark> bookmarks = this.adapter.getData();
        if (position < bookmarks.size()) {
            Bookmark bookmark = bookmarks.get(position);
            // The menu is anchored on the row's favicon view.
            View v2 = view.findViewById(IdRes.favicon);
            showItemMenu(v2, bookmark, position);
            return true;
        }

        return false;
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<Bookmark> bookmarks = this.adapter.getData();
            if (position < 0 || position >= bookmarks.size())
                return;

            Bookmark bookmark = bookmarks.get(position);
            int id = view.getId();

            if (id == IdRes.checkbox) {
                AppCompatCheckBox cb = (AppCompatCheckBox)adapter.getViewByPosition(position, IdRes.checkbox);
                // The check box has already toggled itself on this click, so its new state is read
                // here, unlike the row tap, which sets it.
                boolean checked = cb.isChecked();
                bookmark.setChecked(checked);

                if (checked) {
                    checkedBookmarks.add(bookmark);
                } else {
                    checkedBookmarks.remove(bookmark);
                }

                setDeleteButtonText(checkedBookmarks.size());
            } else if (id == IdRes.edit) {
                openBookmarkEditor(bookmark);
            } else if (id == IdRes.more) {
                showItemMenu(view, bookmark, position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on the menu item id; whatever was picked, the menu is dismissed at the end, also
     * after a failed background-tab open.
     */
    private void onMenuItemClick(Bookmark bookmark, int position, View v, int groupId, long id) {
        if (id == IdRes.bookmark_menu_open_background) {
            try {
                BrowserTab tab = BrowserInstance.getInstance().getActiveTab();
                if (tab != null) {
                    // Opens in a new tab with the active tab as parent and the same incognito
                    // state; nothing happens when no tab is active.
                    tab.openInNewTab(bookmark.getUrl(),
                            TabModel.TabLaunchType.FROM_LINK,
                            tab.getCurrentTab(),
                            tab.isIncognito());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (id == IdRes.bookmark_menu_delete) {
            AdblockWhitelistManager.getInstance().deleteBookmark(bookmark);
            // Removes the row at the position captured when the menu was shown, after deleting the
            // bookmark from storage.
            adapter.remove(position);
        } else if (id == IdRes.bookmark_menu_edit) {
            openBookmarkEditor(bookmark);
        } else if (id == IdRes.bookmark_menu_addto_speeddial) {
            BookmarkShortcuts.addToSpeedDial(context, bookmark.getTitle(), bookmark.getUrl(), bookmark.getFaviconBitmap());
        } else if (id == IdRes.bookmark_menu_addto_home) {
            BookmarkShortcuts.addToHomeScreen(context, bookmark.getTitle(), bookmark.getUrl());
        }

        itemPopupMenu.dismiss();
    }

    private void setDeleteButtonText(int size) {
        // The label format gets the checked count, and delete is enabled only when at least one
        // item is checked.
        String text = String.format(getResources().getString(StringRes.bookmark_delete), size);
        deleteButton.setText(text);
        deleteButton.setEnabled(size > 0 ? true : false);

        // Once every item is checked, select-all is swapped for clear-select-all: 3 of 3 checked
        // shows clear, 2 of 3 shows select all; an empty folder with 0 checked also shows clear,
        // since 0 >= 0.
        if (size >= adapter.getData().size()) {
            selectAllButton.setVisibility(View.GONE);
            clearSelectAllButton.setVisibility(View.VISIBLE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
            clearSelectAllButton.setVisibility(View.GONE);
        }
    }

    public void setEditMode(boolean editMode) {
        // Both branches clear checkedBookmarks, reset the delete label to 0 and notify
        // editCallback; only leaving edit mode also clears each bookmark's checked flag.
        if (editMode) {
            editLayout.setVisibility(View.VISIBLE);
            this.editMode = true;
            adapter.setEditMode(true);
            checkedBookmarks.clear();
            setDeleteButtonText(0);
            if (editCallback != null)
                editCallback.onEditModeChanged(true);
        } else {
            editLayout.setVisibility(View.GONE);
            this.editMode = false;
            adapter.setEditMode(false);
            checkedBookmarks.clear();
            setDeleteButtonText(0);
            if (editCallback != null)
                editCallback.onEditModeChanged(false);
            for (Bookmark bookmark : adapter.getData()) {
                bookmark.setChecked(false);
            }
        }
    }

    public final void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(context));
        adapter = new BookmarkAdapter(context, LayoutRes.item_bookmark);
        // Binding lets the adapter find row views by position, which the check-box handlers rely
        // on through getViewByPosition.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // Shown by the adapter in place of rows when the folder has no bookmarks.
        View emptyView = LayoutInflater.from(context).inflate(LayoutRes.empty_bookmark, null);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
        adapter.setOnItemLongClickListener((a, v, p) -> onItemLongClick(a, v, p));
        adapter.setOnItemChildClickListener((a, v, p) -> onChildClick(a, v, p));
    }

    public final void initDragSupport() {
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) { }
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) { }
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Sort ids are persisted once when a drag ends, not on each move.
                saveSortOrder();
            }
        };

        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        // Rows move only vertically.
        callback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        // Drags start from the row's drag handle view; the false turns off dragging by long press
        // on the whole row.
        adapter.enableDragItem(helper, IdRes.drag, false);
        adapter.setOnItemDragListener(listener);
    }

    public final void findViews(){
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        editLayout = findViewById(IdRes.bookmark_edit_layout);
        selectAllButton = (AppCompatButton)editLayout.findViewById(IdRes.select_all);
        clearSelectAllButton = (AppCompatButton)editLayout.findViewById(IdRes.clear_select_all);
        deleteButton = (AppCompatButton)editLayout.findViewById(IdRes.delete);
        cancelButton = (AppCompatButton)editLayout.findViewById(IdRes.cancel);
    }

    public final void setButtonListeners(){
        selectAllButton.setOnClickListener(this);
        clearSelectAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isAtRoot() {
        return (folderStack.size() <= 0);
    }

    public void refreshCurrentFolder() {
        // The top of the stack is its last element; an empty stack reloads the root, id 0.
        long folderId = folderStack.empty() ? 0 : folderStack.get(folderStack.size() - 1).getId();
        loadFolder(folderId);
    }

    public final void loadFolder(long parent) {
        try {
            // A null result becomes an empty list so the adapter shows its empty view; a thrown
            // error is printed and the previous rows stay.
            List<Bookmark> bookmarks = AdblockWhitelistManager.getInstance().getBookmarksInFolder(parent);
            if (bookmarks == null) {
                bookmarks = new ArrayList<>();
            }
            adapter.setNewData(bookmarks);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void navigateUp() {
        // Example: root, then folder A (id 5), then B inside A; the stack is A, B, navigateUp pops
        // B and loads B's parent folder id 5, leaving A on top.
        Bookmark bookmark = popFolder();
        if (bookmark != null) {
            loadFolder(bookmark.getFolderId());
        }
    }

    public final void openBookmarkEditor(Bookmark bookmark) {
        int type = bookmark.getType();

        try {
            // Type 0 is a plain bookmark, anything else a folder
            if (type == 0) {
                long folderId = 0;
                String folderTitle = null;

                // The bookmark's folder passed to the editor is the root title with id 0 when the
                // stack is empty, otherwise the folder on top.
                if (folderStack.empty()) {
                    folderTitle = context.getString(StringRes.bookmark_root_folder);
                } else {
                    Bookmark folder = folderStack.get(folderStack.size() - 1);
                    folderId = folder.getId();
                    folderTitle = folder.getTitle();
                }

                BookmarkShortcuts.openEditBookmark(context,
                        bookmark.getId(),
                        bookmark.getTitle(),
                        bookmark.getUrl(),
                        null,
                        folderId,
                        folderTitle);
            } else {
                // Folders are edited in a separate activity that receives only their id and title
                // as extras.
                Intent i = new Intent(context, EditBookmarkFolderActivity.class);
                i.putExtra("id", bookmark.getId());
                i.putExtra("title", bookmark.getTitle());
                context.startActivity(i);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void pushFolder(Bookmark folder) {
        folderStack.push(folder);
    }

    public final Bookmark popFolder() {
        return (folderStack.empty() ? null : folderStack.pop());
    }

    public final void showItemMenu(View anchor, Bookmark item, int position) {
        // Menus need an Activity that is neither finishing nor destroyed; otherwise the call does
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity)context;
        if (activity.isFinishing() || activity.isDestroyed())
            return;

        // Folders and plain bookmarks get different menu resources; the item and position are
        // captured for the click handler.
        itemPopupMenu = new ListPopupMenu(activity, anchor,
                item.isBookmarkFolder() ? MenuRes.bookmark_folder_edit_menu : MenuRes.bookmark_edit_menu);
        itemPopupMenu.setShowIcons(false);
        itemPopupMenu.setOnMenuItemClickListener((v, groupId, id) -> onMenuItemClick(item, position, v, groupId, id));
        itemPopupMenu.show();
    }

    public void openAddFolder() {
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity)context;
        if (activity.isFinishing())
            return;

        // New folders go under the current folder, or under the root with id 0 when the stack is
        // empty.
        long parentId = 0;
        String parentTitle = null;

        if (folderStack.empty()) {
            parentTitle = context.getString(StringRes.bookmark_root_folder);
        } else {
            Bookmark parent = folderStack.get(folderStack.size() - 1);
            parentId = parent.getId();
            parentTitle = parent.getTitle();
        }

        Intent intent = new Intent(activity, AddBookmarkFolderActivity.class);
        intent.putExtra("folderId", parentId);
        intent.putExtra("folderTitle", parentTitle);
        activity.startActivity(intent);
    }

    /**
     * Numbers rows 0 to n-1 in their on-screen order, e.g. after dragging the third of three
     * bookmarks to the top it gets sort id 0 and the others 1 and 2, then writes the whole list in
     * one call; an empty folder writes nothing.
     */
    public final void saveSortOrder() {
        List<Bookmark> bookmarks = adapter.getData();
        int len = bookmarks.size();
        if (len <= 0)
            return;

        for (int i = 0; i < len; i++) {
            Bookmark bookmark = bookmarks.get(i);
            bookmark.setSortId(i);
        }

        AdblockWhitelistManager.getInstance().updateBookmarks(bookmarks);
    }

    @Override
    public void onClick(View v) {
        try {
            List<Bookmark> bookmarks = adapter.getData();
            // Deletes each checked bookmark from storage and from the adapter's list, then leaves
            // edit mode.
            if (v == deleteButton) {
                AdblockWhitelistManager dao = AdblockWhitelistManager.getInstance();
                for (Bookmark bookmark : checkedBookmarks) {
                    dao.deleteBookmark(bookmark);
                    bookmarks.remove(bookmark);
                }
                setEditMode(false);
            } else if (v == cancelButton) {
                setEditMode(false);
            } else if (v == selectAllButton) {
                // The checked list is rebuilt from scratch so no bookmark is added twice; every
                // row is flagged and all rows are redrawn.
                checkedBookmarks.clear();
                for (Bookmark bookmark : bookmarks) {
                    bookmark.setChecked(true);
                    checkedBookmarks.add(bookmark);
                }
                setDeleteButtonText(checkedBookmarks.size());
                adapter.notifyDataSetChanged();
            } else if (v == clearSelectAllButton) {
                // Clears both the list and every bookmark's flag, then redraws so the check boxes
                // show unticked.
                checkedBookmarks.clear();
                for (Bookmark bookmark : bookmarks) {
                    bookmark.setChecked(false);
                }
                setDeleteButtonText(checkedBookmarks.size());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set by the host to hear edit-mode changes; it may stay null, and setEditMode checks for
     * that.
     */
    public void setEditCallback(HomeBookmarkView.HomeBookmarkListener callback) {
        this.editCallback = callback;
    }
}
