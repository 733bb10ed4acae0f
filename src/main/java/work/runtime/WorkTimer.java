/*
 * Tracks per-work timers in two maps keyed by WorkId and guarded by one lock: intervals, and
 * timeouts holding the listener to notify. WorkTimerRunnable clears the same entries when a timer
 * fires.
 */
package work.runtime;

import java.util.HashMap;
import java.util.Objects;

import engine.TimerScheduler;
import model.WorkId;
import work.WorkLogger;

public final class WorkTimer {
    public final TimerScheduler callback;
    public final HashMap intervals;
    public final Object lock;
    public final HashMap timeouts;

    static {
        WorkLogger.tagFor("WorkTimer");
    }

    public WorkTimer(TimerScheduler callback) {
        this.callback = callback;
        this.intervals = new HashMap();
        this.timeouts = new HashMap();
        this.lock = new Object();
    }

    public final void cancelTimer(WorkId workId) {
        synchronized (this.lock) {
            // Cancelling an unknown or already fired timer does nothing; the timeout entry is
            // dropped only when an interval entry was present.
            if (this.intervals.remove(workId) != null) {
                WorkLogger.getInstance().getClass();
                Objects.toString(workId);
                this.timeouts.remove(workId);
            }
        }
    }
}
