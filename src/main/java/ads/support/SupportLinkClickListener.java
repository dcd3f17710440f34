package ads.support;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;

public final class SupportLinkClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SupportLinkClickListener(AlertDialogRunnable owner, Context ctx) {
        context = ctx;
        // The owner is only checked, so a null owner throws NullPointerException at construction.
        Objects.requireNonNull(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        zzt.zzc();
        zzs.zzZ(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
