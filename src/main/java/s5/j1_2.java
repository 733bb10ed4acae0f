package s5;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Guava's RegularImmutableMap under its compiled name. */
public final class j1_2 {
    public static final Map r = ImmutableMap.of();

    private j1_2() {
    }

    /** A map of the first n key/value pairs of keysAndValues (keys at even indexes). */
    public static Map e(int n, Object[] keysAndValues, Object unused) {
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return builder.build();
    }
}
