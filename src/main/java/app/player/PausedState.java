/*
 * Player state for a creative whose playback has stopped without reaching the end, compared and
 * hashed by creativeId only.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PausedState extends PlayerState {
    public final String creativeId;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof PausedState)) {
            return false;
        }
        // StateFlow skips equal values, so repeated pause callbacks for one creative emit a single
        // update.
        if (!Intrinsics.areEqual(this.creativeId, ((PausedState) other).creativeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Uses only creativeId, matching equals; the constructor refuses a null id.
        return this.creativeId.hashCode();
    }

    public PausedState(String creativeId) {
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {

        // Uses data-class text form, so an id of abc renders as "Paused(creativeId=abc)".
        return "Paused(creativeId=" + this.creativeId + ")";
    }
}
