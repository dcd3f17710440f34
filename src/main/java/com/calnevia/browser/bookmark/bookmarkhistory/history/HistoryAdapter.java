/*
 * Shows browsing history as a two-level expandable list: type 0 rows are day headers
 * (HistorySection) and type 1 rows are visits (HistoryItem), each bound to its own layout. A tap
 * on a header expands or collapses it. Each visit row carries its HistoryItem as the view tag, so
 * one shared click listener and one shared long-click listener serve every row. A tap goes to the
 * action listener's onItemDelete with false, and a long press refreshes the item's position and
 * then goes to onItemClick. Until setActionListener is called, neither does anything.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.history;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.drawable2.DrawableIds2;
import resources.LayoutIds;
import resources.ViewIds;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, HistoryAdapter.HistoryViewHolder> {

	/**
	 * Created once in the constructor and attached to every visit row, which is told apart by its
	 * tag and not by the listener.
	 */
	public final View.OnClickListener itemClickListener;
	public final View.OnLongClickListener itemLongClickListener;

	/**
	 * Stays null until setActionListener, and both row handlers check for that.
	 */
	public HistoryActionListener actionListener;

	public interface HistoryActionListener {
		void onItemClick(HistoryItem item, View v);

		void onItemDelete(HistoryItem item, boolean longClick);
	}

	public HistoryAdapter(Context context) {
		// Starts with no data; the fragment supplies the list later through setNewData.
		super(null);
		// These numbers must match getItemType: HistorySection returns 0 and HistoryItem returns
		// 1.
		addItemType(0, LayoutIds.item_history_section);
		addItemType(1, LayoutIds.item_history_data);
		itemClickListener = new HistoryItemClickListener(this);
		itemLongClickListener = this::handleItemLongClick;
	}

	@Override
	public void convert(HistoryViewHolder holder, MultiItemEntity item) {
		switch (item.getItemType()) {
			case 0:
				final HistorySection section = (HistorySection) item;
				holder.setText(ViewIds.title, section.title);
				holder.setImageResource(ViewIds.value, section.isExpanded() ?
						DrawableIds2.history_expand_white :
						DrawableIds2.history_collapse_white);
				holder.itemView.setOnClickListener(v -> toggleSection(holder, section, v));
				break;
			case 1:
				final HistoryItem hi = (HistoryItem) item;
				holder.titleView.setText(hi.title);
				holder.urlView.setText(hi.url);
				if (hi.favicon == null) {
					holder.faviconView.setImageResource(DrawableIds2.ic_default_favicon);
				} else {
					holder.faviconView.setImageBitmap(hi.favicon);
				}
				// This is the position at bind time. A long press refreshes it before the menu
				// removes the row at this position.
				hi.position = holder.getAdapterPosition();
				// The tag is how notifyItemClicked and handleItemLongClick find the item behind
				// the clicked row.
				holder.itemView.setTag(hi);
				holder.itemView.setOnClickListener(itemClickListener);
				holder.itemView.setOnLongClickListener(itemLongClickListener);
				break;
		}
	}

	public final void toggleSection(HistoryViewHolder holder, HistorySection section, View v) {
		// Read at click time, so a header moved by earlier expands, collapses or removals still
		// toggles its own row.
		final int position = holder.getAdapterPosition();
		if (section.isExpanded()) {
			collapse(position);
		} else {
			expand(position);
		}
	}

	public final void notifyItemClicked(View v) {
		// Any failure, such as a tag that is not a HistoryItem, is printed and the tap is dropped.
		try {
			final HistoryItem item = (HistoryItem) v.getTag();
			if (actionListener != null) {
				actionListener.onItemDelete(item, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean handleItemLongClick(View v) {
		try {
			final HistoryItem item = (HistoryItem) v.getTag();
			if (actionListener != null) {
				// The cast assumes the row's parent is the RecyclerView; any other parent throws,
				// which the catch below turns into a false return.
				item.position = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
				actionListener.onItemClick(item, v);
				// Returning true consumes the press, so no ordinary click follows it.
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Finds the visit-row views once, when the holder is made; header rows are bound through the
	 * BaseViewHolder setters instead.
	 */
	public static class HistoryViewHolder extends BaseViewHolder {

		public AppCompatImageView faviconView;
		public AppCompatImageView controlView;
		public AppCompatTextView titleView;
		public AppCompatTextView urlView;

		public HistoryViewHolder(View view) {
			super(view);
			faviconView = view.findViewById(ViewIds.favicon);
			controlView = view.findViewById(ViewIds.control);
			titleView = view.findViewById(ViewIds.title);
			urlView = view.findViewById(ViewIds.url);
		}
	}

	public void setActionListener(HistoryActionListener actionListener) {
		this.actionListener = actionListener;
	}
}
