package x6;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under its compiled name: {@code l} is the instance. */
public final class s_2 {
    public static final List l = CollectionsKt.emptyList();

    private s_2() {
    }
}
