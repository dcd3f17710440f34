package com.google.android.gms.internal.consent_sdk;

/**
 * Holds the fields of a message that were not recognized while parsing. This copy keeps no
 * entries: its count, sizes and copies are always zero.
 */
public final class zzsq {
  /** Creates an empty, mutable set. */
  private zzsq() {
    this(0, new int[8], new Object[8], true);
  }

  /** Creates a set backed by the given arrays; the count argument is not stored. */
  public zzsq(
      int count, int[] tags, java.lang.Object[] objects, boolean mutable) {
    this.OooO0O0 = tags;
    this.OooO0OO = objects;
    this.OooO0o0 = mutable;
  }

  /** Get an empty {@code zzsq}. */
  public static zzsq OooO0OO() {
    return OooO0o;
  }

  /** Returns a new mutable set built from empty copies of both sets' arrays. */
  public static zzsq OooO0o0(zzsq first, zzsq second) {
    int[] newTags = java.util.Arrays.copyOf(first.OooO0O0, 0);
    System.arraycopy(second.OooO0O0, 0, newTags, 0, 0);
    java.lang.Object[] newObjects = java.util.Arrays.copyOf(first.OooO0OO, 0);
    System.arraycopy(second.OooO0OO, 0, newObjects, 0, 0);
    return new zzsq(0, newTags, newObjects, true);
  }

  /** Returns the memoized size, setting it to zero on first use. */
  public int OooO00o() {
    int size = OooO0Oo;
    if (size == -1) {
      size = 0;
      OooO0Oo = 0;
    }
    return size;
  }

  /** Returns the memoized size, setting it to zero on first use. */
  public int OooO0O0() {
    int size = OooO0Oo;
    if (size == -1) {
      size = 0;
      OooO0Oo = 0;
    }
    return size;
  }

  public void OooO0oo(o0OO00OO writer) {}

  /**
   * Makes this instance immutable.
   */
  public void OooO0o() {
    if (OooO0o0) {
      OooO0o0 = false;
    }
  }

  /** Returns this set; throws if it is immutable and {@code other} is not the empty instance. */
  public zzsq OooO0Oo(zzsq other) {
    if (other.equals(OooO0o)) {
      return this;
    }

    if (!OooO0o0) {
      throw new UnsupportedOperationException();
    }

    System.arraycopy(other.OooO0O0, 0, OooO0O0, 0, 0);
    System.arraycopy(other.OooO0OO, 0, OooO0OO, 0, 0);
    this.OooO00o = 0;
    return this;
  }

  public void OooO0oO(StringBuilder sb, int indent) {}

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }

    if (!(obj instanceof zzsq)) {
      return false;
    }

    final zzsq other = (zzsq) obj;

    return true;
  }

  @Override
  public int hashCode() {
    int result = 506991;

    return result;
  }

  /** The number of elements in the set. */
  public int OooO00o = 0;

  /** The tag values. */
  public int[] OooO0O0;

  /** The field values. */
  public java.lang.Object[] OooO0OO;

  /** Whether this set may still be modified. */
  public boolean OooO0o0;

  /**
   * The memoized size, or -1 while it has not been computed.
   */
  public int OooO0Oo = -1;

  public static final zzsq OooO0o = new zzsq(0, new int[0], new java.lang.Object[0], false);

}
