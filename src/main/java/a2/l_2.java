package a2;

/**
 * String-building outline of the compiled code.
 */
public final class l_2 {
    public static String G(StringBuilder builder, String value, String suffix) { return builder.append(value).append(suffix).toString(); }
}
