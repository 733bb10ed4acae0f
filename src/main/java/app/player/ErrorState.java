/*
 * Player state pairing a creative id with the exception that stopped its preparation or playback.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends PlayerState {
    public final String creativeId;
    public final Exception cause;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        // Compares the id, then the cause. Throwable does not override equals, so two error states
        // match only when they hold the very same exception object, even if the messages agree.
        if (!Intrinsics.areEqual(this.creativeId, ((ErrorState) other).creativeId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.cause, ((ErrorState) other).cause)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {

        // Follows the two-field data-class formula, 31 times the id hash plus the exception hash,
        // so it agrees with equals field by field.
        return this.cause.hashCode() + (this.creativeId.hashCode() * 31);
    }

    /**
     * Exception is the first argument, but creativeId is passed to Intrinsics.checkNotNullParameter first.
     */
    public ErrorState(Exception exception, String creativeId) {
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.creativeId = creativeId;
        this.cause = exception;
    }

    @Override
    public String toString() {
        return "Error(creativeId=" + this.creativeId + ", exception=" + this.cause + ")";
    }
}
