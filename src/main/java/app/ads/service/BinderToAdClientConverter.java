package app.ads.service;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.util.client.zzq;

/**
 * Converts a binder object into a zzdu client, reusing the local
 * interface when the binder already provides one.
 */
public final class BinderToAdClientConverter implements zzq
{
	public static final BinderToAdClientConverter INSTANCE = new BinderToAdClientConverter();

	@Override
	public final Object zza(Object obj)
	{
		IBinder iBinder = (IBinder) obj;
		// A null binder maps to null rather than to a client.
		if (iBinder == null)
		{
			return null;
		}
		IInterface localInterface = iBinder.queryLocalInterface(
			"com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
		// A binder whose local interface is already a zzdu is reused as is; otherwise a new zzdu
		// wraps the binder.
		if (localInterface instanceof zzdu)
		{
			return (zzdu) localInterface;
		}
		return new zzdu(iBinder);
	}
}
