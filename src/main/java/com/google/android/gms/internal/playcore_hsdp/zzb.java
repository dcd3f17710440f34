/*
 * Acts as the receiving end of a binder interface. Incoming transactions are checked and then
 * passed to OooOooO, which subclasses override; the base version throws.
 */
package com.google.android.gms.internal.playcore_hsdp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    public zzb(String interfaceDescriptor) {
        super();
        // This registration lets queryLocalInterface on this binder return the object itself for
        // callers in the same process.
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean OooOooO(int transactCode, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final boolean onTransact(int transactCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user transaction range go to Binder first.
        if (transactCode > 16777215) {
            // Binder.onTransact handles system codes first, and the subclass sees a code only when
            // Binder returns false.
            return super.onTransact(transactCode, data, reply, flags) || OooOooO(transactCode, data, reply, flags);
        }
        // The call rejects a parcel whose token differs from this descriptor, which the client
        // side writes with writeInterfaceToken.
        data.enforceInterface(getInterfaceDescriptor());
        return OooOooO(transactCode, data, reply, flags);
    }
}
