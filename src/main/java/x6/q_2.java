package x6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under its compiled name. */
public final class q_2 {
    private q_2() {
    }

    public static <T> Set<T> S1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> R1(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }
}
