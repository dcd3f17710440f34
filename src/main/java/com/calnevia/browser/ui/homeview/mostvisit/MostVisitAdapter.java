/*
 * Binds most-visited bookmarks into grid cells, giving each cell's title text a 22 dp favicon as a
 * compound drawable. The icon goes on the right for right-to-left app languages and on the left
 * otherwise. A stored favicon is decoded once and cached on the Bookmark; bookmarks without one
 * share a lazily loaded default icon.
 */
package com.calnevia.browser.ui.homeview.mostvisit;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.core.db.Bookmark;

import app.di.ServiceLocator;

import app.res2.ResourceIds;
import app.res2.ConsentStatusType;

import app.util2.DensityUtils;
import app.util2.LocaleUtils;

public class MostVisitAdapter extends BaseQuickAdapter<Bookmark, MostVisitAdapter.MostVisitViewHolder> {

    public final Context context;
    /**
     * Fixed at construction from the saved app language, so icons move sides only when a new
     * adapter is built.
     */
    public final boolean drawIconRight;
    public final int iconWidth, iconHeight;
    /**
     * Created for the first bookmark that lacks a favicon and reused for every later one, so its
     * bounds are set only once.
     */
    public Drawable defaultFavicon;

    public MostVisitAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        iconWidth = iconHeight = DensityUtils.dpToPx(context, 22f);
        drawIconRight = LocaleUtils.isRtlLanguage(ServiceLocator.getInstance().getPrefsStore().getAppLanguage());
    }

    @Override
    public void convert(MostVisitViewHolder baseViewHolder, Bookmark item) {
        baseViewHolder.titleView.setText(item.getTitle());
        byte[] data = item.getFavicon();
        if (data != null) {
            try {
                // Decoding is skipped when the bookmark already holds a bitmap, so rebinding a
                // recycled cell does not decode again.
                Bitmap bitmap = item.getFaviconBitmap();
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    item.setFaviconBitmap(bitmap);
                }
                Drawable icon = new BitmapDrawable(context.getResources(), bitmap);
                // setCompoundDrawables draws using the drawable's bounds as given, so they are set
                // explicitly to the icon size.
                icon.setBounds(0, 0, iconWidth, iconHeight);
                if (drawIconRight) {
                    baseViewHolder.titleView.setCompoundDrawables(null, null, icon, null);
                } else {
                    baseViewHolder.titleView.setCompoundDrawables(icon, null, null, null);
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            if (defaultFavicon == null) {
                defaultFavicon = ContextCompat.getDrawable(context, ResourceIds.ic_default_favicon);
                defaultFavicon.setBounds(0, 0, iconWidth, iconHeight);
            }
            if (drawIconRight) {
                baseViewHolder.titleView.setCompoundDrawables(null, null, defaultFavicon, null);
            } else {
                baseViewHolder.titleView.setCompoundDrawables(defaultFavicon, null, null, null);
            }
        }
    }

    public static class MostVisitViewHolder extends BaseViewHolder {

        public AppCompatTextView titleView;

        public MostVisitViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that convert does no view search.
            titleView = itemView.findViewById(ConsentStatusType.title);
        }
    }
}
