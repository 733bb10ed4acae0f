/*
 * Immutable pair of a shared flag and an int of flags; DEFAULT is false with zero flags.
 */
package app.media;

public final class CacheOptions {
    public final boolean shared;
    public final int flags;
    public static final CacheOptions DEFAULT = new CacheOptions(false, 0);

    public CacheOptions(boolean shared, int flags) {
        this.shared = shared;
        this.flags = flags;
    }
}
