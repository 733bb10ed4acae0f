/*
 * Cache entry holding an already opened source and its metadata. openSource hands back that same
 * source until close releases it.
 */
package app.media;

import n8.u_2;

public final class MemoryCacheEntry extends CacheEntry {
    public final k6.g_2 metadata;
    public boolean closed;
    public final n8.k_2 source;

    @Override
    public k6.g_2 metadata() {
        return metadata;
    }

    @Override
    public synchronized void close() {
        this.closed = true;
        n8.k_2 currentSource = this.source;
        if (currentSource != null) {
            w4.e_2.a(currentSource);
        }
    }

    @Override
    public synchronized n8.k_2 openSource() {
        // After close, openSource throws IllegalStateException instead of returning the closed
        // source.
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        n8.k_2 currentSource = this.source;
        if (currentSource == null) {
            // There is no source to hand out.
            u_2 system = n8.n_2.a;
            k6.g_2.s(null);
            system.l(null);
            // throw null raises a NullPointerException, so a null source never reaches the caller.
            throw null;
        }
        return currentSource;
    }

    public MemoryCacheEntry(n8.k_2 source, k6.g_2 metadata) {
        this.metadata = metadata;
        this.source = source;
    }
}
