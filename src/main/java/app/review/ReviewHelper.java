/*
 * Runs the Play in-app review flow in two asynchronous steps: requestReviewFlow fetches a
 * ReviewInfo, and only when that task succeeds is launchReviewFlow called with the same activity.
 * requestReviewDelayed wraps the activity in a ReviewLauncher and posts it on the main handler, so
 * the same request starts 500 ms later. Exceptions at either step are printed and swallowed, and
 * the caller is never told whether a review was shown.
 */
package app.review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.util2.HandlerUtils;

abstract public class ReviewHelper
{
    
    /**
     * 请求显示完整评论说明
     */
    public static void requestReview(Activity activity)
    {
        try
        {
            // The manager is built from the application context, but the activity itself is still
            // needed later to launch the flow.
            final ReviewManager manager = ReviewManagerFactory.create(activity.getApplicationContext());
            final Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(
                    (OnCompleteListener<ReviewInfo>) task -> {
                        // A failed request ends the flow here with no retry or fallback.
                        if (task.isSuccessful())
                        {
                            // We got the ReviewInfo object
                            final ReviewInfo reviewInfo = task.getResult();
                            try
                            {
                                final Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                                flow.addOnCompleteListener(
                                        (OnCompleteListener<Void>) task1 -> {
                                            // Nothing to do once the flow has finished.
                                        });
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public static void requestReviewDelayed(Activity activity)
    {
        // The delay is in milliseconds, and the posted launcher keeps the activity referenced
        // until it runs.
        HandlerUtils.postDelayedRunnableFirst(new ReviewLauncher(activity), 500);
    }
}
