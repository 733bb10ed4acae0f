/*
 * Checked exception holding a message and an optional cause; every constructor fixes the cause,
 * even when it is null.
 */
package app.sync;

public final class ApiRequestException extends Exception {
    public ApiRequestException(String message) {
        // Because the null cause is fixed here, initCause cannot attach one later.
        super(message, null);
    }

    public ApiRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    // The int argument is ignored.
    public ApiRequestException(String message, Throwable cause, int mask) {
        super(message, cause);
    }
}
