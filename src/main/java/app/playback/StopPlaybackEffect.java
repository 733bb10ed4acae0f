/*
 * Suspendable two-argument block bound to a view model and a t0.k_2 action. create makes a fresh
 * copy for a new continuation, e runs that copy at once, and the body calls startReporting on the
 * view model before calling a() on the action.
 */
package app.playback;

import a7.e_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

public final class StopPlaybackEffect extends c7.i_2 implements i7.e_2 {
    public final PlaybackViewModel viewModel;
    public final t0.k_2 stopAction;

    public StopPlaybackEffect(PlaybackViewModel playbackViewModel, t0.k_2 action, e_2 continuation) {
        this.viewModel = playbackViewModel;
        this.stopAction = action;
        super(2, continuation);
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new StopPlaybackEffect(this.viewModel, this.stopAction, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // e never runs this instance itself: it builds a new one through create, runs its
        // invokeSuspend, and returns w6.l_2.a whatever the body produced.
        StopPlaybackEffect stopPlaybackEffect = (StopPlaybackEffect) create((s7.x_2) obj, (e_2) obj2);
        w6.l_2 unit = w6.l_2.a;
        stopPlaybackEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b7.a_2 coroutineState = b7.a_2.COROUTINE_SUSPENDED;
        k6.g_2.M0(obj);
        this.viewModel.startReporting();
        this.stopAction.a();
        return w6.l_2.a;
    }
}
