package app.config;

/**
 * Delayed {@link Runnable} worker that persists the remote-supplied search
 * engine config via {@link RemoteConfigManager#saveSearchEngine(String)}.
 */
public final class SearchEngineApplier implements Runnable {

    /** Raw search engine config string pushed by the remote config. */
    public final String engineName;

    /**
     * Creates a search engine applier.
     *
     * @param engineName raw search engine config.
     */
    public SearchEngineApplier(String engineName) {
        this.engineName = engineName;
    }

    /**
     * Persists the configured search engine
     * through {@link app.config.RemoteConfigManager}.
     */
    @Override
    public final void run() {
        // RemoteConfigManager posts this with a one-second delay after reading the config.
        // saveSearchEngine swallows any exception, so failures are never reported.
        RemoteConfigManager.saveSearchEngine(engineName);
    }
}
