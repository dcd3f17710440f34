/*
 * Packs an owner object, three arguments and an integer mode into a Runnable so that one static
 * call can be handed off and executed later. The constructor only stores its values, and run reads
 * them back, casting each to the parameter types of the call that the mode picks.
 */
package com.applovin.impl.mediation;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

// Runnable shared by several callbacks; the mode selects which one is invoked with the stored arguments.
public final class Oooo000_2
        implements Runnable {

    /**
     * Arguments are kept in constructor order; for every mode, run casts them to fixed types, so a
     * mismatched argument throws ClassCastException only when run executes.
     */
    public final Object o00ooo, oo000o, o00oO0o;
    public final int o00Ooo;
    public final Object o00o0O;

    public Oooo000_2 (Object owner, Object first, Object second, Object third, int mode) {

        this.o00Ooo = mode;
        this.o00o0O = owner;
        this.o00ooo = first;
        this.oo000o = second;
        this.o00oO0o = third;
    }

    @Override
    public final void run () {

        // For example, mode 2 passes the owner as MediationServiceImpl and the second argument as
        // a Long.
        switch (this.o00Ooo) {
            case 0: h.b.OooO0OO ((h.b) o00o0O, (g3) o00ooo, (MaxReward) oo000o, (Bundle) o00oO0o); break;
            case 1: h.b.OooOO0O ((h.b) o00o0O, (Runnable) o00ooo, (MaxAdListener) oo000o, (String) o00oO0o); break;
            case 2: MediationServiceImpl.OooO0Oo ((MediationServiceImpl) o00o0O, (g3) o00ooo, (Long) oo000o, (MaxAdListener) o00oO0o); break;
            case 3: h.OooOO0o ((h) o00o0O, (MaxAdapter.OnCompletionListener) o00ooo, (MaxAdapterInitializationParameters) oo000o, (Activity) o00oO0o); break;
            // Covers mode 4 and every value outside 0–3, so an unexpected mode such as 7 still
            // lands here.
            default: h.OooO0oO ((h) o00o0O, (MaxAdapterResponseParameters) o00ooo, (MaxAdFormat) oo000o, (Activity) o00oO0o); break;
        }
    }
}
