/*
 * Declares the Feature named moduleinstall at version 7, and a one-element array containing it.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class zav {
    public static final Feature OooO00o = new Feature("moduleinstall", 7);
    public static final Feature[] OooO0O0 = {OooO00o};
}
