package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions under the names Converters calls them by.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String strip(String value, char... chars) {
        return StringsKt.trim(value, chars);
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static List<String> split(CharSequence value, String[] delimiters) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence value) {
        return StringsKt.trim(value);
    }
}
