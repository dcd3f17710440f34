package ads.support;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class PrefKeyWatcher implements zzbx {
    public final Map filters;

    public PrefKeyWatcher(Map map) {
        filters = map;
    }

    @Override
    public void zza(SharedPreferences preferences, String key, String value) {
        Map map = filters;
        // From PreferenceChangeDispatcher, key is the dispatcher's own key and value the changed
        // preference name; an absent key is ignored, but a key mapped to null throws
        // NullPointerException.
        if (map.containsKey(key) && ((Set) map.get(key)).contains(value)) {
            zzt.zzh().OooOo00().zzy(false);
        }
    }
}
