/*
 * Looks up a session's request key in its disk cache and wraps a hit in a releasable handle,
 * returning null on a miss.
 */
package app.cache;

public final class CacheOpener {
    public final CacheSession session;

    public CacheOpener(CacheSession session) {
        this.session = session;
    }

    public final EntryHandle open() {
        CacheEntry entry;
        DiskCache diskCache = this.session.cache;
        // Marking the session open and the lookup share one lock on the cache, so no other holder
        // of that lock sees one step without the other.
        synchronized (diskCache) {
            this.session.setOpen(true);
            entry = diskCache.lookup(this.session.request.key);
        }
        if (entry == null) {
            return null;
        }
        return new EntryHandle(entry);
    }
}
