/*
 * Queues submitted tasks and hands them to an underlying ExecutorService, starting one from
 * execute only while no task is active. Each task is queued wrapped in a WorkLambda; active holds
 * the task last handed over, and scheduleNext pulls the next one off the queue.
 */
package work.runtime;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import work.WorkLambda;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        // Reads and writes tasks and active without locking; execute calls it while holding lock.
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        // An empty queue leaves active null, so the next execute starts its task at once.
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }

    public final boolean hasPending() {
        boolean pending;
        synchronized (this.lock) {
            pending = !this.tasks.isEmpty();
        }
        return pending;
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            // The task is queued wrapped in a WorkLambda together with this executor, not handed
            // over directly.
            this.tasks.add(new WorkLambda(this, runnable, 5));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
