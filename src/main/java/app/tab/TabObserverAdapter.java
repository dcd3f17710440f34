package app.tab;

/**
 * Simple stub implementation of {@link TabEventListener}.
 */
public abstract class TabObserverAdapter implements TabEventListener {
    @Override
    public void onPageCreated(Tab tab) {
    }

    @Override
    public void onSecurityLevelChanged(Tab tab, int securityLevel) {
    }

    @Override
    public void onPageClosed(Tab tab) {
    }

    @Override
    public void onPageLoaded(Tab tab) {
    }

    @Override
    public void onUrlChanged(Tab tab, String url) {
    }

    @Override
    public void onPageReset(Tab tab) {
    }

    @Override
    public void onFullscreenChanged(Tab tab, boolean isFullscreen) {
    }

    @Override
    public void onProgressChanged(Tab tab, int progress) {
    }

    @Override
    public void onPageStopped(Tab tab) {
    }

    @Override
    public void onPageStarted(Tab tab) {
    }

    @Override
    public void onPageResumed(Tab tab) {
    }
}
