/*
 * Wraps an IBinder as a client-side proxy for the advertising-ID service. OooOooO starts a request
 * parcel stamped with the service's interface token. Oooo000 sends that parcel, checks the reply
 * for a remote exception and returns the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder OooOo;
    public final String OooOoO0;

    public zza(IBinder iBinder, String str) {
        this.OooOo = iBinder;
        this.OooOoO0 = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    public final Parcel OooOooO() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.OooOoO0);
        return obtain;
    }

    /**
     * The request parcel is recycled on every path. The reply is recycled here only when a
     * RuntimeException escapes, so on success the caller must read it and then recycle it.
     */
    public final Parcel Oooo000(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.OooOo.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.OooOo;
    }
}
