/*
 * Suspension state for PlaylistHealthMonitor.getSyncStatus, with slots for a monitor, a
 * PlaylistEntity and a boolean flag; no slot is written in this class.
 */
package app.sync;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SavePlaylistContinuation extends ContinuationImpl {
    public PlaylistHealthMonitor L$0;
    public PlaylistEntity L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PlaylistHealthMonitor this$0;

    public SavePlaylistContinuation(PlaylistHealthMonitor playlistHealthMonitor, Continuation continuation) {
        super(continuation);
        this.this$0 = playlistHealthMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes this object back, and the returned value is handed on unwrapped.
        return this.this$0.getSyncStatus(this);
    }
}
