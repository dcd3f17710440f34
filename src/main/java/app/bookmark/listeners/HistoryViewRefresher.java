package app.bookmark.listeners;

import com.calnevia.browser.bookmark.homebookmarkhistory.HistoryView;

/**
 * Runnable that asks a {@link HistoryView} to reload its data.
 */
public final class HistoryViewRefresher implements Runnable {

    /** Target view whose data list should be re-fetched. */
    public final HistoryView historyView;

    /**
     * Creates a refresher bound to the given {@link HistoryView}.
     *
     * @param historyView view to refresh.
     */
    public HistoryViewRefresher(HistoryView historyView) {
        this.historyView = historyView;
    }

    /**
     * Invokes {@link HistoryView#reloadHistory()} to refresh history data.
     */
    @Override
    public final void run() {
        // The reload reads the database on whichever thread executes this Runnable.
        historyView.reloadHistory();
    }
}
