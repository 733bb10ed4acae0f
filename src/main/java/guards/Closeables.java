package guards;

/** Kotlin collections helpers under the name the validator calls. */
public final class Closeables {
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
