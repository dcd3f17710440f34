/*
 * Turns a status code and optional extras into either a success that a subclass handles or a
 * ConnectionResult failure passed to onFailure. OooO00o ignores its listener argument. For code 0
 * it asks handleSuccess. For any other code, or when handleSuccess returns false, it first calls
 * OooOoO0(1, null) on the client and then reports the failure.
 */
package app.connection;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

import java.util.Objects;

/**
 * Reports a failure to the client unless the status code is 0 and {@link #handleSuccess()}
 * succeeds.
 */
public abstract class ConnectionResultTask extends zzc {
    public final int statusCode;
    public final Bundle extras;
    public final BaseGmsClient client;


    public ConnectionResultTask(BaseGmsClient client, int statusCode,
                                Bundle extras) {
        super(client, true);
        this.client = Objects.requireNonNull(client);
        this.statusCode = statusCode;
        this.extras = extras;
    }


    @Override
    public final void OooO00o(Object listener) {
        switch (this.statusCode) {
            case 0:
                if (handleSuccess()) {
                    return;
                }
                // A success code whose handling fails is reported with the fixed code 8 and no
                // resolution intent.
                this.client.OooOoO0(1, null);
                onFailure(new ConnectionResult(8, (PendingIntent) null));
                return;
            default:
                this.client.OooOoO0(1, null);
                // If the extras hold a "pendingIntent" parcelable, it becomes the resolution. Null
                // extras give a result with a null intent.
                onFailure(new ConnectionResult(this.statusCode, this.extras == null ? null : (PendingIntent) this.extras.getParcelable("pendingIntent")));
                return;
        }
    }

    public abstract void onFailure(ConnectionResult result);

    public abstract boolean handleSuccess();

}
