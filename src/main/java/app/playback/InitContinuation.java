package app.playback;

import a7.e_2;

import c7.c_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

/**
 * Saved frame for PlaybackViewModel.loadPlaylist. It keeps creativeType and payload across
 * suspension.
 */
public final class InitContinuation extends c_2 {
    public String creativeType;
    public Object suspendResult;
    public int label;
    public Object payload;
    public final PlaybackViewModel host;

    public InitContinuation(PlaybackViewModel playbackViewModel, e_2 continuation) {
        this.host = playbackViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadPlaylist on host with this continuation.
        return this.host.loadPlaylist(null, null, this);
    }
}
