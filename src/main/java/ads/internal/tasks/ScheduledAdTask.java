package ads.internal.tasks;

import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.internal.ads.zzeaj;

/**
 * Runnable that invokes zzf.OooO0OO() with a request and its start time.
 */
public final class ScheduledAdTask implements Runnable {
    public final zzeaj request;
    public final Long startTime;

    /**
     * run() calls zzf.OooO0OO through the class, so the zzf argument is never stored.
     */
    public ScheduledAdTask(zzf instance, zzeaj request, Long startTime) {
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        zzf.OooO0OO(request, startTime);
    }
}
