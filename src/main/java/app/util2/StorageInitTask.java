/*
 * Runnable that passes its stored context to AppInfoUtils.initStorage, so storage setup can run on
 * another thread or executor.
 */
package app.util2;

import android.content.Context;

public final class StorageInitTask implements Runnable {

    public final Context context;

    public StorageInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AppInfoUtils.initStorage(context);
    }
}
