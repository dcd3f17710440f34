/*
 * Client for app set IDs. A static Api ties the OooO0O0_2 builder to a client key. getAppSetIdInfo
 * first checks Play services availability. It then either schedules the zzm call and returns its
 * task, or returns a task already failed with status 17.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api.AbstractClientBuilder OooOOO;
    public static final Api.ClientKey OooOOO0;
    public static final Api OooOOOO;
    public final Context OooOO0O;
    public final GoogleApiAvailabilityLight OooOO0o;

    static {
        // The key and builder are created first so that the Api, named "AppSet.API", can be built
        // from both.
        Api.ClientKey clientKey = new Api.ClientKey();
        OooOOO0 = clientKey;
        OooO0O0_2 clientBuilder = new OooO0O0_2();
        OooOOO = clientBuilder;
        OooOOOO = new Api<>("AppSet.API", OooOOO, OooOOO0);
    }

    public zzp(Context context, GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        super(context, OooOOOO, Api.ApiOptions.OooO, GoogleApi.Settings.OooO0OO);
        this.OooOO0O = context;
        this.OooOO0o = googleApiAvailabilityLight;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Only an availability result of 0 for minimum version 212800000 lets the request reach
        // the service.
        if (this.OooOO0o.OooOO0(this.OooOO0O, 212800000) == 0) {
            // The builder chain attaches the zzm call along with zze.zza, false and 27601 before
            // building. OooO0oO runs the built call and returns its task.
            return OooO0oO(TaskApiCall.OooO00o().OooO0Oo(com.google.android.gms.appset.zze.zza).OooO0O0(new zzm(this)).OooO0OO(false).OooO0o0(27601).OooO00o());
        }
        // Any nonzero availability result fails at once with an ApiException wrapping status 17,
        // without contacting the service.
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
