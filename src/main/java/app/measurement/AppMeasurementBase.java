/*
 * Abstract base that implements zzlk; its constructor ignores the byte array argument.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzlk;

public abstract class AppMeasurementBase implements zzlk {

  public AppMeasurementBase(byte[] unused) {}
}
