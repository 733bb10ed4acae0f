package app.sync;

/**
 * Checked failure of a download attempted while the device is offline.
 */
public final class OfflineException extends Exception {
    public OfflineException(String message) {
        super(message);
    }
}
