/*
 * Resumption object for host.getCachedFilePath. Resuming stores the incoming value in
 * suspendResult, marks label, and calls getCachedFilePath on the saved view model with null and
 * itself, returning its result. The creativeId field is not set here.
 */
package app.playback;

import a7.e_2;

import c7.c_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

public final class ResumeContinuation extends c_2 {
    public final PlaybackViewModel host;
    public int label;
    public String creativeId;
    public Object suspendResult;

    public ResumeContinuation(PlaybackViewModel playbackViewModel, e_2 continuation) {
        this.host = playbackViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.host.getCachedFilePath(null, this);
    }
}
