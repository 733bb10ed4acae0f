/*
 * Suspension frame for ContentRepository.downloadCreative, re-entered with a null first argument
 * and this frame after the resumed value is stored and label's high bit set.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class SyncContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final ContentRepository repository;

    public SyncContinuation(ContentRepository contentRepository, Resumable continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objDownloadCreative = this.repository.downloadCreative(null, this);
        // The suspension marker passes through; any other result is wrapped in a ResultBox.
        return objDownloadCreative == CoroutineState.COROUTINE_SUSPENDED ? objDownloadCreative : new ResultBox(objDownloadCreative);
    }
}
