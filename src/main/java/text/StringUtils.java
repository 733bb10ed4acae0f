package text;

import kotlin.text.StringsKt;

/** Kotlin's string helpers under the name the compiled files call them by. */
public final class StringUtils {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
