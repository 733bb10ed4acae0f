/*
 * Wraps a cache entry so that closing the handle closes the entry.
 */
package app.cache;

public final class EntryHandle implements Releasable {
    public final CacheEntry entry;

    public EntryHandle(CacheEntry entry) {
        this.entry = entry;
    }

    @Override
    public void close() {
        this.entry.close();
    }
}
