package s5;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** Guava's RegularImmutableSet under its compiled name: {@code u} is the empty set. */
public final class k1_2 {
    public static final Set u = ImmutableSet.of();

    private k1_2() {
    }
}
