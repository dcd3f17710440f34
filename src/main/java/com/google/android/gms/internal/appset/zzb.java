/*
 * Binder base for the app set ID callback. It registers itself under the callback descriptor and
 * forwards incoming transactions to OooOooO, which subclasses override.
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    public zzb(String str) {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean OooOooO(int i, Parcel parcel, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0x00FFFFFF, IBinder.LAST_CALL_TRANSACTION) go to Binder's own
        // handling first. User codes must carry the callback interface token, or enforceInterface
        // throws.
        if (i > 16777215) {
            boolean onTransact = super.onTransact(i, parcel, reply, flags);
            if (onTransact) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return OooOooO(i, parcel, reply, flags);
    }
}
