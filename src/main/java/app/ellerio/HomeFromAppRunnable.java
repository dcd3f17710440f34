package app.ellerio;

import com.calnevia.browser.ui.fromapp.HomeFromAppView;

/**
 * Wraps the startAdLoad call on the held view so it can be posted or scheduled as a Runnable.
 */
public final class HomeFromAppRunnable implements Runnable {
    public final HomeFromAppView view;

    public HomeFromAppRunnable(HomeFromAppView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        HomeFromAppView.startAdLoad(view);
    }
}
