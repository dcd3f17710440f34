/*
 * Gives reflective access to the FirebaseAnalytics consent API and to the app's manifest metadata.
 * OooO0Oo() has to run first: it resolves and caches the analytics instance and the setConsent,
 * ConsentStatus.valueOf and ConsentType.valueOf methods that OooO0OO(Map) relies on. Without that
 * step every entry fails and nothing is sent. OooO0O0(Context) loads the metadata Bundle once, and
 * OooO00o(String) reads Boolean or String values from it.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class zzam {
    public final Context OooO00o;
    /**
     * Analytics instance returned by getInstance; it is the receiver when setConsent is invoked.
     */
    public final AtomicReference OooO0O0 = new AtomicReference();
    /**
     * setConsent(Map) Method. It stays null until OooO0Oo() succeeds, and while it is null
     * OooO0OO(Map) returns without sending anything.
     */
    public final AtomicReference OooO0OO = new AtomicReference();
    /**
     * ConsentStatus.valueOf, applied to map values; the next field holds ConsentType.valueOf,
     * applied to map keys.
     */
    public final AtomicReference OooO0Oo = new AtomicReference();
    public final AtomicReference OooO0o0 = new AtomicReference();
    /**
     * Manifest metadata Bundle. It stays null if loading failed, so the next OooO0O0 call tries
     * again.
     */
    public final AtomicReference OooO0o = new AtomicReference();
    /**
     * Cached result of OooO0Oo(). Once it is set, including to FALSE, the lookup is never
     * repeated.
     */
    public final AtomicReference OooO0oO = new AtomicReference();


    public zzam(Application application) {
        this.OooO00o = application.getApplicationContext();
    }

    /**
     * Returns null for a missing key, for a value that is neither Boolean nor String, or when
     * OooO0O0 has not yet loaded the Bundle.
     */
    public final Object OooO00o(String str) {
        AtomicReference atomicReference = this.OooO0o;
        if (atomicReference.get() != null) {
            Object obj = ((Bundle) atomicReference.get()).get(str);
            if (obj != null) {
                if (obj instanceof Boolean) {
                    return (Boolean) obj;
                }
                if (obj instanceof String) {
                    return (String) obj;
                }
            }
        }
        return null;
    }

    public final void OooO0O0(Context context) {
        AtomicReference atomicReference = this.OooO0o;
        if (atomicReference.get() != null) {
            return;
        }
        try {
            // A missing package or a NullPointerException leaves the reference null, so a later
            // call retries the load.
            atomicReference.set(Wrappers.packageManager(context).getApplicationInfo(context.getPackageName(), 128).metaData);
        } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
        }
    }

    public final void OooO0OO(Map map) {
        map.toString();
        HashMap hashMap = new HashMap();
        // Both valueOf methods are invoked statically, and names must match enum constants
        // exactly. For example, {"AD_STORAGE":"GRANTED"} yields AD_STORAGE→GRANTED, but
        // "ad_storage" throws, and only that entry is dropped.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            try {
                Object obj = this.OooO0o0.get();
                String str2 = str;
                Object invoke = ((Method) obj).invoke(null, str2);
                hashMap.put((Enum) invoke, (Enum) ((Method) this.OooO0Oo.get()).invoke(null, map.get(str)));
            } catch (Exception unused) {
            }
        }
        AtomicReference atomicReference = this.OooO0OO;
        // No call is made when setConsent was never resolved or when every entry failed
        // conversion.
        if (atomicReference.get() == null || hashMap.isEmpty()) {
            return;
        }
        try {
            ((Method) atomicReference.get()).invoke(this.OooO0O0.get(), hashMap);
        } catch (Exception unused2) {
        }
    }

    // Looks up the FirebaseAnalytics consent API reflectively and caches whether it is available.
    public final boolean OooO0Oo() {
        AtomicReference atomicReference = this.OooO0oO;
        if (atomicReference.get() != null) {
            return ((Boolean) atomicReference.get()).booleanValue();
        }
        Context context = this.OooO00o;
        if (context == null) {
            atomicReference.set(Boolean.FALSE);
            return false;
        }
        try {
            // getInstance is invoked statically with the application context kept since
            // construction; any exception in this block caches FALSE.
            this.OooO0O0.set(FirebaseAnalytics.class.getDeclaredMethod("getInstance", new Class[]{Context.class}).invoke(null, context));
            this.OooO0OO.set(FirebaseAnalytics.class.getDeclaredMethod("setConsent", new Class[]{Map.class}));
            FirebaseAnalytics.ConsentStatus status = FirebaseAnalytics.ConsentStatus.GRANTED;
            FirebaseAnalytics.ConsentType type = FirebaseAnalytics.ConsentType.AD_STORAGE;
            Class[] clsArr = {String.class};
            this.OooO0Oo.set(FirebaseAnalytics.ConsentStatus.class.getDeclaredMethod("valueOf", clsArr));
            this.OooO0o0.set(FirebaseAnalytics.ConsentType.class.getDeclaredMethod("valueOf", clsArr));
            atomicReference.set(Boolean.TRUE);
            return true;
        } catch (Exception unused) {
            atomicReference.set(Boolean.FALSE);
            return false;
        }
    }
}
