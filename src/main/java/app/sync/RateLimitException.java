/*
 * Checked exception with a fixed message that carries the retryAfter value given at construction.
 */
package app.sync;

public final class RateLimitException extends Exception {
    public final int retryAfter;

    public RateLimitException(int retryAfter) {
        super("Rate limited by server");
        this.retryAfter = retryAfter;
    }
}
