/*
 * Holds one visited page for the history list: its database id, title, URL, decoded favicon, and
 * the adapter position set at bind and at long press. Type 1 marks it as a visit row.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.history;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryItem implements MultiItemEntity {

	public int position;
	public long id;
	public String title;
	public String url;
	public Bitmap favicon;

	public HistoryItem(long id, String title, String url, byte[] array) {
		this.id = id;
		this.title = title;
		this.url = url;
		if (array != null) {
			try {
				// A null result for undecodable bytes also leaves favicon null, so the default
				// icon is shown.
				favicon = BitmapFactory.decodeByteArray(array, 0, array.length);
			} catch (OutOfMemoryError e) {
				// Leave the favicon unset; the default icon is shown instead.
			}
		}
	}

	@Override
	public int getItemType() {
		return 1;
	}
}
