/*
 * A Handler base class that holds its owner through a WeakReference. Subclasses must expect
 * getRef().get() to return null once the owner has been collected.
 */
package app.util2;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler extends Handler {
    public WeakReference ref;

    public WeakHandler(Object obj) {
        this.ref = new WeakReference(obj);
    }

    public WeakReference getRef() {
        return this.ref;
    }
}
