package com.google.android.gms.internal.consent_sdk;

/**
 * Static null checks.
 */
public final class zztj {
  /**
   * Returns the given value, throwing {@link NullPointerException} if it is null.
   */
  public static Object OooO00o(Object object) {
    if (object == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return object;
  }

  /** Throws {@link IllegalStateException} if value is not set. */
  public static void OooO0O0(Object value, Class clazz) {
    if (value == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }
}
