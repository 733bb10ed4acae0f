package text;

/**
 * String-concatenation outlines the Java files call.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
