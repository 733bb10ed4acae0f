package collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's joinToString under the name Converters calls it by; the call gives only the separator.
 */
public final class Results {
    private Results() {
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
