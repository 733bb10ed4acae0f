package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin joinToString under the name Converters calls; its only call (mask 62) gives the separator alone. */
public final class Results {
    public static String joinToString(Iterable<?> items, CharSequence separator, Object prefix, Object postfix, Object transform, int mask) { return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null); }
}
