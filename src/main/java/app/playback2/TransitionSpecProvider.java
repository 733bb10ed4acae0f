/*
 * Maps transition phases to animation values taken from the enter and exit data. Kinds 0 and 2
 * return a spec for a phase change; kind 1 and every other kind return a scale for a single phase.
 * Kinds 0 and 1 read the primary entries, higher kinds the secondary ones. A missing entry falls
 * back to 1.0f for scales and to androidx.compose.animation.a_2.b for specs.
 */
package app.playback2;

public final class TransitionSpecProvider extends j7.j_2 implements i7.c_2 {
    /**
     * 0 and 2 resolve specs, anything else resolves scales; only 0 and 1 read data.primary.
     */
    public final int kind;
    public final ConnectivityResult enterState;
    public final ApiError exitState;

    public TransitionSpecProvider(ConnectivityResult connectivityResult, ApiError apiError, int i) {
        this.kind = i;
        this.enterState = connectivityResult;
        this.exitState = apiError;
        super(1);
    }

    public final Float resolveScale(PlaybackStateKind playbackStateKind) {
        // Scale used when the chosen entry is null, and always for ordinal 1.
        float f = 1.0f;
        switch (this.kind) {
            case 1: {
                ApiError apiError = this.exitState;
                ConnectivityResult connectivityResult = this.enterState;
                // Ordinal 0 reads the enter side, 2 the exit side, any other ordinal throws
                // p3.c_2; e.g. kind 1, ordinal 2 and a null apiError.data.primary give 1.0f.
                switch (playbackStateKind.ordinal()) {
                    case 0:
                        CheckStatusContinuation checkStatusContinuation = connectivityResult.data.primary;
                        if (checkStatusContinuation != null) {
                            f = checkStatusContinuation.value;
                        }
                        return Float.valueOf(f);
                    case 1:
                        return Float.valueOf(1.0f);
                    case 2:
                        CheckStatusContinuation checkStatusContinuation2 = apiError.data.primary;
                        if (checkStatusContinuation2 != null) {
                            f = checkStatusContinuation2.value;
                        }
                        return Float.valueOf(f);
                    default:
                        throw new p3.c_2();
                }
            }
            default: {
                // Reached for every kind except 1; mirrors that case using data.secondary.
                ApiError apiError2 = this.exitState;
                ConnectivityResult connectivityResult2 = this.enterState;
                switch (playbackStateKind.ordinal()) {
                    case 0:
                        SecondaryTransition enterTransition = connectivityResult2.data.secondary;
                        if (enterTransition != null) {
                            f = enterTransition.value;
                        }
                        return Float.valueOf(f);
                    case 1:
                        return Float.valueOf(1.0f);
                    case 2:
                        SecondaryTransition defaultTransition = apiError2.data.secondary;
                        if (defaultTransition != null) {
                            f = defaultTransition.value;
                        }
                        return Float.valueOf(f);
                    default:
                        throw new p3.c_2();
                }
            }
        }
    }

    /**
     * Only two phase changes pick data: when b reports true for PreEnter and Visible the enter
     * entry is used, for Visible and PostExit the exit entry; any other pair gets the default
     * spec.
     */
    public final q.z_2 resolveSpec(q.b1_2 b1_2Var) {
        PlaybackStateKind playbackStateKind = PlaybackStateKind.PostExit;
        PlaybackStateKind playbackStateKind2 = PlaybackStateKind.Visible;
        PlaybackStateKind playbackStateKind3 = PlaybackStateKind.PreEnter;
        switch (this.kind) {
            case 0:
                ApiError apiError = this.exitState;
                ConnectivityResult connectivityResult = this.enterState;
                if (b1_2Var.b(playbackStateKind3, playbackStateKind2)) {
                    CheckStatusContinuation checkStatusContinuation = connectivityResult.data.primary;
                    // A null entry or an entry with a null spec both fall back to the default
                    // spec.
                    q.z_2 enterSpec = checkStatusContinuation != null ? checkStatusContinuation.spec : null;
                    if (enterSpec == null) {
                        enterSpec = androidx.compose.animation.a_2.b;
                    }
                    return enterSpec;
                }
                if (b1_2Var.b(playbackStateKind2, playbackStateKind)) {
                    CheckStatusContinuation checkStatusContinuation2 = apiError.data.primary;
                    q.z_2 exitSpec = checkStatusContinuation2 != null ? checkStatusContinuation2.spec : null;
                    if (exitSpec == null) {
                        exitSpec = androidx.compose.animation.a_2.b;
                    }
                    return exitSpec;
                }
                return androidx.compose.animation.a_2.b;
        }
        // Reached for every kind except 0; mirrors that case using data.secondary.
        ApiError apiError2 = this.exitState;
        ConnectivityResult connectivityResult2 = this.enterState;
        if (b1_2Var.b(playbackStateKind3, playbackStateKind2)) {
            SecondaryTransition enterTransition = connectivityResult2.data.secondary;
            q.z_2 enterSpec = enterTransition != null ? enterTransition.spec : null;
            if (enterSpec == null) {
                enterSpec = androidx.compose.animation.a_2.b;
            }
            return enterSpec;
        }
        if (b1_2Var.b(playbackStateKind2, playbackStateKind)) {
            SecondaryTransition defaultTransition = apiError2.data.secondary;
            q.z_2 exitSpec = defaultTransition != null ? defaultTransition.spec : null;
            if (exitSpec == null) {
                exitSpec = androidx.compose.animation.a_2.b;
            }
            return exitSpec;
        }
        return androidx.compose.animation.a_2.b;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return resolveSpec((q.b1_2) object);
            case 1:
                return resolveScale((PlaybackStateKind) object);
            case 2:
                return resolveSpec((q.b1_2) object);
            default:
                return resolveScale((PlaybackStateKind) object);
        }
    }
}
