package app.player;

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
        if (!k6.g_2.k(this.creativeId, ((PlayingState) other).creativeId)) {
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
        k6.g_2.v(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {

        return a2.l_2.G(new StringBuilder("Playing(creativeId="), this.creativeId, ")");
    }
}
