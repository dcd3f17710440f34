/*
 * Implements zzb with no members; the constructor discards its zzc argument.
 */
package app.messaging;

import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.cloudmessaging.zzc;

public final class MessageTransport implements zzb {

  public MessageTransport(zzc unused) {}
}
