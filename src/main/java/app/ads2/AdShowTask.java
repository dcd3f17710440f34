/*
 * Runnable that lets AdController.showIfEligible defer showOrReloadAd on the stored controller
 * until it runs.
 */
package app.ads2;

public final class AdShowTask implements Runnable {

    public final AdController controller;

    public AdShowTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.showOrReloadAd();
    }
}
