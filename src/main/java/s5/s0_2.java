package s5;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Set;

/** Guava's ImmutableSet under its compiled name. */
public final class s0_2 {
    private s0_2() {
    }

    /** The set of the first n elements. */
    @SuppressWarnings("unchecked")
    public static <E> Set<E> p(Object[] elements, int n) {
        return (Set<E>) ImmutableSet.copyOf(Arrays.asList(elements).subList(0, n));
    }
}
