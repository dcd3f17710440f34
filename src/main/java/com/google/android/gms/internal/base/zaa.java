/*
 * Client-side proxy for a remote binder interface. OooOooO starts a request parcel stamped with
 * the stored interface descriptor, and the caller writes its arguments into that parcel. One of
 * the three send methods then sends it over the stored IBinder. Each send method recycles the
 * request parcel in a finally block, so a parcel must not be reused after sending.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    public final IBinder OooOo;
    public final String OooOoO0;

    public zaa(IBinder iBinder, String str) {
        this.OooOo = iBinder;
        this.OooOoO0 = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.OooOo;
    }

    public final void o00O00OO(int i, Parcel parcel) {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the remote side,
            // and no reply parcel is allocated.
            this.OooOo.transact(1, parcel, (Parcel) null, 1);
            return;
        } catch (RemoteException e) {
            // RemoteException is checked, yet sneakyThrow lets it escape a method that doesn't
            // declare it.
            throw sneakyThrow(e);
        } finally {
            parcel.recycle();
        }
    }

    public final void Oooo00o(int i, Parcel parcel) {
        Parcel obtain = Parcel.obtain();
        try {
            this.OooOo.transact(i, parcel, obtain, 0);
            // readException rethrows any exception the remote side wrote into the reply before any
            // result is read.
            obtain.readException();
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    public final Parcel OooOooO() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.OooOoO0);
        return obtain;
    }

    public final Parcel Oooo000(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.OooOo.transact(2, parcel, obtain, 0);
            obtain.readException();
            // The reply parcel is handed to the caller, who then owns it and must recycle it; only
            // the data parcel is recycled here.
            return obtain;
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled before rethrowing, since the caller never
            // receives it.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
