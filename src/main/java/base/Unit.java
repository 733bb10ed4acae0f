package base;

/**
 * Kotlin's Unit value under the name the lambda classes return.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
