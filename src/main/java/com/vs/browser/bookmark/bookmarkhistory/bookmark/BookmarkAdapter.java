/*
 * Binds Bookmark rows in a draggable list adapter, with a view holder that caches each row's child
 * views. convert picks the row's widgets from two flags: editMode switches between the checkbox,
 * edit and drag controls and the more button, and the bookmark type switches between a folder row
 * and a link row. A link's favicon is decoded from its stored bytes and cached on the bookmark,
 * and setEditMode flips the flag and rebinds every row.
 */
package com.vs.browser.bookmark.bookmarkhistory.bookmark;

import app.browser.module.bookmark.DrawableRes;
import app.browser.module.bookmark.DrawableRes2;
import app.browser.module.bookmark.IdRes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vs.browser.core.db.Bookmark;

public class BookmarkAdapter extends BaseItemDraggableAdapter<Bookmark, BookmarkAdapter.BookmarkViewHolder> {

    /**
     * Shared by all rows; change it through setEditMode so that rows rebind.
     */
    public boolean editMode;

    public BookmarkAdapter(Context context, int layoutResId) {
        // The list starts empty because null is passed to the base class, and the context argument
        // is not kept.
        super(layoutResId, null);
    }

    @Override
    public void convert(BookmarkViewHolder viewHolder, Bookmark bookmark) {
        if (editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.moreButton.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.VISIBLE);
            viewHolder.dragHandle.setVisibility(View.VISIBLE);
            // The checkbox reads the bookmark's own checked flag, so a selection survives
            // rebinding and view recycling.
            viewHolder.checkBox.setChecked(bookmark.isChecked());
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.moreButton.setVisibility(View.VISIBLE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.dragHandle.setVisibility(View.GONE);
        }
        // 文件夾
        boolean isFolder = bookmark.getType().intValue() == 1;
        if (isFolder) {
            // Folder rows show only the folder title and the folder icon.
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.urlView.setVisibility(View.GONE);
            viewHolder.folderTitleView.setVisibility(View.VISIBLE);
            viewHolder.folderTitleView.setText(bookmark.getTitle());
            viewHolder.faviconView.setImageResource(DrawableRes2.bookmark_folder);
        } else {
            viewHolder.folderTitleView.setVisibility(View.GONE);
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.urlView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(bookmark.getTitle());
            viewHolder.urlView.setText(bookmark.getUrl());
            // 圖標
            viewHolder.faviconView.setImageResource(DrawableRes.ic_default_favicon);
            byte[] faviconBytes = bookmark.getFavicon();
            if (faviconBytes == null) {
                viewHolder.faviconView.setImageResource(DrawableRes.ic_default_favicon);
            } else {
                // Bytes are decoded only when no bitmap is cached. decodeByteArray returns null
                // for bytes it cannot read, so the cache stays empty, decoding is tried again on
                // the next bind, and the default icon is shown. OutOfMemoryError is caught as
                // well.
                if (bookmark.getFaviconBitmap() == null) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(faviconBytes, 0, faviconBytes.length);
                        bookmark.setFaviconBitmap(bitmap);
                    } catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bookmark.getFaviconBitmap() == null) {
                    try {
                        viewHolder.faviconView.setImageResource(DrawableRes.ic_default_favicon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        viewHolder.faviconView.setImageBitmap(bookmark.getFaviconBitmap());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 監聽
        viewHolder.addOnClickListener(IdRes.edit);
        viewHolder.addOnClickListener(IdRes.checkbox);
        viewHolder.addOnClickListener(IdRes.more);
    }

    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        // notifyDataSetChanged rebinds every row, so all rows switch their controls together.
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the holder is created, so convert does not search the
     * view tree on every bind.
     */
    public static class BookmarkViewHolder extends BaseViewHolder {

        public MaterialCheckBox checkBox;
        public AppCompatImageView faviconView;
        public AppCompatImageView moreButton;
        public AppCompatImageView editButton;
        public AppCompatImageView dragHandle;
        public AppCompatTextView titleView;
        public AppCompatTextView urlView;
        public AppCompatTextView folderTitleView;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            checkBox = (MaterialCheckBox) itemView.findViewById(IdRes.checkbox);
            faviconView = (AppCompatImageView) itemView.findViewById(IdRes.favicon);
            moreButton = (AppCompatImageView) itemView.findViewById(IdRes.more);
            editButton = (AppCompatImageView) itemView.findViewById(IdRes.edit);
            dragHandle = (AppCompatImageView) itemView.findViewById(IdRes.drag);
            titleView = (AppCompatTextView) itemView.findViewById(IdRes.title);
            urlView = (AppCompatTextView) itemView.findViewById(IdRes.url);
            folderTitleView = (AppCompatTextView) itemView.findViewById(IdRes.folder_title);
        }
    }

}
