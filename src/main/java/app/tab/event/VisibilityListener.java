package app.tab.event;

/**
 * nightMode is the new state: true when night mode is on, false when off.
 */
public interface VisibilityListener {
    /**
     * Called when the night mode setting changes.
     */
    public void onNightModeChanged(boolean nightMode);
}
