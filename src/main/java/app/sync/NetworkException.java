/*
 * Non-final checked exception with a message and an optional Exception cause.
 */
package app.sync;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message, null);
    }

    public NetworkException(String message, Exception cause) {
        super(message, cause);
    }
}
