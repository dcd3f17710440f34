/*
 * Static helpers that save a page as a bookmark, home-screen shortcut or speed-dial site, or open
 * the bookmark editor or quick-add dialog. Both bookmark-saving methods turn any favicon into PNG
 * bytes, look up a row by id, update it when found and otherwise insert a new one, then post a
 * TaggedValue with tag 513 on MainThreadDispatcher; speed dial posts 514 instead. The editor
 * launchers hand the page to EditBookmarkActivity through Intent extras, with "addto" 0 for
 * editing and 1 for adding. Exceptions from the launchers and the dialog are caught and only
 * printed.
 */
package app.bookmark.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.calnevia.browser.bookmark.addbookmark.EditBookmarkActivity;
import com.calnevia.browser.bookmark.addbookmark.QuickAddBookmarkView;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.database.Website;

import java.io.ByteArrayOutputStream;

import app.drawable2.StringIds;
import app.drawable2.StyleIds;

import app.ads.WebsiteRepository;
import app.ads.ColorUtils;

import app.di.ServiceLocator;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import app.util2.ToastUtils;
import app.util2.ShortcutHelper;
import app.util2.StoragePaths;
import app.util2.BitmapUtils;

import app.dialog.BottomDialog;

/**
 * Bookmark-related actions.
 */
public abstract class BookmarkActions {

    /**
     * Adds or updates a bookmark in the database.
     */
    public static void addBookmark(Context context, long id, String title, String url, Bitmap favicon) {
        // Stays null when no favicon is given; the update branch then keeps the stored favicon,
        // while the insert branch stores null.
        byte[] faviconBytes = null;
        if (favicon != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), favicon);
            // PNG is lossless, so Bitmap.compress ignores the quality value 80 here.
            drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 80, stream);
            faviconBytes = stream.toByteArray();
        }

        long now = System.currentTimeMillis();
        BrowserDatabaseManager db = BrowserDatabaseManager.getInstance();
        Bookmark existing = null;

        // An id of -1 skips the lookup; any other id with no matching row also falls through to
        // the insert branch, which does not use the id.
        if (id != -1) {
            existing = db.getBookmark(id);
        }

        if (existing != null) {
            existing.setTitle(title);
            existing.setUrl(url);
            // An update refreshes the date to now, while an insert sets both timestamp arguments
            // to now.
            existing.setDate(now);
            if (faviconBytes != null) {
                existing.setFavicon(faviconBytes);
            }
            db.updateBookmark(existing);
        } else {
            // The folder argument here is 0L; addBookmarkToFolder passes its folderId in the same
            // position.
            Bookmark bookmark = new Bookmark(null, title, url, 1,
                    now, now, true, faviconBytes, 0L,
                    0, 0, 0, "", "", 0);
            db.insertBookmark(bookmark);
            // The toast appears only for a new bookmark; updates are silent apart from the event.
            ToastUtils.showToast(context, StringIds.hint_bookmark_added, 0);
        }

        // Post the bookmark-changed event (513)
        MainThreadDispatcher.getInstance().post(new TaggedValue(513, null));
    }

    /**
     * Adds or updates a bookmark placed inside a specific folder.
     */
    public static void addBookmarkToFolder(Context context, long id, String title, String url,
            Bitmap favicon, long folderId) {
        // Negative folder ids are clamped, e.g. -1 becomes 0, the same folder value addBookmark
        // gives new rows.
        if (folderId < 0) {
            folderId = 0;
        }
        byte[] faviconBytes = null;
        if (favicon != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), favicon);
            drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 80, stream);
            faviconBytes = stream.toByteArray();
        }

        long now = System.currentTimeMillis();
        BrowserDatabaseManager db = BrowserDatabaseManager.getInstance();
        Bookmark existing = null;

        if (id != -1) {
            existing = db.getBookmark(id);
        }

        if (existing != null) {
            existing.setTitle(title);
            existing.setUrl(url);
            existing.setDate(now);
            existing.setFolderId(folderId);
            if (faviconBytes != null) {
                existing.setFavicon(faviconBytes);
            }
            db.updateBookmark(existing);
            // The update branch posts event 513 carrying the entry; the insert branch posts it
            // with no entry.
            MainThreadDispatcher.getInstance().post(
                    new TaggedValue(513, new com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkEntry(id, title, url, null)));
        } else {
            Bookmark bookmark = new Bookmark(null, title, url, 1,
                    now, now, true, faviconBytes, folderId,
                    0, 0, 0, "", "", 0);
            db.insertBookmark(bookmark);
            MainThreadDispatcher.getInstance().post(new TaggedValue(513, null));
            ToastUtils.showToast(context, StringIds.hint_bookmark_added, 0);
        }
    }

    /**
     * Adds bookmark as a home screen shortcut.
     */
    public static void addHomeShortcut(Context context, String title, String url) {
        // The icon is drawn from the default color and the title; the page favicon is not used.
        String color = ColorUtils.getDefaultColor(context);
        Bitmap icon = ShortcutHelper.createShortcutIcon(context, color, "", title);
        ShortcutHelper.addShortcut(context, title, url, icon);
    }

    /**
     * Adds bookmark as a speed dial website.
     */
    public static void addSpeedDial(Context context, String title, String url, Bitmap favicon) {
        // Access speed dial websites via ServiceLocator
        WebsiteRepository adRepo = ServiceLocator.getInstance().getAdRepository();
        // A URL the repository already reports ends the call with a toast, so nothing is saved and
        // no 514 event is posted.
        if (adRepo.hasUrl(url)) {
            ToastUtils.showToast(context, StringIds.hint_speeddial_url_exist, 0);
            return;
        }

        String color = ColorUtils.getDefaultColor(context);
        String faviconPath = "";
        if (favicon != null) {
            // The file name comes from url.hashCode(), so the same URL always maps to the same
            // file; a negative hash gives a name starting with "-".
            String path = StoragePaths.getWebsiteDir(context) + url.hashCode() + ".png";
            // When saving fails the path stays empty and the site is still added.
            if (BitmapUtils.saveBitmap(favicon, path)) {
                faviconPath = path;
            }
        }

        // The fifth argument is one more than the current count, e.g. 5 when four sites are
        // stored.
        Website website = new Website(null, title, url, faviconPath,
                adRepo.count() + 1, true, true, color, 0, true, true, "");
        adRepo.add(website);
        // Tag 514 is used for speed-dial changes, unlike the 513 posted for bookmarks.
        MainThreadDispatcher.getInstance().post(new TaggedValue(514, null));
        ToastUtils.showToast(context, StringIds.hint_speeddial_added, 0);
    }

    /**
     * Opens edit bookmark activity for existing bookmark.
     */
    public static void openEditBookmark(Context context, long id, String title, String url, Bitmap favicon) {
        try {
            Intent intent = new Intent(context, EditBookmarkActivity.class);
            // "addto" 0 marks an edit of the given bookmark; openAddBookmark sends 1 and no page
            // data.
            intent.putExtra("addto", 0);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("favicon", favicon);
            context.startActivity(intent);
        } catch (Exception e) {
            // A failed launch is only printed; the caller gets no signal and the method returns
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * Shows the quick-add bookmark dialog.
     */
    public static void showQuickAddBookmark(final Context context, final String title,
            final String url, final Bitmap favicon) {
        try {
            QuickAddBookmarkView view = new QuickAddBookmarkView(context);
            view.setBookmarkData(title, url, favicon);
            // The dialog is final so the anonymous listener below can capture it and close it.
            final BottomDialog dialog = new BottomDialog(context, StyleIds.BottomViewTheme_Default, view);
            view.setClickListener(new QuickAddBookmarkView.DismissListener() {
                @Override
                public void dismiss() {
                    // The view calls this when it is done, which closes the bottom dialog holding
                    // it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens edit bookmark activity for a bookmark that is inside a folder.
     */
    public static void openEditBookmarkInFolder(Context context, long id, String title,
            String url, Bitmap favicon, long folderId, String folderTitle) {
        try {
            Intent intent = new Intent(context, EditBookmarkActivity.class);
            intent.putExtra("addto", 0);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("favicon", favicon);
            // These two extras are what set this launcher apart from openEditBookmark; all other
            // extras match.
            intent.putExtra("folderId", folderId);
            intent.putExtra("folderTitle", folderTitle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens add bookmark activity.
     */
    public static void openAddBookmark(Context context) {
        try {
            Intent intent = new Intent(context, EditBookmarkActivity.class);
            intent.putExtra("addto", 1);
            // Only "addto" is set, so the activity receives no id, title, url or favicon.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
