/*
 * A failed StatusResult whose message is not stored but produced on each getMessage call by
 * running the Callable.
 */
package app.ads.result;

import com.google.android.gms.common.zzu;

import java.util.concurrent.Callable;

public final class LazyResult extends StatusResult {

    public final Callable callable;

    public LazyResult(Callable callable, zzu outer) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String getMessage() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            // Checked exceptions are wrapped, so getMessage can throw unchecked.
            throw new RuntimeException(e);
        }
    }
}
