package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a list item holding child
 * items that BaseQuickAdapter.expand and collapse insert after it or take out again.
 */
public abstract class AbstractExpandableItem<T> {
    private boolean mExpandable = false;
    private List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /** Nesting depth of this item; 0 for a top-level item. */
    public abstract int getLevel();
}
