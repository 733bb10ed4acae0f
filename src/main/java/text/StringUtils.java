package text;

import kotlin.text.StringsKt;

/** Kotlin string helpers under the name the files call. */
public final class StringUtils {
    public static boolean isBlank(CharSequence value) { return StringsKt.isBlank(value); }

    public static String strip(String value, char first, char second) { return StringsKt.trim(value, new char[]{first, second}); }

    public static java.util.List<String> split(CharSequence value, String[] delimiters) { return StringsKt.split(value, delimiters, false, 0); }

    public static CharSequence trim(CharSequence value) { return StringsKt.trim(value); }

    public static String replace(String value, String oldValue, String newValue) { return StringsKt.replace(value, oldValue, newValue, false); }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }
}
