/*
 * Suspension state for ContentRepository.getCachedFile: resuming records the value, sets the sign
 * bit of label, and calls getCachedFile again with a null first argument and this continuation.
 */
package app.sync;

import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;

public final class ProbeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentRepository this$0;

    public ProbeContinuation(ContentRepository contentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cachedFile = this.this$0.getCachedFile(null, this);
        // Non-suspended results are wrapped in a ResultBox.
        return cachedFile == CoroutineState.COROUTINE_SUSPENDED ? cachedFile : new ResultBox(cachedFile);
    }
}
