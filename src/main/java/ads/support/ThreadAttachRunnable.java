package ads.support;

import com.google.android.gms.ads.internal.util.zzb;

import java.util.Objects;

/**
 * Runnable that attaches the thread it runs on to the worker and then starts it.
 */
public final class ThreadAttachRunnable implements Runnable {
    public final zzb worker;

    public ThreadAttachRunnable(zzb target) {
        Objects.requireNonNull(target);
        worker = target;
    }

    @Override
    public final void run() {
        zzb handle = worker;
        // The current thread is passed to the worker before zza is called on that same worker.
        handle.OooO00o(Thread.currentThread());
        handle.zza();
    }
}
