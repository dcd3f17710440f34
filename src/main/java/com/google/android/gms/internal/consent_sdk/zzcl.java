/*
 * Mutable record of strings, a Boolean and nested zzck, zzch, zzcj and zzcf holders. Its map and
 * list start immutable and empty, so they must be replaced rather than added to.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class zzcl {
  public zzck OooO;
  public String OooO00o;
  public String OooO0O0;
  public zzch OooO0OO;
  public String OooO0Oo;
  public Boolean OooO0o0;
  public zzcj OooO0oO;
  public zzcf OooO0oo;
  public Map OooO0o = Collections.emptyMap();
  public List OooOO0 = Collections.emptyList();
}
