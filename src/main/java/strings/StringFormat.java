package strings;

/** String concatenation helper. */
public final class StringFormat {
    public static String concat(String a, String b, String c) { return a + b + c; }
}
