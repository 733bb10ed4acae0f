package app.media;

import java.io.Closeable;

/**
 * A closeable holder that hands out a buffered source.
 */
public abstract class CacheEntry implements Closeable {
    /**
     * May return null; FileCacheEntry always returns null here.
     */
    public abstract k6.g_2 metadata();

    public abstract n8.k_2 openSource();
}
