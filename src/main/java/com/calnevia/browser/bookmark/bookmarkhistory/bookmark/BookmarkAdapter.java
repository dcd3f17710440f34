/*
 * Binds Bookmark records to rows of a drag-reorderable list and switches every row between a
 * browsing layout and an edit layout. The single isEditMode flag, changed through setEditMode,
 * decides on each bind whether the checkbox, edit icon and drag handle or the more icon are shown.
 * Folder rows show only a folder title and a fixed folder icon. Link rows show title, URL and a
 * favicon, which is decoded from the record's bytes and cached back on the record. Each bind also
 * registers child clicks for the edit, checkbox and more views so the owner can handle them.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.bookmark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.browser.core.db.Bookmark;

import app.drawable2.DrawableIds;
import app.drawable2.DrawableIds2;
import resources.LocalMediaQuery;

public class BookmarkAdapter extends BaseItemDraggableAdapter<Bookmark, BookmarkAdapter.BookmarkViewHolder> {

    public boolean isEditMode;

    public BookmarkAdapter(final Context context, final int layoutResId) {
        // The context argument is not kept, and null is passed as the initial data list.
        super(layoutResId, null);
    }

    @Override
    public void convert(final BookmarkViewHolder holder, final Bookmark bookmark) {
        if (isEditMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.dragHandle.setVisibility(View.VISIBLE);
            // Checkbox state is restored from the record only in edit mode. Outside it the
            // checkbox is hidden, so its stale state does not matter.
            holder.checkBox.setChecked(bookmark.isChecked());
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.GONE);
            holder.dragHandle.setVisibility(View.GONE);
        }

        // Type 1 is a folder
        if (bookmark.getType().intValue() == 1) {
            holder.titleView.setVisibility(View.GONE);
            holder.urlView.setVisibility(View.GONE);
            holder.folderTitleView.setVisibility(View.VISIBLE);
            holder.folderTitleView.setText(bookmark.getTitle());
            holder.faviconView.setImageResource(DrawableIds.bookmark_folder);
        } else {
            holder.folderTitleView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.urlView.setVisibility(View.VISIBLE);
            holder.titleView.setText(bookmark.getTitle());
            holder.urlView.setText(bookmark.getUrl());
            // The default icon is set before any decoding, so a recycled row never keeps the
            // previous bookmark's favicon, even when decoding fails.
            holder.faviconView.setImageResource(DrawableIds2.ic_default_favicon);

            byte[] faviconBytes = bookmark.getFavicon();
            if (faviconBytes == null) {
                holder.faviconView.setImageResource(DrawableIds2.ic_default_favicon);
            } else {
                // The decoded bitmap is cached on the record, so each Bookmark object decodes
                // once. If the bytes do not decode, decodeByteArray yields null, nothing is
                // cached, and decoding is retried on every bind.
                if (bookmark.getFaviconBitmap() == null) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(faviconBytes, 0, faviconBytes.length);
                        bookmark.setFaviconBitmap(bitmap);
                    } catch (OutOfMemoryError | Exception error) {
                        error.printStackTrace();
                    }
                }
                try {
                    Bitmap favicon = bookmark.getFaviconBitmap();
                    if (favicon == null) {
                        holder.faviconView.setImageResource(DrawableIds2.ic_default_favicon);
                    } else {
                        holder.faviconView.setImageBitmap(favicon);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }

        // These registrations run on every bind, so child clicks work whichever of the views the
        // current mode shows.
        holder.addOnClickListener(LocalMediaQuery.edit);
        holder.addOnClickListener(LocalMediaQuery.checkbox);
        holder.addOnClickListener(LocalMediaQuery.more);
    }

    public void setEditMode(final boolean isEditMode) {
        this.isEditMode = isEditMode;
        // Every visible row changes its controls when the mode flips, so the whole list is rebound
        // rather than single items.
        notifyDataSetChanged();
    }

    public static class BookmarkViewHolder extends BaseViewHolder {

        public AppCompatImageView faviconView;
        public AppCompatTextView titleView;
        public AppCompatTextView urlView;
        public AppCompatTextView folderTitleView;
        public MaterialCheckBox checkBox;
        public AppCompatImageView moreButton;
        public AppCompatImageView editButton;
        public AppCompatImageView dragHandle;

        /**
         * Views are looked up once per holder, and convert reuses these fields on each bind.
         */
        public BookmarkViewHolder(final View view) {
            super(view);
            checkBox = view.findViewById(LocalMediaQuery.checkbox);
            faviconView = view.findViewById(LocalMediaQuery.favicon);
            moreButton = view.findViewById(LocalMediaQuery.more);
            editButton = view.findViewById(LocalMediaQuery.edit);
            dragHandle = view.findViewById(LocalMediaQuery.drag);
            titleView = view.findViewById(LocalMediaQuery.title);
            urlView = view.findViewById(LocalMediaQuery.url);
            folderTitleView = view.findViewById(LocalMediaQuery.folder_title);
        }
    }

}
