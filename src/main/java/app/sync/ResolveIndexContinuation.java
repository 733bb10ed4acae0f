/*
 * Suspension frame for TelemetryRepository.uploadPendingEvents that keeps the resumed value and
 * its label, handing control back to that method on each resume.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class ResolveIndexContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final TelemetryRepository repository;

    public ResolveIndexContinuation(TelemetryRepository telemetryRepository, Resumable continuation) {
        super(continuation);
        this.repository = telemetryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume. uploadPendingEvents is re-entered with this
        // frame, null and 0.
        this.label |= Integer.MIN_VALUE;
        Object objUploadPendingEvents = this.repository.uploadPendingEvents(null, 0, this);
        // A suspension marker goes back to the caller untouched; any other result comes back
        // wrapped in a ResultBox.
        return objUploadPendingEvents == CoroutineState.COROUTINE_SUSPENDED ? objUploadPendingEvents : new ResultBox(objUploadPendingEvents);
    }
}
