/*
 * Suspension state for PlaylistHealthMonitor.checkNetworkHealth: on resume it records the value
 * and calls that method again with itself.
 */
package app.sync;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class DeleteContinuation extends ContinuationImpl {
    public PlaylistHealthMonitor L$0;
    public Object result;
    public int label;
    public final PlaylistHealthMonitor this$0;

    public DeleteContinuation(PlaylistHealthMonitor playlistHealthMonitor, Continuation continuation) {
        super(continuation);
        this.this$0 = playlistHealthMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits; the method's result is returned
        // unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkNetworkHealth(this);
    }
}
