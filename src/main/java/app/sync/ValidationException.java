/*
 * Checked exception holding only a message; neither constructor sets a cause.
 */
package app.sync;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }

    // The int argument is ignored.
    public ValidationException(String message, int mask) {
        super(message);
    }
}
