/*
 * Callback interface that receives the app set service's status and its result.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
    void o0000oO(Status status, com.google.android.gms.appset.zzc info);
}
