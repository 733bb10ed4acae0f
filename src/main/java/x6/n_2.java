package x6;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under its compiled name. */
public final class n_2 {
    private n_2() {
    }

    public static int v1(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
