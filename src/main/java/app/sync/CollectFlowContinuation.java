/*
 * Suspension frame that stores the resumed value, sets the high bit of label and re-enters the
 * callback's emit with null and itself.
 */
package app.sync;

import callbacks.ObservableCallback;
import continuations.ContinuationFrame;
import coroutines.Resumable;

public final class CollectFlowContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final ObservableCallback callback;

    public CollectFlowContinuation(ObservableCallback observableCallback, Resumable continuation) {
        super(continuation);
        this.callback = observableCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the repository frames, emit's return value is handed back unwrapped, suspension
        // marker or not.
        return this.callback.emit(null, this);
    }
}
