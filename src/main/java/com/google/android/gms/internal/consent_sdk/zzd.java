/*
 * Provides an executor, and takes a string and a JSONObject, returning a boolean.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface zzd {
    Executor zza();

    boolean OooO0OO(String str, JSONObject jSONObject);
}
