package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A {@link TaskApiCall} that runs the call stored in its builder against the client. */
public final class o00000O0 extends TaskApiCall {

    public final Builder OooO0Oo;

    /**
     * The features, flag and code go to TaskApiCall unchanged.
     */
    public o00000O0(Builder builder, Feature[] featureArr, boolean flag, int code) {
        super(featureArr, flag, code);
        this.OooO0Oo = builder;
    }

    @Override
    public final void OooO0O0(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        // The call is read from the builder on each run, so whatever the builder holds at that
        // moment is used.
        Builder.OooO0o(OooO0Oo).accept(anyClient, taskCompletionSource);
    }
}
