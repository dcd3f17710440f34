/*
 * Proxy for the advertising-ID service that turns each interface method into a binder transaction
 * by code: code 1 returns a string, and codes 6 and 2 return booleans read as ints through zzc.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    public zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean zzd() throws RemoteException {
        // The reply comes back unrecycled from Oooo000, so the value is read out before the reply
        // is recycled here.
        Parcel transactForResult = Oooo000(6, OooOooO());
        boolean readBoolean = zzc.OooO00o(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final String zzc() throws RemoteException {
        // Code 1 sends only the interface token and reads one string from the reply.
        Parcel transactForResult = Oooo000(1, OooOooO());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final boolean OooooO0(boolean z) throws RemoteException {
        Parcel newRequestParcel = OooOooO();
        // reading the field makes sure zzc is initialized
        int i = zzc.OooO00o;
        // the flag is always sent as true
        newRequestParcel.writeInt(1);
        // Code 2 carries one int after the interface token, and its reply is decoded as a boolean
        // the same way as code 6.
        Parcel transactForResult = Oooo000(2, newRequestParcel);
        boolean readBoolean = zzc.OooO00o(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }
}
