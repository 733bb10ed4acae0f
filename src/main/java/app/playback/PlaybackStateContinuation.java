/*
 * Resumption object for PlaybackViewModel.scheduleConfigSync, bound to a view model in host. On
 * resume it keeps the incoming value in suspendResult, marks label, and calls scheduleConfigSync
 * with host and itself, handing back that call's result.
 */
package app.playback;

import a7.e_2;

import c7.c_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

public final class PlaybackStateContinuation extends c_2 {
    public final PlaybackViewModel host;
    public int label;
    public PlaybackViewModel viewModel;
    public Object suspendResult;
    public Object first;

    public PlaybackStateContinuation(PlaybackViewModel playbackViewModel, e_2 continuation) {
        this.host = playbackViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return PlaybackViewModel.scheduleConfigSync(this.host, this);
    }
}
