/*
 * Runnable that defers AdLoadCallback.callTriggerLoad on the stored callback until it is run.
 */
package app.ads2;

public final class LoadCallbackTask implements Runnable {

    public final AdLoadCallback loadCallback;

    public LoadCallbackTask(AdLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void run() {
        AdLoadCallback.callTriggerLoad(loadCallback);
    }
}
