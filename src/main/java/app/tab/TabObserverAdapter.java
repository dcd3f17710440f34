package app.tab;

/**
 * Simple stub implementation of {@link TabEventListener}.
 */
public abstract class TabObserverAdapter implements TabEventListener {
    @Override
    public void onPageCreated(TabImpl tab) {
    }

    @Override
    public void onSecurityLevelChanged(TabImpl tab, int securityLevel) {
    }

    @Override
    public void onPageClosed(TabImpl tab) {
    }

    @Override
    public void onPageLoaded(TabImpl tab) {
    }

    @Override
    public void onUrlChanged(TabImpl tab, String url) {
    }

    @Override
    public void onPageReset(TabImpl tab) {
    }

    @Override
    public void onFullscreenChanged(TabImpl tab, boolean isFullscreen) {
    }

    @Override
    public void onProgressChanged(TabImpl tab, int progress) {
    }

    @Override
    public void onPageStopped(TabImpl tab) {
    }

    @Override
    public void onPageStarted(TabImpl tab) {
    }

    @Override
    public void onPageResumed(TabImpl tab) {
    }
}
