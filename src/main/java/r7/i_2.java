package r7;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under the name the compiled files call. */
public final class i_2 {
    private i_2() {
    }

    public static List<String> F1(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence O1(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean m1(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
