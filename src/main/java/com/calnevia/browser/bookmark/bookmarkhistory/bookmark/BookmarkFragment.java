/*
 * Shows the bookmark tree one folder at a time in a RecyclerView, where the user can open
 * bookmarks, descend into folders, reorder rows by dragging and select rows for deletion. Setup
 * runs in onActivityCreated. It looks up the bottom-bar views in the host activity, binds
 * listeners, attaches the adapter and drag helper, and loads the root folder (id 0). It then
 * registers the fragment with MainThreadDispatcher, which lasts until onDetach. folderStack holds
 * the folders entered, and its top is the current folder that reloading, editing and adding a
 * folder all use. editMode and selectedBookmarks drive the bottom bar: every switch of mode clears
 * the selection, and the delete button shows the selection count.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.calnevia.browser.bookmark.addbookmark.EditBookmarkFolderActivity;
import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder.AddBookmarkFolderActivity;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;
import com.calnevia.commonview.popupmenu.ListPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import resources.FileOpener;
import resources.LocalMediaQuery;
import app.drawable2.MenuIds;
import app.drawable2.StringIds;

import app.bookmark.ui.BookmarkActions;

import app.res.AppComponents;

import app.util2.BrowserIntents;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.ui.BaseViewFragment;

public class BookmarkFragment extends BaseViewFragment implements View.OnClickListener {

    public BookmarkAdapter adapter;
    public View normalLayout, editBarLayout, bottomBar;
    public Button editButton, leftButton, deleteButton, cancelButton;

    public RecyclerView recyclerView;
    /**
     * Holds the Bookmark folders entered from the root, with the current folder on top. When it is
     * empty, the root (id 0) is shown. It is a raw Stack, so every read casts to Bookmark.
     */
    public final Stack folderStack = new Stack();
    /**
     * Holds the bookmarks ticked in edit mode, kept in step with each item's checked flag. It is
     * cleared on every call to setEditMode.
     */
    public ArrayList selectedBookmarks = new ArrayList();
    /**
     * Holds the last popup opened by showItemMenu. It is dismissed after any menu item is handled
     * and again in onDestroyView.
     */
    public ListPopupMenu popupMenu;

    public OnItemDragListener dragListener;
    public ItemTouchHelper dragHelper;

    /**
     * While true, row clicks toggle checkboxes instead of opening items, and long-clicks show no
     * menu.
     */
    public boolean editMode;

    /** Update the text displayed on the delete button with selection count. */
    private void updateDeleteCount(int n) {
        // n is the only format argument. When n is zero, the delete button is disabled so an empty
        // selection can't be deleted.
        String format = requireContext().getString(StringIds.bookmark_delete);
        deleteButton.setText(String.format(format, n));
        deleteButton.setEnabled(n > 0);
    }

    /** Configure and bind the RecyclerView with adapter and click listeners. */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new BookmarkAdapter(appContext, FileOpener.item_bookmark);
        adapter.bindToRecyclerView(recyclerView);

        // The empty view is inflated without a parent. The adapter shows it whenever loadChildren
        // supplies an empty list.
        View emptyView = LayoutInflater.from(appContext).inflate(FileOpener.empty_bookmark, null);
        adapter.setEmptyView(emptyView);

        // Item and long clicks go to the private handlers. Child clicks on a row's checkbox or
        // edit view go through BookmarkChildClickListener to handleChildClick.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        adapter.setOnItemChildClickListener(new BookmarkChildClickListener(this));

        recyclerView.setAdapter(adapter);
    }

    /** Register click listeners for top and bottom action buttons. */
    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * The bottom bar and its buttons come from the host activity's layout, not from rootView. This
     * needs activity to be set, which is why the lookup runs from onActivityCreated.
     */
    private void findViews() {
        recyclerView = rootView.findViewById(android.R.id.list);
        bottomBar = activity.findViewById(LocalMediaQuery.bottombar);
        editBarLayout = bottomBar.findViewById(LocalMediaQuery.bookmark_edit_layout);
        deleteButton = editBarLayout.findViewById(LocalMediaQuery.delete);
        cancelButton = editBarLayout.findViewById(LocalMediaQuery.cancel);
        normalLayout = bottomBar.findViewById(LocalMediaQuery.bookmark_normal_layout);
        leftButton = normalLayout.findViewById(LocalMediaQuery.left_button);
        editButton = normalLayout.findViewById(LocalMediaQuery.edit);
    }

    /**
     * Handle item click: in edit mode toggles selection, otherwise opens
     * folder navigation or navigates to a bookmark URL.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the field adapter's data rather than the parameter, and ignores positions outside
        // the list.
        List<Bookmark> bookmarks = this.adapter.getData();
        if (position < 0 || position >= bookmarks.size())
            return;
        Bookmark bookmark = bookmarks.get(position);
        if (editMode) {
            // In edit mode the row click flips the checkbox itself. It then mirrors the new state
            // into the Bookmark and selectedBookmarks, so a row tap and a direct checkbox tap
            // leave the same state.
            CompoundButton compoundButton = (AppCompatCheckBox) adapter.getViewByPosition(position, LocalMediaQuery.checkbox);
            AppCompatCheckBox cb = (AppCompatCheckBox) compoundButton;
            boolean cbChecked = cb.isChecked();
            cbChecked = !cbChecked;
            cb.setChecked(cbChecked);
            bookmark.setChecked(cbChecked);
            if (cbChecked) {
                selectedBookmarks.add(bookmark);
            } else {
                selectedBookmarks.remove(bookmark);
            }
            updateDeleteCount(selectedBookmarks.size());
        } else if (bookmark.getType() == 1) {
            loadChildren(bookmark.getId());
            pushFolder(bookmark);
        } else {
            String url = bookmark.getUrl();
            if (TextUtils.isEmpty(url)) {
            } else if (url.startsWith("http")) {
                BrowserIntents.openUrl(activity, url, false);
            } else if (url.startsWith("file://") || url.startsWith("content://")) {
                url = "v://" + url;
                BrowserIntents.openUrl(activity, url, false);
            }
        }
    }

    /** Handle long-click on a bookmark item to show the context popup menu. */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns true only when a menu was shown. In edit mode, or when the position is past the
        // end of the list, the long-click is not consumed.
        if (!editMode) {
            List<Bookmark> bookmarks = this.adapter.getData();
            if (position < bookmarks.size()) {
                Bookmark bookmark = bookmarks.get(position);
                showItemMenu(view, bookmark, position);
                return true;
            }
        }
        return false;
    }

    public static BookmarkFragment newInstance() {
        Bundle object = new Bundle();
        BookmarkFragment fragment = new BookmarkFragment();
        fragment.setArguments(object);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with register in onActivityCreated, so onBookmarkEditChanged stops receiving
        // events once the fragment is detached.
        MainThreadDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the popup here so it does not outlive the destroyed view it is anchored to.
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The order matters. Views must be found before listeners are bound, the adapter must
        // exist before the drag helper wraps it, and loadChildren needs both the adapter and
        // editButton.
        findViews();
        bindClickListeners();
        initRecyclerView();
        initDragAndSwipe();
        loadChildren(0L);
        // Registers last, once the adapter exists, so an incoming event can reload the list right
        // away.
        MainThreadDispatcher.getInstance().register(this);
    }

    /** Reload the current folder when a bookmark edit event with code 513 arrives. */
    @events.Subscribe
    public void onBookmarkEditChanged(TaggedValue objectData) {
        // Any other action value is ignored. A match reloads whichever folder is on top of
        // folderStack.
        int action = objectData.getValue();
        if (action == 513) {
            reloadCurrentFolder();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(FileOpener.fragment_bookmark, viewGroup, false);
    }

    /** Toggle between edit mode and normal mode, updating UI visibility. */
    public void setEditMode(boolean z) {
        // Both branches clear the selection and reset the delete count to 0. Leaving edit mode
        // also unchecks every loaded item, so no checkbox comes back ticked the next time edit
        // mode starts.
        if (z) {
            editBarLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            editMode = true;
            adapter.setEditMode(true);
            selectedBookmarks.clear();
            updateDeleteCount(0);
        } else {
            editBarLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            editMode = false;
            adapter.setEditMode(false);
            selectedBookmarks.clear();
            updateDeleteCount(0);
            List<Bookmark> items = adapter.getData();
            for (Bookmark item : items) {
                item.setChecked(false);
            }
        }
    }

    /** Set up drag-and-swipe on the RecyclerView for reordering bookmarks. */
    public final void initDragAndSwipe() {
        // Only the end of a drag needs handling, because that is when the new order is saved.
        // Start and move need no action.
        dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int n) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder1, int n, RecyclerView.ViewHolder viewHolder2,
                    int i2) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int n) {
                saveBookmarkOrder();
            }
        };
        ItemDragAndSwipeCallback itemDragCallback = new ItemDragAndSwipeCallback(adapter);
        // Restricts moves to up and down, which suits a single-column list.
        itemDragCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        dragHelper = new ItemTouchHelper(itemDragCallback);
        dragHelper.attachToRecyclerView(recyclerView);

        // With the long-press flag false, a drag starts from each row's drag handle view. This
        // leaves long-press free for the item menu.
        adapter.enableDragItem(dragHelper, LocalMediaQuery.drag, false);
        adapter.setOnItemDragListener(dragListener);
    }

    /** Handle checkbox and edit child click events. */
    public final void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike onItemClick, the checkbox has already toggled itself here, so its current state
        // is read rather than flipped. Any exception, such as a missing row view, is printed and
        // dropped.
        try {
            List<Bookmark> items = this.adapter.getData();
            if (position >= 0 && position < items.size()) {
                Bookmark bookmark = items.get(position);
                if (view.getId() == LocalMediaQuery.checkbox) {
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) adapter.getViewByPosition(position, LocalMediaQuery.checkbox);
                    boolean checked = checkBox.isChecked();
                    bookmark.setChecked(checked);
                    if (checked) {
                        selectedBookmarks.add(bookmark);
                    } else {
                        selectedBookmarks.remove(bookmark);
                    }
                    updateDeleteCount(selectedBookmarks.size());
                } else if (view.getId() == LocalMediaQuery.edit) {
                    openEditor(bookmark);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isFolderStackEmpty() {
        // Returns true at the root level, where the stack is empty.
        return folderStack.size() <= 0;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** Load bookmarks from the given folder ID and update the list. */
    public final void loadChildren(long fid) {
        try {
            // A null result is treated as an empty folder. The edit button is disabled when the
            // folder has no children, so edit mode can't start on an empty list.
            List children = BrowserDatabaseManager.getInstance().loadBookmarksInFolder(fid);
            if (children == null)
                children = new ArrayList();
            adapter.setNewData(children);
            editButton.setEnabled(!children.isEmpty());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Handle popup menu clicks for a bookmark. */
    public final void onPopupMenuItemClick(Bookmark bookmark, int position, View view, int resourceId, long menuItemId) {
        // Compares against menu item ids, not the index. Every branch falls through to the dismiss
        // at the end, and the background-open branch does nothing if there is no tab model.
        if (menuItemId == LocalMediaQuery.bookmark_menu_open_background) {
            try {
                TabManager tabManager = AppComponents.getInstance().getTabModel();
                if (tabManager != null) {
                    tabManager.openInNewTab(bookmark.getUrl(),
                            TabModel.TabLaunchType.FROM_LINK, tabManager.getCurrentTab(),
                            tabManager.isIncognito());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (menuItemId == LocalMediaQuery.bookmark_menu_delete) {
            // Removes the bookmark from the database first, then drops the row at the position
            // captured when the menu was opened.
            BrowserDatabaseManager.getInstance().removeBookmark(bookmark);
            adapter.remove(position);
        } else if (menuItemId == LocalMediaQuery.bookmark_menu_edit) {
            openEditor(bookmark);
        } else if (menuItemId == LocalMediaQuery.bookmark_menu_addto_speeddial) {
            BookmarkActions.addSpeedDial(appContext, bookmark.getTitle(), bookmark.getUrl(),
                    bookmark.getFaviconBitmap());
        } else if (menuItemId == LocalMediaQuery.bookmark_menu_addto_home) {
            BookmarkActions.addHomeShortcut(appContext, bookmark.getTitle(), bookmark.getUrl());
        }
        popupMenu.dismiss();
    }

    public void reloadCurrentFolder() {
        // Reloads the root (id 0) when no folder has been entered, and otherwise reloads the id of
        // the folder on top of the stack.
        if (folderStack.empty()) {
            loadChildren(0L);
        } else {
            Bookmark folder = (Bookmark) folderStack.get(folderStack.size() - 1);
            loadChildren(folder.getId());
        }
    }

    public void goToParentFolder() {
        // Pops the folder being left and loads the list keyed by its getFolderId. At the root,
        // popFolder returns null and nothing changes.
        Bookmark folder = popFolder();
        if (folder != null) {
            loadChildren(folder.getFolderId());
        }
    }

    public final Bookmark popFolder() {
        if (folderStack.empty()) {
            return null;
        }
        return (Bookmark) folderStack.pop();
    }

    public final void pushFolder(Bookmark bookmark) {
        folderStack.push(bookmark);
    }

    /** Save the rearranged bookmark order to the database after drag-and-drop. */
    public final void saveBookmarkOrder() {
        // Sets each bookmark's sortId to its current index, then writes the whole list in one
        // call. For example, dragging the third row to the top gives it 0 and shifts the former
        // first and second rows to 1 and 2. An empty list writes nothing.
        List<Bookmark> items = adapter.getData();
        int size = items.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Bookmark item = items.get(i);
                item.setSortId(i);
            }

            BrowserDatabaseManager.getInstance().updateBookmarks(items);
        }
    }

    /** Display a popup menu anchored to the bookmark item's favicon view. */
    public final void showItemMenu(View view, Bookmark bookmark, int position) {
        Activity activity = this.activity;
        // Skips showing the menu if the activity is gone or closing, since the popup needs a live
        // window.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        View anchorView = view.findViewById(LocalMediaQuery.favicon);
        popupMenu = new ListPopupMenu(activity, anchorView,
                bookmark.isBookmarkFolder() ? MenuIds.bookmark_folder_edit_menu : MenuIds.bookmark_edit_menu);
        popupMenu.setAnimateItems(false);
        popupMenu.setOnMenuItemClickListener((view2, menuItemIndex, menuItemId) -> {
            onPopupMenuItemClick(bookmark, position, view2, menuItemIndex, menuItemId);
        });

        popupMenu.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Open the edit screen for a bookmark or folder based on its type. */
    public final void openEditor(Bookmark bookmark) {
        String currentFolderTitle;
        long currentFolderId;
        // Type 0 opens the bookmark editor with the current folder as its location: the root (id 0
        // plus the root-folder string) or the stack top. Any other type opens the folder editor.
        if (bookmark.getType() == 0) {
            try {
                Activity activity1 = this.activity;
                if (folderStack.empty()) {
                    currentFolderId = 0L;
                    currentFolderTitle = getString(StringIds.bookmark_root_folder);
                } else {
                    Bookmark currentFolder = ((Bookmark) folderStack.get(folderStack.size() - 1));
                    currentFolderId = currentFolder.getId();
                    currentFolderTitle = currentFolder.getTitle();
                }
                BookmarkActions.openEditBookmarkInFolder(activity1, bookmark.getId(), bookmark.getTitle(),
                        bookmark.getUrl(), null, currentFolderId, currentFolderTitle);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            try {
                Activity activityRef = this.activity;
                Intent intent = new Intent(activityRef, EditBookmarkFolderActivity.class);
                intent.putExtra("id", bookmark.getId());
                intent.putExtra("title", bookmark.getTitle());
                // Starts the folder editor with request code 3. The call is made on the activity,
                // so the result is delivered to the activity, not to this fragment.
                activityRef.startActivityForResult(intent, 0x03);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /** Open the screen for adding a folder inside the current folder. */
    public final void openAddFolder() {
        Activity activity = this.activity;
        // Unlike showItemMenu, this guard does not check isDestroyed.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        long currentFolderId;
        String currentFolderTitle;
        // Uses the same current-folder rule as openEditor, so a new folder is created inside the
        // folder being viewed.
        if (folderStack.empty()) {
            currentFolderId = 0L;
            currentFolderTitle = getString(StringIds.bookmark_root_folder);
        } else {
            Bookmark currentFolder = (Bookmark) folderStack.get(folderStack.size() - 1);
            currentFolderId = currentFolder.getId();
            currentFolderTitle = currentFolder.getTitle();
        }

        Intent intent = new Intent(this.activity, AddBookmarkFolderActivity.class);
        intent.putExtra("folderId", currentFolderId);
        intent.putExtra("folderTitle", currentFolderTitle);
        // Starts the add-folder screen with request code 1, and its result is again delivered to
        // the host activity.
        this.activity.startActivityForResult(intent, 0x01);
    }

    @Override
    public void onClick(View view) {
        if (view == editButton) {
            setEditMode(true);
        } else if (view == deleteButton) {
            try {
                // Removes each selected bookmark from the database and from the adapter's backing
                // list, followed by one notifyDataSetChanged. setEditMode(false) then clears the
                // selection and unchecks the remaining items.
                List<Bookmark> bookmarks = this.adapter.getData();
                BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
                ArrayList selected = this.selectedBookmarks;

                for (int i = 0, size = selected.size(); i < size; ++i) {
                    Bookmark bookmark = (Bookmark) selected.get(i);
                    manager.removeBookmark(bookmark);
                    bookmarks.remove(bookmark);
                }

                this.adapter.notifyDataSetChanged();
                setEditMode(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (view == cancelButton) {
            setEditMode(false);
        } else if (view == leftButton) {
            openAddFolder();
        }
    }
}
