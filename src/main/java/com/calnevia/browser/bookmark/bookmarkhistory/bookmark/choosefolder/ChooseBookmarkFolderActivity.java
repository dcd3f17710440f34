/*
 * Lets the user pick a bookmark folder and returns it to the caller. loadFolders builds the list
 * from a synthetic root entry plus the folders BrowserDatabaseManager loads, and shows them
 * through FolderListAdapter with a ChooseFolderItemListener attached. onCreate then reads the
 * current folder from the "foldId" and "foldName" extras, falling back to id 0 and the root title,
 * and the adapter marks the row matching both values. onFolderSelected returns the chosen node's
 * id and title under the same keys with RESULT_OK, while the back button finishes without setting
 * a result.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.bookmark.folder.ChooseFolderItemListener;
import resources.FileOpener;
import resources.LocalMediaQuery;
import app.drawable2.StringIds;

import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkNode;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.commonview.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseBookmarkFolderActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public ListView folderListView;
    public List folderItems;
    public FolderListAdapter folderAdapter;

    /**
     * Current folder. It is read after loadFolders has built the adapter, and rows drawn after
     * onCreate returns still see it because createItemView reads it on each call.
     */
    public long folderId;
    public String folderName;
    public View toolbar;

    /** Forwards a folder click from the list listener to the activity. */
    public static void notifyFolderSelected(ChooseBookmarkFolderActivity activity, BookmarkNode selectedFolder,
            int position, View itemView) {
        activity.onFolderSelected(selectedFolder, position, itemView);
    }

    /**
     * These static accessors let the inner FolderListAdapter read the activity's current folder
     * each time it draws a row.
     */
    public static String getFolderName(ChooseBookmarkFolderActivity activity) {
        return activity.folderName;
    }

    public static long getFolderId(ChooseBookmarkFolderActivity activity) {
        return activity.folderId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        bindBackClick();
        setTitleText();
        loadFolders();
        Intent intent = getIntent();
        folderId = intent.getLongExtra("foldId", -1L);
        folderName = intent.getStringExtra("foldName");
        // As in AddBookmarkFolderActivity, -1 means the extra is absent and maps to id 0. That is
        // the id of the synthetic root entry, so the root row shows as selected.
        if (folderId == -1L) {
            folderId = 0L;
            folderName = getString(StringIds.bookmark_root_folder);
        }
    }

    private void findViews() {
        toolbar = findViewById(LocalMediaQuery.toolbar);
        backButton = (AppCompatImageView) findViewById(LocalMediaQuery.back);
        titleView = (AppCompatTextView) findViewById(LocalMediaQuery.title);
        folderListView = (ListView) findViewById(android.R.id.list);
    }

    private void bindBackClick() {
        backButton.setOnClickListener(this);
    }

    private void setTitleText() {
        titleView.setText(StringIds.bookmark_addto);
    }

    @Override
    public int getLayoutResId() {
        return FileOpener.activity_choose_bookmark_folder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    public final void loadFolders() {
        folderItems = new ArrayList();
        long currentTime = System.currentTimeMillis();
        // The root entry comes first, with id 0 and the root folder string. It is listed even when
        // loadBookmarkFolders returns null or an empty list.
        Bookmark rootFolder = new Bookmark(Long.valueOf(0L),
                getResources().getString(StringIds.bookmark_root_folder),
                null, null,
                Long.valueOf(currentTime), Long.valueOf(currentTime),
                Boolean.TRUE, null, Long.valueOf(-1L), null,
                Integer.valueOf(1), Integer.valueOf(0), "", "", Integer.valueOf(0));
        folderItems.add(rootFolder);
        List storedFolders = BrowserDatabaseManager.getInstance().loadBookmarkFolders();
        if (storedFolders != null) {
            folderItems.addAll(storedFolders);
        }
        // 10 is passed as the dataLevel that BaseFolderAdapter hands to flattenBookmarks.
        folderAdapter = new FolderListAdapter(folderListView, this, folderItems, 10);
        folderAdapter.setListener(new ChooseFolderItemListener(this));
        folderListView.setAdapter(folderAdapter);
    }

    /**
     * A null node does nothing and keeps the screen open. Otherwise the extra keys are the ones
     * AddBookmarkFolderActivity reads in onActivityResult.
     */
    public final void onFolderSelected(BookmarkNode selectedFolder, int position, View itemView) {
        if (selectedFolder != null) {
            Intent result = new Intent();
            result.putExtra("foldId", selectedFolder.getId());
            result.putExtra("foldName", selectedFolder.getTitle());
            setResult(RESULT_OK, result);
            finish();
        }
    }

    public class FolderListAdapter extends BaseFolderAdapter {

        public FolderListAdapter(ListView listView, Context context, List items, int maxDepth) {
            super(listView, context, items, maxDepth);
        }

        @Override
        public View createItemView(BookmarkNode folder, int index, View convertView, ViewGroup parent) {
            FolderViewHolder holder;
            View itemView;
            // A new row is inflated with a FolderViewHolder stored as its tag, and a recycled
            // convertView reuses that holder instead of looking its views up again.
            if (convertView == null) {
                holder = new FolderViewHolder();
                itemView = inflater.inflate(FileOpener.item_bookmark_choose_folder, parent, false);
                holder.titleText = (AppCompatTextView) itemView.findViewById(LocalMediaQuery.title);
                holder.selectedIcon = (AppCompatImageView) itemView.findViewById(LocalMediaQuery.selected);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (FolderViewHolder) itemView.getTag();
            }
            // A null folder leaves a recycled row's previous text and icon state as they were.
            if (folder != null) {
                String folderTitle = folder.getTitle();
                holder.titleText.setText(folderTitle);

                // A row is marked only when both the id and the title match, and a null title
                // never matches. Example: opened with no extras, folderId 0 and the root title
                // match the root entry.
                boolean isSelected = getFolderId(ChooseBookmarkFolderActivity.this) == folder.getId()
                        && folderTitle != null && folderTitle.equals(getFolderName(ChooseBookmarkFolderActivity.this));
                if (isSelected) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row layout does
                    // not shift between marked and unmarked rows.
                    holder.selectedIcon.setVisibility(View.INVISIBLE);
                }
            }
            return itemView;
        }
    }

    public static class FolderViewHolder {
        public AppCompatTextView titleText;
        public AppCompatImageView selectedIcon;
        public FolderViewHolder() { }
    }
}
