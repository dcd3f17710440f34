/*
 * Immutable value object pairing an integer with a privacy options requirement status and a zzbs
 * form config. The constructor copies these into final fields without checks.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class OooO00o_2 {
    public final int OooO00o;
    public final ConsentInformation.PrivacyOptionsRequirementStatus OooO0O0;
    public final zzbs OooO0OO;

    public OooO00o_2(int i, ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus, zzbs formConfig, zzaa statusExtra) {
        this.OooO00o = i;
        this.OooO0O0 = privacyOptionsRequirementStatus;
        this.OooO0OO = formConfig;
    }
}
