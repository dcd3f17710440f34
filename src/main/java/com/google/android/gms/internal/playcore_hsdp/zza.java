/*
 * Sends one-way binder calls to a remote object. OooOooO returns a Parcel already stamped with the
 * interface descriptor, and the caller writes its arguments into it. Oooo000 then transacts that
 * parcel on the wrapped IBinder and recycles it. Any failure, including a checked RemoteException,
 * is rethrown unchanged through sneakyThrow.
 */
package com.google.android.gms.internal.playcore_hsdp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zza implements IInterface {
    public final IBinder OooOo;
    public final String OooOoO0;

    public zza(IBinder binder, String interfaceDescriptor) {
        this.OooOo = binder;
        this.OooOoO0 = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return OooOo;
    }

    public final Parcel OooOooO() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(OooOoO0);
        return parcel;
    }

    public final void Oooo000(int transactUid, Parcel parcel) {
        try {
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does
                // not wait for the remote side.
                OooOo.transact(transactUid, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws, so the caller must not use it
                // after this call.
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
