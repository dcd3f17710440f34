/*
 * Drives swipe-to-close for the tab list: long-press dragging and moving are turned off, and only
 * data rows can be swiped, left or right. Header, footer, loading and empty views, identified by
 * the library's reserved view types, get no movement at all. A completed swipe is passed to the
 * adapter's onItemSwiped.
 */
package com.calnevia.browser.ui.multiwindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MultiWindowTouchCallback extends ItemTouchHelper.Callback {

    public final MultiWindowAdapter adapter;

    public MultiWindowTouchCallback(MultiWindowAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Reads the adapter's swipe switch on each check, so enableSwipeItem on the adapter turns
        // swiping on.
        return adapter.isItemSwipeEnable();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isViewCreateByAdapter(viewHolder)) {
            // Zero drag and swipe flags lock the library's placeholder rows in place.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        } else {
            // START and END allow swiping either way and give no drag directions.
            return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false means a move is never accepted, consistent with dragging being off.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Re-checks the view type so a placeholder row is never passed to the adapter's swipe
        // handling.
        if (!isViewCreateByAdapter(viewHolder)) {
            adapter.onItemSwiped(viewHolder);
        }
    }

    public final boolean isViewCreateByAdapter(RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        return type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.LOADING_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW;
    }
}
