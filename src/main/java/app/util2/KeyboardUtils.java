/*
 * Hides or shows the soft keyboard for a view through InputMethodManager. hideKeyboard returns the
 * manager's result, or false for a null view. showKeyboard tries at once and, if the call throws
 * IllegalArgumentException, retries on a Handler bound to the calling thread's looper. It must
 * therefore be called from a thread that has a looper, such as the main thread.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicInteger;

abstract public class KeyboardUtils
{
    
    public static boolean hideKeyboard(View view)
    {
        if (view != null)
        {
            // The request uses the view's window token with flags 0.
            return ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        else
        {
            return false;
        }
    }
    
    public static void showKeyboard(final View view)
    {
        if (view != null)
        {
            // The no-argument Handler constructor binds to the current thread's looper and throws
            // on a thread that has none.
            final Handler handler = new Handler();
            // The counter is shared by every repost of the same runnable, so attempts are counted
            // across retries.
            final AtomicInteger integer = new AtomicInteger();
            Runnable runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    final InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    try
                    {
                        // The boolean result is ignored, and only an exception leads to a retry; a
                        // false result does not.
                        manager.showSoftInput(view, 0);
                    }
                    catch (IllegalArgumentException e)
                    {
                        // Retry up to 10 times, 100 ms apart
                        if (integer.incrementAndGet() <= 10)
                        {
                            // The initial call plus 10 retries gives at most 11 attempts over
                            // about one second, after which it gives up silently.
                            handler.postDelayed(this, 100);
                        }
                    }
                }
            };
            // The first attempt runs at once on the calling thread, not through the handler.
            runnable.run();
        }
    }
}
