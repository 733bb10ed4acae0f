/*
 * Playing variant of PlaybackState describing one creative by id, type, name and an int duration.
 * equals compares all four fields in that order, hashCode mixes the same four, and toString lists
 * them, so instances with equal fields compare and hash alike.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

public final class PlayingState extends PlaybackState {
    public final String creativeId;
    public final String creativeType;
    public final String creativeName;
    public final int duration;

    public PlayingState(String creativeId, String creativeType, String creativeName, int duration) {
        // Only the three strings are null-checked. Duration is a primitive int and accepts any
        // value, including zero or a negative number.
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        Intrinsics.checkNotNullParameter(creativeType, "creativeType");
        Intrinsics.checkNotNullParameter(creativeName, "creativeName");
        this.creativeId = creativeId;
        this.creativeType = creativeType;
        this.creativeName = creativeName;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayingState)) {
            return false;
        }
        PlayingState playing = (PlayingState) obj;
        if (!Intrinsics.areEqual(this.creativeId, playing.creativeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creativeType, playing.creativeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creativeName, playing.creativeName)) {
            return false;
        }
        // The string checks run first, so duration is compared only when id, type and name already
        // match.
        if (this.duration == playing.duration) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds creativeId, creativeType and creativeName with 31, then adds duration. It must
        // cover the same fields that equals compares.
        int d = (this.creativeId.hashCode() * 31 + this.creativeType.hashCode()) * 31;
        // With string hashes 1, 2 and 3 and duration 4: (1*31+2)*31 = 1023, (1023+3)*31 = 31806,
        // plus 4 gives 31810. With real hashes, int overflow wraps silently.
        return (d + this.creativeName.hashCode()) * 31 + this.duration;
    }

    @Override
    public final String toString() {
        return "Playing(creativeId=" + this.creativeId + ", creativeType=" + this.creativeType + ", creativeName=" + this.creativeName + ", duration=" + this.duration + ")";
    }
}
