/*
 * Forwards the search field's editor actions to the static FindToolbar.handleEditorAction. Its
 * return value tells the TextView whether the action was consumed.
 */
package ui.findinpage;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calnevia.browser.ui.findinpage.FindToolbar;

public final class FindEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return FindToolbar.handleEditorAction(textView, i, keyEvent);
    }
}
