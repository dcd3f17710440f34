/*
 * Client-side binder proxy base for the app set service. OooOooO starts a parcel stamped with the
 * service interface token, and Oooo000 sends it and checks the reply for a remote exception.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zza implements IInterface {
    public final IBinder OooOo;
    public final String OooOoO0;

    public zza(IBinder iBinder, String str) {
        this.OooOo = iBinder;
        this.OooOoO0 = "com.google.android.gms.appset.internal.IAppSetService";
    }

    public final Parcel OooOooO() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.OooOoO0);
        return obtain;
    }

    /**
     * Transaction code 1 is sent whatever i holds. Both parcels are recycled in every case, so
     * nothing is returned. A RemoteException from transact or readException is rethrown unchecked
     * through sneakyThrow.
     */
    public final void Oooo000(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.OooOo.transact(1, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable nextException) {
            throw sneakyThrow(nextException);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.OooOo;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged
        // without a throws clause at the call site.
        throw (T) thrown;
    }
}
