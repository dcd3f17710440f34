package callbacks;

import android.content.DialogInterface;

import com.calnevia.browser.settings.privacy.PrivacySettingsActivity;

/**
 * Multi-choice listener of the clear-data dialog: records each tick in the shared array and keeps
 * the Clear button enabled only while something is ticked.
 */
public class BaseWebClient implements DialogInterface.OnMultiChoiceClickListener {

    public final boolean[] listItemIsCheck;

    public BaseWebClient(boolean[] listItemIsCheck) {
        this.listItemIsCheck = listItemIsCheck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        PrivacySettingsActivity.onClearItemChecked(listItemIsCheck, dialog, which, isChecked);
    }
}
