package app.bookmark.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.bookmark.homebookmarkhistory.BookmarkView;

/**
 * Click listener for bookmark row child views. Routes the click to the
 * {@link BookmarkView} for handling.
 */
public final class BookmarkChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /** Bookmark view that handles child-view click actions. */
    public final BookmarkView bookmarkView;

    /**
     * Creates a listener bound to the given view.
     *
     * @param bookmarkView view that handles child-view clicks.
     */
    public BookmarkChildClickListener(BookmarkView bookmarkView) {
        this.bookmarkView = bookmarkView;
    }

    /**
     * Forwards the child-view click to the owning {@link BookmarkView}.
     *
     * @param adapter adapter of the clicked row.
     * @param view clicked child view.
     * @param position row position.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All handling sits in BookmarkView.onItemChildClick.
        bookmarkView.onItemChildClick(adapter, view, position);
    }
}
