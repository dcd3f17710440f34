/*
 * Gives access to one Handler bound to the main looper and created at class load. Every post,
 * delay and cancel helper goes through getHandler, so the work runs on the UI thread whatever
 * thread calls it. init has an empty body; calling it only forces the class and its handler to
 * load.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

abstract public class HandlerUtils
{
    
   
    public final static Object lock = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public static void init(){}
    
    /**
     * 是否主线程
     */
    public static boolean isMainThread()
    {
        // On a thread without a looper, myLooper is null and the result is false.
        return getHandler().getLooper() == Looper.myLooper();
    }
    
    /**
     * 返回默认handler
     */
    public static Handler getHandler()
    {
        // The lock guards only the read of a final field, and every call returns the same handler.
        synchronized (lock)
        {
            return mainHandler;
        }
    }

    /**
     * Behaves the same as postDelayedRunnableFirst, with the delay and the runnable in the
     * opposite order.
     */
    public static void postDelayed3(final long delay, final Runnable runnable)
    {
        final Handler handler = getHandler();
        handler.postDelayed(runnable, delay);
    }
    
    public static void postDelayedRunnableFirst(Runnable runnable, long delay)
    {
        getHandler().postDelayed(runnable, delay);
    }
    
    /**
     * 默认的handler post方式
     */
    public static void post2(Runnable runnable){
        getHandler().post(runnable);
    }
    
    /**
     * 取消指定runnable
     */
    public static void cancel(Runnable runnable){
        // Only pending posts of this same runnable instance are removed; one that is already
        // running is not stopped.
        getHandler().removeCallbacks(runnable);
    }
}
