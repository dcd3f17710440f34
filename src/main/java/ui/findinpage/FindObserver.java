/*
 * Callback pair fired when the find-in-page toolbar is shown or hidden.
 */
package ui.findinpage;

public abstract class FindObserver {
    public abstract void onShown();

    public abstract void onHidden();
}
