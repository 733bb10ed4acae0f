/*
 * Suspension frame for ContentRepository.runCacheOperation, which is re-entered with only this
 * frame after the resumed value is stored and label's high bit set.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class UploadContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final ContentRepository repository;

    public UploadContinuation(ContentRepository contentRepository, Resumable continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRunCacheOperation = this.repository.runCacheOperation(this);
        // The suspension marker passes through; any other result is wrapped in a ResultBox.
        return objRunCacheOperation == CoroutineState.COROUTINE_SUSPENDED ? objRunCacheOperation : new ResultBox(objRunCacheOperation);
    }
}
