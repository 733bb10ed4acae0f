package support;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name these files call. */
public final class CommonUtils {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
