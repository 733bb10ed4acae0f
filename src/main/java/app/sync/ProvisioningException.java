/*
 * Checked exception holding only a message; its cause stays unset and may be attached later.
 */
package app.sync;

public final class ProvisioningException extends Exception {
    public ProvisioningException(String message) {
        super(message);
    }
}
