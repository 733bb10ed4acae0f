/*
 * Suspension frame for PlaylistRepository.fetchPlaylistRemote: it keeps the resumed value and a
 * label, and re-enters that method with a null first argument and itself as the continuation.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class CollectContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final PlaylistRepository repository;

    public CollectContinuation(PlaylistRepository playlistRepository, Resumable continuation) {
        super(continuation);
        this.repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored on the frame before the method is re-entered.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchPlaylistRemote = this.repository.fetchPlaylistRemote(null, this);
        // A suspension marker passes back unchanged; any other value is wrapped in a ResultBox.
        return objFetchPlaylistRemote == CoroutineState.COROUTINE_SUSPENDED ? objFetchPlaylistRemote : new ResultBox(objFetchPlaylistRemote);
    }
}
