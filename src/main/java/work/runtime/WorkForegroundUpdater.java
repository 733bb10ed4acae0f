/*
 * Holds what a foreground update needs: the foreground controller, the task executors and the
 * WorkSpec DAO taken from the work database at construction. SetForegroundRunnable reads
 * workSpecDao and foregroundProcessor from it.
 */
package work.runtime;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import executors.WorkExecutors;
import foreground.ForegroundController;
import work.ForegroundHandler;
import work.WorkLogger;

public final class WorkForegroundUpdater implements ForegroundHandler {
    public final ForegroundController foregroundProcessor;
    public final WorkExecutors taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        WorkLogger.tagFor("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundController foregroundProcessor, WorkExecutors taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
