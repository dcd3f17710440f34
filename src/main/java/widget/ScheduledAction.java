package widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import app.util2.HandlerUtils;

/**
 * The wait shown while an ad is on its way: attach puts a spinner over the activity, execute takes
 * it away; start shows it for a delay and then runs the action.
 */
public class ScheduledAction {

    public Dialog dialog;

    public void attach(Activity activity) {
        attach(activity, false);
    }

    public void attach(Activity activity, boolean cancelable) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void execute() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void start(Activity activity, boolean cancelable, long delayMillis, Runnable action) {
        attach(activity, cancelable);
        HandlerUtils.postDelayedRunnableFirst(() -> {
            execute();
            action.run();
        }, delayMillis);
    }
}
