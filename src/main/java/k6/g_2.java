package k6;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the compiled files call it by. */
public final class g_2 {
    public static void v(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void u(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
