/*
 * Loading variant of PlaybackState holding a non-null message. Equality, hashing and the
 * "Loading(message=...)" text all depend only on the message, so two loading states with the same
 * message compare equal and hash alike.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends PlaybackState {
    public final String message;

    public LoadingState(String message) {
        // Rejecting null here lets hashCode call message.hashCode directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loading = (LoadingState) obj;
        if (!Intrinsics.areEqual(this.message, loading.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(message=" + this.message + ")";
    }
}
