/*
 * Suspension frame for PlaylistRepository.fetchPlaylist, re-entered with a null first argument and
 * this frame after the resumed value is stored and label's high bit set.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class ResolveKeyContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final PlaylistRepository repository;

    public ResolveKeyContinuation(PlaylistRepository playlistRepository, Resumable continuation) {
        super(continuation);
        this.repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchPlaylist = this.repository.fetchPlaylist(null, this);
        // The suspension marker passes through; any other result is wrapped in a ResultBox.
        return objFetchPlaylist == CoroutineState.COROUTINE_SUSPENDED ? objFetchPlaylist : new ResultBox(objFetchPlaylist);
    }
}
