/*
 * Writes values into SharedPreferences files. OooO0o0 resolves a key through zzcw.OooO00o into a
 * file name and a preference key. It then puts the typed value into a cached editor for that file.
 * Nothing is saved until OooO0OO commits every cached editor. Integer values under a key in the
 * tracked set are also recorded in an in-memory map, which OooO0O0 exposes and OooO0Oo clears.
 */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class zzcv {
    public final Context OooO0O0;
    /**
     * Keys whose Integer values are also recorded in OooO00o.
     */
    public static final zzdw OooO0Oo = zzdw.zzk("UMP_CoMoAdStoragePurposeConsentStatus", "UMP_CoMoAdUserDataPurposeConsentStatus", "UMP_CoMoAdPersonalizationPurposeConsentStatus", "UMP_CoMoAnalyticsStoragePurposeConsentStatus", "IABTCF_gdprApplies");
    public final Map OooO00o = new HashMap();
    /**
     * Cached editors, keyed by preferences file name.
     */
    public final Map OooO0OO = new HashMap();

    public zzcv(Context context) {
        this.OooO0O0 = context;
    }

    public static SharedPreferences.Editor OooO00o(zzcv store, String str) {
        return store.OooO0o(str);
    }

    // Returns one cached editor per preferences file.
    public final SharedPreferences.Editor OooO0o(String str) {
        Map map = this.OooO0OO;
        // Creating the editor only once lets several writes to the same file collect in one editor
        // until commit. Mode 0 is MODE_PRIVATE.
        if (!map.containsKey(str)) {
            map.put(str, this.OooO0O0.getSharedPreferences(str, 0).edit());
        }
        return (SharedPreferences.Editor) map.get(str);
    }

    public final Map OooO0O0() {
        return this.OooO00o;
    }

    public final void OooO0OO() {
        Iterator it = this.OooO0OO.values().iterator();
        while (it.hasNext()) {
            ((SharedPreferences.Editor) it.next()).commit();
        }
    }

    public final void OooO0Oo() {
        this.OooO00o.clear();
    }

    public final boolean OooO0o0(String str, Object obj) {
        zzcu entry = zzcw.OooO00o(this.OooO0O0, str);
        // A key that zzcw cannot resolve writes nothing and returns false.
        if (entry == null) {
            return false;
        }
        SharedPreferences.Editor editor = OooO0o(entry.OooO00o);
        // For example, the Integer 1 stored under a tracked key such as "IABTCF_gdprApplies" goes
        // into the editor and also into OooO00o.
        if (obj instanceof Integer) {
            Integer num = (Integer) obj;
            editor.putInt(entry.OooO0O0, num.intValue());
            String key = entry.OooO0O0;
            if (OooO0Oo.contains(key)) {
                this.OooO00o.put(key, num);
            }
            return true;
        }
        if (obj instanceof Long) {
            editor.putLong(entry.OooO0O0, ((Long) obj).longValue());
            return true;
        }
        // A Double is narrowed to a float before it is stored.
        if (obj instanceof Double) {
            editor.putFloat(entry.OooO0O0, ((Double) obj).floatValue());
            return true;
        }
        if (obj instanceof Float) {
            editor.putFloat(entry.OooO0O0, ((Float) obj).floatValue());
            return true;
        }
        if (obj instanceof Boolean) {
            editor.putBoolean(entry.OooO0O0, ((Boolean) obj).booleanValue());
            return true;
        }
        // Any other type, null included, returns false and writes nothing, although the editor for
        // the file has already been created.
        if (!(obj instanceof String)) {
            return false;
        }
        editor.putString(entry.OooO0O0, (String) obj);
        return true;
    }
}
