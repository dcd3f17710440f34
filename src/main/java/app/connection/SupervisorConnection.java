/*
 * Wraps one service binding shared by several client ServiceConnections, stored under a zzn key in
 * the supervisor's connection map. Bind resolves an intent from the key, sets state 3, binds
 * through the supervisor's ConnectionTracker and schedules a what 1 timeout message on the
 * supervisor's handler. The connect and disconnect callbacks cancel that message, pass the event
 * to every registered client and set state 1 or 2. Unbind cancels the timeout, unbinds and returns
 * to state 2. MessageHandler handles the timeout and the cleanup of unused entries.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.common.internal.zzn;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.zzd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Manages a supervised connection to a bound service.
 */
public final class SupervisorConnection implements ServiceConnection, zzr {
    public final ClientSupervisor supervisor;
    public final zzn key;
    /**
     * Keyed by each client's ServiceConnection. Lookups and removal use the keys, while callbacks
     * are delivered to the stored values.
     */
    public final Map connections = new HashMap<>();
    /**
     * States used here: 3 while a bind is pending, 1 once connected, and 2 otherwise, which is
     * also the starting value.
     */
    public int state = 2;
    public ComponentName componentName;
    public IBinder binder;
    public boolean bound;

    public SupervisorConnection(ClientSupervisor supervisor, zzn key) {
        this.supervisor = Objects.requireNonNull(supervisor);
        this.key = key;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final void unbind(String callerIdentity) {
        zzn key = this.key;

        ClientSupervisor supervisor = this.supervisor;

        // Cancelling the pending what 1 message for this key stops the timeout from later calling
        // onServiceDisconnected on a binding that was dropped on purpose.
        supervisor.getHandler().removeMessages(1, key);

        supervisor.getConnectionTracker().unbindService(supervisor.getContext(), this);
        this.bound = false;
        state = 2;
    }

    public final void addConnection(ServiceConnection serviceConnection,
                                    ServiceConnection conn, String callerIdentity) {
        connections.put(serviceConnection, conn);
    }

    public final void removeConnection(ServiceConnection serviceConnection, String callerIdentity) {
        connections.remove(serviceConnection);
    }


    public final boolean isBound() {
        return bound;
    }

    public final boolean containsConnection(ServiceConnection conn) {
        return connections.containsKey(conn);
    }

    public final int getState() {
        return state;
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final ConnectionResult bind(String callerIdentity, Executor executor) {
        Intent intent;
        try {
            // If no intent can be built for the key, the zzaf carries the failure result. That
            // result is returned with state unchanged and no bind attempted.
            intent = zzah.OooO00o(supervisor.getContext(), key);
        } catch (zzaf exception) {
            return exception.zza;
        }

        // Marks the bind as pending. MessageHandler's timeout acts only on this state.
        state = 3;

        // Whatever VM policy zzd.OooO00o returns is set back in the finally block, so it is
        // restored even if binding throws.
        StrictMode.VmPolicy vmPolicy = zzd.OooO00o();
        try {
            ClientSupervisor supervisor = this.supervisor;
            ConnectionTracker tracker = supervisor.getConnectionTracker();
            Context context = supervisor.getContext();
            zzn resourceName = key;
            boolean result = tracker.OooO0Oo(context, callerIdentity, intent, this,
                    4225, executor);
            bound = result;
            ConnectionResult connectionResult;
            if (result) {
                // The timeout message carries the key as obj. This lets MessageHandler find this
                // entry and lets removeMessages(1, key) cancel exactly this message. The delay
                // comes from the supervisor's bind timeout.
                Message obtainMessageDelayed = supervisor.getHandler().obtainMessage(1, resourceName);
                supervisor.getHandler().sendMessageDelayed(obtainMessageDelayed,
                        supervisor.getBindTimeout());

                connectionResult = ConnectionResult.RESULT_SUCCESS;
            } else {
                // A failed bind resets state to 2 and still asks the tracker to unbind. An
                // IllegalArgumentException from that call is swallowed, and the caller gets a
                // result with code 16.
                state = 2;
                try {
                    supervisor.getConnectionTracker().unbindService(supervisor.getContext(), this);
                } catch (IllegalArgumentException e) {
                }
                connectionResult = new ConnectionResult(16);
            }
            return connectionResult;
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }

    }


    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is handled exactly like a disconnect.
        this.onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ClientSupervisor supervisor = this.supervisor;

        synchronized (supervisor.getConnectionMap()) {
            // The service has answered, so the bind timeout is cancelled before any client is
            // notified.
            supervisor.getHandler().removeMessages(1, key);

            this.binder = binder;
            this.componentName = name;
            Iterator iter = connections.values().iterator();

            while (iter.hasNext()) {
                ServiceConnection conn = (ServiceConnection) iter.next();
                conn.onServiceConnected(name, binder);
            }
            // State becomes 1 only after every client has been called, all while holding the map
            // lock.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ClientSupervisor supervisor = this.supervisor;

        synchronized (supervisor.getConnectionMap()) {
            supervisor.getHandler().removeMessages(1, key);

            // Clearing the binder means getBinder returns null until the next connect.
            this.binder = null;
            this.componentName = name;
            Iterator iter = connections.values().iterator();

            while (iter.hasNext()) {
                ServiceConnection conn = (ServiceConnection) iter.next();
                conn.onServiceDisconnected(name);
            }
            state = 2;
        }
    }

}
