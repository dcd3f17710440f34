package ads.support;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;

import java.util.List;
import java.util.Objects;

public final class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzbz listenerRegistry;
    public final String key;

    public PreferenceChangeDispatcher(zzbz registry, String prefKey) {
        Objects.requireNonNull(registry);
        listenerRegistry = registry;
        key = prefKey;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
        zzbz registry = listenerRegistry;
        // Holding the registry's lock stops other code that synchronizes on it from altering the
        // list mid-iteration; listeners run while the lock is held.
        synchronized (registry) {
            for (zzbx listener : (List<zzbx>) registry.OooO0OO()) {
                // Argument order is preferences, stored key, then changed key, which
                // PrefKeyWatcher reads as key and value.
                listener.zza(preferences, key, changedKey);
            }
        }
    }
}
