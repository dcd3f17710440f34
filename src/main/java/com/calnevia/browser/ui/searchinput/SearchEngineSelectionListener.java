/*
 * Passes each engine name chosen in the simple chooser to SearchInputView.applySearchEngine,
 * together with the search view and engine provider that were captured once at construction.
 */
package com.calnevia.browser.ui.searchinput;

import com.calnevia.browser.ui.homeview.searchbar.SearchEngineSimpleChooseView;

import app.searchengine.SearchEngineProvider;

// Listener used by SearchInputView.
public final class SearchEngineSelectionListener implements SearchEngineSimpleChooseView.OnChooseListener {
    public final SearchInputView searchView;
    public final SearchEngineProvider engine;

    public SearchEngineSelectionListener(SearchInputView searchView, SearchEngineProvider engine) {
        this.searchView = searchView;
        this.engine = engine;
    }

    @Override
    public final void onChoose(String engineName) {
        // The chosen name goes through unchanged, and the listener keeps no other state.
        com.calnevia.browser.ui.searchinput.SearchInputView.applySearchEngine(searchView, engine, engineName);
    }
}
