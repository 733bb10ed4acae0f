/*
 * Suspension state for PlaylistHealthMonitor.findPlaylist, with slots L$0 and L$1 for a monitor
 * and a string; resuming re-enters findPlaylist with this object.
 */
package app.sync;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public PlaylistHealthMonitor L$0;
    public String L$1;
    public Object result;
    public int label;
    public final PlaylistHealthMonitor this$0;

    public RefreshContinuation(PlaylistHealthMonitor playlistHealthMonitor, Continuation continuation) {
        super(continuation);
        this.this$0 = playlistHealthMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, without ResultBox wrapping.
        return this.this$0.findPlaylist(this);
    }
}
