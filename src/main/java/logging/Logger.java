package logging;

import timber.log.Timber;

/**
 * Timber under the name Logger.log.
 */
public final class Logger {
    public static final Logger log = new Logger();

    private Logger() {
    }

    public void debug(String message) {
        Timber.Forest.d(message);
    }

    public void warn(String message) {
        Timber.Forest.w(message);
    }
}
