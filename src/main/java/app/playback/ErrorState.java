/*
 * Error variant of PlaybackState that carries a non-null message. Two instances are equal exactly
 * when their messages are equal, and hashCode uses only the message, so equal errors hash alike.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends PlaybackState {
    public final String message;

    public ErrorState(String message) {
        // A null message fails here, which lets hashCode call message.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState error = (ErrorState) obj;
        if (!Intrinsics.areEqual(this.message, error.message)) {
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
        return "Error(message=" + this.message + ")";
    }
}
