/*
 * Worker thread that drains a shared BlockingQueue of oO0Ooooo tasks for a zzhz executor. It takes
 * a permit from the executor's OooOoo0() before doing any work and runs each polled task at a
 * chosen priority. When the queue is empty, it waits up to 30 seconds on its own monitor. If the
 * queue is still empty under the executor's OooOoOO() lock, OooO0O0() returns the permit, wakes
 * that lock's waiters and clears the executor's reference to this thread.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class oO0o0o extends Thread {
    public final zzhz OooOoOO;
    /**
     * Set by OooO0O0() so its cleanup runs at most once, even though both the idle exit and the
     * finally block call it.
     */
    public boolean OooOoO = false;
    /**
     * Monitor used only for the idle wait in run(); OooO00o() notifies it to end that wait early.
     */
    public final Object OooOo;
    public final BlockingQueue OooOoO0;

    public oO0o0o(zzhz executor, String str, BlockingQueue blockingQueue) {
        super();
        executor.getClass();
        this.OooOoOO = executor;
        Preconditions.OooOOO0(str);
        Preconditions.OooOOO0(blockingQueue);
        this.OooOo = new Object();
        this.OooOoO0 = blockingQueue;
        setName(str);
    }

    public final void OooO00o() {
        synchronized (this.OooOo) {
            this.OooOo.notifyAll();
        }
    }

    /**
     * Takes the same executor lock that run() holds for its last empty check; Java monitors are
     * reentrant, so calling this from inside that block does not deadlock.
     */
    public final void OooO0O0() {
        zzhz executor = this.OooOoOO;
        synchronized (executor.OooOoOO()) {
            if (!this.OooOoO) {
                executor.OooOoo0().release();
                executor.OooOoOO().notifyAll();
                // Clears whichever executor slot points at this thread; if neither does, only an
                // error is logged and the flag is still set.
                if (this == executor.OooOo0o()) {
                    executor.OooOo(null);
                } else {
                    if (this == executor.OooOoO0()) {
                        executor.OooOoO(null);
                    } else {
                        executor.OooO00o.OooO00o().OooOOO().OooO00o("Current scheduler thread is neither worker nor network");
                    }
                }
                this.OooOoO = true;
            }
        }
    }

    public final void OooO0OO(InterruptedException e) {
        zzhz executor = this.OooOoOO;
        executor.OooO00o.OooO00o().OooOOo0().OooO0O0(String.valueOf(getName()).concat(" was interrupted"), e);
    }

    @Override
    public final void run() {
        boolean z = false;
        // Retries until a permit is taken; an interrupt is logged and the loop tries again.
        while (!z) {
            try {
                this.OooOoOO.OooOoo0().acquire();
                z = true;
            } catch (InterruptedException e) {
                OooO0OO(e);
            }
        }
        try {
            // Read once, so tasks that keep the thread's priority get the starting value even
            // after earlier tasks lowered it to 10.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                oO0Ooooo priorityTask = (oO0Ooooo) this.OooOoO0.poll();
                if (priorityTask != null) {
                    // background priority unless the task asks to keep the thread's own priority
                    android.os.Process.setThreadPriority(true != priorityTask.OooOoO0 ? 10 : threadPriority);
                    priorityTask.run();
                } else {
                    synchronized (this.OooOo) {
                        // Checked again under the lock because a task may have been queued after
                        // poll() returned null; OooOoo() runs just before the wait.
                        if (this.OooOoO0.peek() == null) {
                            this.OooOoOO.OooOoo();
                            try {
                                this.OooOo.wait(30000);
                            } catch (InterruptedException e2) {
                                OooO0OO(e2);
                            }
                        }
                    }
                    synchronized (this.OooOoOO.OooOoOO()) {
                        // An empty queue after the wait means the thread retires and exits;
                        // otherwise the loop polls the new task.
                        if (this.OooOoO0.peek() == null) {
                            OooO0O0();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Covers a task throwing out of run(); after the idle exit this second call does
            // nothing because OooOoO is already true.
            OooO0O0();
        }
    }
}
