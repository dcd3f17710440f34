/*
 * Declares the three advertising-ID service calls that zzd maps to binder transactions 1, 6 and 2.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
    String zzc() throws RemoteException;

    boolean zzd() throws RemoteException;

    boolean OooooO0(boolean z) throws RemoteException;
}
