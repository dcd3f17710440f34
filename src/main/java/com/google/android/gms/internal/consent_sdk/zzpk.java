/*
 * Wraps a byte array as a zzpj whose content starts at offset 0 and spans the full array. It
 * reads, slices, writes and compares those bytes.
 */
package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;

class zzpk extends zzpj
{
  protected final byte[] zza;

  public zzpk(byte[] bytes)
  {
    super(null);
    // getClass() throws NullPointerException on a null array before it is stored.
    bytes.getClass();
    this.zza = bytes;
  }

  @Override
  public byte zza(int index)
  {
    return zza[index];
  }

  @Override
  public byte zzb(int index)
  {
    return zza[index];
  }

  /**
   * Start offset into zza; it is 0 here, so index i reads zza[i].
   */
  public int zzc()
  {
    return 0;
  }

  @Override
  public int zzd()
  {
    return zza.length;
  }

  @Override
  public final int zze(int h, int offset, int length)
  {
    return zzqs.OooO0O0(h, zza, offset, length);
  }

  @Override
  public final zzpm zzf(int beginIndex, int endIndex)
  {
    zzpm.zzi(beginIndex, endIndex, zzd());
    // The range check runs first. For example, zzf(2, 5) yields a zzph over zza from offset 2 with
    // length 3.
    return new zzph(zza, beginIndex, endIndex - beginIndex);
  }

  @Override
  public final void zzg(zzpe output)
    throws IOException
  {
    int size = zzd();
    output.OooO00o(zza, 0, size);
  }

  // Compares byte by byte when both sides are flat arrays; otherwise defers to the other side.
  @Override
  public final boolean zzh(zzpm other)
  {
    if ((other instanceof zzpk))
    {
      int size = zzd();
      // Only this side's length bounds the loop, so a longer other is compared on its first size
      // bytes alone, and a shorter one throws.
      if (size > other.zzd()) {
        throw new IllegalArgumentException("Length too large: " + size + zzd());
      }
      if (size > other.zzd()) {
        throw new IllegalArgumentException("Ran off end of other: 0, " + size + ", " + other.zzd());
      }
      zzpk that = (zzpk)other;
      byte[] thisBytes = zza;
      byte[] thatBytes = that.zza;
      that.zzc();
      int thisLimit = size;
      int thatOffset = 0;

      for (int thisOffset = 0; thisLimit > thisOffset; thatOffset++)
      {
        if (thisBytes[thisOffset] != thatBytes[thatOffset]) {
          return false;
        }
        thisOffset++;
      }

      return true;
    }

    return other.zzh(this);
  }
}
