/*
 * Mutable holder of a string, a nullable Integer and an int defaulting to 1.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzch {
  public String OooO00o;

  public Integer OooO0O0;

  public int OooO0OO = 1;
}
