package app.sync;

import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;

/**
 * Continuation that resumes PlaylistHealthMonitor.syncContent.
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
        Object objSyncContent = this.this$0.syncContent(this);
        // COROUTINE_SUSPENDED passes through unchanged; any other value is wrapped in a ResultBox.
        return objSyncContent == CoroutineState.COROUTINE_SUSPENDED ? objSyncContent : new ResultBox(objSyncContent);
    }
}
