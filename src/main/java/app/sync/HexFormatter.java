/*
 * Singleton one-argument function that turns a Number into a two-character hex string by first
 * narrowing it to a byte.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Formats a byte as two lowercase hex digits.
public final class HexFormatter extends Lambda<Object> implements Function1<Object, Object> {
    public static final HexFormatter INSTANCE = new HexFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        // Narrowing keeps the output to two digits: 255 becomes byte -1 and prints as ff.
        return String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
    }

    public HexFormatter(int i) {
        super(i);
    }
}
