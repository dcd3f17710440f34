/*
 * Mutable holder of four nullable Integer fields, all null until assigned.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzci {
  public Integer OooO00o;

  public Integer OooO0O0;

  public Integer OooO0OO;

  public Integer OooO0Oo;
}
