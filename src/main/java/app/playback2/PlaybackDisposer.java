/*
 * Cleanup object run when a disposable effect ends; kind chooses which of two cleanups the three
 * stored objects take part in.
 */
package app.playback2;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;

import androidx.compose.runtime.DisposableEffectResult;

public final class PlaybackDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PlaybackDisposer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Removes the key held in second from both the list in first and the map in third.
            case 0:
                ((java.util.List) this.first).remove(this.second);
                ((java.util.Map) this.third).remove(this.second);
                break;
            // Any kind other than 0 stops playback on the view model in first, then removes the
            // observer in third from the lifecycle of the owner in second.
            default:
                ((PlaybackViewModel) this.first).stopPlayback();
                ((androidx.lifecycle.LifecycleOwner) this.second).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) this.third);
                break;
        }
    }
}
