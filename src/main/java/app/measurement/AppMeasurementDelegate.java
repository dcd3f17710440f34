/*
 * Forwards each zzlk call unchanged to the wrapped zzlk held in delegate and returns its result as
 * is. The wrapper adds no state or logic beyond the null check when it is built. Behaviour,
 * threading and failures therefore all come from the delegate.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate extends AppMeasurementBase {

  /**
   * Set once in the constructor and never null afterward, because the constructor checks it.
   */
  public final zzlk delegate;

  public AppMeasurementDelegate(zzlk impl) {
    // The base constructor ignores its argument, so passing null here has no effect.
    super(null);
    // Fails at once on a null impl, so no forwarding method can later dereference null.
    Preconditions.checkNotNull(impl);
    delegate = impl;
  }

  @Override
  public final void OooO00o(String src, String name, Bundle bundle) {
    delegate.OooO00o(src, name, bundle);
  }

  @Override
  public final void OooO0O0(String adUnitId) {
    delegate.OooO0O0(adUnitId);
  }

  @Override
  public final Map OooO0OO(String src, String name,
                                     boolean includeInternal) {
    return delegate.OooO0OO(src, name, includeInternal);
  }

  @Override
  public final void OooO0Oo(String id, String key,
    Bundle value) {
    delegate.OooO0Oo(id, key, value);
  }

  @Override
  public final List OooO0o0(String src, String name) {
    return delegate.OooO0o0(src, name);
  }

  @Override
  public final int OooOOoo(String name) {
    return delegate.OooOOoo(name);
  }

  @Override
  public final void OooOo(Bundle consent) {
    delegate.OooOo(consent);
  }

  @Override
  public final String zzh() {
    return delegate.zzh();
  }

  @Override
  public final String zzi() {
    return delegate.zzi();
  }

  @Override
  public final String zzj() {
    return delegate.zzj();
  }

  @Override
  public final String zzk() {
    return delegate.zzk();
  }

  @Override
  public final long zzl() {
    return delegate.zzl();
  }

  @Override
  public final void zzn(String adUnitId) {
    delegate.zzn(adUnitId);
  }
}
