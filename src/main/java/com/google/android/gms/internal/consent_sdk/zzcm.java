/*
 * Mutable holder of a string and an int defaulting to 1.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzcm {

  public String OooO00o;

  public int OooO0O0 = 1;
}
