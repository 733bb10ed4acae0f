/*
 * Resumption object for PlaybackViewModel.syncPlaylist, bound to one view model through host. On
 * resume it stores the incoming value in suspendResult, marks label, and calls syncPlaylist again
 * with host, two nulls and itself.
 */
package app.playback;

import a7.e_2;

import c7.c_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

public final class ConfigureContinuation extends c_2 {
    public String creativeId;
    public final PlaybackViewModel host;
    public int label;
    public Object suspendResult;
    public String creativeType;
    public PlaybackViewModel viewModel;

    public ConfigureContinuation(PlaybackViewModel playbackViewModel, e_2 continuation) {
        this.host = playbackViewModel;
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        // Whatever syncPlaylist returns goes straight back to the caller of invokeSuspend.
        return PlaybackViewModel.syncPlaylist(this.host, null, null, this);
    }
}
