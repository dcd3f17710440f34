package app.bookmark.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.bookmark.homebookmarkhistory.BookmarkView;

/**
 * Click listener on a bookmark row. Routes the click to the
 * {@link BookmarkView} for handling.
 */
public final class BookmarkItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /** Bookmark view that handles row-click behaviour. */
    public final BookmarkView bookmarkView;

    /**
     * Creates a listener bound to the given view.
     *
     * @param bookmarkView view that handles row-click behaviour.
     */
    public BookmarkItemClickListener(BookmarkView bookmarkView) {
        this.bookmarkView = bookmarkView;
    }

    /**
     * Forwards the row click to the owning {@link BookmarkView}.
     *
     * @param adapter adapter of the clicked row.
     * @param view clicked root view.
     * @param position row position.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row clicks go to BookmarkView.onItemClick with the bound view.
        bookmarkView.onItemClick(adapter, view, position);
    }
}
