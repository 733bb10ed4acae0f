/*
 * Moves a running work item into the foreground and reports the outcome on a future. Unless the
 * future already holds a cancellation, it looks up the WorkSpec, rejects one that is missing or
 * finished, asks the foreground processor to start foreground for that id and starts the
 * foreground service with an intent built from the notice. Success sets the future to null; any
 * thrown error becomes the future's exception instead.
 */
package work.runtime;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.UUID;

import engine.WorkProcessor;
import foreground.ForegroundIntents;
import futures.Cancellation;
import futures.CompletableValue;
import support.CommonUtils;
import work.ForegroundNotice;

public final class SetForegroundRunnable implements Runnable {
    public final Context context;
    public final ForegroundNotice foregroundInfo;
    public final CompletableValue future;
    public final WorkForegroundUpdater foregroundUpdater;
    public final UUID workSpecId;

    public SetForegroundRunnable(WorkForegroundUpdater workForegroundUpdater, CompletableValue future, UUID uuid, ForegroundNotice foregroundInfo, Context context) {
        this.foregroundUpdater = workForegroundUpdater;
        this.future = future;
        this.workSpecId = uuid;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A cancelled future skips the foreground work but still reaches the set call below.
            if (!(this.future.value instanceof Cancellation)) {
                String uuid = this.workSpecId.toString();
                WorkSpecDao workSpecDao = this.foregroundUpdater.workSpecDao;
                WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                // A request that arrives after the work finished becomes an error on the future
                // rather than escaping the thread.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ((WorkProcessor) this.foregroundUpdater.foregroundProcessor).startForeground(uuid, this.foregroundInfo);
                // The service intent carries the work id taken from the WorkSpec and the same
                // notice given to the processor.
                this.context.startService(ForegroundIntents.createStartIntent(this.context, CommonUtils.workIdOf(workSpec), this.foregroundInfo));
            }
            this.future.set(null);
        } catch (Throwable th) {
            this.future.setException(th);
        }
    }
}
