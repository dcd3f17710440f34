/*
 * Supplies a signal generator by one of two overridden routes. One loads a creator from the
 * dynamite module by class name and calls zze on it. The other calls zzm on a zzco client. Both
 * routes pass the wrapped context, the signal config and the same constant, and fallbackValue is
 * null.
 */
package app.ads.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvu;
import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzcfh;

import java.util.Objects;

/**
 * Provides a signal generator, created through the dynamite module or through a client.
 */
public final class SignalGeneratorProvider extends DynamiteProviderBase
{
	public final Context context;
	public final zzbvu signalConfig;

	public SignalGeneratorProvider(zzaw dynamiteClientContainer, Context context, zzbvu signalConfig)
	{
		this.context = context;
		this.signalConfig = signalConfig;
		// The container is null-checked but not kept. A null value throws NullPointerException
		// even though context and signalConfig were assigned just before.
		Objects.requireNonNull(dynamiteClientContainer);
	}

	@Override
	public final Object fallbackValue()
	{
		return null;
	}

	@Override
	public final Object createFromDynamite()
	{
		IObjectWrapper wrapper = ObjectWrapper.wrap(context);
		// Load the signal generator creator from the dynamite module; any failure yields null.
		try
		{
			return ((zzcfh) zzs.zza(context,
						  "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
							binder -> zzcfg.o0oOO((IBinder) binder)))
					.zze(
						wrapper,
						signalConfig,
						262180000);
		}
		catch (zzr | RemoteException | NullPointerException e)
		{
			// zzr, RemoteException and NullPointerException all collapse to null here, the same
			// value fallbackValue returns.
			return null;
		}
	}

	@Override
	public final Object createFromClient(zzco dynamiteClient) throws
		RemoteException
	{
		// RemoteException from zzm is declared and passed on rather than caught, so failures
		// surface differently than on the dynamite route.
		return dynamiteClient.zzm(ObjectWrapper.wrap(context), signalConfig, 262180000);
	}
}
