/*
 * Suspension frame for PlaylistRepository.getCachedPlaylist, re-entered with a null first argument
 * and this frame after the resumed value is stored.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class FlushContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final PlaylistRepository repository;

    public FlushContinuation(PlaylistRepository playlistRepository, Resumable continuation) {
        super(continuation);
        this.repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cachedPlaylist = this.repository.getCachedPlaylist(null, this);
        // The suspension marker passes through; any other result is wrapped in a ResultBox.
        return cachedPlaylist == CoroutineState.COROUTINE_SUSPENDED ? cachedPlaylist : new ResultBox(cachedPlaylist);
    }
}
