/*
 * Checked exception that keeps a message together with its underlying cause.
 */
package com.mitefen.tvplayer.data.remote;

public final class ApiResponseValidationException extends Exception {
    public ApiResponseValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
