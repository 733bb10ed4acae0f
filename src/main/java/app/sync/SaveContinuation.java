/*
 * Suspension frame for PlaylistRepository.savePlaylist, re-entered with a null first argument and
 * this frame after the resumed value is stored and label's high bit set.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class SaveContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final PlaylistRepository repository;

    public SaveContinuation(PlaylistRepository playlistRepository, Resumable continuation) {
        super(continuation);
        this.repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSavePlaylist = this.repository.savePlaylist(null, this);
        // The suspension marker passes through; any other result is wrapped in a ResultBox.
        return objSavePlaylist == CoroutineState.COROUTINE_SUSPENDED ? objSavePlaylist : new ResultBox(objSavePlaylist);
    }
}
