/*
 * Player state for a creative that can start playing. prepare publishes it at once for non-video
 * creatives, and the listener publishes it on STATE_READY.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyState extends PlayerState {
    public final String creativeId;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creativeId, ((ReadyState) other).creativeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only creativeId, matching equals, which compares nothing else, so two Ready
        // states for one creative are interchangeable in sets and maps.
        return creativeId.hashCode();

    }

    public ReadyState(String creativeId) {
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {

        return "Ready(creativeId=" + this.creativeId + ")";
    }
}
