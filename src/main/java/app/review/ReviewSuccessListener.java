/*
 * A success callback that forwards the task result, together with the SuccessFlow given at
 * construction, to AuthorityUtils.handleSuccess.
 */
package app.review;

import com.google.android.gms.tasks.OnSuccessListener;

import app.flow.SuccessFlow;

final public class ReviewSuccessListener implements OnSuccessListener
{
    public final SuccessFlow flow;
    
    public ReviewSuccessListener(SuccessFlow flow)
    {
        this.flow = flow;
    }
    
    /**
     * The listener is raw-typed, so the result arrives as Object and is passed on unchecked.
     */
    @Override
    final public void onSuccess(Object result)
    {
        AuthorityUtils.handleSuccess(this.flow, result);
    }
}
