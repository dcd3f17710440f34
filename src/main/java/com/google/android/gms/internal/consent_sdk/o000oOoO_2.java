/*
 * Runs submitted tasks one at a time on a single pooled worker thread, and runs a task directly
 * when the caller is already that worker. OooO00o creates each worker with a number taken from the
 * counter OooOo and stores it in the weak reference OooOoO. execute then checks the calling thread
 * against that reference to decide between running inline and queueing.
 */
package com.google.android.gms.internal.consent_sdk;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class o000oOoO_2 implements Executor {
    public final AtomicInteger OooOo = new AtomicInteger(1);
    /**
     * Holding the thread weakly does not keep a finished worker reachable; until a thread is
     * recorded, get() returns null and execute always queues.
     */
    public WeakReference OooOoO = new WeakReference(null);
    public final ThreadPoolExecutor OooOoO0;

    public o000oOoO_2(String namePrefix) {
        zzcx threadFactory = new zzcx(this,
                "Google consent worker");
        this.OooOoO0 = new ThreadPoolExecutor(1, 1,
                30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // With its one core thread allowed to time out, the pool lets an idle worker end after 30
        // seconds, so a later task runs on a new thread.
        this.OooOoO0.allowCoreThreadTimeOut(true);
    }

    // Creates a numbered worker thread and remembers it as the current worker.
    public static Thread OooO00o(o000oOoO_2 workerExecutor, String name, Runnable runnable) {
        Thread thread = new Thread(runnable, "Google consent worker #" +
                workerExecutor.OooOo.getAndIncrement());
        // Each new thread replaces the previous record, so only the most recent worker counts as
        // the current one.
        workerExecutor.OooOoO = new WeakReference(thread);
        return thread;
    }

    // Runs inline when already on the worker thread.
    @Override
    public final void execute(Runnable command) {
        // A task submitted from the worker itself runs at once, ahead of anything already waiting
        // in the queue, rather than after it.
        if (Thread.currentThread() == this.OooOoO.get()) {
            command.run();
        } else {
            this.OooOoO0.execute(command);
        }
    }
}
