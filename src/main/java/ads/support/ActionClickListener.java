/*
 * Routes a dialog button click to zzb() on the stored zzat, whichever button or dialog fired it;
 * CancelListener makes the same call on cancel.
 */
package ads.support;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final zzat target;

    public ActionClickListener(zzat handler) {
        target = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.zzb();
    }
}
