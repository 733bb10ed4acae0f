/*
 * Resuming stores the value, sets the sign bit of label, and calls sendTelemetryEvent again with
 * every regular argument null or 0L, so only this continuation is passed with content.
 */
package app.sync;

import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;

/**
 * Continuation that resumes TelemetryRepositoryImpl.sendTelemetryEvent.
 */
public final class StreamContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TelemetryRepositoryImpl this$0;

    public StreamContinuation(TelemetryRepositoryImpl telemetryRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = telemetryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sent = this.this$0.sendTelemetryEvent(null, null, null, null, 0L, null, null, null, this);
        // The suspension marker passes through; other results are boxed in a ResultBox.
        return sent == CoroutineState.COROUTINE_SUSPENDED ? sent : new ResultBox(sent);
    }
}
