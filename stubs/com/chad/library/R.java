package com.chad.library;

/**
 * Stand-in for the resource ids of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
 * registry here serves. The ids are only used as view tag keys, so they are fixed application-range
 * values whose type byte (0x7f) aapt never gives to the app's own resources.
 */
public final class R {
    public static final class id {
        public static final int BaseQuickAdapter_dragging_support = 0x7f7f0001;
        public static final int BaseQuickAdapter_swiping_support = 0x7f7f0002;
    }
}
