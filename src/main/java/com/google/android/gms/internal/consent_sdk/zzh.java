/*
 * Listener that, when a consent information update succeeds, calls OooO0O0(false) on the zzj given
 * to its constructor.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class zzh implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final zzj OooO00o;

    public zzh(zzj callback) {
        this.OooO00o = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The argument is always false here, whatever the update outcome details.
        this.OooO00o.OooO0O0(false);
    }
}
