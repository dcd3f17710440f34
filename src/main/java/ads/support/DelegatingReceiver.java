package ads.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzcg;

import java.util.Objects;

public final class DelegatingReceiver extends BroadcastReceiver {
    public final zzcg delegate;

    public DelegatingReceiver(zzcg receiver) {
        // Fails at construction, not on the first broadcast, if no delegate is given.
        Objects.requireNonNull(receiver);
        delegate = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast goes to the delegate, whatever its action.
        delegate.OooO00o(context, intent);
    }
}
