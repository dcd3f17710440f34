/*
 * Runnable that holds a result callback and a silent flag and, when run, hands both to
 * MediaSaver.notifyCallback.
 */
package app.download3;

public final class DownloadCompleteRunnable implements Runnable {
   public final MediaSaver.ResultCallback callback;
   public final boolean silent;

   public DownloadCompleteRunnable(MediaSaver.ResultCallback callback, boolean silent) {
      this.callback = callback;
      this.silent = silent;
   }

   @Override
   public final void run() {
      MediaSaver.notifyCallback(this.callback, this.silent);
   }
}
