/*
 * Fires the timer for one WorkId: under the timer's lock it removes the interval entry and, if
 * there was one, removes the timeout listener and queues a DelayHandlerTask on that handler's
 * executor.
 */
package work.runtime;

import java.util.Objects;

import alarms.DelayHandler;
import alarms.DelayHandlerTask;
import model.WorkId;
import work.WorkLogger;

public final class WorkTimerRunnable implements Runnable {
    public final WorkTimer timer;
    public final WorkId workId;

    public WorkTimerRunnable(WorkTimer workTimer, WorkId workId) {
        this.timer = workTimer;
        this.workId = workId;
    }

    @Override
    public final void run() {
        WorkTimer workTimer = this.timer;
        Object obj = workTimer.lock;
        WorkId workId = this.workId;
        synchronized (obj) {
            // Removing the interval first makes the fire one-shot: a second run, or a run after
            // cancelTimer, finds nothing and only logs.
            if (workTimer.intervals.remove(workId) != null) {
                TimerExpiryListener listener = (TimerExpiryListener) workTimer.timeouts.remove(workId);
                if (listener != null) {
                    // The listener is cast to DelayHandler, so any other TimerExpiryListener
                    // throws ClassCastException here.
                    DelayHandler delayHandler = (DelayHandler) listener;
                    WorkLogger logger = WorkLogger.getInstance();
                    Objects.toString(workId);
                    logger.getClass();
                    // The task is handed to the handler's executor while the timer's lock is still
                    // held.
                    delayHandler.executor.execute(new DelayHandlerTask(delayHandler, 4));
                }
            } else {
                WorkLogger.getInstance().getClass();
                String.format("Timer with %s is already marked as complete.", workId);
            }
        }
    }
}
