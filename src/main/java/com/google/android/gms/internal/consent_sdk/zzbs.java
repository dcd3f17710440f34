/*
 * Holds two strings fixed at construction; zzbq stores one of these as the description it builds
 * loaders from.
 */
package com.google.android.gms.internal.consent_sdk;

/** Pair of strings describing a form to build. */
public final class zzbs {

  public final String OooO00o;
  public final String OooO0O0;

  public zzbs(final String formId, final String formVersion) {
    this.OooO00o = formId;
    this.OooO0O0 = formVersion;
  }

  public final String OooO00o() {
    return this.OooO00o;
  }

  public final String OooO0O0() {
    return this.OooO0O0;
  }
}
