package app.player;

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
        if (!k6.g_2.k(this.creativeId, ((ReadyState) other).creativeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash depends only on creativeId, matching equals; e.g. two ReadyState values for "a1"
        // hash alike.
        return creativeId.hashCode();

    }

    public ReadyState(String creativeId) {
        k6.g_2.v(creativeId, "creativeId");
        this.creativeId = creativeId;
    }

    @Override
    public String toString() {

        return a2.l_2.G(new StringBuilder("Ready(creativeId="), this.creativeId, ")");
    }
}
