package app.logging;

import timber.log.Timber;

/**
 * Timber under the name the playback helpers call (Log2.tree.debug/info/warn/error).
 */
public final class Log2 {
    public static final Log2 tree = new Log2();

    public void debug(String message) { Timber.d(message); }

    public void info(String message) { Timber.i(message); }

    public void warn(String message) { Timber.w(message); }

    public void warn(Throwable t, String message) { Timber.w(t, message); }

    public void error(Throwable t, String message) { Timber.e(t, message); }
}
