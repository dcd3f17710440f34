/*
 * Wraps SearchInputView.hideKeyboardFor on the captured view as a Runnable, so that call can be
 * handed to anything that runs Runnables.
 */
package com.calnevia.browser.ui.searchinput;

// Runnable used by SearchInputView.
public final class SearchInputRefresher implements Runnable {
    public final SearchInputView searchView;

    public SearchInputRefresher(SearchInputView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        com.calnevia.browser.ui.searchinput.SearchInputView.hideKeyboardFor(searchView);
    }
}
