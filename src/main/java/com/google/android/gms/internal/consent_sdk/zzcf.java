/*
 * Mutable holder of three nullable strings, all null until assigned.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzcf {
  public String OooO00o;

  public String OooO0O0;

  public String OooO0OO;
}
