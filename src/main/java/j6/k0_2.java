package j6;

/**
 * Hash-combining outline of the compiled code.
 */
public final class k0_2 {
    public static int d(String value, int hash, int multiplier) { return (hash + value.hashCode()) * multiplier; }
}
