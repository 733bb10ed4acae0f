/*
 * Forwards writes, flushes and closes to a delegate sink, turning any IOException into a call to
 * the error handler instead of a throw and remembering that a failure happened.
 */
package app.cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import app.io.SinkErrorHandler;

public final class ErrorTrackingSink extends ForwardingSink {
    public final Function1 errorHandler;
    /**
     * Set by the first failed write, flush or close and never cleared; after that, writes only
     * drain their input.
     */
    public boolean failed;

    public ErrorTrackingSink(Sink delegate, SinkErrorHandler errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        // Once a write has failed, further data is discarded instead of written.
        if (this.failed) {
            // Skipping consumes the bytes from the source buffer, so the caller sees the write as
            // complete even though nothing reaches the delegate.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public void flush() {
        // Unlike write, flush and close still reach the delegate after a failure.
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }
}
