package app.tab;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages tab ID allocation across sessions.
 */
public class TabIdManager {
    /**
     * Changing this key drops the stored counter, so allocation restarts at 0 and can hand out IDs
     * already used by saved tabs.
     */
    private static final String NEXT_ID_PREFERENCE =
            "org.chromium.chrome.browser.tab.TabIdManager.NEXT_ID";

    public static final Object sLock = new Object();
    public static TabIdManager sInstance;

    public final Context mContext;
    public final AtomicInteger nextId = new AtomicInteger();

    /**
     * Resumes the counter persisted by an earlier session, or 0 on first run.
     */
    public TabIdManager(Context context) {
        mContext = context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        nextId.set(prefs.getInt(NEXT_ID_PREFERENCE, 0));
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static TabIdManager getInstance(Context context) {
        // The lock only guards creation. The context from the first call is kept, and later
        // contexts are ignored.
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new TabIdManager(context);
            }
        }
        return sInstance;
    }

    /**
     * Returns the requested ID, or the next free one when -1 is passed, and moves the
     * counter past it.
     */
    public final int allocateId(int requestedId) {
        // -1 takes the next counter value. Any other value is returned unchanged, even if already
        // issued.
        if (requestedId == -1) {
            requestedId = nextId.getAndIncrement();
        }
        // Example: with counter 6, allocateId(9) returns 9 and moves the counter to 10.
        // allocateId(3) then returns 3 and leaves it at 10.
        advanceIdTo(requestedId + 1);
        return requestedId;
    }

    /**
     * Make sure the next allocated ID is at least the ID given.
     * @param id the desired next id.
     */
    public final void advanceIdTo(int id) {
        // Never moves the counter backwards. An equal value still re-persists it.
        int idDelta = id - nextId.get();
        if (idDelta < 0) return;
        nextId.addAndGet(idDelta);

        // Store the updated next tab ID in Shared Preferences.
        persistNextId();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public final void persistNextId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(NEXT_ID_PREFERENCE, nextId.get());
        editor.apply();
    }

}
