/*
 * Holds one Handler on the main looper, used to check whether the caller runs on the main thread
 * and to post work there.
 */
package app.browser.image;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
  public static final Object LOCK = new Object();

  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  public static void ensureMainThread() {
  }

  public static boolean isMainThread() {
    // A thread with no looper gets null from myLooper, so the check returns false.
    return getMainHandler().getLooper() == Looper.myLooper();
  }

  public static Handler getMainHandler() {
    synchronized(LOCK) {
      return MAIN_HANDLER;
    }
  }

  public static void runOnMainThread(Runnable runnable) {
    getMainHandler().post(runnable);
  }

  public static void runOnMainThreadDelayed(Runnable runnable,long delay) {
    // The delay is in milliseconds.
    getMainHandler().postDelayed(runnable, delay);
  }

}
