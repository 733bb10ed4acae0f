package app.playback;

import j6.k0_2;

/**
 * Value-style state that is equal only when all four fields match. The same creative with a
 * different duration counts as a different state.
 */
public final class PlayingState extends PlaybackState {
    public final String creativeId;
    public final String creativeType;
    public final String creativeName;
    public final int duration;

    public PlayingState(String str, String str2, String str3, int duration) {
        k6.g_2.v(str, "creativeId");
        k6.g_2.v(str2, "creativeType");
        k6.g_2.v(str3, "creativeName");
        this.creativeId = str;
        this.creativeType = str2;
        this.creativeName = str3;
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
        String str = playing.creativeId;
        if (!k6.g_2.k(this.creativeId, str)) {
            return false;
        }
        if (!k6.g_2.k(this.creativeType, playing.creativeType)) {
            return false;
        }
        if (!k6.g_2.k(this.creativeName, playing.creativeName)) {
            return false;
        }
        if (this.duration == playing.duration) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds creativeId, creativeType and creativeName through k0_2.d with 31, then adds
        // duration. It must cover the same fields that equals compares.
        int d = k0_2.d(this.creativeType, this.creativeId.hashCode() * 31, 31);
        return k0_2.d(this.creativeName, d, 31) + this.duration;
    }

    @Override
    public final String toString() {
        return "Playing(creativeId=" + this.creativeId + ", creativeType=" + this.creativeType + ", creativeName=" + this.creativeName + ", duration=" + this.duration + ")";
    }
}
