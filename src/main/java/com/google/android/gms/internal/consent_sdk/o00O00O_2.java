/*
 * Holds an Application and a zzaq, and turns a consent request into a zzcl. It builds an o00OO00O
 * loader from itself, the activity, the debug settings and the request parameters, then returns
 * the result of o00OO00O.OooO00o on that loader. The two static accessors hand the held values to
 * any caller that has an instance.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

public final class o00O00O_2 {
    public final Application OooO00o;
    public final zzaq OooO0O0;

    public o00O00O_2(Application application, zzaq dependencies) {
        this.OooO00o = application;
        this.OooO0O0 = dependencies;
    }

    public static Application OooO00o(o00O00O_2 request) {
        return request.OooO00o;
    }

    public static zzaq OooO0O0(o00O00O_2 request) {
        return request.OooO0O0;
    }

    public final zzcl OooO0OO(Activity activity,
                              ConsentRequestParameters consentRequestParameters)
            throws zzg {
        ConsentDebugSettings consentDebugSettings;
        // When the request carries no debug settings, a default set is built from the held
        // Application, so the loader always receives settings.
        if (consentRequestParameters.getConsentDebugSettings() != null) {
            consentDebugSettings = consentRequestParameters.getConsentDebugSettings();
        } else {
            consentDebugSettings =
                    (new ConsentDebugSettings.Builder(this.OooO00o)).build();
        }

        o00OO00O loader = new o00OO00O(this, activity, consentDebugSettings,
                consentRequestParameters, null);
        return o00OO00O.OooO00o(loader);
    }
}
