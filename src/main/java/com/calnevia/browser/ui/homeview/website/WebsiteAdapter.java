/*
 * Draggable grid adapter for Website shortcut tiles. convert picks one of three icon styles from
 * the icon URL. A large image is used for website assets and http URLs, a small centered icon on a
 * background for the add asset and /data files, and the title's first letter when there is no URL.
 * editMode controls delete buttons on deletable tiles: convert applies it to newly bound rows, and
 * setEditMode updates the rows already on screen. canSwap limits dragging to editable items, and
 * updateSort renumbers the list in its current order and saves it through the repository from
 * ServiceLocator.
 */
package com.calnevia.browser.ui.homeview.website;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.calnevia.browser.database.Website;
import com.calnevia.commonview.recyclerview.FixedGridLayoutManager;

import app.di.ServiceLocator;

import app.res2.ConsentStatusType;

import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.ResourceUtils;

public class WebsiteAdapter extends BaseItemDraggableAdapter<Website, WebsiteAdapter.WebsiteViewHolder> {

    public static class WebsiteViewHolder extends BaseViewHolder {

        public AppCompatTextView titleView;
        public AppCompatImageView deleteView;
        public AppCompatTextView adView;

        public View iconBackground;
        public AppCompatTextView iconForegroundText;
        public AppCompatImageView iconForegroundIcon;
        public ShapeableImageView largeIcon;

        public WebsiteViewHolder(View view) {
            super(view);

            titleView = view.findViewById(ConsentStatusType.title);
            deleteView = view.findViewById(ConsentStatusType.delete);
            adView = view.findViewById(ConsentStatusType.ad);
            iconBackground =  view.findViewById(ConsentStatusType.icon_background);
            iconForegroundText = view.findViewById(ConsentStatusType.icon_foreground_text);
            iconForegroundIcon = view.findViewById(ConsentStatusType.icon_foreground_icon);
            largeIcon = view.findViewById(ConsentStatusType.large_icon);
        }
    }

    /**
     * Read by convert at bind time, so rows bound later pick up the current mode.
     */
    public boolean editMode;
    public final Context context;
    /**
     * 24dp converted once to pixels (72 at density 3.0) and used as the load size for /data icons.
     */
    public final int iconSizePx;

    public WebsiteAdapter(Context context, int layoutResId) {
        super(layoutResId, null);
        this.context = context;

        iconSizePx = DensityUtils.dpToPx(context, 24.0F);
    }

    @Override
    public void convert(WebsiteViewHolder holder, Website website) {
        String title = website.getTitle();
        holder.titleView.setText(title);
        final String iconUrl = website.getIconUrl();

        // Clearing the letter text and its background keeps a recycled row from showing a stale
        // letter from the no-URL branch.
        if (!TextUtils.isEmpty(iconUrl)) {
            holder.iconForegroundText.setVisibility(View.GONE);
            holder.iconForegroundIcon.setVisibility(View.VISIBLE);
            holder.iconForegroundText.setText("");
            holder.iconForegroundText.setBackground(null);

            // This first pass sets visibility by prefix only; the chain below can override it, for
            // example for the add asset, which also starts with "website".
            if (iconUrl.startsWith("website") || iconUrl.startsWith("http")) {
                holder.largeIcon.setVisibility(View.VISIBLE);
                holder.iconForegroundIcon.setVisibility(View.GONE);
                holder.iconBackground.setVisibility(View.GONE);
            } else {
                holder.largeIcon.setVisibility(View.GONE);
                holder.iconForegroundIcon.setVisibility(View.VISIBLE);
                holder.iconBackground.setVisibility(View.VISIBLE);
            }

            // Checked before the general "website" prefix so the add tile shows as a small
            // centered icon on the background instead of a large image.
            if ("website/add.png".equals(iconUrl)) {
                holder.largeIcon.setVisibility(View.GONE);
                holder.iconBackground.setVisibility(View.VISIBLE);
                holder.iconForegroundIcon.setVisibility(View.VISIBLE);
                holder.iconForegroundIcon.setScaleType(ImageView.ScaleType.CENTER);

                Bitmap bitmap = ResourceUtils.loadAssetBitmap(context, iconUrl);
                holder.iconForegroundIcon.setImageBitmap(bitmap);
            } else if (iconUrl.startsWith("website")) {
                holder.iconForegroundIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Bitmap bitmap = ResourceUtils.loadAssetBitmap(context, iconUrl);
                holder.largeIcon.setImageBitmap(bitmap);
            } else if (iconUrl.startsWith("/data")) {
                holder.iconForegroundIcon.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.loadUrlSized(context, iconUrl, iconSizePx, iconSizePx, holder.iconForegroundIcon);
            } else if (iconUrl.startsWith("http")) {
                holder.iconForegroundIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadUrl(context, iconUrl, holder.largeIcon);
            }
        } else {
            // With no icon URL the tile shows the first character of the title, for example "N"
            // for "News", or nothing for an empty title; clearing the foreground image keeps a
            // recycled row's old icon from lingering.
            holder.iconForegroundText.setVisibility(View.VISIBLE);
            holder.iconForegroundIcon.setVisibility(View.GONE);
            holder.iconForegroundIcon.setImageDrawable(null);
            holder.largeIcon.setVisibility(View.GONE);
            holder.iconBackground.setVisibility(View.VISIBLE);
            holder.iconForegroundText.setText("");
            if (!TextUtils.isEmpty(title)) {
                char ch = title.charAt(0);
                holder.iconForegroundText.setText(ch + "");
            }
            holder.iconForegroundText.setBackground(null);
        }

        // The delete button appears only when the adapter is in edit mode and the site is
        // deletable.
        if (editMode && website.isDeleteable()) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        holder.adView.setVisibility(website.isAd() ? View.VISIBLE: View.GONE);

        // Registers the delete view for child clicks, so taps on it reach the adapter's child
        // click listener separately from item clicks.
        holder.addOnClickListener(ConsentStatusType.delete);
    }

    public boolean getEditMode() {
        return editMode;
    }

    // Positions outside the data count as editable.
    public boolean canSwap(int from, int to) {
        // For example a swap from 2 to 5 is refused when the item at 5 is not editable.
        boolean fromEditable = from >= 0 && from < mData.size() ? mData.get(from).isEditable() : true;
        boolean toEditable = to >= 0 && to < mData.size() ? mData.get(to).isEditable() : true;
        return fromEditable && toEditable;
    }

    /**
     * Numbering starts at 1 in the list's current order (three items get 1, 2, 3), so it belongs
     * after a drag has reordered mData; the whole list is then passed to replaceAll.
     */
    public void updateSort() {
        int sort = 0;
        for (Website w : mData) {
            w.setSort(++sort);
        }
        ServiceLocator.getInstance().getAdRepository().replaceAll(mData);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // The cast requires the attached RecyclerView to use a FixedGridLayoutManager.
        LinearLayoutManager manager = (FixedGridLayoutManager)getRecyclerView().getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();

        int total = mData.size();
        // Returns early when no valid visible range exists, for example when the list is empty and
        // the positions come back negative; rows off screen get the right state from convert when
        // they are bound.
        if (first < 0 || first >= total || last < 0 || last >= total) {
            return;
        }

        for (int i = first; i <= last; i++) {
            if (mData.get(i).isDeleteable()) {
                // Null when no bound row exists for the position, so that row is skipped.
                View view = getViewByPosition(i, ConsentStatusType.delete);
                if (view != null) {
                    view.setVisibility(editMode ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
