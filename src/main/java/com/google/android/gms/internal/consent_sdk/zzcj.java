/*
 * Mutable holder of two Integers and a Double. Its raw List starts as the immutable empty list.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Collections;
import java.util.List;

public final class zzcj {
  public Integer OooO00o;

  public Integer OooO0O0;

  public Double OooO0OO;

  public List OooO0Oo = Collections.emptyList();
}
