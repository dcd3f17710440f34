/*
 * Handles two named actions that carry JSON payloads, and exposes its executor through zza().
 * "clear" passes the non-empty names from the "keys" array, together with the application, to
 * zzcw.OooO0O0. "write" stores each payload entry through a new zzcv and records each stored key
 * in the state store's OooO0Oo() collection. It then reports the zzcv's OooO0O0() map through zzl
 * when that map is non-empty.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class zzao implements zzd {
    public final Application OooO00o;
    public final zzaq OooO0O0;
    public final Executor OooO0Oo;
    public final zzl OooO0OO;

    public zzao(Application application, zzaq consentStateStore, zzl statusReporter, Executor executor) {
        this.OooO00o = application;
        this.OooO0O0 = consentStateStore;
        this.OooO0Oo = executor;
        this.OooO0OO = statusReporter;
    }

    @Override
    public final Executor zza() {
        return this.OooO0Oo;
    }

    // Handles the "clear" and "write" actions; returns false for any other action.
    @Override
    public final boolean OooO0OO(String str, JSONObject jSONObject) {
        char c;
        str.hashCode();
        switch (str.hashCode()) {
            case 94746189:
                if (str.equals("clear")) {
                    c = 0;
                    break;
                }
                c = '\uffff';
                break;
            case 113399775:
                if (str.equals("write")) {
                    c = 1;
                    break;
                }
                c = '\uffff';
                break;
            default:
                c = '\uffff';
                break;
        }
        if (c == 0) {
            JSONArray optJSONArray = jSONObject.optJSONArray("keys");
            // A missing or empty "keys" array clears nothing, yet the action still returns true.
            // Empty strings in the array are skipped, and the set drops duplicates.
            if (optJSONArray != null && optJSONArray.length() != 0) {
                HashSet hashSet = new HashSet();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    String optString = optJSONArray.optString(i);
                    if (!TextUtils.isEmpty(optString)) {
                        hashSet.add(optString);
                    }
                }
                zzcw.OooO0O0(this.OooO00o, hashSet);
            } else {
                jSONObject.toString();
            }
            return true;
        } else if (c != 1) {
            return false;
        } else {
            zzcv preferenceStore = new zzcv(this.OooO00o);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String.valueOf(jSONObject.opt(next));
                // Only keys that OooO0o0 accepts go into the store's collection; a rejected key is
                // skipped and the loop continues.
                if (preferenceStore.OooO0o0(next, jSONObject.opt(next))) {
                    this.OooO0O0.OooO0Oo().add(next);
                } else {
                    next.concat("Failed writing key: ");
                }
            }
            // Called once after the loop, whether or not any write succeeded.
            this.OooO0O0.OooO0o();
            preferenceStore.OooO0OO();
            Map values = preferenceStore.OooO0O0();
            // Reports only when at least one value is present. OooO0Oo() on the store runs only
            // after a report.
            if (values.size() > 0) {
                this.OooO0OO.OooO00o(values);
                preferenceStore.OooO0Oo();
            }
            return true;
        }
    }
}
