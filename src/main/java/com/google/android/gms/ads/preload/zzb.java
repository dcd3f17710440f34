package com.google.android.gms.ads.preload;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import java.util.HashMap;
import java.util.Map;

import app.ads.preload.PreloadCallbackAdapter;

/**
 * Preloads ads of a single {@link AdFormat} through the remote ads service and queries or clears
 * the preloaded ads by preload ID.
 */
public class zzb {

  public final Context OooO0OO;
  public final zzch OooO00o;
  public final AdFormat OooO0O0;

  public zzb(Context context, AdFormat format) {
    // The service handle comes from the given context. The stored context is its application
    // context, not the one passed in.
    OooO00o = com.google.android.gms.ads.zzb.zza(context);
    OooO0OO = context.getApplicationContext();
    this.OooO0O0 = format;
  }

  public final Context OooO00o() {
    return OooO0OO;
  }

  /**
   * Preloads an ad for the given {@code preloadId} using the {@code preloadConfiguration}, with an
   * optional callback listener.
   *
   * @return false if {@code preloadId} is null or the remote call fails, otherwise the service's
   *     result.
   */
  public final boolean zzb(
      String preloadId,
      PreloadConfiguration preloadConfiguration,
      PreloadCallbackV2 listener) {
    // A null ID is rejected before any request is built or any remote call is made.
    if (preloadId == null) {
      return false;
    }
    // The request combines the application context, the configuration and this instance's format.
    zzfp request = zzf.zzu(OooO00o(), preloadConfiguration, OooO0O0);
    try {
      // A null listener sends null to the service; otherwise an adapter wraps the listener
      // together with this instance.
      return OooO00o.zzm(
          preloadId, request, listener == null ? null : new PreloadCallbackAdapter(this, listener));
    } catch (RemoteException e) {
      zzo.zzj(
          "Failed to preload ad for preload ID " + preloadId + ".", e);
      return false;
    }
  }

  /**
   * Preloads an ad for the given {@code preloadId} using the {@code preloadConfiguration}.
   *
   * @return false if {@code preloadId} is null or the remote call fails, otherwise the service's
   *     result.
   */
  public final boolean zzc(
      String preloadId, PreloadConfiguration preloadConfiguration) {
    if (preloadId == null) {
      return false;
    }
    zzfp request = zzf.zzu(OooO00o(), preloadConfiguration, OooO0O0);
    try {
      // Same as zzb without a listener; the service receives null for the callback.
      return OooO00o.zzm(preloadId, request, null);
    } catch (RemoteException e) {
      zzo.zzj(
          "Failed to preload ad for preload ID " + preloadId + ".", e);
      return false;
    }
  }

  /** Checks whether an ad is available for the given {@code preloadId}. */
  public final boolean zzd(String preloadId) {
    try {
      // A RemoteException is logged and returns false, which callers cannot tell apart from "no
      // ad".
      return OooO00o.zzn(OooO0O0.getValue(), preloadId);
    } catch (RemoteException e) {
      zzo.zzl("#007 Could not call remote method.", e);
      return false;
    }
  }

  /** Returns the number of ads available for the given {@code preloadId}, or 0 on failure. */
  public final int zze(String preloadId) {
    try {
      // On RemoteException this returns 0, the same as having no ads.
      return OooO00o.zzt(OooO0O0.getValue(), preloadId);
    } catch (RemoteException e) {
      zzo.zzl("#007 Could not call remote method.", e);
      return 0;
    }
  }

  /** Clears the ads associated with the given {@code preloadId}. */
  public final boolean zzf(String preloadId) {
    try {
      return OooO00o.zzu(OooO0O0.getValue(), preloadId);
    } catch (RemoteException e) {
      zzo.zzl("#007 Could not call remote method.", e);
      return false;
    }
  }

  /** Clears all ads of this format. */
  public final void zzg() {
    try {
      // Failures are only logged, and the caller gets no signal.
      OooO00o.zzv(OooO0O0.getValue());
    } catch (RemoteException e) {
      zzo.zzl("#007 Could not call remote method.", e);
    }
  }

  /** Returns the stored {@link PreloadConfiguration}s indexed by preload ID. */
  public final Map<String, PreloadConfiguration> zzh() {
    try {
      Bundle bundle = OooO00o.zzs(OooO0O0.getValue());
      Map<String, PreloadConfiguration> map = new HashMap<>();
      // Keys without a byte array, or whose parcel yields no configuration, are skipped, so the
      // map can be smaller than the bundle.
      for (String key : bundle.keySet()) {
        byte[] bytes = bundle.getByteArray(key);
        if (bytes != null) {
          zzfp parcel = (zzfp) SafeParcelableSerializer.OooO00o(bytes, zzfp.CREATOR);
          PreloadConfiguration config = zzf.zzs(parcel);
          if (config != null) {
            map.put(key, config);
          }
        }
      }
      return map;
    } catch (RemoteException e) {
      zzo.zzl("#007 Could not call remote method.", e);
    }
    // Reached only after a RemoteException, so callers always get a mutable map, empty on failure.
    return new HashMap<>();
  }

  /** Returns the stored {@link PreloadConfiguration} for the given {@code preloadId}, or null. */
  public final PreloadConfiguration zzi(String preloadId) {
    try {
      zzfp parcel = OooO00o.zzr(OooO0O0.getValue(), preloadId);
      // A missing parcel and a RemoteException both return null.
      if (parcel == null) {
        return null;
      }
      return zzf.zzs(parcel);
    } catch (RemoteException e) {
      zzo.zzl("#007 Could not call remote method.", e);
    }
    return null;
  }
}
