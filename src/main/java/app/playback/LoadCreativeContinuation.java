/*
 * Resumption object for PlaybackViewModel.ensurePlaylistSync, tied to one view model through host.
 * Resuming stores the incoming value in suspendResult, marks label, and re-enters
 * ensurePlaylistSync with host, null and itself, returning its result as is.
 */
package app.playback;

import a7.e_2;

import c7.c_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

public final class LoadCreativeContinuation extends c_2 {
    public String creativeId;
    public final PlaybackViewModel host;
    public int label;
    public PlaybackViewModel viewModel;
    public Object suspendResult;

    public LoadCreativeContinuation(PlaybackViewModel playbackViewModel, e_2 continuation) {
        this.host = playbackViewModel;
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return PlaybackViewModel.ensurePlaylistSync(this.host, null, this);
    }
}
