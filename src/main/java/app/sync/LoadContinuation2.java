/*
 * Resuming stores the value, sets the sign bit of label while keeping its low bits, and re-enters
 * clearCache with this object; the suspension marker is returned as is and any other result is
 * boxed in a ResultBox.
 */
package app.sync;

import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;

/**
 * Continuation that resumes PlaylistHealthMonitor.clearCache.
 */
public final class LoadContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaylistHealthMonitor this$0;

    public LoadContinuation2(PlaylistHealthMonitor playlistHealthMonitor, Continuation continuation) {
        super(continuation);
        this.this$0 = playlistHealthMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objClearCache = this.this$0.clearCache(this);
        return objClearCache == CoroutineState.COROUTINE_SUSPENDED ? objClearCache : new ResultBox(objClearCache);
    }
}
