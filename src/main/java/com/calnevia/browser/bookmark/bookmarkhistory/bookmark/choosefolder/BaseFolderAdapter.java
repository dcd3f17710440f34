/*
 * Base list adapter for a bookmark folder tree. The constructor turns the raw data into
 * sourceItems with BookmarkTreeUtils.flattenBookmarks, and displayItems holds the
 * BookmarkTreeUtils.filterVisible result, which is what the ListView counts and draws. A row tap
 * first toggles that node's expansion and rebuilds displayItems, then reports the click to the
 * OnFolderClickListener. Subclasses supply the row view, and getView indents it by depth.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.bookmark.folder.BookmarkTreeUtils;

import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkNode;

import java.util.List;

public abstract class BaseFolderAdapter extends BaseAdapter {

    public List<BookmarkNode> sourceItems;
    public List<BookmarkNode> displayItems;
    public OnFolderClickListener listener;
    public int selectedIndex = -1;
    public LayoutInflater inflater;

    public BaseFolderAdapter(ListView listView, Context context, List data, int dataLevel) {
        sourceItems = BookmarkTreeUtils.flattenBookmarks(data,dataLevel);
        displayItems = BookmarkTreeUtils.filterVisible(sourceItems);
        inflater = LayoutInflater.from(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleExpanded(position);
                if (getListener() != null) {
                    getListener().onFolderClick(getDisplayItems().get(position), position, view);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return displayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever a change in expansion rebuilds displayItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end is drawn with the last visible node instead of throwing.
        BookmarkNode node = position >= displayItems.size()
                ? displayItems.get(displayItems.size() - 1)
                : displayItems.get(position);
        View itemView = createItemView(node, position, convertView, parent);
        // Left padding grows by 36 pixels per depth level: depth 0 gives 0 and depth 2 gives 72.
        // Any padding set in createItemView is overwritten here.
        itemView.setPadding(node.getDepth() * 36,3,3,3);
        return itemView;
    }

    public abstract View createItemView(BookmarkNode node, int position, View convertView, ViewGroup parent);

    private List<BookmarkNode> getDisplayItems() {
        return displayItems;
    }

    OnFolderClickListener getListener() {
        return this.listener;
    }

    public final void toggleExpanded(int index) {
        BookmarkNode node = displayItems.get(index);
        // Only nodes whose isTopLevel() is false flip expansion. Then the visible rows are
        // recomputed and redrawn.
        if (node != null && !node.isTopLevel()) {
            node.setExpanded(!node.isExpanded());
            displayItems = BookmarkTreeUtils.filterVisible(sourceItems);
            notifyDataSetChanged();
        }
    }

    public interface OnFolderClickListener {
        void onFolderClick(BookmarkNode node, int position, View view);
    }

    public void setListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

}
