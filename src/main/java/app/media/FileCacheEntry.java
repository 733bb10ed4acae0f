/*
 * Cache entry backed by the file at path on fileSystem. It opens one buffered source on demand and
 * releases it, along with the extra closeable, on close.
 */
package app.media;

import java.io.Closeable;

import n8.b0_2;
import n8.y_2;

public final class FileCacheEntry extends CacheEntry {
    public boolean closed;
    public final Closeable closeable;
    public b0_2 sink;
    public final y_2 path;

    public FileCacheEntry(y_2 path, n8.n_2 fileSystem, String key, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    public final String key;
    public final n8.n_2 fileSystem;

    @Override
    public k6.g_2 metadata() {
        // Always null here, so callers get no metadata from a file-backed entry.
        return null;
    }

    @Override
    public synchronized void close() {
        // Setting closed makes every later openSource throw, even when no sink was ever opened.
        this.closed = true;
        b0_2 currentSink = this.sink;
        if (currentSink != null) {
            w4.e_2.a(currentSink);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            w4.e_2.a(closeable);
        }
    }

    // Opens the file lazily and hands out the same buffered source on later calls.
    @Override
    public synchronized n8.k_2 openSource() {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        b0_2 currentSink = this.sink;
        if (currentSink != null) {
            return currentSink;
        }
        // Opens path through fileSystem.l and wraps the result with o6.d_2.f. Keeping it in sink
        // lets later calls reuse it and lets close release it.
        b0_2 openedSink = o6.d_2.f(this.fileSystem.l(path));
        this.sink = openedSink;
        return openedSink;
    }
}
