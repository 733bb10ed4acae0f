package format;

/**
 * String-building outlines the Java files call.
 */
public final class LogFormat {
    private LogFormat() {
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
