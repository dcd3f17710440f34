/*
 * Serves as the Handler callback for ClientSupervisor messages whose obj is a zzn key. What 0
 * drops a map entry whose connection has no clients left, unbinding it first if it is bound. What
 * 1 makes a connection still in state 3 behave as if the service disconnected. Both branches hold
 * the connection map lock, which SupervisorConnection also takes in its callbacks. Any other what
 * value returns false, so the Handler goes on to its own handling.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzn;

import java.util.Objects;

/**
 * Handles message events for GmsClientSupervisor
 */
public final class MessageHandler implements Handler.Callback {

    public final ClientSupervisor supervisor;

    public MessageHandler(ClientSupervisor supervisor, byte[] ignored) {
        this.supervisor = Objects.requireNonNull(supervisor);
    }

    @Override
    public final boolean handleMessage(Message message) {
        int msgWhat = message.what;
        if (msgWhat == 0) {
            // Unbinds and drops a connection that no longer has any clients.
            ClientSupervisor supervisor = this.supervisor;

            synchronized (supervisor.getConnectionMap()) {
                Object msgObj = message.obj;
                zzn resourceName = (zzn) msgObj;
                // A missing entry, or one that has gained clients again before this message ran,
                // is left alone.
                if ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName) != null && ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName)).hasNoConnections()) {
                    if (((SupervisorConnection) supervisor.getConnectionMap().get(resourceName)).isBound()) {
                        ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName)).unbind("GmsClientSupervisor");
                    }
                    // Removing the entry from the map means a later lookup for this key will no
                    // longer find this connection object.
                    supervisor.getConnectionMap().remove(resourceName);
                }
            }
            return true;
        }
        if (msgWhat != 1) {
            return false;
        }
        // A connection still binding when the timeout fires is treated as disconnected.
        ClientSupervisor supervisor = this.supervisor;
        synchronized (supervisor.getConnectionMap()) {
            Object msgObj = message.obj;
            zzn resourceName = (zzn) msgObj;
            // Only state 3 counts as a timeout. Bind sets it, and the connect and disconnect
            // callbacks replace it, so a connection that has already answered is skipped.
            if ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName) != null && ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName)).getState() == 3) {
                StringBuilder sb = new StringBuilder((String.valueOf(resourceName).length() + 47));
                Exception exception = new Exception();
                ComponentName componentName = ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName)).getComponentName();
                // The name falls back first to the one taken from the key. If that is null, it
                // uses the key's package with the class name "unknown", checked by Preconditions
                // first, so onServiceDisconnected gets a non-null name.
                if (componentName == null) {
                    componentName = resourceName.OooO0OO();
                }
                if (componentName == null) {
                    String pkgName = resourceName.OooO0O0();
                    Preconditions.OooOOO0(pkgName);
                    componentName = new ComponentName(pkgName, "unknown");
                }
                ((SupervisorConnection) supervisor.getConnectionMap().get(resourceName)).onServiceDisconnected(componentName);
            }
        }
        return true;
    }
}
