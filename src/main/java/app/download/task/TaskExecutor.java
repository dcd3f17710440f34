/*
 * Lazily creates one shared thread pool for download work, sized from the DownloadManager's
 * maximum concurrent downloads times its per-download thread count. Callers get it through
 * getInstance and pass Runnables to execute. DownloadThreadFactory supplies sequentially named
 * threads, and IgnoreRejectedHandler takes the tasks the pool cannot accept.
 */
package app.download.task;

import com.calnevia.tools.downloader.DownloadManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    public static TaskExecutor instance;

    public final ThreadPoolExecutor executor;

    public TaskExecutor() {
        DownloadManager config = DownloadManager.getInstance();
        int cpuCount = config.getMaxDownloadCount() * config.getThreadCount();
        // With 3 downloads of 2 threads each, the product 6 gives 12 core and 24 maximum threads;
        // because the queue holds 128 tasks, threads beyond the 12 core ones start only once those
        // 128 slots are full, and idle extra threads end after 30 seconds.
        executor = new ThreadPoolExecutor(cpuCount * 2, cpuCount * 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), new DownloadThreadFactory(), new IgnoreRejectedHandler());
    }

    public static TaskExecutor getInstance() {
        // The pool is built on the first call, so DownloadManager has to be configured by then,
        // since the constructor reads its counts.
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static class DownloadThreadFactory implements ThreadFactory {
        public final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public DownloadThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "puredownloader-pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads are numbered from 1 within this factory, as in
            // puredownloader-pool-1-thread-1, and set to non-daemon normal priority whatever the
            // creating thread had.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);

            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    public static class IgnoreRejectedHandler implements RejectedExecutionHandler {
        public IgnoreRejectedHandler() {
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            r.toString();
            executor.toString();
        }
    }

}
