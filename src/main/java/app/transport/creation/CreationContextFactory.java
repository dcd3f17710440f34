/*
 * Holds a context and two clocks fixed at construction. Each createContext call combines them with
 * a backend name, so every CreationContext it makes shares the same context and clocks and differs
 * only in backend name.
 */
package app.transport.creation;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Factory that creates CreationContext objects.
 */
public class CreationContextFactory {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContextFactory(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public CreationContext createContext(String backendName) {
        return CreationContext.create(context, wallClock, monotonicClock, backendName);
    }
}
