/*
 * Runnable that calls showIfEligible on the given AdController when it runs.
 */
package app.ads2;

public final class AdRetryTask implements Runnable {
    public final AdController controller;

    public AdRetryTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.showIfEligible();
    }
}
