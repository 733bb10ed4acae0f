/*
 * Two-argument callable that passes its view model, index and first argument (cast to d0.m_2) to
 * u0_2.f, together with flags given bit 0 and passed through d0.t_2.k. It then returns w6.l_2.a.
 */
package app.playback;

import androidx.lifecycle.u0_2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

public final class CreativeRenderLambda extends j7.j_2 implements i7.e_2 {
    public final PlaybackViewModel viewModel;
    public final int flags;
    public final int index;

    public CreativeRenderLambda(PlaybackViewModel playbackViewModel, int i, int i2) {
        this.viewModel = playbackViewModel;
        this.flags = i;
        this.index = i2;
        super(2);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Number) obj2).intValue();
        int k = d0.t_2.k(this.flags | 1);
        int i = this.index;
        u0_2.f(this.viewModel, composer, k, i);
        return w6.l_2.a;
    }
}
