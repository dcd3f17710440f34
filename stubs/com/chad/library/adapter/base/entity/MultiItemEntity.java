package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): an item whose row kind
 * BaseMultiItemQuickAdapter reads to pick the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
