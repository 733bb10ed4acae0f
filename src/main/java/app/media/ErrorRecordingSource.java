package app.media;

import n8.h0_2;

/**
 * Forwarding source that remembers the last exception thrown while reading before rethrowing it.
 */
public final class ErrorRecordingSource extends n8.p_2 {
    public Exception lastError;

    @Override
    public long read(n8.i_2 sink, long byteCount) {
        long result;
        // Only exceptions from the superclass read are recorded, and a successful read never
        // clears lastError.
        try {
            result = super.read(sink, byteCount);
        } catch (Exception caughtException) {
            lastError = caughtException;
            throw caughtException;
        }
        return result;
    }

    public ErrorRecordingSource(h0_2 delegate) {
        super(delegate);
    }
}
