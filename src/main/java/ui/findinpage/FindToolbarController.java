/*
 * Creates the find-in-page toolbar on the first request and activates it on every call. The
 * toolbar receives the tab manager, the text-edit action mode callback and a single observer. That
 * observer fans each show and hide event out to every FindObserver in observers.
 */
package ui.findinpage;

import android.app.Activity;
import android.view.ActionMode;
import android.view.ViewStub;

import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.ui.findinpage.FindToolbar;

import app.util.RefCountedList;

import pure.video.downloader.videodownloader.R;

public class FindToolbarController {

    /**
     * Iterated with a cast to FindObserver, so only FindObserver instances may be added.
     */
    public final RefCountedList observers;
    public final Activity activity;
    public final ActionMode.Callback actionModeCallback;
    public final TabManager tabModelSelector;
    public FindToolbar findToolbar;

    public FindToolbarController(Activity activity, TabManager tabModelSelector, ActionMode.Callback actionModeCallback) {
        this.activity = activity;
        this.tabModelSelector = tabModelSelector;
        this.actionModeCallback = actionModeCallback;
        observers = new RefCountedList();
    }

    public void showFindToolbar() {

        // the toolbar is inflated lazily on first use
        if (findToolbar == null) {
            // The stub is replaced by the inflated view, so it can be inflated only once. The null
            // check on findToolbar keeps later calls from trying again.
            ViewStub stub = this.activity.findViewById(R.id.find_toolbar_stub);
            findToolbar = (FindToolbar) stub.inflate();
            findToolbar.setTabModelSelector(tabModelSelector);
            findToolbar.setActionModeCallbackForTextEdit(actionModeCallback);
            findToolbar.setObserver(new FindObserver() {
                @Override
                public void onShown() {
                    for (FindObserver observer : (Iterable<FindObserver>) observers) {
                        observer.onShown();
                    }
                }

                @Override
                public void onHidden() {
                    for (FindObserver observer : (Iterable<FindObserver>) observers) {
                        observer.onHidden();
                    }
                }
            });
        }

        // Runs on every call, including the first one, after setup.
        findToolbar.activate();
    }

}
