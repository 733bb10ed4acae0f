package sets;

import java.util.Set;

/** Kotlin setOf under the name the validator calls. */
public final class ProcFiles {
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) { return kotlin.collections.SetsKt.setOf(elements); }
}
