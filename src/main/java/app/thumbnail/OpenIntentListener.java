/*
 * Dialog click listener that keeps a context and an intent, and starts that intent through
 * TabWebClient.startIntentSafely when a button is clicked, so a missing target activity is only
 * logged.
 */
package app.thumbnail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class OpenIntentListener implements android.content.DialogInterface.OnClickListener {
    public final Context context;
    public final Intent intent;

    public OpenIntentListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabWebClient.startIntentSafely(context, intent, dialog, which);
    }
}
