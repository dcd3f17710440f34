/*
 * Binds each Bookmark to a list cell that shows its title with a favicon drawn beside the text, on
 * the right for right-to-left text and on the left otherwise. The icon size is 22dp converted to
 * pixels once in the constructor and is used as both width and height. Favicon bytes are decoded
 * on first bind and the bitmap is cached on the bookmark. Bookmarks without bytes share one
 * default drawable that is created on first use.
 */
package com.vs.browser.ui.homeview.mostvisit;

import compat.core.content.ColorUtils;
import app.browser.core.data.AdblockDataManager;
import app.feature.main.res.Drawables;
import app.feature.main.res.Ids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.core.db.Bookmark;

import app.browser.common.util.DisplayUtils;
import app.browser.common.util.LocaleUtils;

public class MostVisitAdapter extends BaseQuickAdapter<Bookmark, MostVisitAdapter.TitleViewHolder> {

    public final Context context;
    public final int iconWidth;
    public final int iconHeight;
    /**
     * Read once at construction, so a later change to the direction setting applies only to a new
     * adapter.
     */
    public final boolean isRtl;
    /**
     * Created on first use and shared by every row that lacks favicon bytes; its bounds are set
     * once, when it is created.
     */
    public Drawable defaultFavicon;

    public MostVisitAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
        this.iconHeight = DisplayUtils.dpToPx(context, 22.0f);
        this.iconWidth = iconHeight;
        this.isRtl = LocaleUtils.isRtl(AdblockDataManager.getInstance().getSettings().isTextDirectionFlag());
    }

    @Override
    public void convert(TitleViewHolder holder, Bookmark bookmark) {
        holder.titleView.setText(bookmark.getTitle());

        byte[] faviconRaw = bookmark.getFavicon();
        if (faviconRaw != null) {
            try {
                // Reuses the bitmap cached on the bookmark and decodes the bytes only when none is
                // cached. decodeByteArray returns null for bytes it cannot decode; then nothing is
                // cached, and the next bind decodes again.
                Bitmap bitmap = bookmark.getFaviconBitmap();
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeByteArray(faviconRaw, 0, faviconRaw.length);
                    bookmark.setFaviconBitmap(bitmap);
                }
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // setCompoundDrawables uses these bounds rather than the drawable's intrinsic
                // size, so every icon is drawn iconWidth by iconHeight.
                drawable.setBounds(0, 0, iconWidth, iconHeight);
                if (isRtl) {
                    holder.titleView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    holder.titleView.setCompoundDrawables(drawable, null, null, null);
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            if (defaultFavicon == null) {
                defaultFavicon = ColorUtils.getDrawable(context, Drawables.ic_default_favicon);
                defaultFavicon.setBounds(0, 0, iconWidth, iconHeight);
            }
            if (isRtl) {
                holder.titleView.setCompoundDrawables(null, null, defaultFavicon, null);
            } else {
                holder.titleView.setCompoundDrawables(defaultFavicon, null, null, null);
            }
        }
    }

    public static class TitleViewHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public TitleViewHolder(View v) {
            super(v);
            // The holder looks up the title view once, so convert does not search for it on each
            // bind; the item layout must contain an AppCompatTextView with this id.
            this.titleView = (AppCompatTextView) v.findViewById(Ids.title);
        }
    }

}
