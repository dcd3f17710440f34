/*
 * Supplies an offline utils object by one of two overridden routes. One loads a creator from the
 * dynamite module by class name and calls zze on it. The other calls zzn on a zzco client. Both
 * routes pass the wrapped context, the zbvu config and the same constant. fallbackValue is null.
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
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzp;

import java.util.Objects;

/**
 * Provides offline utils, created through the dynamite module or through a client.
 */
public final class OfflineUtilsProvider extends DynamiteProviderBase
{
	public final Context context;
	public final zzbvu offlineConfig;

	public OfflineUtilsProvider(zzaw dynamiteClientContainer, Context context, zzbvu offlineConfig)
	{
		this.context = context;
		this.offlineConfig = offlineConfig;
		// The container is only null-checked and never stored. A null argument throws
		// NullPointerException after both fields are already set.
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
		// Load the offline utils creator from the dynamite module; any failure yields null.
		try
		{
			return ((zzbzp) zzs.zza(context,
						  "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl",
							binder -> zzbzo.o0oOO((IBinder) binder)))
					.zze(
						wrapper,
						offlineConfig,
						262180000);
		}
		catch (zzr | RemoteException | NullPointerException e)
		{
			return null;
		}
	}

	@Override
	public final Object createFromClient(zzco dynamiteClient) throws
		RemoteException
	{
		// Unlike the dynamite route, a RemoteException here is not caught and is passed on to the
		// caller.
		return dynamiteClient.zzn(ObjectWrapper.wrap(context), offlineConfig, 262180000);
	}
}
