/*
 * Suspension frame for PlaylistRepository.useCachedPlaylist: it stores the resumed value, sets
 * label's high bit, and re-enters that method with three null arguments and itself.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class ExecuteContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final PlaylistRepository repository;

    public Throwable savedError;

    public String savedText;

    public ExecuteContinuation(PlaylistRepository playlistRepository, Resumable continuation) {
        super(continuation);
        this.repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objUseCachedPlaylist = this.repository.useCachedPlaylist(null, null, null, this);
        // A suspension marker is returned as it is; any other result is boxed in a ResultBox.
        return objUseCachedPlaylist == CoroutineState.COROUTINE_SUSPENDED ? objUseCachedPlaylist : new ResultBox(objUseCachedPlaylist);
    }
}
