/*
 * Immutable error description pairing a required message with an optional code, with equality and
 * hashing by value.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedApiError {
    public final String message;
    public final String code;

    public ParsedApiError(String message, String code) {
        // Throws at construction if message is null, which lets hashCode call message.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedApiError)) {
            return false;
        }
        ParsedApiError parsedApiError = (ParsedApiError) obj;
        return Intrinsics.areEqual(this.message, parsedApiError.message) && Intrinsics.areEqual(this.code, parsedApiError.code);
    }

    @Override
    public int hashCode() {
        // With a null code the hash is just message.hashCode() * 31, since a null code adds 0.
        int hashCode = this.message.hashCode() * 31;
        String code = this.code;
        return hashCode + (code == null ? 0 : code.hashCode());
    }

    @Override
    public String toString() {
        return "ParsedApiError(message=" + this.message + ", code=" + this.code + ")";
    }
}
