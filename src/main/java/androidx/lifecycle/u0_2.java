package androidx.lifecycle;

import com.google.common.base.Preconditions;

/** Static helpers under a compiled name: {@code s} is Guava's map entry check. */
public final class u0_2 {
    private u0_2() {
    }

    public static void s(Object key, Object value) {
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }
}
