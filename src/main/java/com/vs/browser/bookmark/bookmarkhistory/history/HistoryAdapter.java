/*
 * Binds a flat list of history rows of two kinds, section headers and visited-page entries, into a
 * RecyclerView through the quick-adapter base class. Header rows show a title and an expand or
 * collapse icon, and tapping one toggles its group. Entry rows show title, URL and favicon, store
 * their HistoryItem in the row view's tag, and share one click listener and one long-click
 * listener. Those listeners read the item back from the tag and forward it to the single
 * OnHistoryItemListener given to setListener, so taps are dropped until a listener is set.
 */
package com.vs.browser.bookmark.bookmarkhistory.history;

import app.browser.main.bookmark.DrawableRes;
import app.browser.main.bookmark.IdRes;
import app.browser.main.bookmark.LayoutRes;
import app.browser.main.bookmark.helper.history.HistoryItem;
import app.browser.main.bookmark.helper.history.SectionItem;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, HistoryAdapter.HistoryViewHolder> {

    /**
     * May be null; both entry handlers check it before forwarding.
     */
    public OnHistoryItemListener listener;
    /**
     * Created once in the constructor and reused by every entry row, so binding allocates no
     * listener per row; the tapped item is found through the view tag instead.
     */
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener longClickListener;

    public void setListener(OnHistoryItemListener listener) {
        this.listener = listener;
    }

    public HistoryAdapter(Context context) {
        super(null);
        // Item type 0 is a section header, 1 a history entry
        addItemType(0, LayoutRes.item_history_section);
        addItemType(1, LayoutRes.item_history_data);
        clickListener = v -> onItemClick(v);
        longClickListener = v -> onItemLongClick(v);
    }

    @Override
    public void convert(HistoryViewHolder helper, MultiItemEntity item) {
        switch(item.getItemType()) {
            case 0: {
                SectionItem section = (SectionItem)item;
                helper.setText(IdRes.title, section.title);
                // The icon is chosen from the section's expanded state at the moment of binding.
                helper.setImageResource(IdRes.value, section.isExpanded() ? DrawableRes.history_expand_white : DrawableRes.history_collapse_white);
                // Captures the holder so the tap handler can read the header's adapter position at
                // tap time rather than at bind time.
                helper.itemView.setOnClickListener(v -> onSectionClick(helper, section, v));
                break;
            }
            case 1: {
                HistoryItem data = (HistoryItem)item;
                helper.titleView.setText(data.title);
                helper.urlView.setText(data.url);
                if (data.favicon == null) {
                    helper.faviconView.setImageResource(DrawableRes.ic_default_favicon);
                } else {
                    helper.faviconView.setImageBitmap(data.favicon);
                }

                // This records the position as of this bind; a long press refreshes it.
                int position = helper.getAdapterPosition();
                data.position = position;
                // The tag is how the shared click listeners learn which item the tapped row holds.
                helper.itemView.setTag(data);
                helper.itemView.setOnClickListener(clickListener);
                helper.itemView.setOnLongClickListener(longClickListener);
                break;
            }
        }
    }

    private void onSectionClick(HistoryViewHolder helper, SectionItem section, View v) {
        // Read at tap time because expanding or collapsing other sections shifts positions after
        // this header was bound; the base class expand and collapse work on that adapter position.
        int position = helper.getAdapterPosition();
        if (section.isExpanded()) {
            collapse(position);
        } else {
            expand(position);
        }
    }

    private void onItemClick(View v) {
        try {
            HistoryItem data = (HistoryItem)v.getTag();
            // Plain clicks report longPress as false.
            if (listener != null)
                listener.onItemClick(data, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean onItemLongClick (View v) {
        try {
            HistoryItem data = (HistoryItem)v.getTag();
            if (listener != null) {
                // Recomputed from the RecyclerView because the position stored at bind time goes
                // stale when sections above expand or collapse; if the row's parent is not a
                // RecyclerView the cast throws and the long press is not consumed.
                data.position = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
                listener.onItemLongClick(data, v);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returning false leaves the long press unconsumed when no listener is set or the handler
        // threw.
        return false;
    }

    /**
     * Looks up the favicon, title and URL views once per row view, so binding sets them directly
     * instead of searching the row on each bind.
     */
    public static class HistoryViewHolder extends BaseViewHolder {

        public AppCompatImageView faviconView;
        public AppCompatTextView titleView, urlView;

        public HistoryViewHolder(View view) {
            super(view);

            faviconView = (AppCompatImageView)view.findViewById(IdRes.favicon);
            AppCompatImageView control = (AppCompatImageView)view.findViewById(IdRes.control);
            titleView = (AppCompatTextView)view.findViewById(IdRes.title);
            urlView = (AppCompatTextView)view.findViewById(IdRes.url);
        }
    }

    /**
     * Receives clicks and long clicks on history entries
     * */
    public interface OnHistoryItemListener {
        void onItemClick(HistoryItem item, boolean longPress);
        void onItemLongClick(HistoryItem item, View v);
    }
}
