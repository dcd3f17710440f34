/*
 * Builds fixed-size thread pools that queue surplus tasks and returns them wrapped, so callers
 * cannot change their settings. The single-thread method goes through the sized method with a pool
 * size of one.
 */
package app.drawable;

import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.base.zar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BlockingExecutorFactory implements zaq {
  public BlockingExecutorFactory(zar unusedParam) {}

  @Override
  public final ExecutorService OooO00o(
          int corePoolSize,
          ThreadFactory threadFactory,
          int unused) {
    // Core and maximum sizes are equal and the LinkedBlockingQueue is unbounded, so the pool never
    // grows past corePoolSize and extra tasks wait in the queue.
    ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
    // Lets core threads also end after 60 idle seconds, so an idle pool holds no threads.
    threadPoolExecutor.allowCoreThreadTimeOut(true);

    // The wrapper hides the ThreadPoolExecutor setters from callers.
    return Executors.unconfigurableExecutorService(threadPoolExecutor);
  }

  @Override
  public final ExecutorService OooO0O0(
          ThreadFactory threadFactory,
          int unused) {
    return OooO00o( 1, threadFactory,  1);
  }
}
