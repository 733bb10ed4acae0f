package format;

/** String concatenation helpers under the name the compiled files call them by. */
public final class StringFormat {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
