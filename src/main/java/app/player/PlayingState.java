/*
 * Player state published while the named creative is playing; two instances are equal exactly when
 * their creativeId strings are equal.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PlayingState extends PlayerState {
    public final String creativeId;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayingState)) {
            return false;
        }
        // Lets StateFlow drop a second Playing for the same creative, as when play() and
        // onIsPlayingChanged(true) both publish it.
        if (!Intrinsics.areEqual(this.creativeId, ((PlayingState) other).creativeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Agrees with equals by hashing creativeId alone; the constructor refuses a null id.
        return this.creativeId.hashCode();
    }

    public PlayingState(String creativeId) {
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {

        return "Playing(creativeId=" + this.creativeId + ")";
    }
}
