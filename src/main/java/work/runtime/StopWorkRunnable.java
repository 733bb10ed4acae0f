/*
 * Stops one worker identified by a token, passing the stop reason either way: in foreground mode
 * it takes the worker out of the processor and stops that handle directly, otherwise it calls
 * processor.stopWork.
 */
package work.runtime;

import engine.WorkProcessor;
import engine.WorkToken;
import engine.WorkerHandle;
import work.WorkLogger;

public final class StopWorkRunnable implements Runnable {
    public final boolean foreground;
    public final WorkProcessor processor;
    public final int reason;
    public final WorkToken token;

    public StopWorkRunnable(WorkProcessor processor, WorkToken token, boolean foreground, int reason) {
        this.processor = processor;
        this.token = token;
        this.foreground = foreground;
        this.reason = reason;
    }

    @Override
    public final void run() {
        if (this.foreground) {
            WorkProcessor processor = this.processor;
            WorkToken token = this.token;
            int reason = this.reason;
            String workSpecId = token.id.workSpecId;
            WorkerHandle workerHandle;
            // takeWorker runs under the processor's lock; the stop itself happens after the lock
            // is released.
            synchronized (processor.lock) {
                workerHandle = processor.takeWorker(workSpecId);
            }
            WorkProcessor.stopWorker(workerHandle, reason);
        } else {
            // The non-foreground path hands stopWork the whole token rather than just its id.
            this.processor.stopWork(this.token, this.reason);
        }
        WorkLogger logger = WorkLogger.getInstance();
        WorkLogger.tagFor("StopWorkRunnable");
        String workSpecId = this.token.id.workSpecId;
        logger.getClass();
    }
}
