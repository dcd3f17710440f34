package ads.internal.tasks;

import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.zzfzg;

import java.util.Objects;

/**
 * Reports timed events through the tracker returned by {@link zzk#OooO0OO()},
 * passing the time elapsed since the given start time.
 */
public final class TimedEventReporter implements zzfzg {
    public final zzk eventLogger;

    public TimedEventReporter(zzk logger) {
        Objects.requireNonNull(logger);
        this.eventLogger = logger;
    }

    @Override
    public final void OooO00o(int eventType, long startTime, String location) {
        // Wall-clock difference, e.g. start 1000 and now 1250 give 250; it goes negative if
        // startTime lies ahead of the clock.
        long durationMs = System.currentTimeMillis() - startTime;
        // The tracker is fetched again on each call.
        eventLogger.OooO0OO().OooO0o(eventType, durationMs, location);
    }

    @Override
    public final void OooO0O0(int eventType, long startTime) {
        long durationMs = System.currentTimeMillis() - startTime;
        eventLogger.OooO0OO().OooO0O0(eventType, durationMs);
    }
}
