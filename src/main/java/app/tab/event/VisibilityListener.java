package app.tab.event;

/**
 * visible is the new state: true when shown, false when hidden.
 */
public interface VisibilityListener {
    /**
     * Called when the visibility changes.
     */
    public void onVisibilityChanged(boolean visible);
}
