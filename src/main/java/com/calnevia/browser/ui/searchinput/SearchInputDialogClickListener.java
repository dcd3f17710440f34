/*
 * Hands a dialog button press to SearchInputView.confirmClearHistory, together with the dialog and
 * the pressed button index, so that static method decides what each button does.
 */
package com.calnevia.browser.ui.searchinput;

import android.content.DialogInterface;

// Listener used by SearchInputView.
public final class SearchInputDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchInputView searchView;

    public SearchInputDialogClickListener(SearchInputView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.calnevia.browser.ui.searchinput.SearchInputView.confirmClearHistory(searchView, dialogInterface, i);
    }
}
