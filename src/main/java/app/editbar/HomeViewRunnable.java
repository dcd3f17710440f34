/*
 * Runnable whose run() calls HomeView.startAdLoad with the home view given to its constructor.
 */
package app.editbar;

import com.calnevia.browser.ui.homeview.HomeView;

public final class HomeViewRunnable implements Runnable {
    public final HomeView homeView;

    public HomeViewRunnable(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeView.startAdLoad(this.homeView);
    }
}
