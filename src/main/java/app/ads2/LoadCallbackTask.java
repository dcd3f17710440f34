package app.ads2;

public final class LoadCallbackTask implements Runnable {

    public final AdLoadCallbacks.AdLoadCallback loadCallback;

    public LoadCallbackTask(AdLoadCallbacks.AdLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void run() {
        loadCallback.triggerLoad();
    }
}
