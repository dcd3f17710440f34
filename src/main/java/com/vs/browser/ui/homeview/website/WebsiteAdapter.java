/*
 * Binds saved website shortcuts into a draggable grid. For each item it picks either an icon image
 * or a first-letter placeholder, and sets a colored background, an optional delete button and an
 * ad label. setDeleteMode stores the delete-mode flag for future binds and also updates the delete
 * buttons on rows already on screen, while convert reads the flag for each row it binds. canSwap
 * allows drags only between editable items. saveOrder writes the current list order back through
 * the website manager as 1-based sort values, so the stored order matches the list only after it
 * runs.
 */
package com.vs.browser.ui.homeview.website;

import app.browser.core.data.AdblockDataManager;
import app.browser.core.data.website.WebsiteBackground;
import app.browser.util.image.AssetImageLoader;
import app.browser.util.image.DisplayUtils;
import app.browser.image.ImageLoader;
import app.home.ui.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.database.Website;
import com.vs.commonview.recyclerview.FixedGridLayoutManager;

public class WebsiteAdapter extends BaseItemDraggableAdapter<Website, WebsiteAdapter.WebsiteViewHolder> {

    public final Context context;
    /**
     * Pixel size of 24dp, used as the target width and height when loading icons from files or the
     * network.
     */
    public final int iconSize;
    public boolean deleteMode;

    public WebsiteAdapter(Context context, int layoutResId) {
        // Starts with null data; items arrive later through the base adapter's data methods.
        super(layoutResId, null);
        this.context = context;
        iconSize = DisplayUtils.dpToPx(context, 24.0F);
    }

    @Override
    public void convert(WebsiteViewHolder helper, Website item) {
        String name = item.getTitle();
        helper.title.setText(name);
        String iconUrl = item.getIconUrl();
        // A non-empty icon URL shows the image view and clears the text placeholder. A null or
        // empty URL does the reverse and shows the title's first character, e.g. "News" gives "N".
        if (!TextUtils.isEmpty(iconUrl)) {
            helper.iconForegroundText.setVisibility(View.GONE);
            helper.iconForegroundIcon.setVisibility(View.VISIBLE);
            helper.iconForegroundText.setText("");
            helper.iconForegroundText.setBackground(null);
            // The bundled add icon is drawn centered at its own size, and other bundled website
            // assets are stretched to fill. Paths under /data and http URLs are loaded at iconSize
            // square. Any other URL sets no image.
            if("website/add.png".equals(iconUrl)) {
                helper.iconForegroundIcon.setScaleType(ImageView.ScaleType.CENTER);
                Drawable drawable = AssetImageLoader.loadDrawable(context, iconUrl);
                helper.iconForegroundIcon.setImageDrawable(drawable);
            }else if(iconUrl.startsWith("website")) {
                helper.iconForegroundIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Drawable drawable = AssetImageLoader.loadDrawable(context, iconUrl);
                helper.iconForegroundIcon.setImageDrawable(drawable);
            } else if(iconUrl.startsWith("/data") || iconUrl.startsWith("http")) {
                helper.iconForegroundIcon.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.loadImageSized(context, iconUrl, iconSize, iconSize, helper.iconForegroundIcon);
            }
        } else {
            helper.iconForegroundText.setVisibility(View.VISIBLE);
            helper.iconForegroundIcon.setVisibility(View.GONE);
            helper.iconForegroundIcon.setImageDrawable(null);
            helper.iconForegroundText.setText("");
            if (!TextUtils.isEmpty(name)) {
                helper.iconForegroundText.setText(name.charAt(0) + "");
            }
            helper.iconForegroundText.setBackground(null);
        }

        // The background is rebuilt on every bind from the item's color, so a recycled row does
        // not keep the previous item's color.
        helper.iconBackground.setBackground(WebsiteBackground.create(context, item.getBgColor()));
        //删除模式下可删除的项显示删除按钮
        if (deleteMode && item.isDeleteable()) {
            helper.deleteButton.setVisibility(View.VISIBLE);
        } else {
            helper.deleteButton.setVisibility(View.GONE);
        }

        if (item.isAd()) {
            helper.adLabel.setVisibility(View.VISIBLE);
        } else {
            helper.adLabel.setVisibility(View.GONE);
        }
        // Registers the delete view as a child click target so the base adapter's child-click
        // listener receives delete taps.
        helper.addOnClickListener(R.id.delete);

    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    //保存顺序
    public void saveOrder() {
        // Sort values are 1-based positions, e.g. the first item gets 1 and the third gets 3. All
        // items are then saved in one update call.
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            Website website = mData.get(i);
            website.setSort(i + 1);
        }
        AdblockDataManager.getInstance().getWebsiteManager().updateWebsites(mData);
    }

    //是否可以交换：两端都可编辑时才可交换
    public boolean canSwap(int from, int to) {
        // Positions outside the list count as editable, so only the in-range ends decide the
        // result, e.g. from=2 (editable) with to=-1 gives true.
        boolean fromEditable = true;
        boolean toEditable = true;
        if(from >= 0 && from < mData.size()) {
            fromEditable = mData.get(from).isEditable();
        }
        if(to >= 0 && to < mData.size()) {
            toEditable = mData.get(to).isEditable();
        }
        return fromEditable && toEditable;
    }

    //设置删除模式
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // Casts to FixedGridLayoutManager, so the RecyclerView must use that manager; the results
        // of o000o0Oo and o000o0oo are used as the first and last positions to refresh.
        FixedGridLayoutManager layoutManager = (FixedGridLayoutManager) getRecyclerView().getLayoutManager();
        int firstPosition = layoutManager.o000o0Oo();
        int lastPosition = layoutManager.o000o0oo();
        int size = mData.size();
        // If either bound is negative or past the data size, no on-screen view is updated, but the
        // flag is already stored for later binds.
        if (firstPosition < 0 || firstPosition >= size) {
            return;
        }
        if (lastPosition < 0 || lastPosition >= size) {
            return;
        }

        // Only deletable items are touched, and a position whose delete view getViewByPosition
        // cannot return (null) is skipped.
        for (int pos = firstPosition; pos <= lastPosition; pos++) {
            Website item = mData.get(pos);
            if (item.isDeleteable()) {
                View delete = getViewByPosition(pos, R.id.delete);
                if (delete != null) {
                    delete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                }
            }
        }
    }


    public static class WebsiteViewHolder extends BaseViewHolder {
        public AppCompatTextView title;
        public AppCompatImageView deleteButton;
        public AppCompatTextView adLabel;
        public View iconBackground;
        public AppCompatTextView iconForegroundText;
        public AppCompatImageView iconForegroundIcon;

        public WebsiteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            deleteButton = itemView.findViewById(R.id.delete);
            adLabel = itemView.findViewById(R.id.ad);
            iconBackground = itemView.findViewById(R.id.icon_background);
            iconForegroundText = itemView.findViewById(R.id.icon_foreground_text);
            iconForegroundIcon = itemView.findViewById(R.id.icon_foreground_icon);
        }
    }
}
