/*
 * Checked exception holding a message and an optional cause.
 */
package app.sync;

public final class ApiException extends Exception {
    public ApiException(String message) {
        // An explicit null cause fixes the cause, so a later initCause call throws
        // IllegalStateException.
        super(message, null);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    // The int argument is ignored.
    public ApiException(String message, int mask) {
        super(message);
    }
}
