package ads.support;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;

public final class AlertDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean hideLearnMore;

    public AlertDialogRunnable(zzax utils, Context ctx, String text, boolean error, boolean hideLink) {
        context = ctx;
        message = text;
        isError = error;
        hideLearnMore = hideLink;
        // A null utils argument throws NullPointerException here, at construction, rather than
        // later in run().
        Objects.requireNonNull(utils);
    }

    @Override
    public final void run() {
        zzt.zzc();
        Context dialogContext = context;
        AlertDialog.Builder builder = zzs.zzN(dialogContext);
        builder.setMessage(message);
        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        if (hideLearnMore) {
            // Dismiss buttons pass a null listener, which just closes the dialog with no further
            // action.
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new SupportLinkClickListener(this, dialogContext));
            builder.setNegativeButton("Dismiss", null);
        }
        // show() needs a thread with a Looper that may touch UI, normally the main thread, so
        // run() must be posted there.
        builder.create().show();
    }
}
