/*
 * Delegates every read, skip and close to the wrapped stream. The only state it adds is count,
 * which available() returns.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} and reports a large {@link #available()} value until a read hits
 * the end of the stream, after which it reports zero.
 */
public final class BoundedInputStream extends InputStream {
    public final InputStream inputStream;
    public int count;

    @Override
    public int available() {
        return this.count;
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    @Override
    public int read() throws IOException {
        int value = inputStream.read();
        // Any read that returns -1 sets count to zero for good. Nothing sets it back, and skip
        // never touches it.
        if (value == -1) {
            count = 0;
        }
        return value;
    }

    @Override
    public long skip(long before) throws IOException {
        return inputStream.skip(before);
    }

    public BoundedInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        // 1073741824 is 2^30, so available() reports a large positive count until a read reaches
        // the end of the stream.
        this.count = 1073741824;
    }

    @Override
    public int read(byte[] input) throws IOException {
        int value = inputStream.read(input);
        if (value == -1) {
            count = 0;
        }
        return value;
    }

    @Override
    public int read(byte[] input, int target, int len) throws IOException {
        int value = inputStream.read(input, target, len);
        if (value == -1) {
            count = 0;
        }
        return value;
    }
}
