/*
 * Player state saying playback of the named creative has reached its end; equality and toString
 * depend on creativeId alone.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class EndedState extends PlayerState {
    public final String creativeId;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof EndedState)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals. StateFlow skips a value equal to its current
        // one, so publishing Ended twice for the same creative emits only once.
        if (!Intrinsics.areEqual(this.creativeId, ((EndedState) other).creativeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only creativeId, matching equals; the constructor refuses a null id.
        return this.creativeId.hashCode();
    }

    public EndedState(String creativeId) {
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {
        return "Ended(creativeId=" + this.creativeId + ")";
    }
}
