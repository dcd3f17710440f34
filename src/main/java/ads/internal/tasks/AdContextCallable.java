/*
 * Captures a zzk and a Context so that zzk.zzb can be run later through the Callable interface.
 */
package ads.internal.tasks;

import android.content.Context;

import com.google.android.gms.ads.internal.zzk;

import java.util.concurrent.Callable;

/**
 * Callable that calls zzk.zzb() with a context.
 */
public final class AdContextCallable implements Callable {
    public final zzk adLoader;
    public final Context context;

    public AdContextCallable(zzk loader, Context ctx) {
        this.adLoader = loader;
        this.context = ctx;
    }

    @Override
    public final Object call() {
        // The second argument is always passed as null.
        return adLoader.zzb(context, null);
    }
}
