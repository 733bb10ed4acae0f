/*
 * Decides whether a worker's foreground information must be fetched before it runs, and exposes
 * the answer through future. When it must, run posts a DispatchLambda on the callback executor
 * with a fresh pending value and registers a WorkLambda listener on that value, also on the
 * callback executor.
 */
package work.runtime;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import dispatch.DispatchLambda;
import executors.WorkExecutors;
import futures.CompletableValue;
import futures.PendingValue;
import work.ForegroundHandler;
import work.WorkLambda;
import work.WorkLogger;
import work.WorkerTask;

public final class WorkForegroundRunnable implements Runnable {
    public static final int NO_FLAGS = 0;
    public final Context context;
    public final CompletableValue future;
    public final WorkerTask foregroundInfo;
    public final ForegroundHandler foregroundUpdater;
    public final WorkExecutors taskExecutor;
    public final WorkSpec workSpec;

    static {
        WorkLogger.tagFor("WorkForegroundRunnable");
    }

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, WorkerTask foregroundInfo, WorkForegroundUpdater workForegroundUpdater, WorkExecutors taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundInfo = foregroundInfo;
        this.foregroundUpdater = workForegroundUpdater;
        this.taskExecutor = taskExecutor;
        // The future starts incomplete; run completes it at once on the fast path.
        this.future = new CompletableValue();
    }

    @Override
    public final void run() {
        // Only expedited work before API 31 goes through the callback executor; otherwise the future completes at once.
        if ((!this.workSpec.expedited || Build.VERSION.SDK_INT >= 31)) {
            this.future.set(null);
            return;
        }
        // The same new value goes to the dispatched task and to the listener, and both run on the
        // callback executor.
        PendingValue updateNotification = new CompletableValue();
        WorkExecutors taskExecutor = this.taskExecutor;
        taskExecutor.callbackExecutor.execute(new DispatchLambda(this, 8, updateNotification));
        updateNotification.addListener(new WorkLambda(this, 6, updateNotification), taskExecutor.callbackExecutor);
    }
}
