package g6;

import java.util.List;

import dagger.internal.Preconditions;
import kotlin.collections.ArraysKt;

/** Static helpers of kotlin.collections and dagger.internal.Preconditions under their compiled names. */
public final class a_2 {
    private a_2() {
    }

    public static <T> List<T> L0(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> T t(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** Preconditions.checkBuilderRequirement with its arguments the other way round. */
    public static <T> void r(Class<T> type, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
