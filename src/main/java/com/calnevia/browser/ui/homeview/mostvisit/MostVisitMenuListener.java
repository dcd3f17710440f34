/*
 * Carries the bookmark and position chosen when the item menu opened. On a menu tap, it passes
 * them with the tapped index to MostVisitView.handleMenuClick, which maps indexes 0 to 3 to the
 * menu's options.
 */
package com.calnevia.browser.ui.homeview.mostvisit;

import android.content.DialogInterface;

import com.calnevia.browser.core.db.Bookmark;

public final class MostVisitMenuListener implements DialogInterface.OnClickListener {
    public final MostVisitView mostVisitView;
    public final Bookmark bookmark;
    public final int position;

    public MostVisitMenuListener(MostVisitView mostVisitView, Bookmark bookmark, int position) {
        this.mostVisitView = mostVisitView;
        this.bookmark = bookmark;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MostVisitView.handleMenuClick(mostVisitView, bookmark, position, dialog, which);
    }
}
