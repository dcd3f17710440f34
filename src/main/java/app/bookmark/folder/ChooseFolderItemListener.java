package app.bookmark.folder;

import android.view.View;

import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkNode;
import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder.BaseFolderAdapter;
import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder.ChooseBookmarkFolderActivity;

/**
 * Click listener forwarded to {@link ChooseBookmarkFolderActivity} when the
 * user taps a folder row in the picker.
 */
public final class ChooseFolderItemListener implements BaseFolderAdapter.OnFolderClickListener {

    /** Activity that manages the picker. */
    public final ChooseBookmarkFolderActivity activity;

    /**
     * Creates a listener bound to the given picker activity.
     *
     * @param activity picker activity.
     */
    public ChooseFolderItemListener(ChooseBookmarkFolderActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the folder click to the picker activity.
     *
     * @param folder selected folder.
     * @param position row position.
     * @param view clicked view.
     */
    @Override
    public final void onFolderClick(BookmarkNode folder, int position, View view) {
        // The picker activity does the real work through its static notifyFolderSelected. The
        // selected folder, row position and clicked view are passed exactly as the folder adapter
        // reports them, with no checks.
        ChooseBookmarkFolderActivity.notifyFolderSelected(activity, folder, position, view);
    }
}
