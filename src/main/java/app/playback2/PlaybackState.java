/*
 * Holds one transition item's enter and exit values together with an alpha state created at 0.0f
 * and a visibility spec built from true and DefaultSpecFactory.INSTANCE.
 */
package app.playback2;

import d0.k1_2;

public final class PlaybackState {
    public final ConnectivityResult enterState;
    public final ApiError exitState;
    public final k1_2 alpha;
    public final VisibilitySpec visibility;

    public PlaybackState(ConnectivityResult enterState, ApiError exitState) {
        VisibilitySpec defaultVisibility = new VisibilitySpec(true, DefaultSpecFactory.INSTANCE);
        this.enterState = enterState;
        this.exitState = exitState;
        this.alpha = s7.y_2.w(0.0f);
        this.visibility = defaultVisibility;
    }
}
