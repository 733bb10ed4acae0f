package messages;

/** String concatenation helper. */
public final class LogFormat {
    public static String concat(String a, String b) { return a + b; }
}
