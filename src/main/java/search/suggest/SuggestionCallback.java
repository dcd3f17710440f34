/*
 * Receives suggestion items together with the query they were fetched for.
 */
package search.suggest;

import com.calnevia.browser.ui.searchinput.SuggestionItem;

import java.util.ArrayList;

public interface SuggestionCallback {
    void onResult(String query, ArrayList<SuggestionItem> result);
}
