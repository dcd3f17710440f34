/*
 * Carries out the zzlk calls against a zzic runtime rather than another zzlk. Most calls go to the
 * zzlj taken once from runtime.OooOoo0() at construction. A few calls reach other parts of the
 * runtime directly. OooO0O0 and zzn both pass the value from runtime.OooO0o0().OooO0O0() along
 * with the ad unit id.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

public final class AppMeasurementLocalDelegate extends AppMeasurementBase {

  public final zzic measurement;
  public final zzlj internalService;

  public AppMeasurementLocalDelegate(zzic runtime) {
    super(null);
    Preconditions.checkNotNull(runtime);
    measurement = runtime;
    // Stored once so most later calls reuse the same zzlj; OooO0Oo instead calls
    // measurement.OooOoo0() again each time.
    internalService = runtime.OooOoo0();
  }

  @Override
  public final void OooO00o(String src, String name, Bundle bundle) {
    internalService.OooOOOO(src, name, bundle);
  }

  @Override
  public final void OooO0O0(String adUnitId) {
    measurement.Oooo0o().OooO0oo(adUnitId, measurement.OooO0o0().OooO0O0());
  }

  @Override
  public final Map OooO0OO(String src, String name,
                                     boolean includeInternal) {
    return internalService.OooOoo0(src, name, includeInternal);
  }

  @Override
  public final void OooO0Oo(String id, String key,
                                               Bundle value) {
    measurement.OooOoo0().Oooo0oO(id, key, value);
  }

  @Override
  public final List OooO0o0(String src, String name) {
    return internalService.Oooo0oo(src, name);
  }

  @Override
  public final int OooOOoo(String name) {
    // Oooo0OO is called only for its effect; this method returns the constant 25 for every name.
    internalService.Oooo0OO(name);
    return 25;
  }

  @Override
  public final void OooOo(Bundle consent) {
    internalService.Oooo0o0(consent);
  }

  @Override
  public final String zzh() {
    return internalService.Oooo();
  }

  @Override
  public final String zzi() {
    return internalService.OoooO00();
  }

  @Override
  public final String zzj() {
    return internalService.OooOoo();
  }

  @Override
  public final String zzk() {
    return internalService.OoooO0();
  }

  @Override
  public final long zzl() {
    // This value comes from the runtime component OooOoo(), not from internalService.
    return measurement.OooOoo().o00Ooo();
  }

  @Override
  public final void zzn(String adUnitId) {
    // Mirrors OooO0O0, but calls OooO on the same component with the same second argument.
    measurement.Oooo0o().OooO(adUnitId, measurement.OooO0o0().OooO0O0());
  }
}
