/*
 * Per-worker task queue made of a 128-slot ring buffer plus one lastScheduledTask slot, all
 * changed through atomic field updaters. A new task normally takes the slot and pushes the task it
 * displaces into the buffer; when the buffer already holds 127 tasks the pushed task is handed
 * back to the caller. The owner takes from the slot first and then from the buffer. Other queues
 * steal any buffered task, only mode-1 buffered tasks, or the slot task once it has waited at
 * least minStealDelay.
 */
package scheduler.queue;

import async.core.Assertions;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LocalTaskQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(LocalTaskQueue.class,
            Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class,
            "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class,
            "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class,
            "blockingTasksInBuffer");
    // Ring buffer of 128 slots; indices are masked with 0x7F.
    public final AtomicReferenceArray<Task> buffer = new AtomicReferenceArray<Task>(128);
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;

    /**
     * Bit 0x2 in n forces b to false, so every caller passing 2 routes the task through the slot.
     */
    public static Task exchangeLastTaskDefault(final LocalTaskQueue queue, Task task, boolean b, int n, Object o) {
        if ((n & 0x2) != 0x0) {
            b = (false);
        }
        return queue.exchangeLastTask(task, b);
    }

    /**
     * Claims a position by advancing consumerIndex with CAS, then takes the task out with
     * getAndSet. A lost CAS retries; a slot already cleared, for example by tryStealBlocking, is
     * skipped once the index has moved past it. Returns null when the consumer index reaches the
     * producer index.
     */
    public final Task poll() {
        while (true) {
            final int consumerIndex = this.consumerIndex;
            if (consumerIndex - this.producerIndex == 0) {
                return null;
            }
            // Masking maps the growing index onto 0..127, e.g. index 130 lands in slot 2;
            // differences between the indices stay correct when the ints wrap.
            final int index = consumerIndex & 0x7F;
            if (!LocalTaskQueue.consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                continue;
            }
            final Task andSet = this.buffer.getAndSet(index, null);
            if (andSet == null) {
                continue;
            }
            this.onTaskTaken(andSet);
            return andSet;
        }
    }

    /**
     * With b true the task goes straight into the buffer. Otherwise it replaces the slot and the
     * task it displaces, if any, is buffered; the result is a task that did not fit, or null.
     */
    public final Task exchangeLastTask(final Task task, final boolean b) {
        if (b) {
            return this.addToBuffer(task);
        }
        final Task previous = (Task)LocalTaskQueue.lastScheduledTaskUpdater.getAndSet(this, task);
        if (previous == null) {
            return null;
        }
        return this.addToBuffer(previous);
    }

    /**
     * The buffer counts as full at 127 tasks: producerIndex 200 and consumerIndex 73 give 127, so
     * the task is returned. Otherwise it yields until the target slot is empty, since poll
     * advances consumerIndex before clearing the slot, then publishes with lazySet and only
     * afterwards bumps producerIndex.
     */
    public final Task addToBuffer(final Task task) {
        final boolean b = task.taskContext.getTaskMode() == 1;
        if (b) {
            LocalTaskQueue.blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        if (this.bufferSize() == 127) {
            return task;
        }
        else {
            final int index = this.producerIndex & 0x7F;
            while (this.buffer.get(index) != null) {
                Thread.yield();
            }
            this.buffer.lazySet(index, task);
            LocalTaskQueue.producerIndexUpdater.incrementAndGet(this);
            return null;
        }
    }

    /**
     * Lowers the mode-1 count for a task removed by poll; with assertions on, a negative count
     * raises an error.
     */
    public final void onTaskTaken(final Task task) {
        if (task == null) {
            return;
        }
        if (task.taskContext.getTaskMode() == 1) {
            final int remaining = LocalTaskQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
            if (Assertions.isEnabled() && remaining < 0) {
                throw new AssertionError();
            }
        }
    }

    /**
     * Buffered tasks plus one when the slot is occupied; the fields are read without locking, so
     * the value is a snapshot.
     */
    public final int size() {
        int n = this.bufferSize();
        if (this.lastScheduledTask != null) {
            ++n;
        }
        return n;
    }

    public final int bufferSize() {
        return this.producerIndex - this.consumerIndex;
    }

    public final void drain(final TaskConsumer taskConsumer) {
        final Task task = (Task)LocalTaskQueue.lastScheduledTaskUpdater.getAndSet(this, null);
        if (task != null) {
            taskConsumer.accept(task);
        }
        do {}
        while (this.pollInto(taskConsumer));
    }

    /**
     * The slot, holding the newest task, is served before the older buffered tasks.
     */
    public final Task pollNext() {
        final Task task = (Task)LocalTaskQueue.lastScheduledTaskUpdater.getAndSet(this, null);
        if (task == null) {
            return this.poll();
        }
        return task;
    }

    public final boolean pollInto(final TaskConsumer taskConsumer) {
        final Task poll = this.poll();
        if (poll == null) {
            return false;
        }
        taskConsumer.accept(poll);
        return true;
    }

    /**
     * Scans the victim's buffer from its consumer index up to a producer index read once, stopping
     * early when the victim's mode-1 count is zero. The first mode-1 task whose slot it clears by
     * CAS moves into this queue's slot and -1 is returned; otherwise it falls back to the victim's
     * slot, mode-1 only. The victim's consumerIndex is not advanced here; its poll later skips the
     * emptied slot.
     */
    public final long tryStealBlocking(final LocalTaskQueue localTaskQueue) {
        // The thief's buffer must be empty so that a task displaced from its slot always fits.
        if (Assertions.isEnabled() && this.bufferSize() != 0) {
            throw new AssertionError();
        }
        int consumerIndex = localTaskQueue.consumerIndex;
        final int producerIndex = localTaskQueue.producerIndex;
        final AtomicReferenceArray<Task> buffer = localTaskQueue.buffer;
        while (consumerIndex != producerIndex) {
            final int index = consumerIndex & 0x7F;
            if (localTaskQueue.blockingTasksInBuffer == 0) {
                break;
            }
            final Task task = buffer.get(index);
            if (task == null || task.taskContext.getTaskMode() != 1 || !buffer.compareAndSet(index, task, null)) {
                ++consumerIndex;
            }
            else {
                LocalTaskQueue.blockingTasksInBufferUpdater.decrementAndGet(localTaskQueue);
                exchangeLastTaskDefault(this, task, false, 2, null);
                return -1L;
            }
        }
        return this.stealLastScheduled(localTaskQueue, true);
    }

    /**
     * Takes the oldest buffered task through the victim's poll, which also lowers the victim's
     * mode-1 count, and falls back to the victim's slot when the buffer is empty.
     */
    public final long trySteal(final LocalTaskQueue localTaskQueue) {
        if (Assertions.isEnabled() && this.bufferSize() != 0) {
            throw new AssertionError();
        }
        final Task poll = localTaskQueue.poll();
        if (poll != null) {
            final Task exchangeLastTaskDefault = exchangeLastTaskDefault(this, poll, false, 2, null);
            if (Assertions.isEnabled() && exchangeLastTaskDefault != null) {
                throw new AssertionError();
            }
            return -1L;
        }
        return this.stealLastScheduled(localTaskQueue, false);
    }

    /**
     * Returns -1 after a steal, -2 when nothing can be taken (empty slot, or b set and the task
     * not mode 1), or otherwise the time left before the slot task may be stolen. With
     * minStealDelay 100 and a task submitted 30 units ago it returns 70. The CAS loop retries if
     * the victim changed its slot meanwhile.
     */
    public final long stealLastScheduled(final LocalTaskQueue localTaskQueue, final boolean b) {
        Task task;
        do {
            task = (Task)localTaskQueue.lastScheduledTask;
            if (task == null) {
                return -2L;
            }
            if (b && task.taskContext.getTaskMode() != 1) {
                return -2L;
            }
            final long l = SchedulerSettings.timeSource.currentTime() - task.submissionTime;
            final long minDelay = SchedulerSettings.minStealDelay;
            // Too recent to steal; report how long to wait.
            if (l < minDelay) {
                return minDelay - l;
            }
        } while (!LocalTaskQueue.lastScheduledTaskUpdater.compareAndSet(localTaskQueue, task, null));
        exchangeLastTaskDefault(this, task, false, 2, null);
        return -1L;
    }
}
