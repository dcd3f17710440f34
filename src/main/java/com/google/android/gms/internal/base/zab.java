/*
 * Server-side binder base that registers itself as the local implementation for a descriptor and
 * routes incoming transactions to o00Oo0oo.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    public zab(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean o00Oo0oo(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to 16777215 (IBinder.LAST_CALL_TRANSACTION) are application calls and must
        // carry the matching interface token. Larger codes go to Binder's own handling first and
        // reach o00Oo0oo only if it declines them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return o00Oo0oo(i, parcel, parcel2, i2);
    }
}
