/*
 * Supplies empty bodies for eleven TabEventListener callbacks, so an abstract subclass base
 * overrides only the events it needs.
 */
package app.tab;

/**
 * Simple stub implementation of {@link TabEventListener}.
 */
public abstract class TabObserverAdapter implements TabEventListener {
    /**
     * TabImpl also sends this just before each onPageLoaded and onPageLoadFailed, so an override
     * can run several times per load.
     */
    @Override
    public void onTitleUpdated(TabImpl tab) {
    }

    @Override
    public void onPageLoadFailed(TabImpl tab, int errorCode) {
    }

    @Override
    public void onFaviconUpdated(TabImpl tab) {
    }

    @Override
    public void onPageLoaded(TabImpl tab) {
    }

    @Override
    public void onUrlChanged(TabImpl tab, String url) {
    }

    @Override
    public void onHidden(TabImpl tab) {
    }

    @Override
    public void onFullscreenChanged(TabImpl tab, boolean isFullscreen) {
    }

    @Override
    public void onProgressChanged(TabImpl tab, int progress) {
    }

    @Override
    public void onShown(TabImpl tab) {
    }

    @Override
    public void onSecurityLevelChanged(TabImpl tab) {
    }

    /**
     * TabImpl then clears its observer list, so no later events follow.
     */
    @Override
    public void onDestroyed(TabImpl tab) {
    }
}
