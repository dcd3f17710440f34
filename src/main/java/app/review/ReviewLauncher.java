/*
 * A Runnable that stores an activity and, when run, passes it to ReviewHelper.requestReview, which
 * lets the review request be deferred through a handler.
 */
package app.review;

import android.app.Activity;

final public class ReviewLauncher implements Runnable
{
    public final Activity activity;
    
    public ReviewLauncher(Activity activity)
    {
        this.activity = activity;
    }
    
    @Override
    final public void run()
    {
        ReviewHelper.requestReview(activity);
    }
}
