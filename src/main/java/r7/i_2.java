package r7;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt under the name the decompiled files call.
 */
public final class i_2 {
    public static boolean m1(String first, String second) { return StringsKt.equals(first, second, true); }
}
