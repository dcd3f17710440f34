/*
 * Shows the bookmark folders, headed by a built-in root entry, and returns the tapped folder to
 * the caller. onCreate finds the views, hooks up the back button, sets the title and builds the
 * adapter, and only then reads the caller's current folder id and name. FolderAdapter compares
 * those two fields with each row to mark the current choice. Tapping a row sets RESULT_OK with
 * foldId and foldName extras and closes the screen. Back closes it without setting a result.
 */
package com.vs.browser.bookmark.bookmarkhistory.bookmark.choosefolder;

import app.browser.module.base.IdRes;
import app.browser.module.base.LayoutRes;
import app.browser.module.base.StringRes;
import app.browser.module.base.tree.core.TreeNode;
import app.browser.module.base.tree.core.adapter.TreeListAdapter;
import app.browser.module.data.db.AdblockWhitelistManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.browser.core.db.Bookmark;
import com.vs.commonview.base.BaseSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseBookmarkFolderActivity extends BaseSwipeBackActivity implements View.OnClickListener
{
    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public ListView listView;

    /**
     * Rows given to the adapter: the root entry first, then whatever getFolders returns.
     */
    public List<Bookmark> bookmarks;
    public FolderAdapter folderAdapter;

    /**
     * Current selection passed in by the caller, compared with each row in getView. An id of -1
     * from the intent is turned into 0 with the root name.
     */
    public long folderId;
    public String folderName;

    /*---------------------------------------------------------------------------------------------*/

    public ChooseBookmarkFolderActivity() { }

    /*---------------------------------------------------------------------------------------------*/

    @Override
    public int getLayoutId()
    {
        return LayoutRes.activity_choose_bookmark_folder;
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViews();
        bindEvents();
        initTitle();
        initAdapter();

        // These fields are set after the adapter is attached. This works because getView reads
        // them only when rows are bound during layout, which happens after onCreate returns.
        Intent intent = getIntent();

        folderId = intent.getLongExtra("foldId", -1);
        folderName = intent.getStringExtra("foldName");

        // When the caller sends no id, the fallback is 0 with the root folder string, the same id
        // and name given to the root row built in initAdapter.
        if(folderId == -1)
        {
            folderId = 0;
            folderName = getString(StringRes.bookmark_root_folder);
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /*---------------------------------------------------------------------------------------------*/

    public final void initAdapter()
    {
        bookmarks = new ArrayList<>();
        long timemillis = System.currentTimeMillis();
        // The root entry is not read from storage. It is built here with id 0 and the root folder
        // string as its name, so it can be picked like any stored folder.
        Bookmark rootBookmark = new Bookmark(
                0l, getResources().getString(StringRes.bookmark_root_folder),
                null, null, timemillis, timemillis,
                true, null, -1l, null, 1, 0,
                "", "", 0);
        bookmarks.add(rootBookmark);

        AdblockWhitelistManager whitelistManager = AdblockWhitelistManager.getInstance();

        List<Bookmark> fullFolderList = whitelistManager.getFolders();
        // A null result from getFolders leaves the list with only the root entry.
        if(fullFolderList != null)
        {
            bookmarks.addAll(fullFolderList);
        }

        // 10 is passed to TreeListAdapter as the page size.
        folderAdapter = new FolderAdapter(listView, ChooseBookmarkFolderActivity.this, bookmarks, 10);

        // The lambda forwards the tapped node, its position and the row view to onItemClick.
        folderAdapter.setOnNodeClickListener((item, position, view) -> {
            onItemClick(item, position,view);
        });
        listView.setAdapter(folderAdapter);
    }
    /*---------------------------------------------------------------------------------------------*/

    private void onItemClick(TreeNode item, int position, View view)
    {
        // A null node is ignored and the screen stays open. Otherwise the node's id and name go
        // back under the keys the caller reads, RESULT_OK is set, and the screen closes.
        if(item != null)
        {
            Intent intent = new Intent();
            intent.putExtra("foldId", item.getId());
            intent.putExtra("foldName", item.getName());

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onClick(View view)
    {
        // Closing without setResult means the caller receives RESULT_CANCELED and keeps its
        // current folder.
        if(view == backButton)
        {
            finish();
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void bindEvents()
    {
        backButton.setOnClickListener(this);
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void findViews()
    {
        toolbar = findViewById(IdRes.toolbar);
        backButton = findViewById(IdRes.back);
        titleView = findViewById(IdRes.title);
        listView = findViewById(android.R.id.list);
    }
    /*---------------------------------------------------------------------------------------------*/
    public final void initTitle()
    {
        titleView.setText(StringRes.bookmark_addto);
    }
    /*---------------------------------------------------------------------------------------------*/

    public class FolderAdapter extends TreeListAdapter
    {
        public FolderAdapter(ListView listView, Context context, List<Bookmark> list, int pageSize)
        {
            super(listView, context, list, pageSize);
        }
        /*-----------------------------------------------------------------------------------------*/

        @Override
        public View getView(TreeNode itemData, int position, View convertView, ViewGroup parent)
        {
            View rootView;
            ViewHolder viewHolder;
            // Row reuse: a new row is inflated, and its views are cached in a ViewHolder tag, only
            // when no recycled view is offered. Otherwise the holder is read back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                rootView = inflater.inflate(LayoutRes.item_bookmark_choose_folder, parent, false);
                viewHolder.titleView = rootView.findViewById(IdRes.title);
                viewHolder.selectedIcon = rootView.findViewById(IdRes.selected);

                rootView.setTag(viewHolder);
            } else {
                rootView = convertView;
                viewHolder = (ViewHolder) rootView.getTag();
            }

            if(itemData != null)
            {
                String title = itemData.getName();
                viewHolder.titleView.setText(title);
                // Both the id and the name must equal the caller's choice, so a row with id 0 but
                // a different name stays unmarked. Both branches set visibility because a recycled
                // row may still show the icon from its last item. INVISIBLE keeps the icon's
                // space, so titles do not shift.
                if(folderId == itemData.getId() && title != null && title.equals(folderName))
                {
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
                }
            }

            return rootView;
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    public static class ViewHolder
    {
        public AppCompatImageView selectedIcon;
        public AppCompatTextView titleView;

        public ViewHolder()
        {
        }
    }
    /*---------------------------------------------------------------------------------------------*/
}
