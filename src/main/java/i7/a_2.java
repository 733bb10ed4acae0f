package i7;

/**
 * Function with no arguments.
 */
public interface a_2 extends w6.a_2 {

    /**
     * Takes no arguments; the result is untyped, so callers must cast it.
     */
    Object b();
}
