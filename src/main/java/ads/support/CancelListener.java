package ads.support;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final zzat target;

    public CancelListener(zzat handler) {
        target = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog also calls zzb, the same as the button path in
        // ActionClickListener.
        target.zzb();
    }
}
