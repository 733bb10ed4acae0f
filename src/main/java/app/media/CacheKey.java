package app.media;

public final class CacheKey {
    public final KeyPolicy owner;
    public final z7.i_2 budget;

    public CacheKey(int size, KeyPolicy owner) {
        this.owner = owner;
        int permitConstant = z7.j_2.a;
        this.budget = new z7.i_2(size, 0);
    }

    // Every key compares equal to every other key, whatever its settings.
    @Override
    public final boolean equals(Object other) {
        return other instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, so every key shares one bucket.
        return CacheKey.class.hashCode();
    }
}
