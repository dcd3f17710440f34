/*
 * Top-level expandable day header whose visits are added as sub-items; type 0 selects the section
 * layout.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.history;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistorySection extends AbstractExpandableItem implements MultiItemEntity {

	public String title;

	public HistorySection(String title) {
		this.title = title;
	}

	@Override
	public int getItemType() {
		return 0;
	}

	@Override
	public int getLevel() {
		return 0;
	}
}
