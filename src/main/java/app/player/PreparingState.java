/*
 * Player state for a creative that is loading or buffering, published by prepare and by the
 * listener's buffering callback.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PreparingState extends PlayerState {
    public final String creativeId;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof PreparingState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creativeId, ((PreparingState) other).creativeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Hashes creativeId alone, consistent with equals. The constructor rejects null, so the
        // field here is never null.
        return this.creativeId.hashCode();
    }

    public PreparingState(String creativeId) {
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {

        return "Preparing(creativeId=" + this.creativeId + ")";
    }
}
